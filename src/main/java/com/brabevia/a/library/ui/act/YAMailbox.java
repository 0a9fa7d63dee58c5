package com.brabevia.a.library.ui.act;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The mailbox; nothing is stored for it, so it shows its empty text.
 */
public class YAMailbox extends YAListAct {

    @Override
    protected void initData() {
        tv_title.setText("信箱");
        tv_nullData.setText("信箱暂无来信");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return null;
    }
}
