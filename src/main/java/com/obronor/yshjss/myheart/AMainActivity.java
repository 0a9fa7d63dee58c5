/*
 * Hosts four fragments in one container and switches between them from a bottom navigation bar.
 * onCreate registers the activity with ActivityCollector, inflates the layout and binds views
 * through ButterKnife; init then sets up the bar, creates the fragments and turns on the immersive
 * status bar. Each tap on the bar resets every icon to its default, gives the tapped item its
 * highlighted icon, and hides the previous fragment while showing the chosen one. lastfragment
 * holds the index of the visible fragment and must stay in step with the order of the fragments
 * array. onDestroy undoes the registration and releases the ImmersionBar.
 */
package com.obronor.yshjss.myheart;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.view.fragment.First_Fragment;
import com.obronor.yshjss.myheart.view.fragment.Message_Fragment;
import com.obronor.yshjss.myheart.view.fragment.Mine_Fragment;
import com.obronor.yshjss.myheart.view.fragment.Two_Fragment;

/**
 * D 首页 动态 消息 我的
 */

public class AMainActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so nothing may touch it before
     * setContentView and bind have run.
     */
    @BindView(R.id.BottomNavigationView)
    BottomNavigationView BottomNavigationView1;

    protected ImmersionBar mImmersionBar;
    /**
     * Container that every fragment transaction in this class adds to or replaces into.
     */
    @BindView(R.id.Linear_Main)
    LinearLayout Linear_Main;
    /**
     * Holds home, notifications, dashboard and wd in that order, so the indices 0 to 3 used by the
     * listener pick the matching fragment.
     */
    private Fragment[] fragments;
    /**
     * Index into fragments of the fragment now shown; set to 0 because init_fragment shows
     * first_fragment first.
     */
    private int lastfragment;
    private First_Fragment first_fragment;
    private Two_Fragment two_fragment;
    private Message_Fragment message_fragment;
    private Mine_Fragment mine_fragment;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 更新存储表
        ActivityCollector.removeActivity(this);
        // Null only when isImmerseBar returned false during init, in which case no bar was
        // created.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 加入存储表
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_a_main);
        //绑定当前的Activity
        ButterKnife.bind(this);
        init();
    }


    private void init() {
        init_bottom();

        // isImmerseBar returns true here, so the bar is created unless an override returns false.
        if (isImmerseBar()) {
            //初始化沉浸式
            mImmersionBar = ImmersionBar.with(AMainActivity.this);
            mImmersionBar.init();
        }
        // Runs after the bar is created so mImmersionBar is already set; without a bar this call
        // does nothing.
        darkImmerseFontColor();
    }

    /**
     * 把状态栏字体加深
     */
    public void darkImmerseFontColor() {
        if (mImmersionBar != null) {
            // Calls init again so the dark status-bar text setting takes effect on the bar that
            // already exists.
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }

    /**
     * 初始化底部
     */
    private void init_bottom() {
        // With the tint removed, each mipmap icon keeps its own colors, which is why selection
        // state is shown by swapping icons rather than by tinting.
        BottomNavigationView1.setItemIconTintList(null);//去掉默认颜色
        // LABEL_VISIBILITY_LABELED: every item shows its label, not just the selected one.
        BottomNavigationView1.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // The color state list gives the labels different colors for checked and unchecked items.
        ColorStateList colorStateList = getBaseContext().getResources().getColorStateList(R.color.navigation_menu_item_color);
        BottomNavigationView1.setItemTextColor(colorStateList);
        // Marks home as selected with its highlighted icon so the bar matches first_fragment,
        // which init_fragment shows at start.
        BottomNavigationView1.getMenu().getItem(0).setChecked(true);
        BottomNavigationView1.getMenu().getItem(0).setIcon(R.mipmap.shouye_btn);
        init_fragment();
    }

    private void init_fragment() {
        first_fragment = new First_Fragment();
        two_fragment = new Two_Fragment();
        message_fragment = new Message_Fragment();
        mine_fragment = new Mine_Fragment();
        fragments = new Fragment[]{first_fragment, two_fragment, message_fragment, mine_fragment};
        lastfragment = 0;
        // Only first_fragment goes into the container here; switchFragment adds each of the others
        // the first time its tab is chosen.
        getSupportFragmentManager().beginTransaction().replace(R.id.Linear_Main, first_fragment).show(first_fragment).commit();
        // Set only after fragments and lastfragment exist, so a tap can never reach a null array.
        BottomNavigationView1.setOnNavigationItemSelectedListener(changeFragment);
    }

    /**
     * 切换fragment
     */
    private BottomNavigationView.OnNavigationItemSelectedListener changeFragment = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Clearing all four icons first means only the item set below ends up highlighted,
            // whichever tab was active before.
            resetToDefaultIcon();//还原成默认颜色
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    item.setIcon(R.mipmap.shouye_btn);
                    // Tapping the tab already shown only refreshes its icon and runs no
                    // transaction; for example, tapping home when lastfragment is 0 skips
                    // switchFragment.
                    if (lastfragment != 0) {
                        switchFragment(lastfragment, 0);
                        lastfragment = 0;
                    }
                    return true;
                case R.id.navigation_notifications:
                    item.setIcon(R.mipmap.dongtai_btn);
                    if (lastfragment != 1) {
                        switchFragment(lastfragment, 1);
                        lastfragment = 1;
                    }
                    return true;
                case R.id.navigation_dashboard:
                    item.setIcon(R.mipmap.xiaoxi_btn);
                    if (lastfragment != 2) {
                        switchFragment(lastfragment, 2);
                        lastfragment = 2;
                    }
                    return true;
                case R.id.navigation_wd:
                    item.setIcon(R.mipmap.wode_btn);
                    if (lastfragment != 3) {
                        switchFragment(lastfragment, 3);
                        lastfragment = 3;
                    }
                    return true;
            }
            // An unknown item id returns false, so the bar does not mark that item as selected.
            return false;
        }
    };

    /**
     * 设置按钮样式
     */
    private void resetToDefaultIcon() {
        BottomNavigationView1.getMenu().findItem(R.id.navigation_home).setIcon(R.mipmap.shouye);
        BottomNavigationView1.getMenu().findItem(R.id.navigation_notifications).setIcon(R.mipmap.dongtai);
        BottomNavigationView1.getMenu().findItem(R.id.navigation_dashboard).setIcon(R.mipmap.xiaoxi);
        BottomNavigationView1.getMenu().findItem(R.id.navigation_wd).setIcon(R.mipmap.wode);
    }

    /**
     * 切换fragment
     *
     * @param lastfragment 上次的fragment
     * @param index        第几个
     */
    private void switchFragment(int lastfragment, int index) {
        // Hides the old fragment and shows the new one in a single transaction, so both changes
        // are committed together.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[lastfragment]);
        // Each fragment is added only once; later switches hide and show the same instance,
        // keeping its views and state instead of recreating them.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.Linear_Main, fragments[index]);
        }
        // commitAllowingStateLoss does not throw if the tap arrives after the activity state has
        // been saved, but this change may then be lost when the state is restored.
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    /**
     * 核销清空上一个Activity
     */
    public void isFinish() {
        // Only finishes this activity; the ActivityCollector entry is removed later in onDestroy.
        finish();
    }

    /**
     * 为true时候设置顶部沉浸式
     * 设置Activity的顶部沉浸式
     */
    public boolean isImmerseBar() {
        // Constant result; init reads it to decide whether the immersive bar is created at all.
        return true;
    }


}
