/*
 * Shows a sign-up form that saves a name and password locally once both are filled and the consent
 * checkbox is ticked, then returns to the previous screen. Two text links open WebViewActivity
 * with URLs taken from ActivityCollector. The login link only closes this screen.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.resource.utils.ToastUtils;
import com.mysql.jdbc.StringUtils;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.data.UserData;
import com.obronor.yshjss.myheart.util.SPUtils;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.TextView_Register_login)
    TextView TextView_Register_login;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    /**
     * Not bound by ButterKnife; it is looked up by hand in onCreate, so it stays null until then.
     */
    CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        // Each link passes its URL under the "url" extra, which WebViewActivity is expected to
        // read.
        checkBox = findViewById(R.id.checkBox);
        TextView btn_tip = findViewById(R.id.btn_tip);
        btn_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this,WebViewActivity.class).putExtra("url",ActivityCollector.user_protocol));
            }
        });
        TextView tv_btn = findViewById(R.id.tv_btn);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RegisterActivity.this,WebViewActivity.class).putExtra("url",ActivityCollector.user_ysxy));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * Bound by ButterKnife for both ids; the switch separates submit from the return-to-login
     * link.
     */
    @OnClick({R.id.Button_Register_xiayibu,R.id.TextView_Register_login})
    public void login(View view){
        String name,pwd;
        switch (view.getId()){
            case R.id.Button_Register_xiayibu:
                name = et_name.getText().toString();
                pwd = et_pwd.getText().toString();
                // Empty fields are rejected, but whitespace-only input is not empty and passes.
                if (StringUtils.isNullOrEmpty(name)||StringUtils.isNullOrEmpty(pwd)){
                    ToastUtils.show(RegisterActivity.this,"账号密码不能为空");
                }else {
                    // The consent box is checked only after both fields are non-empty, so the
                    // empty-field toast takes priority.
                    if (checkBox.isChecked()){
                        // The record is stored with the entered name as its key, so a later lookup
                        // uses that name.
                        SPUtils.putString(name,RegisterActivity.this,new UserData(name,pwd));
                        finish();
                    }else {
                        ToastUtils.show(RegisterActivity.this,"请同意个人信息保护声明");
                    }
                }
                break;
            case R.id.TextView_Register_login:
                //返回登录页
                finish();
                break;
        }
    }
}
