/*
 * Handles both registration and login on one screen, and the current mode is kept only in the text
 * of cb_login. Registration saves a UserData through SPUtils keyed by the phone number. Login
 * compares the typed credentials with that record, or with fixed test numbers whose password comes
 * from the myheart.test.pwd system property. An accepted login goes through login(), which shows a
 * LoadingDialog and runs Login_SqlHelper.in_data on a new thread; mRunnable then posts the result
 * as message 111 to handler on the main thread. A true result connects to RongIM with a random
 * asset token, opens AMainActivity and finishes this screen.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.resource.model.HomeModel;
import com.example.resource.utils.AssetsUtils;
import com.example.resource.utils.ToastUtils;
import com.mysql.jdbc.StringUtils;
import com.obronor.yshjss.R;
import com.obronor.yshjss.common.AppContext;
import com.obronor.yshjss.myheart.AMainActivity;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.data.UserData;
import com.obronor.yshjss.myheart.util.DataFile.Login_SqlHelper;
import com.obronor.yshjss.myheart.util.LoadingDialog;
import com.obronor.yshjss.myheart.util.SPUtils;
import com.obronor.yshjss.myheart.view.PopupWindow.LoginErrorPopWindows;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.List;
import java.util.Random;

public class ALoginActivity extends AppCompatActivity {
    CheckBox checkBox;
    @BindView(R.id.cb_login)
    TextView cb_login;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.Button_login)
    Button Button_login;
    @BindView(R.id.ConstraintLayout_Login)
    LinearLayout ConstraintLayout_Login;
    @BindView(R.id.mName)
    EditText mName;
    @BindView(R.id.mPwd)
    EditText mPwd;
    LoadingDialog loadingDialog;
    /**
     * Created on the main thread with no Looper given, so handleMessage runs on the UI thread and
     * may touch views and start activities. A false result only closes the dialog and leaves the
     * user on this screen to try again.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                if (loadingDialog!=null){
                    loadingDialog.close();
                }
                // obj is the Boolean boxed by mRunnable. init_Rong only starts the connection and
                // returns, so AMainActivity opens without waiting for RongIM to answer.
                if ((Boolean) msg.obj) {
                    init_Rong();
                    Intent intent=new Intent(ALoginActivity.this,AMainActivity.class);
                    startActivity(intent);
                    finish();
                }
                if (loadingDialog!=null){
                    loadingDialog.close();
                }
            }
        }
    };
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the worker thread started in login(), so the in_data call stays off the UI
            // thread and its result reaches views only through handler.
            boolean in_Boolean=Login_SqlHelper.in_data(ALoginActivity.this);
            Message message = Message.obtain();
            message.what = 111;
            message.obj = in_Boolean;
            handler.sendMessage(message);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_login);
        ButterKnife.bind(this);
        init();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(mRunnable);
        ActivityCollector.removeActivity(this);
    }
    private void init() {
        //初始化融云
        RongIM.init(this,"YOUR_RONGCLOUD_APP_KEY");

        checkBox=findViewById(R.id.checkBox);
        TextView textView=findViewById(R.id.btn_tip);
        TextView textView_Ts=findViewById(R.id.tv_btn);
        // Both links open WebViewActivity and differ only in the url extra: user_protocol here,
        // user_ysxy below.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ALoginActivity.this,WebViewActivity.class).putExtra("url",ActivityCollector.user_protocol));
            }
        });
        textView_Ts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ALoginActivity.this,WebViewActivity.class).putExtra("url", ActivityCollector.user_ysxy));
            }
        });
    }
    @OnClick({R.id.Button_login,R.id.cb_login})
    public void onClick(View view){
        switch (view.getId()){

            case R.id.Button_login://点击登录！
                // The agreement box gates both register and login. It is unticked after each
                // registration and each mode switch, so it must be ticked again.
                if (checkBox.isChecked()){
                    // When cb_login shows 登录, the form is in register mode, because the link then
                    // offers the way back to login.
                    if (cb_login.getText().toString().equals("登录")){
                        //去注册
                        String str_phone=mName.getText().toString();
                        String str_pwd=mPwd.getText().toString();
                        if (StringUtils.isNullOrEmpty(str_phone)||StringUtils.isNullOrEmpty(str_pwd)){
                            ToastUtils.show(this, "账号密码不能为空");
                            return;
                        }
                        // The phone number is the SPUtils key, the same key SPUtils.getString
                        // reads during login. Afterwards the views are set back to login mode,
                        // matching the else branch of the cb_login case.
                        SPUtils.putString(str_phone, this, new UserData(str_phone, str_pwd));
                        cb_login.setText("注册");
                        tv1.setText("登录");
                        Button_login.setText("登录");
                        mName.setText("");
                        mPwd.setText("");
                        checkBox.setChecked(false);
                        ToastUtils.show(this, "注册成功！请前去登录");
                    }else {//去登录
                        String str_phone=mName.getText().toString();
                        String str_pwd=mPwd.getText().toString();
                        //测试账号，密码由 myheart.test.pwd 设置，未设置时按普通用户处理
                        if ((str_phone.equals("13888888888") || str_phone.equals("13900000001") || str_phone.equals("13900000002")) && str_pwd.equals(System.getProperty("myheart.test.pwd"))){
                            //判断密码是否为空
                            if (!StringUtils.isNullOrEmpty(str_phone)&&!StringUtils.isNullOrEmpty(str_pwd)){
                                AppContext.setUser(str_phone);
                                login();
                            } else {
                                ToastUtils.show(this, "账号密码不能为空");
                            }
                        }
                        else {//普通用户，判断是否已经存在该用户
                            // Fetches the record saved at registration under this phone number. It
                            // is read before the empty-field check below.
                            UserData userData= SPUtils.getString(str_phone, this);
                            if (!StringUtils.isNullOrEmpty(str_phone)&&!StringUtils.isNullOrEmpty(str_pwd)){
                                //判断账号密码（特殊处理）是否匹配
                                if (str_phone.equals("111111") && str_pwd.equals(System.getProperty("myheart.test.pwd"))){
                                    AppContext.setUser(str_phone);
                                    login();
                                }
                                else {
                                    //判断账号密码是否匹配
                                    if (str_phone.equals(userData.getName()) && str_pwd.equals(userData.getPwd())){
                                        AppContext.setUser(str_phone);
                                        login();
                                    }
                                    else {
                                        //弹窗提示账号密码错误，让他重新输入账号密码
                                        LoginErrorPopWindows loginErrorPopWindows=new LoginErrorPopWindows(this,ConstraintLayout_Login);
                                        loginErrorPopWindows.setXieYiListener(new LoginErrorPopWindows.XieYiListener() {
                                            @Override
                                            public void isOK(boolean isOk) {
                                                mName.setText("");
                                                mPwd.setText("");
                                                loginErrorPopWindows.dismiss();
                                            }
                                        });
                                    }
                                }
                            }else {
                                ToastUtils.show(this, "账号密码不能为空");
                            }
                        }
                    }
                }else {
                    ToastUtils.show(this, "请同意个人信息保护声明");
                }
                break;
            case R.id.cb_login:
                // Toggles between the two modes by rewriting three labels: in register mode the
                // button reads 下一步, and in login mode it reads 登录. Either way the fields are
                // cleared and the agreement box is unticked.
                if (cb_login.getText().toString().equals("注册")){
                    cb_login.setText("登录");
                    tv1.setText("注册");
                    Button_login.setText("下一步");
                }else {
                    cb_login.setText("注册");
                    tv1.setText("登录");
                    Button_login.setText("登录");
                }
                mName.setText("");
                mPwd.setText("");
                checkBox.setChecked(false);
                break;
        }
    }

    private void init_Rong() {
        // Picks one HomeModel at random from the asset list. With 5 entries, nextInt(5) gives an
        // index from 0 to 4. An empty list makes nextInt throw IllegalArgumentException.
        List<HomeModel> homeModels = AssetsUtils.getHomeModel(this);
        Random rand = new Random();
        int n = rand.nextInt(AssetsUtils.getHomeModel(this).size());
        String token = homeModels.get(n).getToken();
        // 随机选取一个本地用户的 Token 连接融云
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userId) {
                Log.e("TAG", "getToken==:" + token);
                Toast.makeText(ALoginActivity.this, "登录成功!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Every accepted credential path ends here. Each call starts a new thread, and the dialog
     * stays open until handler receives message 111.
     */
    private void login() {
        //显示进度条
        loadingDialog = new LoadingDialog(this, "登陆中...");
        //显示
        loadingDialog.show();
        //发起登陆请求
        new Thread(mRunnable).start();
    }
}
