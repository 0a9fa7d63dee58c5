/*
 * Fills a planet view with a fixed, shuffled set of nickname and avatar items, then after a random
 * wait offers one random stored user as a match. initData loads every user from the user database
 * into mUserList and posts a single delayed runnable on handler. onDestroy cancels that runnable
 * so it cannot fire after the screen is gone. In the match dialog, the left button opens a message
 * screen for the chosen user and then closes this one, while the right button only closes it. An
 * empty user table gives a toast and closes the screen.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.ui.ada.SoulPlanetsAda;
import com.brabevia.a.library.ui.ent.ItemBean;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import me.haowen.soulplanet.view.SoulPlanetsView;

public class YASoulAct extends YABaseActivity {
    private ImageView iv_back;
    private SoulPlanetsView soulPlanet;
    private TextView tv_title;
    /**
     * handler and runnable are kept as fields so onDestroy can cancel the pending match.
     */
    private Handler handler;
    private Runnable runnable;
    private List<UserInfo> mUserList = new ArrayList<>();
    /**
     * Candidate wait times in milliseconds, picked uniformly. For example, nextInt(4) returning 2
     * gives a 6000 ms wait.
     */
    private List<Integer> matchTimes = Arrays.asList(2000, 4000, 6000, 8000);

    @Override
    protected int initRootView() {
        return R.layout.lay_ya_soul;
    }

    @Override
    protected void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        soulPlanet = (SoulPlanetsView) findViewById(R.id.soulPlanetView);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_back.setImageResource(R.drawable.ya_a_bace_w_icon);
        tv_title.setTextColor(Color.parseColor("#ffffff"));
        tv_title.setText("匹配交友");
    }

    @Override
    protected void initData() {
        // Each run of initData gives the view a newly built and shuffled list.
        soulPlanet.setAdapter(new SoulPlanetsAda(this, getSoulUserData()));
        mUserList.clear();
        mUserList.addAll(UserDbController.getInstance(this).searchAll());
        try {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (mUserList.size() > 0) {
                        // nextInt(size) yields an index from 0 to size-1. The size check above
                        // matters because nextInt(0) throws IllegalArgumentException.
                        DialogUtils.getInstance().showMatchUserDialog(YASoulAct.this, mUserList.get(new Random().nextInt(mUserList.size())), new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {
                                Bundle bundle = new Bundle();
                                bundle.putString("msgType", "");
                                // The dialog's data list is read as index 0 phone, 1 avatar, 2
                                // name.
                                bundle.putString("username", dataList.get(2));
                                bundle.putString("phone", dataList.get(0));
                                bundle.putString("head", dataList.get(1));
                                AppManager.getInstance().jumpActivity(YASoulAct.this, YASendMsg.class, bundle);
                                // This screen closes 500 ms after the message screen is started.
                                // That later Handler is separate from the field and is not
                                // cancelled in onDestroy.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        onBackPressedAct(YASoulAct.this);
                                    }
                                }, 500);
                            }

                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                onBackPressedAct(YASoulAct.this);
                            }
                        });
                    } else {
                        CustomToast.INSTANCE.showToast(YASoulAct.this, "星座匹配失败");
                        onBackPressedAct(YASoulAct.this);
                    }
                }
            };
            int randomTime = matchTimes.get(new Random().nextInt(matchTimes.size()));
            handler.postDelayed(runnable, randomTime);
        } catch (Exception e) {
            // Any failure while setting up the timer leaves the screen.
            onBackPressedAct(this);
        }
    }


    //获取数据源
    public List<ItemBean> getSoulUserData() {
        // Builds 29 fixed nickname and drawable pairs and shuffles them, so the order changes on
        // each call.
        List<ItemBean> list = new ArrayList<>();
        list.clear();
        list.add(new ItemBean("三七🍌", R.drawable.soul_img_icon1));
        list.add(new ItemBean("毛毛", R.drawable.soul_img_icon2));
        list.add(new ItemBean("一条野生猫猫虫", R.drawable.soul_img_icon3));
        list.add(new ItemBean("姜姜", R.drawable.soul_img_icon4));
        list.add(new ItemBean("姣", R.drawable.soul_img_icon5));
        list.add(new ItemBean("\u763e\u4e0e\u6df1\u5df7", R.drawable.soul_img_icon6));
        list.add(new ItemBean("\u4e4c\u9f9f\u59b9", R.drawable.soul_img_icon7));
        list.add(new ItemBean("她心", R.drawable.soul_img_icon8));
        list.add(new ItemBean("瞬间", R.drawable.soul_img_icon9));
        list.add(new ItemBean("\u964c\u8def\u4eba", R.drawable.soul_img_icon10));
        list.add(new ItemBean("粘人小可爱", R.drawable.soul_img_icon11));
        list.add(new ItemBean("萤火", R.drawable.soul_img_icon12));
        list.add(new ItemBean("原来如此", R.drawable.soul_img_icon13));
        list.add(new ItemBean("\u7de3\u4f86\u5a9e\u4f31", R.drawable.soul_img_icon14));
        list.add(new ItemBean("\u66e6\u7136", R.drawable.soul_img_icon15));
        list.add(new ItemBean("是你的巴巴", R.drawable.soul_img_icon16));
        list.add(new ItemBean("随风", R.drawable.soul_img_icon17));
        list.add(new ItemBean("苹果", R.drawable.soul_img_icon18));
        list.add(new ItemBean("张三", R.drawable.soul_img_icon20));
        list.add(new ItemBean("艳舞女凤凰", R.drawable.soul_img_icon21));
        list.add(new ItemBean("r十指紧扣", R.drawable.soul_img_icon22));
        list.add(new ItemBean("豚豚", R.drawable.soul_img_icon24));
        list.add(new ItemBean("盛夏光年", R.drawable.soul_img_icon25));
        list.add(new ItemBean("\u7a17\u5b50\u917f\u7684\u9152", R.drawable.soul_img_icon26));
        list.add(new ItemBean("顾九", R.drawable.soul_img_icon27));
        list.add(new ItemBean("哩吧", R.drawable.soul_img_icon28));
        list.add(new ItemBean("\u6800\u5b50\u82b1\u5f00", R.drawable.soul_img_icon29));
        list.add(new ItemBean("大白吐奶糖", R.drawable.soul_img_icon30));
        list.add(new ItemBean("\u9e2d\u86cb", R.drawable.soul_img_icon32));
        Collections.shuffle(list);
        return list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler!=null){
            handler.removeCallbacks(runnable);
            // removeCallbacksAndMessages(null) drops every pending task on this handler. Setting
            // it to null makes the guard skip on any later call.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        }
    }
}
