/*
 * Shows a full-screen popup from pop_gongming during construction, and reports which of its three
 * controls was tapped as an integer code. init inflates the layout with a fade-in, configures a
 * focusable, full-screen window that an outside touch can dismiss, shows it anchored to the
 * bottom, and then binds the clicks. The caller must install the listener through setXieYiListener
 * before any tap, because the handlers call it directly.
 */
package com.obronor.yshjss.myheart.view.PopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obronor.yshjss.R;

public class gongmingPopWindows extends PopupWindow {
    Button Button_qd, Button_hf;
    ImageView ImageView_gb;

    private XieYiListener xieYiListener;

    public gongmingPopWindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(final Context mContext, View view) {
        View convertView = View.inflate(mContext, R.layout.pop_gongming, null);
        convertView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(convertView);
        // The window is already showing when the constructor returns, so callers do not call a
        // show method. The anchor view must be attached to a window for showAtLocation to find its
        // token.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        Button_qd = (Button) convertView.findViewById(R.id.Button_qd);
        ImageView_gb = (ImageView) convertView.findViewById(R.id.ImageView_gb);
        Button_hf = (Button) convertView.findViewById(R.id.Button_hf);
        // Codes: 1 for Button_qd, 2 for ImageView_gb, 3 for Button_hf.
        Button_qd.setOnClickListener(v -> {
            xieYiListener.isOK(1);
        });
        ImageView_gb.setOnClickListener(v -> {
            xieYiListener.isOK(2);
        });
        Button_hf.setOnClickListener(v -> {
            xieYiListener.isOK(3);
        });
    }

    /**
     * Replaces any earlier listener. The handlers read this field on each tap, so a later call
     * takes effect on the next tap.
     */
    public void setXieYiListener(XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }

    public interface XieYiListener {
        void isOK(int choice);
    }
}
