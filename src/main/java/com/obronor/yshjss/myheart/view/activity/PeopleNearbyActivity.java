/*
 * Shows a two-column staggered grid of HomeModel entries read from assets, with pull-to-refresh,
 * load-more, a hide switch that only shows toasts and a filter popup. onCreate must set the layout
 * and bind the views before init and init_click run, because both use the bound fields. init fills
 * homeModels and hands it to PeopleNearby_Adapter. The refresh and load-more listeners later
 * refill that same list and notify the adapter. The immersion bar created in init is released in
 * onDestroy, which also removes the activity from ActivityCollector.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.resource.model.HomeModel;
import com.example.resource.utils.AssetsUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.suke.widget.SwitchButton;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.PeopleNearby_Adapter;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.view.PopupWindow.ShaixuanPopWindows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PeopleNearbyActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.RecycleView_People)
    RecyclerView RecycleView_People;
    @BindView(R.id.SwitchButton_yc)
    SwitchButton SwitchButton_yc;
    @BindView(R.id.ImageView_Shaixuan)
    ImageView ImageView_Shaixuan;
    @BindView(R.id.Relative_People)
    RelativeLayout Relative_People;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refresh_find;
    /**
     * Replaced by a new instance on each filter click, so the listener set on it dismisses the
     * most recent popup.
     */
    ShaixuanPopWindows shaixuanPopWindows;//筛选搜索
    /**
     * Keeps the last gender dialog so show_gender can dismiss it before building a replacement.
     */
    Dialog dialog;
    private String address;
    private String gender;
    /**
     * This same list object is given to the adapter and is only cleared and refilled, never
     * reassigned.
     */
    private List<HomeModel> homeModels = new ArrayList<>();//列表数据
    //沉浸式状态栏
    protected ImmersionBar mImmersionBar;

    /**
     * Does nothing while mImmersionBar is null; otherwise it switches the status bar to dark text
     * and applies the change with init().
     */
    public void darkImmerseFontColor() {
        if (mImmersionBar != null) { mImmersionBar.statusBarDarkFont(true, 0.2f).init(); }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_people_nearby);
        // Must follow setContentView, since the views are looked up in the window's decor view,
        // and must come before init, which uses them.
        ButterKnife.bind(this);
        init();
        init_click();
    }

    /**
     * 销毁移除
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // Releases the bar created in init; the null check covers isImmerseBar returning false.
        if (mImmersionBar != null) { mImmersionBar.destroy(); }
    }

    private void init() {
        // isImmerseBar currently returns true, so the bar is always created here.
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        //设置深色字体
        darkImmerseFontColor();
        //recycler需要的布局管理页
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //从assets读取数据
        List<HomeModel> allHomeModels = AssetsUtils.getHomeModel(this);
        homeModels.clear();
        homeModels.addAll(allHomeModels);
        //recycler的适配器
        PeopleNearby_Adapter adapter = new PeopleNearby_Adapter(this, homeModels);
        //RecycleView_People控件设置
        RecycleView_People.setLayoutManager(layoutManager);
        RecycleView_People.setAdapter(adapter);
        //智能刷新
        refresh_find.setEnableRefresh(true);
        refresh_find.setEnableLoadMore(true);
        // Pull-down keeps only the first ten asset entries, in random order.
        refresh_find.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                List<HomeModel> allHomeModels = AssetsUtils.getHomeModel(PeopleNearbyActivity.this);
                homeModels.clear();
                // Needs at least ten entries in the asset data, otherwise subList throws
                // IndexOutOfBoundsException.
                homeModels.addAll(allHomeModels.subList(0, 10));
                Collections.shuffle(homeModels);//打乱顺序
                adapter.notifyDataSetChanged();
                // Ends the refresh animation; without this call the header keeps spinning.
                refresh_find.finishRefresh();
            }
        });
        refresh_find.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not append: it reloads the full asset list. After a refresh has
                // cut the list to ten shuffled entries, this restores every entry in asset order.
                List<HomeModel> allHomeModels = AssetsUtils.getHomeModel(PeopleNearbyActivity.this);
                homeModels.clear();
                homeModels.addAll(allHomeModels);
                adapter.notifyDataSetChanged();
                // Ends the footer animation, as finishRefresh does for pull-down.
                refresh_find.finishLoadMore();
            }
        });

    }

    private void init_click() {
        ImageView_Shaixuan.setOnClickListener(this);
        // Only shows a toast with the new state; nothing is stored or sent.
        SwitchButton_yc.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    Toast.makeText(PeopleNearbyActivity.this, "开启隐藏", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PeopleNearbyActivity.this, "关闭隐藏", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Hooked to iv_back by PeopleNearbyActivity_ViewBinding through a debouncing click listener,
     * not through onClick below.
     */
    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only ImageView_Shaixuan is registered with this listener, in init_click.
        switch (v.getId()) {
            case R.id.ImageView_Shaixuan://搜素
                shaixuanPopWindows = new ShaixuanPopWindows(this, Relative_People);
                shaixuanPopWindows.setXieYiListener(new ShaixuanPopWindows.XieYiListener() {
                    @Override
                    public void isOK(int choice) {
                        // Choice 1 leaves the popup open. -1 and every other value dismiss it.
                        switch (choice) {
                            case 1:
                                //性别
                                break;
                            case -1:
                                //确认
                                shaixuanPopWindows.dismiss();
                                break;
                            default:
                                shaixuanPopWindows.dismiss();
                                break;
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    //显示性别选择Dialog
    private void show_gender() {
        // Dismissing the old dialog first keeps a single gender dialog on screen.
        if (dialog != null) {
            //如果存在dialog，进行销毁
            dialog.dismiss();
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_gender, null);//引入dialog页面
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);//初始化dialog 调用自定义dialog样式
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));//dialog页面引入dialog 宽度铺满，高度自适应

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);

        WindowManager.LayoutParams wl = window.getAttributes();

        // 设置显示位置
        wl.x = 0;
        // With x at 0, a y offset equal to the display height in pixels moves the dialog toward
        // the bottom edge.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();

        // 设置宽度和高度
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // Sends the edited attributes to the window so the position and full-width size take
        // effect.
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        //dialog弹出显示
        dialog.show();

    }

    /**
     * 是否可以使用沉浸式，默认true
     */
    public boolean isImmerseBar() {
        // Returning false would leave mImmersionBar null, so darkImmerseFontColor and onDestroy
        // would skip it.
        return true;
    }
}
