/*
 * Draws a light-grey full circle with a white quarter-circle arc on top. startAnim runs a
 * repeating, one-second linear animator that writes the arc's start angle and redraws the view.
 * The arc sweeps once a second until stopAnim cancels the animator.
 */
package com.obronor.yshjss.myheart.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A grey ring with a white arc that spins while the animation runs.
 */
public class LVCircularRing extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private ValueAnimator animator;
    private float angle;

    public LVCircularRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side minus 8, so the 8-pixel stroke stays inside the
        // view; a 100x60 view gives r = 22 and a rect from (28,8) to (72,52).
        float r = Math.min(getWidth(), getHeight()) / 2f - 8;
        rect.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(Color.WHITE);
        // Angle 0 is the three o'clock position; the arc spans 90 degrees from the current angle.
        canvas.drawArc(rect, angle, 90, false, paint);
    }

    public void startAnim() {
        // Cancels any running animator first, so only one update listener drives the angle.
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
