/*
 * Shows the bundled forum records as a one-column list through Message_Adapter, and the back icon
 * closes the screen. The activity is registered with ActivityCollector between onCreate and
 * onDestroy.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.resource.utils.AssetsUtils;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.Message_Adapter;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

/**
 * 共鸣 messages: the users who answered with resonance; a row opens the chat with that user.
 */
public class GMMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_gm_message);
        findViewById(R.id.iv_quit).setOnClickListener(v -> finish());
        RecyclerView RecycleView_gm = findViewById(R.id.RecycleView_gm);
        // One span makes the grid a vertical list.
        RecycleView_gm.setLayoutManager(new GridLayoutManager(this, 1));
        RecycleView_gm.setAdapter(new Message_Adapter(this, AssetsUtils.getForumModel(this)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
