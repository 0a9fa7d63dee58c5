/*
 * Shows a scrollable single-column list of forum models read from assets, with a back button plus
 * pull-to-refresh and load-more. onCreate registers the activity with ActivityCollector and binds
 * views. init then sets up status bar styling, the list and the refresh callbacks, and init_click
 * wires the back button. onDestroy undoes the registration and releases the status bar.
 * forumModelList is the list handed to the adapter; every data change clears and refills it in
 * place, then notifies the adapter.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.resource.model.ForumModel;
import com.example.resource.utils.AssetsUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.Dynamic_Adapter;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

public class DynamicActivity extends AppCompatActivity implements View.OnClickListener {

    Dynamic_Adapter adapter;
    //沉浸式状态栏
    protected ImmersionBar mImmersionBar;
    @BindView(R.id.RecycleView_Dynamic)
    RecyclerView RecycleView_Dynamic;
    @BindView(R.id.iv_quit)
    ImageView iv_quit;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refresh_find;
    /**
     * Refilled in place rather than replaced, so the list the adapter was built with in init holds
     * the current contents.
     */
    private List<ForumModel>  forumModelList = new ArrayList();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_dynamic);
        // Must run before init, which uses the bound views.
        butterknife.ButterKnife.bind(this);
        init();
        init_click();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null)
            mImmersionBar.destroy();

    }

    private void init() {
        // isImmerseBar always returns true here, so the bar is always created.
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        darkImmerseFontColor();
        List<ForumModel>  allForumModels = AssetsUtils.getForumModel(DynamicActivity.this);
        forumModelList.clear();
        // subList(0,10) needs at least ten models from assets; with fewer it throws
        // IndexOutOfBoundsException. With 25 models, items 0 through 9 are shown.
        forumModelList.addAll(allForumModels.subList(0,10));
        RecycleView_Dynamic.setLayoutManager(new GridLayoutManager(this,1));
        adapter = new Dynamic_Adapter(DynamicActivity.this,forumModelList);
        RecycleView_Dynamic.setAdapter(adapter);
        refresh_find.setEnableRefresh(true);//启用刷新
        refresh_find.setEnableLoadMore(true);//启用加载
        refresh_find.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh reloads the assets and goes back to the first ten, undoing any load-more
                // expansion.
                List<ForumModel>  allForumModels = AssetsUtils.getForumModel(DynamicActivity.this);
                forumModelList.clear();
                forumModelList.addAll(allForumModels.subList(0,10));
                adapter.notifyDataSetChanged();
                refresh_find.finishRefresh();
            }
        });
        refresh_find.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load more shows every model at once rather than appending a page. With 25 models
                // the list grows from 10 to 25, and a second load more leaves it at 25.
                List<ForumModel>  allForumModels = AssetsUtils.getForumModel(DynamicActivity.this);
                forumModelList.clear();
                forumModelList.addAll(allForumModels);
                adapter.notifyDataSetChanged();
                // Ends the load-more animation; without this call the footer keeps spinning.
                refresh_find.finishLoadMore();
            }
        });
    }

    public void darkImmerseFontColor() {
        //状态栏字体为黑色
        if (mImmersionBar != null) {
            // Re-applies the bar with dark status bar text. Skipped when no bar was created.
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }

    public boolean isImmerseBar() {
        return true;
    }
    private void init_click() {
        iv_quit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only iv_quit is registered with this listener, so only its ID is handled.
        switch (v.getId()) {
            case R.id.iv_quit:
                finish();
                break;
        }
    }
}
