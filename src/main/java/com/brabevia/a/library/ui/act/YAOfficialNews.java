package com.brabevia.a.library.ui.act;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The official messages; nothing is stored for them, so it shows its empty text.
 */
public class YAOfficialNews extends YAListAct {

    @Override
    protected void initData() {
        tv_title.setText("官方消息");
        tv_nullData.setText("暂无官方消息");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return null;
    }
}
