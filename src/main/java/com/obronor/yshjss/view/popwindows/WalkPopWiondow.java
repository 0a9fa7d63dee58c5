/*
 * Full-screen popup that shows itself, centred over the given anchor, from its own constructor.
 * Each of its two buttons closes it and sends a code to Tg_listener through choose.
 */
package com.obronor.yshjss.view.popwindows;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.obronor.yshjss.R;

/**
 * Shown from its constructor over the anchor view. Cancel reports 1, the pay choice reports 2; both close it.
 */
public class WalkPopWiondow extends PopupWindow {
    private Tg_listener tg_listener;

    public WalkPopWiondow(Activity activity, View view) {
        super(activity);
        View convertView = View.inflate(activity, R.layout.pop_walk, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        // Being focusable lets the popup take key and touch input while it is shown.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(convertView);
        // The popup is already visible when the constructor returns, so setTg_listener has to be
        // called before either button is tapped; otherwise choose calls a null listener and
        // throws.
        showAtLocation(view, Gravity.CENTER, 0, 0);

        convertView.findViewById(R.id.walk_cancel_tv).setOnClickListener(v -> choose(1));
        convertView.findViewById(R.id.walk_pay_tv).setOnClickListener(v -> choose(2));
    }

    private void choose(int type) {
        // The popup is closed before the listener runs, so the listener sees it already gone.
        dismiss();
        tg_listener.onChoose(type);
    }

    public void setTg_listener(Tg_listener tg_listener) {
        this.tg_listener = tg_listener;
    }

    public interface Tg_listener {
        void onChoose(int type);
    }
}
