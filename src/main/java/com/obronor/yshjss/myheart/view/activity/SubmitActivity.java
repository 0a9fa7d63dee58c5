/*
 * Activity that shows the activity_submit layout with an immersive status bar and dark status-bar
 * text. It registers with ActivityCollector in onCreate and unregisters in onDestroy, where it
 * also releases the bar. It acts as its own click listener, but no view is handed to it as a
 * listener here.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

public class SubmitActivity extends AppCompatActivity implements View.OnClickListener {
    protected ImmersionBar mImmersionBar;   //状态栏框架

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_submit);
        ButterKnife.bind(this);

        init();
        init_click();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);

        // The bar field stays null if isImmerseBar returns false, so destroy is guarded.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private void init() {
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        darkImmerseFontColor();
    }

    public void darkImmerseFontColor() {
        if (mImmersionBar != null) {
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }

    private void init_click(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    public boolean isImmerseBar(){
        return true;
    }
}
