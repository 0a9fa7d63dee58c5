/*
 * Shows a full-screen two-choice popup from pop_delete as soon as it is created, and forwards the
 * choice to a boolean listener. init inflates and animates the layout, makes the window
 * full-screen, focusable and dismissible by outside touch, shows it at the bottom of the given
 * view's window, and binds both text views. The listener must be set before a tap. Neither handler
 * dismisses the window.
 */
package com.obronor.yshjss.myheart.view.PopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obronor.yshjss.R;

public class deletePopWindows extends PopupWindow {
    TextView TextView_sc, TextView_qx;
    private deletePopWindows.XieYiListener xieYiListener;

    public deletePopWindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(final Context mContext, View view) {
        View convertView = View.inflate(mContext, R.layout.pop_delete, null);
        convertView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(convertView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView_sc = (TextView) convertView.findViewById(R.id.TextView_sc);
        TextView_qx = (TextView) convertView.findViewById(R.id.TextView_qx);
        // TextView_sc reports true and TextView_qx reports false. Dismissing the popup afterwards
        // is left to the listener.
        TextView_sc.setOnClickListener(v -> {
            xieYiListener.isOK(true);
        });
        TextView_qx.setOnClickListener(v -> {
            xieYiListener.isOK(false);
        });
    }

    public void setXieYiListener(deletePopWindows.XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }

    public interface XieYiListener {
        void isOK(boolean confirmed);
    }
}
