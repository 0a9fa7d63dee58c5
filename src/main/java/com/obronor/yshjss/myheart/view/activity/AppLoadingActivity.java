/*
 * Acts as the splash and consent gate before ALoginActivity, using the frist preferences file: the
 * key is marks first launch and the key ok marks accepted terms. Until ok is stored, every launch
 * shows XiYiPopWindows. Accepting saves ok and starts a three-second countdown to the login
 * screen, while declining ends the process. Once ok is stored, launches skip the popup and go
 * straight to the countdown, which onDestroy cancels.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obronor.yshjss.R;
import com.obronor.yshjss.common.AppContext;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.view.PopupWindow.XiYiPopWindows;

public class AppLoadingActivity extends AppCompatActivity {
    private boolean isChecked = false;//判断用户是否同意协议
    private boolean isFrist=false;//判断是否第一次启动App
    private CountDownTimer timer;//3s跳转的计时，离开页面时取消
    LinearLayout load_layout;
    private AppContext MyApplication;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCollector.addActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_loading);

        load_layout=(LinearLayout)findViewById(R.id.load_layout);

        //判断是不是第一次启动
        isFrist=getSharedPreferences("frist",MODE_PRIVATE).getBoolean("is",true);
        isChecked =getSharedPreferences("frist",MODE_PRIVATE).getBoolean("ok",false);
        if (!isFrist){
            //不是第一次启动
            if (!isChecked){
                showPop();
            }
            else {
                // The one-second tick does nothing; only onFinish, after 3000 ms, matters.
                timer = new CountDownTimer(3000, 1000) {//3s跳转
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        Intent intent = new Intent(AppLoadingActivity.this, ALoginActivity.class);//跳转
                        AppLoadingActivity.this.startActivity(intent);
                        AppLoadingActivity.this.finish();
                    }
                }.start();
            }
        }
        else {
            //第一次启动app
            //本地记得存一下
            getSharedPreferences("frist",MODE_PRIVATE).edit().putBoolean("is",false).commit();
            showPop();
        }
    }

    void showPop(){
        // Posting to load_layout defers creating the popup until the queued message runs, after
        // the layout set in onCreate has been attached. The popup gets load_layout as its anchor.
        load_layout.post(()->{
            new XiYiPopWindows(this,load_layout).setXieYiListener(isOk -> {
                if (isOk){
                    // ok is saved before the countdown starts, so later launches go directly to
                    // the timer branch in onCreate.
                    getSharedPreferences("frist",MODE_PRIVATE).edit().putBoolean("ok",true).commit();
                    timer = new CountDownTimer(3000, 1000) {//3s跳转
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }
    
                        @Override
                        public void onFinish() {
                            Intent intent = new Intent(AppLoadingActivity.this, ALoginActivity.class);//跳转
                            AppLoadingActivity.this.startActivity(intent);
                            AppLoadingActivity.this.finish();
                        }
                    }.start();
                }else {
                    Toast.makeText(this, "请同意个人信息保护声明", Toast.LENGTH_SHORT).show();
                    // finish() alone would leave the process alive; System.exit(0) then ends it.
                    finish();
                    System.exit(0);
                }
            });
        });
    }


    public void requestPower_CAMERA() {
        // Requests camera and both storage permissions under request code 1, but only while camera
        // is not granted and no rationale should be shown for it.
        if(ContextCompat.checkSelfPermission(AppLoadingActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED && !ActivityCompat.
                shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            },1);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer stays null while the popup is still waiting for an answer, since no countdown has
        // started.
        if (timer != null) {
            timer.cancel();
        }
        ActivityCollector.removeActivity(this);
    }
}
