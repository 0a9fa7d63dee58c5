/*
 * Base for list screens. Subclasses set their title texts in initData and supply rows through
 * adapter(), which onResume calls each time the screen comes forward. The result replaces the
 * recycler's adapter and decides whether the empty text shows.
 */
package com.brabevia.a.library.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;

/**
 * The lists on activity_ya_fan: the rows of adapter(), re-read on every resume, or the empty text.
 */
public abstract class YAListAct extends YABaseActivity {
    private ImageView iv_back;
    private RecyclerView recyclerView;
    protected TextView tv_title, tv_nullData;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_fan;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_nullData = findViewById(R.id.tv_nullData);
        recyclerView = findViewById(R.id.recyclerView);
        // A vertical linear layout, which the recycler needs before it can show any rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Found without a field because only its enabled state is set. Disabling it turns off pull
        // to refresh, so a resume is the only reload.
        findViewById(R.id.swipeRefreshLayout).setEnabled(false);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
    }

    /** The rows; null when nothing feeds the list. */
    protected abstract RecyclerView.Adapter<?> adapter();

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so data changed while another screen was open shows on return. A
        // null result clears the recycler.
        RecyclerView.Adapter<?> adapter = adapter();
        recyclerView.setAdapter(adapter);
        // A null adapter and zero rows both show the empty text; the mailbox screen, for example,
        // returns null.
        tv_nullData.setVisibility(adapter == null || adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        }
    }
}
