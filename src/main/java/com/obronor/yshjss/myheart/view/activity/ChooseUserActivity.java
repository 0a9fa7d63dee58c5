/*
 * Shows the home users from the bundled assets in a two-column grid, and the back icon closes the
 * screen. The activity is registered with ActivityCollector between onCreate and onDestroy.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.resource.utils.AssetsUtils;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.First_Adapter;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

/**
 * 挑选: the home users in a grid; a tap opens that user's profile (First_Adapter does it).
 */
public class ChooseUserActivity extends AppCompatActivity {

    /**
     * A static launcher, so callers need not build the intent themselves.
     */
    public static void startIntent(Context context) {
        context.startActivity(new Intent(context, ChooseUserActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_choose_user);
        RecyclerView list = findViewById(R.id.RecycleView_Choose);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        // The model list is read from the assets again each time the activity is created.
        list.setAdapter(new First_Adapter(this, AssetsUtils.getHomeModel(this)));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addActivity call in onCreate.
        ActivityCollector.removeActivity(this);
    }
}
