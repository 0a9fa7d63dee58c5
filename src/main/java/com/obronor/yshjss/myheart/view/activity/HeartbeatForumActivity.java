/*
 * Shows a forum feed of ForumModel entries, loaded through AssetsUtils, in a RecyclerView inside a
 * SmartRefreshLayout, with four tab labels plus back and create buttons. onCreate sets the layout
 * and binds the views with Butter Knife. init then sets up the immersive status bar, fills
 * forumModels with ten shuffled entries and wires pull-to-refresh and load-more, and init_click
 * registers the tab listeners. forumModels is the one list shared with the adapter: every refill
 * clears and refills it in place and calls notifyDataSetChanged. A touch override also hides the
 * keyboard when the user taps outside a focused EditText.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.resource.model.ForumModel;
import com.example.resource.utils.AssetsUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.HeartbeatForum_Adapter;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 心动社区
 */
public class HeartbeatForumActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.RecycleView_heart)
    RecyclerView RecycleView_heart;

    @BindView(R.id.TextView_4)
    TextView TextView_4;
    @BindView(R.id.TextView_3)
    TextView TextView_3;
    @BindView(R.id.TextView_2)
    TextView TextView_2;
    @BindView(R.id.TextView_1)
    TextView TextView_1;

    @BindView(R.id.Relative_xiaozu)
    RelativeLayout Relative_xiaozu;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refresh_find;
    /**
     * Created in init; refreshData dereferences it, so init must run before any tab click or
     * refresh reaches refreshData.
     */
    HeartbeatForum_Adapter adapter;

    /**
     * Set only when isImmerseBar returns true, which is why onDestroy and darkImmerseFontColor
     * null-check it.
     */
    protected ImmersionBar mImmersionBar;

    /**
     * This same instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    private List<ForumModel> forumModels = new ArrayList<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from ActivityCollector, where onCreate registered it.
        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null)
            mImmersionBar.destroy();

    }

    private void init() {
        // isImmerseBar returns true in this class, so the bar is created here.
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        // Must follow the bar's creation, because darkImmerseFontColor does nothing while
        // mImmersionBar is null.
        darkImmerseFontColor();
        Relative_xiaozu.setVisibility(View.GONE);

        // Shuffles the loaded list and keeps its first ten; with 25 models, 10 of them appear in
        // random order. subList(0, 10) throws IndexOutOfBoundsException when fewer than ten are
        // loaded.
        List<ForumModel> allForumModels = AssetsUtils.getForumModel(this);
        Collections.shuffle(allForumModels);
        forumModels.clear();
        // addAll copies the sub-list's elements, so forumModels does not remain a view over
        // allForumModels.
        forumModels.addAll(allForumModels.subList(0, 10));

        // A one-column grid lays items out like a vertical list.
        RecycleView_heart.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new HeartbeatForum_Adapter(this, forumModels);
        RecycleView_heart.setAdapter(adapter);
        refresh_find.setEnableRefresh(true);
        refresh_find.setEnableLoadMore(true);
        refresh_find.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The indicator is closed at once because the reload below gets its data directly
                // from the call's return value.
                refresh_find.finishRefresh();
                refreshData();
            }
        });
        refresh_find.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more replaces the page with every loaded model, unshuffled and in load
                // order, instead of appending; with 25 models the list grows from 10 to 25.
                refresh_find.finishLoadMore();
                List<ForumModel> allForumModels = AssetsUtils.getForumModel(HeartbeatForumActivity.this);
                forumModels.clear();
                forumModels.addAll(allForumModels);
                HeartbeatForumActivity.this.adapter.notifyDataSetChanged();
            }
        });
    }

    public void darkImmerseFontColor() {
        // Reapplies the bar settings with dark status-bar text, passing 0.2f as the second
        // argument.
        if (mImmersionBar != null)
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    public void init_click() {
        TextView_1.setOnClickListener(this);
        TextView_2.setOnClickListener(this);
        TextView_3.setOnClickListener(this);
        TextView_4.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_heartbeat_forum);
        // Binding has to follow setContentView and precede init, which reads the bound views.
        ButterKnife.bind(this);
        init();
        init_click();
    }


    @OnClick({R.id.iv_back, R.id.forum_create})
    public void back(View view) {
        // iv_back and forum_create reach this method through the view binding; other ids fall
        // through without effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.forum_create:
                startActivity(new Intent(this, CreateForumActivity.class));
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Each tab case hides Relative_xiaozu and shows its own label in heart_top_selected and
        // bold. It resets the other three labels to heart_top and normal weight, then reshuffles.
        // Tapping TextView_3, for example, leaves only TextView_3 bold. All tabs reload the same
        // source, so the choice of tab changes only the styling and gives a fresh random pick.
        switch (v.getId()) {
            case R.id.TextView_1:
                Relative_xiaozu.setVisibility(View.GONE);
                // Context.getColor(int) requires API level 23 or newer.
                TextView_1.setTextColor(getColor(R.color.heart_top_selected));
                TextView_2.setTextColor(getColor(R.color.heart_top));
                TextView_3.setTextColor(getColor(R.color.heart_top));
                TextView_4.setTextColor(getColor(R.color.heart_top));
                TextView_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                TextView_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView_4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                refreshData();
                break;

            case R.id.TextView_2:
                Relative_xiaozu.setVisibility(View.GONE);
                TextView_2.setTextColor(getColor(R.color.heart_top_selected));
                TextView_1.setTextColor(getColor(R.color.heart_top));
                TextView_3.setTextColor(getColor(R.color.heart_top));
                TextView_4.setTextColor(getColor(R.color.heart_top));
                TextView_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                TextView_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView_4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                refreshData();
                break;

            case R.id.TextView_3:
                Relative_xiaozu.setVisibility(View.GONE);
                TextView_3.setTextColor(getColor(R.color.heart_top_selected));
                TextView_1.setTextColor(getColor(R.color.heart_top));
                TextView_2.setTextColor(getColor(R.color.heart_top));
                TextView_4.setTextColor(getColor(R.color.heart_top));
                TextView_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                TextView_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView_4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                refreshData();
                break;

            case R.id.TextView_4:
                Relative_xiaozu.setVisibility(View.GONE);
                TextView_4.setTextColor(getColor(R.color.heart_top_selected));
                TextView_1.setTextColor(getColor(R.color.heart_top));
                TextView_2.setTextColor(getColor(R.color.heart_top));
                TextView_3.setTextColor(getColor(R.color.heart_top));
                TextView_4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                TextView_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                refreshData();
                break;
        }
    }

    private void refreshData() {
        // Closes the refresh indicator when this is reached from a tab as well as from
        // pull-to-refresh.
        refresh_find.finishRefresh();
        List<ForumModel> allForumModels = AssetsUtils.getForumModel(this);
        // Picks ten random entries in the same way as init, so at least ten models must be loaded.
        Collections.shuffle(allForumModels);
        forumModels.clear();
        forumModels.addAll(allForumModels.subList(0, 10));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    // Hides the soft keyboard when the user touches outside the focused input field.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN; the event is then dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideInput returns false for a null focus, so v is non-null when its window
            // token is read.
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            // Other actions go straight to the window; an exception there is swallowed, and the
            // event falls through to onTouchEvent, as it does when no view consumes it.
            try {
                if (getWindow().superDispatchTouchEvent(ev)) {
                    return true;
                }
            } catch (Exception e) {
            }
            return onTouchEvent(ev);
        }
    }

    /**
     * 判断触摸点是否落在当前获得焦点的输入框之外
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Only a focused EditText counts; any other focus, or none, returns false and leaves the
        // keyboard alone.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The strict comparisons count the edges as outside. For an input at left 100 and top
            // 200, 300 wide and 50 high, a touch at (150, 220) returns false. A touch at x = 100
            // or x = 400 returns true.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    /**
     * Read by init to decide whether to create mImmersionBar; returns true here.
     */
    public boolean isImmerseBar() {
        return true;
    }

}
