/*
 * Reuses the fan screen's list, adapter and row tap, changing only the title texts and the user
 * query. Here the query returns the users followed by my saved phone.
 */
package com.brabevia.a.library.ui.act;

import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.ent.UserInfo;

import java.util.List;

/**
 * The users I follow; a row opens that user's profile.
 */
public class YAFocusOn extends YAFan {

    @Override
    protected void initData() {
        tv_title.setText("关注");
        tv_nullData.setText("暂无关注");
    }

    @Override
    protected List<UserInfo> users() {
        return UserDbController.getInstance(this).searchFocusOnAll(PreferencesUtils.getPhone());
    }
}
