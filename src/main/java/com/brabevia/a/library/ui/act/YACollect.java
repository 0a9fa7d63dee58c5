package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.ada.YADynamicAda;
import com.brabevia.a.library.ui.ent.YADynamicDetailsInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.utils.AppManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The posts I liked (their ids in my likeDynamic); a tap on one opens its details.
 */
public class YACollect extends YAListAct implements YADynamicAda.OnItemClickListener {
    private final List<YADynamicInfo> mList = new ArrayList<>();

    @Override
    protected void initData() {
        tv_title.setText("我的收藏");
        tv_nullData.setText("暂无收藏");
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        mList.clear();
        for (YADynamicInfo info : DynamicDbController.getInstance(this).searchAll()) {
            if (("," + PreferencesUtils.getLikeDynamic()).contains("," + info.getId() + ",")) {
                mList.add(info);
            }
        }
        YADynamicAda adapter = new YADynamicAda(this, mList);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        YADynamicDetailsInfo details = new YADynamicDetailsInfo();
        try {
            for (Field f : YADynamicInfo.class.getDeclaredFields()) {
                f.setAccessible(true);
                f.set(details, f.get(mList.get(position)));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("dynamicDetailsInfo", details);
        AppManager.getInstance().jumpActivity(this, YADynamicDetails.class, bundle);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
