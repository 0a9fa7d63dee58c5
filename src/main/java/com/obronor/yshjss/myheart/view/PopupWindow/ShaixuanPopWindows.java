/*
 * Shows a full-screen filter popup from pop_shaixuan when it is constructed, and reports taps on
 * its rows and buttons to a listener as integer codes. The caller sets the listener, then reacts
 * to the codes. It can update the popup afterwards through setTextView_gender and setVisibility,
 * both of which act on views found in init. No tap dismisses the window here, so closing it after
 * a code arrives is up to the listener.
 */
package com.obronor.yshjss.myheart.view.PopupWindow;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obronor.yshjss.R;

public class ShaixuanPopWindows extends PopupWindow {
    RelativeLayout Relative_address, Relative_gender;
    ImageView ImageView_gb;
    TextView TextView_address, TextView_qingchu, TextView_gender;
    LinearLayout Linear_pop;
    Button Button_qr;
    SeekBar SeekBar_Shaixuan_Choose_Dialog_a, SeekBar_Shaixuan_Choose_Dialog_b;
    private XieYiListener xieYiListener;

    public ShaixuanPopWindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    /**
     * true shows Linear_pop and false hides it. GONE also removes it from layout, so the views
     * around it reflow instead of leaving a blank gap. This works at any time after construction,
     * because init has already found the view.
     */
    public void setVisibility(boolean visibility) {
        if (visibility) {
            Linear_pop.setVisibility(View.VISIBLE);
        } else {
            Linear_pop.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the text shown in the gender row, for example after the listener handled code 2 and
     * a value was picked.
     */
    public void setTextView_gender(String TextView_gender) {
        this.TextView_gender.setText(TextView_gender);
    }

    void init(final Context mContext, View view) {
        View convertView = View.inflate(mContext, R.layout.pop_shaixuan, null);
        convertView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(convertView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView_qingchu = (TextView) convertView.findViewById(R.id.TextView_qingchu);
        Paint paint = TextView_qingchu.getPaint();
        //设置下划线
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        Relative_address = (RelativeLayout) convertView.findViewById(R.id.Relative_address);
        Relative_gender = (RelativeLayout) convertView.findViewById(R.id.Relative_gender);
        ImageView_gb = (ImageView) convertView.findViewById(R.id.ImageView_gb);
        Button_qr = (Button) convertView.findViewById(R.id.Button_qr);
        TextView_address = (TextView) convertView.findViewById(R.id.TextView_address);
        TextView_gender = (TextView) convertView.findViewById(R.id.TextView_gender);
        Linear_pop = (LinearLayout) convertView.findViewById(R.id.Linear_pop);
        // Codes: 1 for Relative_address, 2 for Relative_gender, -1 for ImageView_gb, 0 for
        // TextView_qingchu, 3 for Button_qr. A listener must be set before any tap.
        Relative_address.setOnClickListener(v -> {
            xieYiListener.isOK(1);
        });
        Relative_gender.setOnClickListener(v -> {
            xieYiListener.isOK(2);
        });
        ImageView_gb.setOnClickListener(v -> {
            xieYiListener.isOK(-1);
        });
        TextView_qingchu.setOnClickListener(v -> {
            xieYiListener.isOK(0);
        });

        Button_qr.setOnClickListener(v -> {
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
