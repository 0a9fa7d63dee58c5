/*
 * Shows four fragments declared in the layout, one at a time, switched by a RadioGroup tab bar.
 * YABaseActivity.onCreate runs initViews, initData and initListener in that order. The radio group
 * is therefore found before the first tab is shown, and the first tab is shown before the listener
 * is attached. Choosing a tab, by touch or through opeMainActivityFrag, fires onCheckedChanged. It
 * maps the radio id to its index and shows that fragment while hiding the other three in one
 * transaction.
 */
package com.brabevia.a.library;

import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import com.brabevia.a.library.base.YABaseActivity;

/**
 * The library's main screen: the four tabs of its layout (YAFragment1 to YAFragment4) under a tab bar.
 */
public class YAMainActivity extends YABaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * FRAG_IDS and TAB_IDS are parallel arrays: tab i shows fragment i, so both must keep the same
     * length and order.
     */
    private static final int[] FRAG_IDS = {R.id.frag_yaMain1, R.id.frag_yaMain2, R.id.frag_yaMain3, R.id.frag_yaMain4};
    private static final int[] TAB_IDS = {R.id.rb_yaMain1, R.id.rb_yaMain2, R.id.rb_yaMain3, R.id.rb_yaMain4};
    private RadioGroup rg_yaMainTab;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_main;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {
        rg_yaMainTab = findViewById(R.id.rg_yaMainTab);
    }

    @Override
    protected void initData() {
        showFrag(0);
    }

    @Override
    protected void initListener() {
        rg_yaMainTab.setOnCheckedChangeListener(this);
    }

    /** Switches to the tab at index (0 to 3). */
    public void opeMainActivityFrag(int index) {
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException; the fragment switch
        // itself happens in onCheckedChanged, which check() triggers.
        rg_yaMainTab.check(TAB_IDS[index]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                // A checkedId that matches no tab, such as -1 when the group is cleared, leaves
                // the fragments as they are.
                showFrag(i);
            }
        }
    }

    private void showFrag(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < FRAG_IDS.length; i++) {
            if (i == index) {
                transaction.show(getSupportFragmentManager().findFragmentById(FRAG_IDS[i]));
            } else {
                transaction.hide(getSupportFragmentManager().findFragmentById(FRAG_IDS[i]));
            }
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {

    }
}
