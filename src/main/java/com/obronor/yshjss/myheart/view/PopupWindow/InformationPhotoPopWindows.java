/*
 * Shows a full-screen popup from pop_photo as soon as it is constructed, and reports which of
 * three text views was tapped through a one-method listener. The constructor runs init, which
 * inflates the layout, fades it in, configures and shows the window, then wires the clicks.
 * setXieYiListener must be called before any tap, because each handler calls the listener
 * directly. No tap here dismisses the window.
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

public class InformationPhotoPopWindows extends PopupWindow {
    TextView TextView_pz, TextView_xc, TextView_qx;
    private XieYiListener xieYiListener;

    public InformationPhotoPopWindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(final Context mContext, View view) {
        View convertView = View.inflate(mContext, R.layout.pop_photo, null);
        convertView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty background drawable is set together with focusable and outside-touchable, so an
        // outside touch or the back key can dismiss the window.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(convertView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView_pz = (TextView) convertView.findViewById(R.id.TextView_pz);
        TextView_xc = (TextView) convertView.findViewById(R.id.TextView_xc);
        TextView_qx = (TextView) convertView.findViewById(R.id.TextView_qx);
        // Codes: 1 for TextView_pz, 2 for TextView_xc, 3 for TextView_qx.
        TextView_pz.setOnClickListener(v -> {
            xieYiListener.isOK(1);
        });
        TextView_xc.setOnClickListener(v -> {
            xieYiListener.isOK(2);
        });
        TextView_qx.setOnClickListener(v -> {
            xieYiListener.isOK(3);
        });
    }

    public void setXieYiListener(XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }

    public interface XieYiListener {
        void isOK(int choice);
    }
}
