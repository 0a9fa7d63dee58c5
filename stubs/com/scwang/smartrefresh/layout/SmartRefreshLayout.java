// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): pull down refreshes (androidx SwipeRefreshLayout),
// scrolling the inner RecyclerView to its end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private RecyclerView list;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        list = findList(this);
        if (list == null) return;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A downward scroll that reaches the list's end is the only trigger for load-more;
                // unlike the library's layout, this stub has no footer or pull-up gesture, so a
                // list too short to scroll never loads more.
                if (dy > 0 && loadMoreEnabled && !loading && loadMoreListener != null && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    loadMoreListener.onLoadMore(SmartRefreshLayout.this);
                }
            }
        });
    }

    // Refreshes as soon as a pull is released past the trigger point (not when the spinner's animation ends).
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        if (!wasRefreshing && isRefreshing() && refreshListener != null) refreshListener.onRefresh(this);
        return handled;
    }

    // Pull-down starts only when the list itself is at its top, wherever it sits inside this layout.
    @Override
    public boolean canChildScrollUp() {
        return list != null ? list.canScrollVertically(-1) : super.canChildScrollUp();
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        // This only clears the flag so the next scroll to the end can load again; there is no
        // footer to hide, unlike the library's layout.
        loading = false;
    }
}
