/*
 * Lays out a RecyclerView's items as a centered pile of at most three cards. On each layout pass
 * it rebuilds the pile from scratch. The deepest card is added first so that position 0 is drawn
 * on top. Cards below the top are scaled down and pushed lower. Only the top card gets a touch
 * listener, and on finger-down that listener hands the card's view holder to the ItemTouchHelper
 * to begin a swipe. Both the RecyclerView and the ItemTouchHelper must be non-null at
 * construction.
 */
package com.brabevia.a.library.ui.ada.cardswipelayout;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    private RecyclerView mRecyclerView;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * On ACTION_DOWN, asks the ItemTouchHelper to start swiping this child's holder. v must be a
     * child of mRecyclerView. Returning false lets the view's own touch handling still see the
     * event.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(v);
            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                mItemTouchHelper.startSwipe(viewHolder);
            }
            return false;
        }
    };

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        // requireNonNull throws NullPointerException here, so a null argument fails at
        // construction rather than at the first touch.
        mRecyclerView = checkIsNull(recyclerView);
        mItemTouchHelper = checkIsNull(itemTouchHelper);
    }

    //检查是否为null
    private <T> T checkIsNull(T t) {
        return Objects.requireNonNull(t);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }
    //布局子View时调用。
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrapping all attached views first means every pass rebuilds the pile; without it,
        // addView would stack duplicates of the same positions.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // 如果Item总数大于2，则只布局前三个
        if(itemCount > CardConfig.DEFAULT_SHOW_ITEM){
            //处理每一项建视图
            for (int position = CardConfig.DEFAULT_SHOW_ITEM; position >= 0; position--) {

                View view = recycler.getViewForPosition(position);
                addView(view);
                //测量View
                measureChildWithMargins(view, 0, 0);
                // Half the spare space on each side centers the card: a 1080 px wide parent and a
                // 900 px card give left = 90.
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                //布局View居中
                int left = widthSpace / 2;
                int top = heightSpace / 2;

                layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view),
                        top + getDecoratedMeasuredHeight(view));
                //配置Item顶层和底层的缩放、偏移。
                if (position == CardConfig.DEFAULT_SHOW_ITEM) {
                    view.setScaleX(1 - (position - 1) * CardConfig.DEFAULT_SCALE);
                    view.setScaleY(1 - (position - 1) * CardConfig.DEFAULT_SCALE);
                    // The offset is computed in int arithmetic before becoming a float, so 710 /
                    // 14 truncates to 50.
                    view.setTranslationY((position - 1) * view.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                } else if(position > 0){
                    view.setScaleX(1 - position * CardConfig.DEFAULT_SCALE);
                    view.setScaleY(1 - position * CardConfig.DEFAULT_SCALE);
                    view.setTranslationY(position * view.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                }else{
                    // 设置第一个view的touch监听
                    view.setOnTouchListener(mOnTouchListener);
                }
            }
        }else{
            //处理每一项建视图
            for (int position = itemCount - 1; position >= 0; position--) {

                View view = recycler.getViewForPosition(position);
                addView(view);
                //测量View
                measureChildWithMargins(view, 0, 0);
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                //布局View居中
                int left = widthSpace / 2;
                int top = heightSpace / 2;

                layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view),
                        top + getDecoratedMeasuredHeight(view));
                //配置Item顶层和底层的缩放、偏移。
                if(position > 0){
                    view.setScaleX(1 - position * CardConfig.DEFAULT_SCALE);
                    view.setScaleY(1 - position * CardConfig.DEFAULT_SCALE);
                    view.setTranslationY(position * view.getMeasuredHeight() / CardConfig.DEFAULT_TRANSLATE_Y);
                }else{
                    // 设置第一个view的touch监听
                    view.setOnTouchListener(mOnTouchListener);
                }
            }
        }
    }
}
