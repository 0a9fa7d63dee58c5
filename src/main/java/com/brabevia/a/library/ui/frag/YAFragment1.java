/*
 * Screen that caches every user from UserDbController in initData and reloads the saved head image
 * on each resume. It also wires five buttons. The first button opens YASoulAct without extras.
 * Each of the other four picks a random cached user and opens YASendMsg with a Bundle holding a
 * fixed msgType text plus that user's nickname, phone and head image. The view fields are assigned
 * in initView and dereferenced in initListener, so initView must run first. A button clicked
 * before initData has filled the list does nothing.
 */
package com.brabevia.a.library.ui.frag;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.act.YASendMsg;
import com.brabevia.a.library.ui.act.YASoulAct;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class YAFragment1 extends YABaseFragment {

    LinearLayout ll_btn1, ll_btn2;
    ImageView ll_btn3;
    FrameLayout ll_btn4, ll_btn5;
    RoundImageView iv_frag1Img;
    //缓存用户列表
    private List<UserInfo> mUserList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.fragment_y_a1;
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // Views are looked up through getActivity(), so these ids must be findable in the
        // activity's window when initView runs, or the fields stay null.
        ll_btn1 = getActivity().findViewById(R.id.ll_btn1);
        ll_btn2 = getActivity().findViewById(R.id.ll_btn2);
        ll_btn3 = getActivity().findViewById(R.id.ll_btn3);
        ll_btn4 = getActivity().findViewById(R.id.ll_btn4);
        ll_btn5 = getActivity().findViewById(R.id.ll_btn5);
        iv_frag1Img = getActivity().findViewById(R.id.iv_frag1Img);
    }

    /**
     * Left empty because every button gets its own anonymous listener in initListener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // Clearing before addAll makes a repeated initData replace the cache rather than append
        // duplicate users.
        mUserList.clear();
        mUserList.addAll(UserDbController.getInstance(getActivity()).searchAll());
    }

    @Override
    public void onResume() {
        // Loading here rather than once in initView refreshes the avatar each time the fragment
        // comes back to the foreground, picking up a head saved elsewhere.
        super.onResume();
        //加载头像
        GlideRoundTransUtils.loadHeadImg(getActivity(), iv_frag1Img, PreferencesUtils.getHead());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // Opens YASoulAct with a null Bundle, so it receives no extras from this screen.
        ll_btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getInstance().jumpActivity(getActivity(), YASoulAct.class, null);
            }
        });
        //随机选一个用户，打开发消息页面
        ll_btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Random.nextInt throws IllegalArgumentException for a bound of 0, so an empty
                // list must return before picking.
                if (mUserList.isEmpty()) {
                    return;
                }
                // nextInt(size) yields 0 to size - 1; with 5 users the index is 0 to 4. One index
                // is reused for all three fields so they come from the same user.
                int random = new Random().nextInt(mUserList.size());
                Bundle b = new Bundle();
                // YASendMsg receives the keys msgType, username, phone and head. Only the msgType
                // text differs between the four buttons.
                b.putString("msgType", "大冒险");
                b.putString("username", mUserList.get(random).getNickname());
                b.putString("phone", mUserList.get(random).getPhone());
                b.putString("head", mUserList.get(random).getHeadimg());
                AppManager.getInstance().jumpActivity(getActivity(), YASendMsg.class, b);
            }
        });
        // Same flow as ll_btn2 with a different msgType value; this button is an ImageView rather
        // than a LinearLayout.
        ll_btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUserList.isEmpty()) {
                    return;
                }
                int random = new Random().nextInt(mUserList.size());
                Bundle b = new Bundle();
                b.putString("msgType", "真心话");
                b.putString("username", mUserList.get(random).getNickname());
                b.putString("phone", mUserList.get(random).getPhone());
                b.putString("head", mUserList.get(random).getHeadimg());
                AppManager.getInstance().jumpActivity(getActivity(), YASendMsg.class, b);
            }
        });
        // Same random-user flow again, with its own msgType value.
        ll_btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUserList.isEmpty()) {
                    return;
                }
                int random = new Random().nextInt(mUserList.size());
                Bundle b = new Bundle();
                b.putString("msgType", "蒙面闲聊");
                b.putString("username", mUserList.get(random).getNickname());
                b.putString("phone", mUserList.get(random).getPhone());
                b.putString("head", mUserList.get(random).getHeadimg());
                AppManager.getInstance().jumpActivity(getActivity(), YASendMsg.class, b);
            }
        });
        // Same random-user flow again, with its own msgType value.
        ll_btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUserList.isEmpty()) {
                    return;
                }
                int random = new Random().nextInt(mUserList.size());
                Bundle b = new Bundle();
                b.putString("msgType", "宠物交友");
                b.putString("username", mUserList.get(random).getNickname());
                b.putString("phone", mUserList.get(random).getPhone());
                b.putString("head", mUserList.get(random).getHeadimg());
                AppManager.getInstance().jumpActivity(getActivity(), YASendMsg.class, b);
            }
        });
    }
}
