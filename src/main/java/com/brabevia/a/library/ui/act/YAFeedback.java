/*
 * Takes a feedback text and, when it is not empty, shows a thanks toast and closes. Nothing here
 * stores or sends the text.
 */
package com.brabevia.a.library.ui.act;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.StringUtils;

/**
 * Feedback: a text is required; submitting thanks and closes.
 */
public class YAFeedback extends YABaseActivity {
    private ImageView iv_back;
    private EditText et_txt;
    private TextView tv_submit;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_feedback;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        et_txt = findViewById(R.id.et_txt);
        tv_submit = findViewById(R.id.tv_submit);
    }

    @Override
    protected void initData() {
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
            // When StringUtils.isTxtNull reports the text, a prompt toast shows and return skips
            // both the thanks and the close, so the screen stays open for input.
            if (StringUtils.isTxtNull(et_txt.getText().toString())) {
                CustomToast.INSTANCE.showToast(this, "请输入反馈内容");
                return;
            }
            // Success here is only the toast and closing the screen. The entered text is dropped
            // with the activity.
            CustomToast.INSTANCE.showToast(this, "提交成功，感谢您的反馈");
            onBackPressedAct(this);
        }
    }
}
