/*
 * Shows the fans the user store returns for my saved phone, and opens a profile screen for a
 * tapped row. users() supplies the rows and is the hook a subclass replaces. adapter() keeps the
 * returned list so the click handler can index it by position.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.ada.YAUserAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.AppManager;

import java.util.List;

/**
 * My fans; a row opens that user's profile.
 */
public class YAFan extends YAListAct implements YAUserAda.OnItemClickListener {
    private List<UserInfo> mList;

    @Override
    protected void initData() {
        tv_title.setText("粉丝");
        tv_nullData.setText("暂无粉丝");
    }

    protected List<UserInfo> users() {
        return UserDbController.getInstance(this).searchFanAll(PreferencesUtils.getPhone());
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // Kept in the field because onItemClick looks rows up by position in this same list. Each
        // resume replaces it.
        mList = users();
        YAUserAda adapter = new YAUserAda(this, mList);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Only the tapped user's phone is passed, under the key "phone".
        bundle.putString("phone", mList.get(position).getPhone());
        AppManager.getInstance().jumpActivity(this, YAUserInfo.class, bundle);
    }
}
