/*
 * Shows a report form for the user named in the intent, titled by the type extra. A reason must be
 * chosen before the thanks toast and close. Nothing here sends or stores the report or the chosen
 * reason.
 */
package com.brabevia.a.library.ui.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.utils.CustomToast;

/**
 * Report of extra "username": a post of theirs (extra "type" 1) or the user (2). A reason must be
 * chosen; submitting thanks and closes.
 */
public class YARepoet extends YABaseActivity {
    private ImageView iv_back;
    private TextView tv_title, tv_target, tv_submit;
    private RadioGroup rg_reason;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_repoet;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_target = findViewById(R.id.tv_target);
        tv_submit = findViewById(R.id.tv_submit);
        rg_reason = findViewById(R.id.rg_reason);
    }

    @Override
    protected void initData() {
        // Type defaults to 1 when absent, so only an explicit value other than 1 gives the
        // user-report title.
        tv_title.setText(getIntent().getIntExtra("type", 1) == 1 ? "举报内容" : "举报用户");
        // String concatenation turns a missing username extra into the text null after the label.
        tv_target.setText("举报对象：" + getIntent().getStringExtra("username"));
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_submit) {
            // RadioGroup returns -1 when no button is checked. In that case only a prompt toast
            // shows and the screen stays open.
            if (rg_reason.getCheckedRadioButtonId() == -1) {
                CustomToast.INSTANCE.showToast(this, "请选择举报原因");
                return;
            }
            CustomToast.INSTANCE.showToast(this, "举报成功，感谢您的反馈");
            onBackPressedAct(this);
        }
    }
}
