/*
 * Loads my user record by the phone saved in preferences, fills the form from it, and writes the
 * edited record back on save. mUserInfo is shared state: a picked head image changes it at once,
 * but that change reaches storage only through save(). Picking a head starts the system image
 * chooser with request code 1, which onActivityResult matches.
 */
package com.brabevia.a.library.ui.act;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.RoundImageView;

/**
 * Edits my head (picked from the device), name, description, sex, age and place; 保存 writes my record and closes.
 */
public class YAEditAboutMe extends YABaseActivity {
    private ImageView iv_back;
    private RoundImageView iv_img;
    private TextView tv_save;
    private EditText et_name, et_desc, et_age, et_country, et_state, et_city;
    private RadioGroup rg_sex;
    /**
     * The record being edited. It is set in initData and changed by the picker result and by
     * save().
     */
    private UserInfo mUserInfo;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_edit_about_me;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        iv_img = findViewById(R.id.iv_img);
        tv_save = findViewById(R.id.tv_save);
        et_name = findViewById(R.id.et_name);
        et_desc = findViewById(R.id.et_desc);
        et_age = findViewById(R.id.et_age);
        et_country = findViewById(R.id.et_country);
        et_state = findViewById(R.id.et_state);
        et_city = findViewById(R.id.et_city);
        rg_sex = findViewById(R.id.rg_sex);
    }

    @Override
    protected void initData() {
        // Looked up by the saved phone. The fields below are read from the result with no null
        // check, so a record must exist for that phone.
        mUserInfo = UserDbController.getInstance(this).searchGetUserInfo(PreferencesUtils.getPhone());
        GlideRoundTransUtils.loadHeadImg(this, iv_img, mUserInfo.getHeadimg());
        et_name.setText(mUserInfo.getNickname());
        et_desc.setText(mUserInfo.getDesc());
        et_age.setText(String.valueOf(mUserInfo.getAge()));
        et_country.setText(mUserInfo.getCountry());
        et_state.setText(mUserInfo.getState());
        et_city.setText(mUserInfo.getCity());
        // Sex 1 checks the man button and any other value checks the woman button. save() maps
        // them back to 1 and 0 the same way.
        rg_sex.check(mUserInfo.getSex() == 1 ? R.id.rb_man : R.id.rb_woman);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        iv_img.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request code 1 that carries a content uri changes the head.
        // Cancelling keeps the old picture.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The uri string becomes the head value, but it is stored only if the user then
            // presses save.
            mUserInfo.setHeadimg(data.getData().toString());
            GlideRoundTransUtils.loadHeadImg(this, iv_img, mUserInfo.getHeadimg());
        }
    }

    private void save() {
        // When StringUtils.isTxtNull reports the age text, the save stops with a toast before any
        // field is copied, so the record is never half updated.
        if (StringUtils.isTxtNull(et_age.getText().toString())) {
            CustomToast.INSTANCE.showToast(this, "请填写年龄");
            return;
        }
        mUserInfo.setNickname(et_name.getText().toString());
        mUserInfo.setDesc(et_desc.getText().toString());
        mUserInfo.setSex(rg_sex.getCheckedRadioButtonId() == R.id.rb_man ? 1 : 0);
        mUserInfo.setAge(Integer.parseInt(et_age.getText().toString()));
        mUserInfo.setCountry(et_country.getText().toString());
        mUserInfo.setState(et_state.getText().toString());
        mUserInfo.setCity(et_city.getText().toString());
        // Writes the whole record back, then confirms with a toast and closes the screen.
        UserDbController.getInstance(this).update(this, mUserInfo);
        CustomToast.INSTANCE.showToast(this, "保存成功");
        onBackPressedAct(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.iv_img) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        } else if (v.getId() == R.id.tv_save) {
            save();
        }
    }
}
