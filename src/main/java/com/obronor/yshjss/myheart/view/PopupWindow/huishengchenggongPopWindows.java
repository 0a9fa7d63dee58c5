/*
 * Builds and immediately shows a full-screen, fading-in popup from the pop_huishengchenggong
 * layout, anchored to the bottom of the given parent view. Its confirm button reports true and its
 * close image reports false through the one XieYiListener, which callers attach after
 * construction.
 */
package com.obronor.yshjss.myheart.view.PopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.obronor.yshjss.R;

public class huishengchenggongPopWindows extends PopupWindow {
    Button Button_qr;
    ImageView ImageView_gb;
    public huishengchenggongPopWindows(Context context, View view){
        super (context);
        init(context,view);
    }
    /**
     * The popup is shown before its button and image are looked up, so a caller receives it
     * already visible.
     */
    void init(final Context mContext, View parent){
        View view=View.inflate(mContext, R.layout.pop_huishengchenggong,null);
        //给PopupWindow加载动画
        view.startAnimation(AnimationUtils.loadAnimation(mContext,R.anim.pop_anim_fade_ins));
        //设置PopupWindow的宽
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的背景图片及一些参数
        setBackgroundDrawable(new BitmapDrawable());
        // Being focusable lets the back key dismiss the popup, and that dismissal calls neither
        // listener branch.
        setFocusable(true);
        setOutsideTouchable(true);
        //加载布局文件
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM,0,0);

        Button_qr=view.findViewById(R.id.Button_qr);
        ImageView_gb=view.findViewById(R.id.ImageView_gb);
        // The listener field is read at click time, not captured here, so setXieYiListener may be
        // called after the constructor returns.
        Button_qr.setOnClickListener(v -> {
            xieYiListener.isOK(true);
        });

        ImageView_gb.setOnClickListener(v -> {
            xieYiListener.isOK(false);
        });
    }
    private huishengchenggongPopWindows.XieYiListener xieYiListener;
    public interface XieYiListener{
        void isOK(boolean confirmed);
    }
    public void setXieYiListener(huishengchenggongPopWindows.XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }
}
