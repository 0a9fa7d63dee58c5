/*
 * Lists ten forum models from assets in random order as a single-column list, with a back button
 * and an optional title passed by intent. onCreate registers the activity with ActivityCollector
 * and binds views. init then sets the title, the status bar, the list and the refresh handlers.
 * onDestroy unregisters the activity and releases the status bar. The presence of the "mTitle"
 * extra both sets the heading text and flips the adapter's third argument.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.obronor.yshjss.myheart.adapter.Fans_Adapter;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FansActivity extends AppCompatActivity implements View.OnClickListener {

    private Fans_Adapter adapter;
    //沉浸式状态栏
    protected ImmersionBar mImmersionBar;
    @BindView(R.id.RecycleView_Fans)
    RecyclerView RecycleView_Fans;
    @BindView(R.id.iv_quit)
    ImageView iv_quit;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refresh_find;
    @BindView(R.id.mTitle)
    TextView mTitle;
    private List<ForumModel>  forumModelList = new ArrayList();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null)
            mImmersionBar.destroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_fans);
        butterknife.ButterKnife.bind(this);
        init();
        init_click();

    }

    private void init() {
        // Without this extra, the title view keeps whatever text the layout gives it.
        if (getIntent().hasExtra("mTitle")) {
            mTitle.setText(getIntent().getStringExtra("mTitle"));
        }
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        darkImmerseFontColor();
        // Needs at least ten models, or subList throws. The shuffle reorders only those ten, so
        // the same ten models appear each time, in a new order.
        forumModelList.addAll(AssetsUtils.getForumModel(this).subList(0, 10));
        Collections.shuffle(forumModelList);
        RecycleView_Fans.setLayoutManager(new GridLayoutManager(this,1));
        // The third argument is true only when no "mTitle" extra was passed.
        adapter = new Fans_Adapter(FansActivity.this,forumModelList,!getIntent().hasExtra("mTitle"));
        RecycleView_Fans.setAdapter(adapter);
        refresh_find.setEnableRefresh(true);//启用刷新
        refresh_find.setEnableLoadMore(true);//启用加载
        refresh_find.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh and load more change no data. They end the animation at once so the
                // indicator doesn't hang.
                refresh_find.finishRefresh();
            }
        });
        refresh_find.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refresh_find.finishLoadMore();
            }
        });
    }


    public void darkImmerseFontColor() {
        //状态栏字体为黑色
        if (mImmersionBar != null) {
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
        // Only iv_quit is registered with this listener.
        switch (v.getId()) {
            case R.id.iv_quit:
                finish();
                break;
        }
    }
}
