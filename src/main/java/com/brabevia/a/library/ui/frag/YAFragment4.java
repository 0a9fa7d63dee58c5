/*
 * Shows a profile page built from values stored in PreferencesUtils: avatar, name, a location, sex
 * and age line, and follow and fan counts, plus a row of entries that open other screens. initView
 * binds each widget by id and initListener makes this fragment the click handler for the buttons.
 * onClick then dispatches on the clicked view's id, either to AppManager.jumpActivity or to a
 * toast. onResume refills the profile each time the page comes back to the foreground and, after a
 * short delay, reads the two counts from UserDbController for the stored phone.
 */
package com.brabevia.a.library.ui.frag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.act.YAAddDynamic;
import com.brabevia.a.library.ui.act.YACollect;
import com.brabevia.a.library.ui.act.YAEditAboutMe;
import com.brabevia.a.library.ui.act.YAFan;
import com.brabevia.a.library.ui.act.YAFeedback;
import com.brabevia.a.library.ui.act.YAFocusOn;
import com.brabevia.a.library.ui.act.YAMailbox;
import com.brabevia.a.library.ui.act.YASendMsg;
import com.brabevia.a.library.ui.act.YASetting;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.RoundImageView;
import com.brabevia.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class YAFragment4 extends YABaseFragment {


    private RoundImageView iv_img;//头像
    private LinearLayout iv_editBtn;//编辑个人资料按钮
    private TextView tv_txtName;//名字
    private TextView tv_txtDesc;//地域，性别，年龄
    private LinearLayout ll_guanViewBtn;// 关注按钮
    private TextView tv_txtGuan;//关注数量
    private LinearLayout ll_fenViewBtn;//粉丝按钮
    private TextView tv_txtFen;//粉丝数量
    private LinearLayout ll_tieViewBtn;//访客按钮
    private TextView tv_txtTie;//访客数量
    private TextView tv_quanBtn;//我的圈子
    private TextView tv_faBtn;//发表的
    private TextView tv_shouBtn;//收藏的
    private TextView tv_keBtn;//客服
    private TextView tv_fanBtn;//反馈
    private TextView tv_settingBtn;//设置

    private List<LocalMedia> selectList = new ArrayList<>();
    private ImageView iv_logoBg;

    @Override
    protected int initRootView() {
        return  R.layout.fragment_y_a4;
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // Lookups go through the host activity's view tree, not this fragment's own inflated root,
        // so each id must be present somewhere in the activity window when this runs.
        iv_img = getActivity().findViewById(R.id.iv_img);
        iv_editBtn = getActivity().findViewById(R.id.iv_editBtn);
        tv_txtName = getActivity().findViewById(R.id.tv_txtName);
        tv_txtDesc = getActivity().findViewById(R.id.tv_txtDesc);
        ll_guanViewBtn = getActivity().findViewById(R.id.ll_guanViewBtn);
        tv_txtGuan = getActivity().findViewById(R.id.tv_txtGuan);//关注数量
        ll_fenViewBtn = getActivity().findViewById(R.id.ll_fenViewBtn);//粉丝按钮
        tv_txtFen = getActivity().findViewById(R.id.tv_txtFen);//粉丝数量
        ll_tieViewBtn = getActivity().findViewById(R.id.ll_tieViewBtn);//访客按钮
        tv_txtTie = getActivity().findViewById(R.id.tv_txtTie);//访客数量
        tv_quanBtn = getActivity().findViewById(R.id.tv_quanBtn);//圈子
        tv_faBtn = getActivity().findViewById(R.id.tv_faBtn);//发表的
        tv_shouBtn = getActivity().findViewById(R.id.tv_shouBtn);//收藏的
        tv_keBtn = getActivity().findViewById(R.id.tv_keBtn);//客服
        tv_fanBtn = getActivity().findViewById(R.id.tv_fanBtn);//反馈
        tv_settingBtn = getActivity().findViewById(R.id.tv_settingBtn);//设置
        iv_logoBg = getActivity().findViewById(R.id.iv_logoBg);//背景
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // Only these ten views get listeners. A click inside one of the three count rows, whose
        // TextViews have no listener of their own, arrives here with the row's id.
        iv_editBtn.setOnClickListener(this);
        ll_guanViewBtn.setOnClickListener(this);
        ll_fenViewBtn.setOnClickListener(this);
        ll_tieViewBtn.setOnClickListener(this);

        tv_quanBtn.setOnClickListener(this);
        tv_faBtn.setOnClickListener(this);
        tv_shouBtn.setOnClickListener(this);
        tv_keBtn.setOnClickListener(this);
        tv_fanBtn.setOnClickListener(this);
        tv_settingBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked id, performs at most one action and returns. An id that
        // matches none of them does nothing.
        if(v.getId()==R.id.iv_editBtn){
            AppManager.getInstance().jumpActivity(getActivity(), YAEditAboutMe.class,null);
            return;
        }
        if(v.getId()==R.id.tv_settingBtn){//设置
            AppManager.getInstance().jumpActivity(getActivity(), YASetting.class,null);
            return;
        }
        if(v.getId()==R.id.tv_fanBtn){//反馈
            AppManager.getInstance().jumpActivity(getActivity(), YAFeedback.class,null);
            return;
        }

        if(v.getId()==R.id.ll_fenViewBtn||v.getId()==R.id.tv_txtFen){//粉丝
            AppManager.getInstance().jumpActivity(getActivity(), YAFan.class,null);
            return;
        }
        if(v.getId()==R.id.ll_guanViewBtn||v.getId()==R.id.tv_txtGuan){//关注
            AppManager.getInstance().jumpActivity(getActivity(), YAFocusOn.class,null);
            return;
        }
        if(v.getId()==R.id.ll_tieViewBtn||v.getId()==R.id.tv_txtTie){//访客
            // Visitors have no screen of their own; this branch only shows a fixed toast.
            CustomToast.INSTANCE.showToast(getActivity(),"当前暂无访客");
            return;
        }
        if(v.getId()==R.id.tv_shouBtn){//收藏
            AppManager.getInstance().jumpActivity(getActivity(), YACollect.class,null);
            return;
        }
        if(v.getId()==R.id.tv_quanBtn){//圈子
            AppManager.getInstance().jumpActivity(getActivity(), YAMailbox.class,null);
            return;
        }
        if(v.getId()==R.id.tv_keBtn){//客服
            /*发消息*/
            Bundle bundle = new Bundle();
            // Opens YASendMsg as a chat with a fixed contact. The username is taken from the
            // button's own label, msgType is empty, and phone and head are constants.
            bundle.putString("msgType", "");
            bundle.putString("username", tv_keBtn.getText().toString());
            bundle.putString("phone", "88888888888");
            bundle.putString("head",  "http://file.example/d5b52202105251338425649.png");//对方的头像
            AppManager.getInstance().jumpActivity(getActivity(), YASendMsg.class,bundle);
            return;
        }
        if(v.getId()==R.id.tv_faBtn){//发表
          // Asks the main activity to switch to fragment index 1 before YAAddDynamic is started,
          // so the switch is already requested when the new screen opens.
          AppManager.getInstance().getMainActivity().opeMainActivityFrag(1);
            AppManager.getInstance().jumpActivity(getActivity(), YAAddDynamic.class,null);
            return;
        }



    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Profile values are reread on every resume, so anything stored in PreferencesUtils while
        // another screen was open shows up when the user returns. The same head image fills both
        // the round avatar and iv_logoBg.
        GlideRoundTransUtils.loadHeadImg(getActivity(), iv_img, PreferencesUtils.getHead());

        GlideRoundTransUtils.loadHeadImg(getActivity(), iv_logoBg, PreferencesUtils.getHead());
        tv_txtName.setText(PreferencesUtils.getNikeName());
        String sex = "";
        // Only a stored sex of 1 gives 男; any other value gives 女.
        if (PreferencesUtils.getSex() == 1) {
            sex = "男";
        } else {
            sex = "女";
        }
        // Joins the parts with fixed separators. For example, country A, state B, city C, sex 1
        // and age 30 give "A B C , 男 , 30岁".
        tv_txtDesc.setText(PreferencesUtils.getCountry() + " " + PreferencesUtils.getState() + " " + PreferencesUtils.getCity() + " , " + sex + " , " + PreferencesUtils.getAge() + "岁");
        // The Handler is created on the thread running onResume, which is the main thread, so the
        // delayed Runnable also runs there and may set the TextViews directly.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // After 500 ms each count is the size of the list UserDbController returns for the
                // stored phone; tv_txtTie is not set here.
                tv_txtGuan.setText(String.valueOf(UserDbController.getInstance(getActivity()).searchFocusOnAll(PreferencesUtils.getPhone()).size()));
                tv_txtFen.setText(String.valueOf(UserDbController.getInstance(getActivity()).searchFanAll(PreferencesUtils.getPhone()).size()));


            }
        }, 500);
    }
}
