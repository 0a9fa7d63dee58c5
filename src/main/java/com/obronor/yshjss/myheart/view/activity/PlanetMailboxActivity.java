/*
 * Mailbox screen that registers itself with ActivityCollector while it lives and sends its two
 * text entries on to other screens: tv_post starts PostActivity and tv_get starts
 * GMMessageActivity.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

/**
 * 星球信箱: 寄信 writes a post, 收信 opens the 共鸣 messages others sent back.
 */
public class PlanetMailboxActivity extends AppCompatActivity {
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_get)
    TextView tv_get;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, and removed again in onDestroy, so the collector
        // holds this screen exactly while it exists.
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_planet_mailbox);
        ButterKnife.bind(this);
        tv_post.setOnClickListener(v -> startActivity(new Intent(this, PostActivity.class)));
        tv_get.setOnClickListener(v -> startActivity(new Intent(this, GMMessageActivity.class)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        ActivityCollector.removeActivity(this);
    }
}
