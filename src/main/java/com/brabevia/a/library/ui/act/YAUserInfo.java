/*
 * A profile screen for another user. It looks the user up by the "phone" extra and shows their
 * details, follow, fan and post counts, a photo grid and a two-column list of their posts. Follow
 * state and the block list live in PreferencesUtils as comma-terminated strings of phone numbers.
 * Following, unfollowing or blocking rebuilds the signed-in user's whole UserInfo from
 * preferences, changes one list and passes it to UserDbController.update. Following or unfollowing
 * then reruns initData. initTitle must capture the extras before initData reads them. onResume
 * refills the post list with searchSpecifyUserAll, while initData uses searchMyAll.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ada.YADTAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicDetailsInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.ui.pictureselection.GridViewAdapter;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.GlideImageEngine;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.RoundImageView;
import com.brabevia.imagebrowserlibrary.MNImageBrowser;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class YAUserInfo   extends YABaseActivity implements YADTAda.OnItemClickListener {
    /**
     * Intent extras stored in initTitle; initData and its delayed counter task read "phone" from
     * it, so null extras would make initData throw.
     */
    Bundle bundle;
    private ImageView iv_back;
    private ImageView title_more;

    private RecyclerView recyclerView;
    private GridView gridView;

    private TextView tv_txtName, tv_txtDesc, tv_location, tv_sendBtn,tv_gzBtn;
    private RoundImageView iv_img;

    private LinearLayout ll_guanViewBtn, ll_fenViewBtn, ll_tieViewBtn;
    private TextView tv_txtGuan, tv_txtFen, tv_txtTie;

    private YADTAda mAdapter;

    /**
     * Starts as an empty object but is replaced by the database result, which can be null;
     * onResume and each click branch check for null before using it.
     */
    private UserInfo mUserInfo=new UserInfo();

    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Photo URLs split from the user's comma-separated photo list, shared by the grid adapter and
     * the image browser so both use the same indices.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    /**
     * The same list instance is handed to YADTAda, which is why setAdapter can refill it in place
     * and only notify the adapter.
     */
    private List<YADynamicInfo> mList = new ArrayList<>();

    @Override
    protected int initRootView() {
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, 2);
        return R.layout.activity_ya_user_info;
    }

    @Override
    protected void initTitle() {
        bundle = getIntent().getExtras();
    }


    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        title_more = findViewById(R.id.title_more);

        recyclerView = findViewById(R.id.recyclerView);
        gridView = findViewById(R.id.gridView);

        iv_img = findViewById(R.id.iv_img);
        tv_txtName = findViewById(R.id.tv_txtName);
        tv_txtDesc = findViewById(R.id.tv_txtDesc);
        tv_location = findViewById(R.id.tv_location);
        tv_sendBtn = findViewById(R.id.tv_sendBtn);
        tv_gzBtn = findViewById(R.id.tv_gzBtn);

        ll_guanViewBtn = findViewById(R.id.ll_guanViewBtn);
        tv_txtGuan = findViewById(R.id.tv_txtGuan);
        ll_fenViewBtn = findViewById(R.id.ll_fenViewBtn);
        tv_txtFen = findViewById(R.id.tv_txtFen);
        ll_tieViewBtn = findViewById(R.id.ll_tieViewBtn);
        tv_txtTie = findViewById(R.id.tv_txtTie);

        title_more.setImageResource(R.mipmap.ya_more_pic_pic);
        title_more.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initData() {
        // The loading dialog is closed only by the 3000 ms task at the end of this method, whether
        // or not the user was found.
        LoadingDialog.showLoading();
        String phone=bundle.getString("phone");
       // Returns null when no user has this phone; the whole block below is then skipped and the
       // views keep their layout contents.
       mUserInfo = UserDbController.getInstance(this).searchGetUserInfo(phone);

        if(mUserInfo!=null){
            // The three counts are filled 500 ms later by separate queries keyed on the phone from
            // the extras; following or unfollowing reruns initData, which schedules them again.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    tv_txtGuan.setText(String.valueOf(UserDbController.getInstance(YAUserInfo.this).searchFocusOnAll(bundle.getString("phone")).size()));
                    tv_txtTie.setText(String.valueOf(DynamicDbController.getInstance(YAUserInfo.this).searchMyAll(bundle.getString("phone")).size()));
                    tv_txtFen.setText(String.valueOf(UserDbController.getInstance(YAUserInfo.this).searchFanAll(bundle.getString("phone")).size()));
                }
            }, 500);

            GlideRoundTransUtils.loadHeadImg(mContext, iv_img, mUserInfo.getHeadimg());
            String sex;
            // A value of 1 gives the male label; every other value, including 0, gives the female
            // label.
            if(mUserInfo.getSex()==1){
                sex="男";
            }else{
                sex="女";
            }

            // Builds, for example, the location text followed by " , 男 , 25岁" for a male user aged
            // 25.
            tv_location.setText(PreferencesUtils.getLocationStr(mUserInfo.getCity(),mUserInfo.getState(),mUserInfo.getCountry())+ " , "+sex+" , "+mUserInfo.getAge()+"岁");

            tv_txtName.setText(mUserInfo.getNickname());
            tv_txtDesc.setText(mUserInfo.getDesc());

            // For example "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"]; StringTokenizer skips empty
            // tokens, so a trailing comma adds no entry.
            if(!StringUtils.isTxtNull(mUserInfo.getPhotoslist())){
                mPicList.clear();
                StringTokenizer tkPhotos = new StringTokenizer(mUserInfo.getPhotoslist(), ",");
                while (tkPhotos.hasMoreTokens()) {
                    mPicList.add(tkPhotos.nextToken());
                }
            }

            // Each call builds a fresh grid adapter over mPicList; the grid is hidden when there
            // are no photos.
            if(mPicList.size()>0){
                setPhotos();
                gridView.setVisibility(View.VISIBLE);
            }else{
                gridView.setVisibility(View.GONE);
            }

            // Followed users are kept as one comma-terminated string such as "111,222,", and
            // the test matches a whole ",phone," entry on it.
            if(("," + PreferencesUtils.getFocusOnUser()).contains("," + mUserInfo.getPhone() + ",")){
                tv_gzBtn.setText("已关注");
            }else{
                tv_gzBtn.setText("关注");
            }

            // The list is cleared and refilled in place because the adapter holds this same list.
            mList.clear();
            mList.addAll(DynamicDbController.getInstance(this).searchMyAll(mUserInfo.getPhone()));
            setAdapter();

        }


        new Handler().postDelayed(new Runnable() {
            public void run() {
                LoadingDialog.closeDialog();
            }
        }, 3000);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returns early when the lookup found no user, so the post list is never queried with a
        // null profile.
        if (mUserInfo == null) {
            return;
        }
        mList.clear();
        mList.addAll(DynamicDbController.getInstance(this).searchSpecifyUserAll(mUserInfo.getPhone()));
        setAdapter();
    }

    /**
     * On the first call with a non-empty list, it sets up a two-column vertical grid and an
     * adapter that reports item taps to this activity. Later calls only notify the existing
     * adapter. An empty list hides the RecyclerView, and any exception thrown here is discarded.
     */
    public void setAdapter() {
        try {
            if (mList.size() > 0) {
                if (mAdapter == null) {
                    // 设置列表布局管理,这里可以有多种选择，LinearLayoutManager,GridLayoutManager,StaggeredGridLayoutManager
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                    //LinearLayoutManager.HORIZONTAL 横向 LinearLayoutManager.VERTICAL 纵向
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    mAdapter = new YADTAda(this, mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerView.setAdapter(mAdapter);

                    // 列表消费所有触摸事件
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });

                } else {
                    mAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }


    /**
     * Tapping a grid cell opens MNImageBrowser on the full photo list, starting at the tapped
     * index, and animates from the tapped view.
     */
    public void setPhotos() {
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList, mPicList.size());
        gridView.setAdapter(mGridViewAddImgAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MNImageBrowser.with(YAUserInfo.this)
                        .setCurrentPosition(position) //图片的位置
                        .setImageEngine(new GlideImageEngine())
                        .setImageList(mPicList) //图片集合
                        .show(view);
            }
        });
    }


    @Override
    protected void initListener() {
        // Every tap on these five views goes to onClick below; taps on list items come through
        // onItemClick instead.
        iv_back.setOnClickListener(this);
        title_more.setOnClickListener(this);
        iv_img.setOnClickListener(this);
        tv_sendBtn.setOnClickListener(this);
        tv_gzBtn.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only taps on the ll_subBtn view inside an item open details. The chosen post is copied
        // field by field into a new YADynamicDetailsInfo and passed as a Serializable under
        // "dynamicDetailsInfo". The local bundle hides the field of the same name.
        if (view.getId() == R.id.ll_subBtn) {
            Bundle bundle = new Bundle();

            YADynamicDetailsInfo dynamicDetailsInfo=new YADynamicDetailsInfo();

            dynamicDetailsInfo.setAutoincrementID(mList.get(position).getAutoincrementID());
            dynamicDetailsInfo.setId(mList.get(position).getId());
            dynamicDetailsInfo.setHeadimg(mList.get(position).getHeadimg());
            dynamicDetailsInfo.setNickname(mList.get(position).getNickname());
            dynamicDetailsInfo.setTag(mList.get(position).getTag());
            dynamicDetailsInfo.setTime(mList.get(position).getTime());
            dynamicDetailsInfo.setDesc(mList.get(position).getDesc());
            dynamicDetailsInfo.setPhotos(mList.get(position).getPhotos());
            dynamicDetailsInfo.setReadNum(mList.get(position).getReadNum());
            dynamicDetailsInfo.setCommentNum(mList.get(position).getCommentNum());
            dynamicDetailsInfo.setLikeNum(mList.get(position).getLikeNum());
            dynamicDetailsInfo.setIsCommentUser(mList.get(position).getIsCommentUser());
            dynamicDetailsInfo.setIsLikeUser(mList.get(position).getIsLikeUser());
            dynamicDetailsInfo.setCommentTxt(mList.get(position).getCommentTxt());
            dynamicDetailsInfo.setPhone(mList.get(position).getPhone());

            dynamicDetailsInfo.setSex(mList.get(position).getSex());
            dynamicDetailsInfo.setCity(mList.get(position).getCity());
            dynamicDetailsInfo.setState(mList.get(position).getState());
            dynamicDetailsInfo.setCountry(mList.get(position).getCountry());
            dynamicDetailsInfo.setAge(mList.get(position).getAge());
            dynamicDetailsInfo.setIsblack(mList.get(position).getIsblack());

            bundle.putSerializable("dynamicDetailsInfo", dynamicDetailsInfo);
            AppManager.getInstance().jumpActivity(this, YADynamicDetails.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_sendBtn) {
            if(mUserInfo!=null){
                Bundle bundle = new Bundle();
                // The message screen gets an empty msgType plus this user's nickname, phone and
                // head image.
                bundle.putString("msgType", "");
                bundle.putString("username", mUserInfo.getNickname());
                bundle.putString("phone", mUserInfo.getPhone());
                bundle.putString("head", mUserInfo.getHeadimg());
                AppManager.getInstance().jumpActivity(YAUserInfo.this, YASendMsg.class, bundle);
            }
        } else if (v.getId() == R.id.tv_gzBtn) {
            if(mUserInfo!=null){
                // A complete record of the signed-in user is rebuilt from preferences, so the
                // update writes every field and only the follow list differs from what is stored.
                UserInfo userInfo = new UserInfo();
                userInfo.setPhone(PreferencesUtils.getPhone());
                userInfo.setPassword(PreferencesUtils.getPassword());
                userInfo.setNickname(PreferencesUtils.getNikeName());
                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                userInfo.setDesc(PreferencesUtils.getDesc());
                userInfo.setSex(PreferencesUtils.getSex());
                userInfo.setTag(PreferencesUtils.getTag());
                userInfo.setCity(PreferencesUtils.getCity());
                userInfo.setState(PreferencesUtils.getState());
                userInfo.setCountry(PreferencesUtils.getCountry());
                userInfo.setAge(PreferencesUtils.getAge());
                userInfo.setHeadimg(PreferencesUtils.getHead());
                userInfo.setPhotoslist(PreferencesUtils.getPhotoslist());
                userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone());
                userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                userInfo.setFanUser(PreferencesUtils.getFanUser());
                userInfo.setPostUser(PreferencesUtils.getPostUser());

                // An entry matches only as a whole ",phone," item, so "12" does not match inside
                // "123,".
                if(("," + PreferencesUtils.getFocusOnUser()).contains("," + mUserInfo.getPhone() + ",")){
                    // Unfollow example: the list "111,222," with target "111" becomes ",111,222,".
                    // Replacing ",111," with "," gives ",222,", and substring(1) drops the added
                    // leading comma, leaving "222,".
                    userInfo.setFocusOnUser(("," + PreferencesUtils.getFocusOnUser()).replace("," + mUserInfo.getPhone() + ",", ",").substring(1));
                    tv_gzBtn.setText("关注");
                    CustomToast.INSTANCE.showToast(this,"已取消关注");
                }else{
                    // Follow appends "phone," to keep the list comma-terminated, for example
                    // "222," becomes "222,333,".
                    userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser()+mUserInfo.getPhone()+",");
                    tv_gzBtn.setText("已关注");
                    CustomToast.INSTANCE.showToast(this,"关注成功");
                }
                UserDbController.getInstance(this).update(this, userInfo);
                // Rerunning initData reloads the profile, the counts, the photos and the post
                // list, and reads the follow state again for the button label.
                initData();
            }
        } else if(v.getId()==R.id.iv_img) {
            if(mUserInfo!=null){
                // The head image is shown on its own in a one-item list, opened at index 0.
                if(!StringUtils.isTxtNull(mUserInfo.getHeadimg())){
                    //图片集合
                    ArrayList<String> imgList= new ArrayList<>();
                    imgList.clear();
                    imgList.add(mUserInfo.getHeadimg());

                    MNImageBrowser.with(this)
                            .setCurrentPosition(0) //图片的位置
                            .setImageEngine(new GlideImageEngine())
                            .setImageList(imgList) //图片集合
                            .show(v);
                }
            }
        } else if (v.getId() == R.id.title_more) {
            if(mUserInfo!=null){
                // The sheet offers two actions, blacklisting and reporting; its bottom callback
                // does nothing.
                DialogUtils.getInstance().showSetUserToastDialog(
                        this,
                        "加入黑名单",
                        "举报该用户",
                        new DialogUtils.DialogThreeBtnClickListener() {
                            @Override
                            public void OnTopClick() {

                                // Blacklisting needs a second confirmation; the cancel button does
                                // nothing.
                                DialogUtils.getInstance().showToastDialog(
                                        YAUserInfo.this,
                                        "温馨提示",
                                        "确定把 “"+mUserInfo.getNickname()+"“ 加入黑名单?",
                                        "取消",
                                        "加入黑名单",
                                        true,
                                        new DialogUtils.DialogTwoBtnClickListener() {
                                            @Override
                                            public void OnLeftBtnClick(List<String> dataList) {

                                            }

                                            @Override
                                            public void OnRightBtnClick(List<String> dataList) {
                                                // The blocked phone is recorded through this setter
                                                // and is also appended, comma-terminated, to the
                                                // block list in the rebuilt record below.
                                                PreferencesUtils.setGet_User_Block_Phone(YAUserInfo.this,mUserInfo.getPhone());

                                                UserInfo userInfo = new UserInfo();
                                                userInfo.setPhone(PreferencesUtils.getPhone());
                                                userInfo.setPassword(PreferencesUtils.getPassword());
                                                userInfo.setNickname(PreferencesUtils.getNikeName());
                                                userInfo.setDesc(PreferencesUtils.getDesc());
                                                userInfo.setSex(PreferencesUtils.getSex());
                                                userInfo.setTag(PreferencesUtils.getTag());
                                                userInfo.setCity(PreferencesUtils.getCity());
                                                userInfo.setState(PreferencesUtils.getState());
                                                userInfo.setCountry(PreferencesUtils.getCountry());
                                                userInfo.setAge(PreferencesUtils.getAge());
                                                userInfo.setHeadimg(PreferencesUtils.getHead());
                                                userInfo.setPhotoslist(PreferencesUtils.getPhotoslist());
                                                userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone()+mUserInfo.getPhone()+",");
                                                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                                                userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                                                userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                                                userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                                                userInfo.setFanUser(PreferencesUtils.getFanUser());
                                                userInfo.setPostUser(PreferencesUtils.getPostUser());

                                                UserDbController.getInstance(YAUserInfo.this).update(YAUserInfo.this, userInfo);


                                                // After the update, a loading dialog is shown for
                                                // 2000 ms and then the screen is left through the
                                                // shared back handling.
                                                LoadingDialog.showLoading();
                                                new Handler().postDelayed(new Runnable() {
                                                    public void run() {
                                                        LoadingDialog.closeDialog();
                                                        YABaseActivity.onBackPressedAct(YAUserInfo.this);
                                                    }
                                                }, 2000);
                                            }
                                        });
                            }

                            @Override
                            public void OnCenterClick() {
                                // The report screen receives the nickname and a type value of 2.
                                Bundle bundle = new Bundle();
                                bundle.putString("username", mUserInfo.getNickname());
                                bundle.putInt("type", 2);
                                AppManager.getInstance().jumpActivity(YAUserInfo.this, YARepoet.class, bundle);
                            }

                            @Override
                            public void OnBottomClick() {

                            }
                        });
            }

        }
    }
}
