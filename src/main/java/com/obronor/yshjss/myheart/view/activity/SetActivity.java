/*
 * Settings screen that handles back, app exit, account switch, account cancellation and an about
 * page, all from one click handler. onCreate registers the activity with ActivityCollector and
 * binds the views, then sets up the immersive status bar and the listeners. The binding must come
 * first because init_click uses the bound fields. Cancellation goes through a confirmation dialog
 * and then in_data, whose background thread posts message 111 to mHandler on the main thread.
 * There the local account values are cleared and the screen closes a second later. onDestroy
 * unregisters from ActivityCollector and releases the status bar.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.util.CustomDialog;
import com.obronor.yshjss.myheart.util.LoadingDialog;
import com.obronor.yshjss.myheart.util.SPUtils;

public class SetActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.btn_finish_all)
    Button btn_finish_all;
    @BindView(R.id.linear_gywm)
    LinearLayout linear_gywm;
    @BindView(R.id.linear_qiehuan)
    LinearLayout linear_qiehuan;
    @BindView(R.id.iv_quit)
    ImageView iv_quit;
    @BindView(R.id.linear_zx)
    LinearLayout linear_zx;

    /**
     * Set only in the account-switch branch of onClick.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private LoadingDialog loadingDialog;

    protected ImmersionBar mImmersionBar;   //状态栏框架

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);

        init();
        init_click();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);

        // mImmersionBar stays null when isImmerseBar returns false, hence the check.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private void init() {
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        // Runs after the bar exists and calls init again with dark status-bar text; when there is
        // no bar, nothing changes.
        darkImmerseFontColor();
    }

    public void darkImmerseFontColor() {
        if (mImmersionBar != null) {
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }

    private void init_click(){
        iv_quit.setOnClickListener(this);
        linear_gywm.setOnClickListener(this);
        btn_finish_all.setOnClickListener(this);
        linear_qiehuan.setOnClickListener(this);
        linear_zx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final Intent intent;
        final CustomDialog.Builder builder;
        switch (v.getId()){
            case R.id.iv_quit:
                finish();
                break;
            case R.id.btn_finish_all:
                // Finishes every activity registered through ActivityCollector, then ends the
                // process itself.
                ActivityCollector.finishAll();
                //完全退出app
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                break;
            case R.id.linear_qiehuan:
                intent = new Intent(this, ALoginActivity.class);
                //切换账号
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(SetActivity.this);
                editor=sharedPreferences.edit();
                editor.remove("Check");
                editor.putBoolean("Check", false);
                editor.apply();
                startActivity(intent);
                break;
            case R.id.linear_zx:
                // Cancellation asks first: only the positive button reaches in_data, and the
                // negative one just dismisses.
                builder = new CustomDialog.Builder(this);
                builder.setTitle("警告");
                builder.setMessage("是否注销当前账号,账号注销后将在两个月内无法使用同一手机号注册!");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.setPositiveButton("注销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //账号注销
                                in_data();
                            }
                        });
                builder.create().show();
                break;
            case R.id.linear_gywm:
                intent = new Intent(this, AboutActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void in_data(){
        // The loading dialog is created and shown only while the field is still null, that is, on
        // the first call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "账号注销中...");
            loadingDialog.show();
        }
        // The worker thread does no work of its own; it only posts message 111 with true to
        // mHandler, so the rest of the cancellation runs on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 111;
                message.obj = true;
                mHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * A Handler built without a Looper binds to the thread that creates it. This field initializer
     * runs while the activity is constructed on the main thread, so handleMessage may touch views
     * and show toasts.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 111) {
                if (loadingDialog != null) loadingDialog.close();
                Toast.makeText(SetActivity.this, "注销成功!", Toast.LENGTH_SHORT).show();
                //删除本地用户帐号密码
                SPUtils.putName(SetActivity.this, "name", "");
                SPUtils.putName(SetActivity.this, "sign", "");
                SPUtils.putName(SetActivity.this, "sign", "");

                // The screen closes 1000 ms later rather than at once, so the toast is still on
                // view while it goes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1000);
            }
        }
    };

    /**
     * Always true here, so init always creates the status bar.
     */
    public boolean isImmerseBar(){
        return true;
    }
}
