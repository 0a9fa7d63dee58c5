/*
 * Decides for each gesture whether the refresh layout may take the touch. On DOWN it records the
 * start point, and on each MOVE it compares horizontal travel with vertical travel. Once a gesture
 * is judged horizontal, it stays that way until the next DOWN, and the layout declines to
 * intercept it.
 */
package com.brabevia.a.library.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh that leaves horizontal drags to its children.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX, startY;
    private boolean horizontal;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            horizontal = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - startX);
            // Example with a 16px slop: moving 20px sideways and 5px down marks the gesture
            // horizontal, but moving 10px sideways does not, however small the vertical move.
            if (horizontal || (dx > touchSlop && dx > Math.abs(ev.getY() - startY))) {
                horizontal = true;
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
