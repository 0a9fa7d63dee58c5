/*
 * A splash screen shows an app icon, supplied by an ISkill implementation that ARouter looks up by
 * path, and then decides where to go next. On a launch where the preference flag "is_first_in" is
 * still true, it shows a privacy-policy dialog. Otherwise it opens YAMainActivity after a fixed
 * delay. Agreeing in the dialog clears the flag, so later launches take the timed path. The
 * Handler field carries that delayed jump, and onDestroy cancels it.
 */
package com.brabevia.a.library.ui.act;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.R;
import com.brabevia.a.library.YAMainActivity;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.base.YABaseApplication;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.ui.face.ISkill;
import com.brabevia.a.library.utils.AppManager;

import java.util.List;

public class YAStartAct extends YABaseActivity {
    private ImageView rv_logoImg;
    /**
     * Kept as a field rather than created inline so that onDestroy can remove the pending delayed
     * jump through the same instance.
     */
    private Handler mHandler = new Handler();


    @Override
    protected int initRootView() {
        return R.layout.lay_ya_start;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {
        rv_logoImg = findViewById(R.id. rv_logoImg);
    }

    @Override
    protected void initData() {

       // The ISkill implementation is resolved at runtime from the "/app/ISkillImpl" route; only
       // its icon resource id is used here, and it is drawn into the view found in initViews.
       ISkill iSkill = (ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation();
        rv_logoImg.setImageResource(iSkill.getAppIcon());

        // The default of true makes a missing key count as a first launch.
        boolean isFirstIn=PreferencesUtils.getBooleanValue(YABaseApplication.getInstance(), "is_first_in",true);
        if(isFirstIn){
            DialogUtils.getInstance().showToastDialog2(
                    this,
                    "隐私政策",
                    "请你务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"包括但不限于：为了向你提供服务，我们需要收集你的定位等信息。你可以在\"设置\"，中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。",
                    "拒绝",
                    "同意",
                    true,
                    new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {
                            // Refusing only closes this screen and stores nothing, so the privacy
                            // dialog appears again on the next launch.
                            AppManager.getInstance().finishActivity(YAStartAct.class);
                        }

                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                            // The flag is written before navigating, so any later launch skips the
                            // dialog and takes the timed branch.
                            PreferencesUtils.put(YABaseApplication.getInstance(), "is_first_in", false);
                            AppManager.getInstance().jumpActivity(YAStartAct.this, YAMainActivity.class,null);
                            AppManager.getInstance().finishActivity(YAStartAct.class);
                        }
                    });
        }else{
            // After 3000 ms this opens the main screen and closes this one, unless this screen is
            // destroyed first.
            mHandler.postDelayed(new Runnable() {
                public void run() {

                    AppManager.getInstance().jumpActivity(YAStartAct.this, YAMainActivity.class,null);
                    AppManager.getInstance().finishActivity(YAStartAct.class);

                }
            }, 3000);
        }
    }

    @Override
    protected void onDestroy() {
        // Passing a null token removes every pending callback and message on this Handler,
        // including the delayed jump to the main screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initListener() {

    }
}
