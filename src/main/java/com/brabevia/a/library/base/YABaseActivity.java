/*
 * Template for the library's activities. onCreate registers the activity with AppManager, sets the
 * layout returned by initRootView, then calls initTitle, initViews, initData and initListener in
 * that order. Because setContentView runs first, findViewById works in every hook. onDestroy
 * removes the activity from AppManager before the framework tears it down.
 */
package com.brabevia.a.library.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brabevia.a.library.utils.AppManager;

/**
 * Base of the library's screens: registers with AppManager, then runs initRootView, initTitle,
 * initViews, initData and initListener in onCreate.
 */
public abstract class YABaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext is the activity itself, kept for subclasses that need a Context.
        mContext = this;
        AppManager.getInstance().addActivity(this);
        setContentView(initRootView());
        initTitle();
        initViews();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int initRootView();

    protected abstract void initTitle();

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * Finishes the given activity directly rather than going through its onBackPressed handling.
     */
    public static void onBackPressedAct(Activity activity) {
        activity.finish();
    }

    /** Stops the pull-to-refresh spinner. */
    public void closeRefresh(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setRefreshing(false);
    }
}
