/*
 * Shows a full-screen confirm popup from login_error during construction, and maps its three
 * controls onto a boolean listener. init inflates the layout, starts the fade-in, sets full-screen
 * size, focus and outside-touch dismissal, shows the window at the bottom of the given view's
 * window, then binds the clicks. A listener must be set before any tap, since the handlers call it
 * directly. Only an outside touch or the listener can close the window, because no handler
 * dismisses it.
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

public class LoginErrorPopWindows extends PopupWindow {
    Button Button_qr, Button_qx;
    ImageView ImageView_gb;
    private XieYiListener xieYiListener;

    public LoginErrorPopWindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(final Context mContext, View view) {
        View convertView = View.inflate(mContext, R.layout.login_error, null);
        convertView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(convertView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        Button_qr = (Button) convertView.findViewById(R.id.Button_qr);
        Button_qx = (Button) convertView.findViewById(R.id.Button_qx);
        ImageView_gb = (ImageView) convertView.findViewById(R.id.ImageView_gb);
        // Button_qr sends true, while Button_qx and ImageView_gb both send false, so the listener
        // cannot tell the last two apart.
        Button_qr.setOnClickListener(v -> {
            xieYiListener.isOK(true);
        });
        Button_qx.setOnClickListener(v -> {
            xieYiListener.isOK(false);
        });
        ImageView_gb.setOnClickListener(v -> {
            xieYiListener.isOK(false);
        });
    }

    public void setXieYiListener(XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }

    public interface XieYiListener {
        void isOK(boolean confirmed);
    }
}
