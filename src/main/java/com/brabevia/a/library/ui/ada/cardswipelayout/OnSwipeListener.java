package com.brabevia.a.library.ui.ada.cardswipelayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Direction values come from CardConfig; the SWIPING_ and SWIPED_ sets share numbers.
 */
public interface OnSwipeListener {
    /**
     * @param viewHolder 滑动的ViewHolder
     * @param ratio      滑动比率
     * @param direction  滑动方向,分别为{@link CardConfig#SWIPING_LEFT}、{@link CardConfig#SWIPING_RIGHT}
     */
    void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

    /**
     * @param viewHolder 划走的ViewHolder
     * @param direction  滑动方向,分别为{@link CardConfig#SWIPED_LEFT}、{@link CardConfig#SWIPED_RIGHT}
     */
    void onSwiped(RecyclerView.ViewHolder viewHolder, int direction);

    void onSwipedClear();
}
