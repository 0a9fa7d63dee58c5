/*
 * Lists the stored posts whose ids appear in the saved like string. The list is rebuilt each time
 * the base class asks for an adapter on resume.
 */
package com.brabevia.a.library.ui.act;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.ada.YADynamicAda;
import com.brabevia.a.library.ui.ent.YADynamicInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts I liked (their ids in my likeDynamic).
 */
public class YACollect extends YAListAct {
    private final List<YADynamicInfo> mList = new ArrayList<>();

    @Override
    protected void initData() {
        tv_title.setText("我的收藏");
        tv_nullData.setText("暂无收藏");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // Cleared first because adapter() runs on every resume, and without this each return would
        // append the same rows again.
        mList.clear();
        for (YADynamicInfo info : DynamicDbController.getInstance(this).searchAll()) {
            // A stored like value of "3,12," becomes ",3,12,", which contains ",12," but not
            // ",2,". The added leading comma stops one id from matching inside another, and an id
            // counts only where a comma follows it in the stored text.
            if (("," + PreferencesUtils.getLikeDynamic()).contains("," + info.getId() + ",")) {
                mList.add(info);
            }
        }
        return new YADynamicAda(this, mList);
    }
}
