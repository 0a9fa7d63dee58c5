/*
 * Shows the about screen. It registers with ActivityCollector, turns on an immersive status bar
 * with dark text, fills two labels with the installed version name, and wires rows to the user
 * agreement, privacy policy and feedback screens. The no-argument init() sets up the status bar,
 * while init(Context) binds the views and their click listeners. onDestroy removes the collector
 * entry and destroys the ImmersionBar.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

public class AboutActivity extends AppCompatActivity {
    private TextView v_tv,code_tv;
    private ImageView ImageView_Web_1;
    protected ImmersionBar mImmersionBar;
    private RelativeLayout user_xieyi_layout;//用户协议
    private RelativeLayout fk_layout;//意见反馈
    private RelativeLayout user_sxieyi_layout;//隐私政策

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // mImmersionBar is set only inside init(), and only when isImmerseBar() is true, hence the
        // null check.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_about_about_about);
        ButterKnife.bind(this);
        init();
        ImageView_Web_1=findViewById(R.id.ImageView_Web_1);
        ImageView_Web_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The back image finishes this activity.
               finish();
            }
        });
        init(this);
    }
    /**
     * 获取是否在沉浸式状态栏
     */
    public boolean isImmerseBar() {
        // Always true, so init() always creates mImmersionBar and darkImmerseFontColor always
        // finds it non-null.
        return true;
    }

    private void init() {
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        darkImmerseFontColor();
    }
    /**
     * 设置字体颜色为黑色
     */
    public void darkImmerseFontColor() {
        if (mImmersionBar != null) {
            // Calling init() again applies the dark-font setting to the bar already set up in
            // init().
            mImmersionBar.statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    /**
     * 获取版本名称
     */
    public static String getAppVersionName(Context context) {
        // Returns the empty string when the package lookup throws or when versionName is null or
        // empty. Otherwise it returns the name from PackageInfo.
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
        }

        return versionName;
    }

    public void init(Context context) {
        v_tv=(TextView) findViewById(R.id.v_tv);
        // v_tv shows the bare version name, and code_tv shows the same name prefixed with 版本. When
        // the lookup fails, both show nothing after any prefix.
        v_tv.setText(""+getAppVersionName(context));

        code_tv=(TextView) findViewById(R.id.code_tv);
        code_tv.setText("版本 "+getAppVersionName(context));

        //用户协议
        user_xieyi_layout=(RelativeLayout)findViewById(R.id.user_xieyi_layout);
        user_xieyi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用户协议
                startActivity(new Intent(context, WebViewActivity.class).putExtra("url", ActivityCollector.user_protocol));
            }
        });

        //隐私政策
        user_sxieyi_layout=(RelativeLayout)findViewById(R.id.user_sxieyi_layout);
        user_sxieyi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐私政策
                startActivity(new Intent(context, WebViewActivity.class).putExtra("url",ActivityCollector.user_ysxy));
            }
        });

        //意见反馈
        fk_layout=(RelativeLayout) findViewById(R.id.fk_layout);
        fk_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, FeedBackActivity.class));
            }
        });
    }
}
