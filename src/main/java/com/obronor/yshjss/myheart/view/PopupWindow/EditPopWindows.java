/*
 * A full-screen popup with a text field and two buttons. The constructor inflates the layout,
 * fades it in and shows it at the bottom of the anchor view's window, all before any listener is
 * set. Each button reads the field's current text and passes it to the EdtListener, with true for
 * 确定 and false for 取消.
 */
package com.obronor.yshjss.myheart.view.PopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.obronor.yshjss.R;

/**
 * Text-input popup, shown from its constructor. 确定 reports true with the text, 取消 reports
 * false; the caller dismisses it.
 */
public class EditPopWindows extends PopupWindow {
    EditText edt_values;
    Button Button_qr, Button_qx;
    private EdtListener edtListener;

    public EditPopWindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(final Context mContext, View view) {
        View convertView = View.inflate(mContext, R.layout.pop_edit, null);
        convertView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With the background drawable and setOutsideTouchable, a touch outside the content closes
        // the popup; setFocusable lets the field take keyboard input.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(convertView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        edt_values = (EditText) convertView.findViewById(R.id.edt_values);
        Button_qr = (Button) convertView.findViewById(R.id.Button_qr);
        Button_qx = (Button) convertView.findViewById(R.id.Button_qx);
        // edtListener is read at tap time, so setEdtListener must be called before either button
        // is pressed.
        Button_qr.setOnClickListener(v -> {
            edtListener.isOK(true, edt_values.getText().toString());
        });
        Button_qx.setOnClickListener(v -> {
            edtListener.isOK(false, edt_values.getText().toString());
        });
    }

    /**
     * Replaces every filter on the field with one length cap; 20 stops input at 20 characters.
     */
    public void set_maxLength(int maxLength) {
        edt_values.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setEdtListener(EdtListener edtListener) {
        this.edtListener = edtListener;
    }

    public interface EdtListener {
        void isOK(boolean confirmed, String value);
    }
}
