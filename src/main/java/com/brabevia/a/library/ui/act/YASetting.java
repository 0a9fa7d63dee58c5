/*
 * Opens the user agreement or privacy policy in the in-app web screen, and can finish all
 * activities. The page addresses come from an ISkill service looked up through ARouter at
 * /app/ISkillImpl, so an implementation must be routed there. The title and address travel to the
 * web screen in a bundle.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.ui.face.ISkill;
import com.brabevia.a.library.utils.AppManager;

/**
 * The two agreement pages of the app and leaving the app.
 */
public class YASetting extends YABaseActivity {
    private ImageView iv_back;
    private TextView tv_agreementBtn, tv_privacyBtn, tv_exitBtn;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_setting;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_agreementBtn = findViewById(R.id.tv_agreementBtn);
        tv_privacyBtn = findViewById(R.id.tv_privacyBtn);
        tv_exitBtn = findViewById(R.id.tv_exitBtn);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_agreementBtn.setOnClickListener(this);
        tv_privacyBtn.setOnClickListener(this);
        tv_exitBtn.setOnClickListener(this);
    }

    private void openWeb(String title, boolean agreement) {
        // Looked up on each tap. The navigation result is cast to ISkill, so whatever is routed at
        // this path must implement it.
        ISkill skill = (ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The boolean picks the address: true gives the user agreement and false the privacy
        // policy. The keys title and url are the ones YAWebViewActivity reads.
        bundle.putString("url", agreement ? skill.getUserAgreement_URL() : skill.getPrivacyPolicy_URL());
        AppManager.getInstance().jumpActivity(this, YAWebViewActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_agreementBtn) {
            openWeb("用户协议", true);
        } else if (v.getId() == R.id.tv_privacyBtn) {
            openWeb("隐私政策", false);
        } else if (v.getId() == R.id.tv_exitBtn) {
            // Asks AppManager to finish all activities, not just this one.
            AppManager.getInstance().finishAllActivity();
        }
    }
}
