/*
 * Constants for the card stack: a per-level scale step, a divisor for the downward offset, a
 * rotation angle, and swipe-direction codes for the listener callbacks.
 */
package com.brabevia.a.library.ui.ada.cardswipelayout;

public final class CardConfig {
    public static final int DEFAULT_SHOW_ITEM = 2;  //除顶层外最多叠放的Item的最大index
    public static final float DEFAULT_SCALE = 0.1f; //缩放梯度的值  从1开始逐渐减小
    //默认旋转度数
    public static final float DEFAULT_ROTATE_DEGREE = 15.0f;
    /**
     * Each stacked card is shifted down by its measured height divided by this value, so a 700 px
     * card at depth 1 moves 50 px.
     */
    public static final int DEFAULT_TRANSLATE_Y = 14;
    public static final int SWIPING_NONE = 1;
    public static final int SWIPING_LEFT = 4;
    public static final int SWIPING_RIGHT = 8;
    public static final int SWIPED_LEFT = 1;
    public static final int SWIPED_RIGHT = 4;


}
