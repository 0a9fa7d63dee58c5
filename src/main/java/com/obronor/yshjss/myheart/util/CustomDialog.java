/*
 * Holds a title, a message and two labelled buttons with their listeners in a Builder, and
 * create() turns them into a dialog. create() inflates the custom layout and fills its texts. It
 * wires each button to call its listener with the new dialog and the matching BUTTON_POSITIVE or
 * BUTTON_NEGATIVE constant. The dialog is only built here; the caller shows it.
 */
package com.obronor.yshjss.myheart.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obronor.yshjss.R;

/**
 * Title, message and two buttons; each button hands the dialog to its listener, which dismisses it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Each setter returns the Builder so calls can chain; anything not set stays null until
     * create() reads it.
     */
    public static class Builder {
        private Context context;
        private String title, message, positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Every call builds a new dialog and a new view, so one Builder can produce several
         * dialogs; the listeners receive the dialog made in this call.
         */
        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // Inflated with no parent; the view becomes the dialog's content through
            // setContentView below.
            View view = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
            ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
            Button positive = view.findViewById(R.id.dialog_positive);
            positive.setText(positiveText);
            positive.setOnClickListener(v -> positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            Button negative = view.findViewById(R.id.dialog_negative);
            negative.setText(negativeText);
            negative.setOnClickListener(v -> negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            dialog.setContentView(view);
            return dialog;
        }
    }
}
