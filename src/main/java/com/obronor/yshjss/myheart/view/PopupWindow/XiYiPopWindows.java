/*
 * Shows a full-screen agreement popup from pop_xiyipopwindows during construction. Its body text
 * carries two clickable spans, each of which opens WebViewActivity with a different
 * ActivityCollector URL. init builds the styled text, installs LinkMovementMethod so the spans
 * receive taps, and binds the two buttons to a boolean listener. Agreeing reports true and
 * dismisses the window itself. Closing reports false and leaves the window open for the listener
 * to handle.
 */
package com.obronor.yshjss.myheart.view.PopupWindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.view.activity.WebViewActivity;

public class XiYiPopWindows extends PopupWindow {
    TextView close_tv, qq_tv, agree_tv;

    private XieYiListener xieYiListener;

    public XiYiPopWindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(final Context mContext, View view) {
        View convertView = View.inflate(mContext, R.layout.pop_xiyipopwindows, null);
        convertView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(convertView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        close_tv = (TextView) convertView.findViewById(R.id.close_tv);
        qq_tv = (TextView) convertView.findViewById(R.id.qq_tv);
        agree_tv = (TextView) convertView.findViewById(R.id.agree_tv);
        // Every span offset below is a fixed char index into this exact appended text, so any
        // change to the wording means recounting all of them.
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append("请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"" +
                "包括但不限于：为了向你提供服务，我们需要收集你的定位等信息。" +
                "你可以在\"设置\"，中查看、变更、删除个人信息并管理你的授权。" +
                "你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");

        //设置文字的前景色为黑色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置部分文字可以点击
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The intent carries no new-task flag, so starting the activity relies on mContext
                // being an Activity context. The target page reads the address from the "url"
                // extra.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", ActivityCollector.user_protocol));

            }
        };
        // Chars 90 to 95 become tappable, since the end index is exclusive. EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either edge outside the span.
        style.setSpan(clickableSpan, 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(Color.parseColor("#00AAEE")), 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 96, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置部分文字可以点击
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Same as the first span, but it passes ActivityCollector.user_ysxy, and for chars
                // 97 to 102.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("url", ActivityCollector.user_ysxy));
            }
        };
        style.setSpan(clickableSpan2, 97, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.setSpan(new ForegroundColorSpan(Color.parseColor("#00AAEE")), 97, 103, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 104, 132, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //ClickableSpan 需要 LinkMovementMethod 才能响应点击
        qq_tv.setMovementMethod(LinkMovementMethod.getInstance());
        qq_tv.setText(style);


        // Agreeing calls the listener first and then dismisses, so the listener runs while the
        // popup is still showing.
        agree_tv.setOnClickListener(v -> {
            xieYiListener.isOK(true);
            this.dismiss();
        });
        // Unlike agree_tv, this only reports false. The window stays up until the listener or an
        // outside touch closes it.
        close_tv.setOnClickListener(v -> {
            xieYiListener.isOK(false);
        });
    }

    public void setXieYiListener(XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }

    public interface XieYiListener {
        void isOK(boolean agreed);
    }
}
