/*
 * Builds one RadioButton per item inside a RadioGroup and checks the item equal to selectTxt. A
 * checked-change listener keeps the current choice in mSelectTxt. The confirm button (tv_qrBtn)
 * passes mSelectTxt to the listener and then cancels the dialog; the other button only cancels it.
 */
package com.brabevia.a.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brabevia.a.library.R;

/**
 * One of items under title, selectTxt checked first; btn2 hands the checked item back, btn1 just closes.
 */
public class RadioButtonSelectDialog extends Dialog implements View.OnClickListener {
    private final SelectDialogListener mListener;
    /**
     * Starts as selectTxt even if no item matches it, and confirming without touching the list
     * returns that value unchanged.
     */
    private String mSelectTxt;

    public interface SelectDialogListener {
        void onSelect(String selectTxt);
    }

    public RadioButtonSelectDialog(Activity activity, int themeResId, SelectDialogListener listener, String btn1Txt, String btn2Txt, String title, String selectTxt, String[] items) {
        super(activity, themeResId);
        mListener = listener;
        mSelectTxt = selectTxt;
        setContentView(R.layout.ya_dialog_radio_select);
        ((TextView) findViewById(R.id.tv_content)).setText(title);
        TextView tv_qxBtn = findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = findViewById(R.id.tv_qrBtn);
        tv_qxBtn.setText(btn1Txt);
        tv_qrBtn.setText(btn2Txt);
        tv_qxBtn.setOnClickListener(this);
        tv_qrBtn.setOnClickListener(this);
        RadioGroup rg_items = findViewById(R.id.rg_items);
        for (String item : items) {
            RadioButton rb = new RadioButton(activity);
            rb.setText(item);
            rg_items.addView(rb);
            // This check comes after addView because the RadioGroup gives the new button its id.
            // If several items equal selectTxt, the last one stays checked.
            if (item.equals(selectTxt)) {
                rg_items.check(rb.getId());
            }
        }
        // Attached only after the initial check, so that check does not fire it.
        rg_items.setOnCheckedChangeListener((group, checkedId) -> mSelectTxt = ((RadioButton) group.findViewById(checkedId)).getText().toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_qrBtn) {
            mListener.onSelect(mSelectTxt);
        }
        // Both buttons close the dialog through cancel().
        cancel();
    }
}
