/*
 * Screen for writing a new post. Picked image URIs accumulate in mPicList, which backs the
 * GridViewAdapter. Tapping the cell just past the last photo launches the system content picker
 * for images, and each result appends its URI and refreshes the grid. publish requires text and
 * copies the signed-in user's profile from PreferencesUtils into a YADynamicInfo. It adds the
 * current time, the text and the comma-joined photos, stores the post through DynamicDbController
 * and finishes.
 */
package com.brabevia.a.library.ui.act;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.ui.pictureselection.GridViewAdapter;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes a post of the signed-in user: text (required) and up to 9 photos picked from the
 * device; publishing stores it and closes.
 */
public class YAAddDynamic extends YABaseActivity {
    private ImageView iv_back;
    private TextView tv_publish;
    private EditText et_txt;
    private GridView gv_photos;
    /**
     * The picked image URIs as strings, in pick order; the adapter is built on this list and told
     * to refresh after each addition.
     */
    private final List<String> mPicList = new ArrayList<>();
    private GridViewAdapter mAdapter;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_add_dynamic;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_publish = findViewById(R.id.tv_publish);
        et_txt = findViewById(R.id.et_txt);
        gv_photos = findViewById(R.id.gv_photos);
    }

    @Override
    protected void initData() {
        mAdapter = new GridViewAdapter(this, mPicList, 9);
        gv_photos.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        // the cell after the photos is the add cell
        gv_photos.setOnItemClickListener((parent, view, position, id) -> {
            // The cell after the last photo, position 0 when none are picked yet, opens the
            // picker; taps on photo cells do nothing here.
            if (position == mPicList.size()) {
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without a URI are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            mPicList.add(data.getData().toString());
            mAdapter.notifyDataSetChanged();
        }
    }

    private void publish() {
        String txt = et_txt.getText().toString();
        // Text that StringUtils.isTxtNull judges empty stops here with a toast, and nothing is
        // stored.
        if (StringUtils.isTxtNull(txt)) {
            CustomToast.INSTANCE.showToast(this, "请输入动态内容");
            return;
        }
        YADynamicInfo info = new YADynamicInfo();
        info.setPhone(PreferencesUtils.getPhone());
        info.setNickname(PreferencesUtils.getNikeName());
        info.setHeadimg(PreferencesUtils.getHead());
        info.setTag(PreferencesUtils.getTag());
        info.setSex(PreferencesUtils.getSex());
        info.setAge(PreferencesUtils.getAge());
        info.setCity(PreferencesUtils.getCity());
        info.setState(PreferencesUtils.getState());
        info.setCountry(PreferencesUtils.getCountry());
        // The current time is passed in whole seconds since the epoch.
        info.setTime(DateUtilsl.secondToDate(System.currentTimeMillis() / 1000));
        info.setDesc(txt);
        StringBuilder photos = new StringBuilder();
        // Each URI is followed by a comma, so picks "u1" and "u2" give "u1,u2,", and no picks
        // gives "".
        for (String pic : mPicList) {
            photos.append(pic).append(",");
        }
        info.setPhotos(photos.toString());
        // insert gives the post the next id (highest stored id plus one) before saving it.
        DynamicDbController.getInstance(this).insert(info);
        CustomToast.INSTANCE.showToast(this, "发布成功");
        // The screen closes only after the post has been stored.
        onBackPressedAct(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_publish) {
            publish();
        }
    }
}
