/*
 * Shows the posts that searchMyAll returns for the phone stored in preferences, in a vertical list
 * that gives way to an empty-state label when nothing is found. onResume and pull-to-refresh both
 * run onRefresh, which refills mList in place and calls setAdapter, so the adapter built on the
 * first non-empty load keeps reading that same list. Item clicks branch on which child view was
 * tapped: open the post's details, open another poster's profile, delete or block/report through
 * dialogs, or toggle a like. Each change is written to the user or post database and then to mList
 * before the list is redrawn. The title's more button opens the add-post screen.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ada.YADynamicAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicDetailsInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YAPost extends YABaseActivity implements SwipeRefreshLayout.OnRefreshListener, YADynamicAda.OnItemClickListener {
    private ImageView iv_back, title_more;
    private TextView tv_title, tv_nullData;
    private FrameLayout fl_titleViewBG;
    private RecyclerView recyclerView;
    private VerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by the adapter and every click handler. It is only cleared, refilled or edited, never
     * reassigned, because the adapter keeps this same reference and notifyDataSetChanged depends
     * on it.
     */
    private List<YADynamicInfo> mList = new ArrayList<>();
    /**
     * Stays null until the first load that finds posts; setAdapter uses null to choose between
     * first-time setup and a plain notify.
     */
    private YADynamicAda mAdapter;


    @Override
    protected int initRootView() {
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, false);
        return R.layout.activity_ya_fan;
    }

    @Override
    protected void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        fl_titleViewBG = (FrameLayout) findViewById(R.id.fl_titleViewBG);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nullData = findViewById(R.id.tv_nullData);
        title_more = findViewById(R.id.title_more);
        // The more icon is the way into the add-post screen (see onClick), so it is shown here.
        title_more.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#CFC5FF"));
        tv_nullData.setText("暂未发布过动态");
    }

    @Override
    protected void initData() {
        tv_title.setText("动态");
        fl_titleViewBG.setBackgroundColor(Color.parseColor("#ffffff"));
        // This loading dialog is closed by the delayed task that onRefresh posts, and onResume
        // always calls onRefresh.
        LoadingDialog.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means posts changed on other screens appear when the user
        // comes back here.
        onRefresh();
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        title_more.setOnClickListener(this);

    }

    /**
     * On an empty mList it hides the RecyclerView and shows tv_nullData. Otherwise it creates the
     * layout manager and adapter on the first call and only notifies on later calls. Any exception
     * is swallowed, so a failure leaves the views as they were. For example, deleting the only
     * post leaves mList empty, so the label appears while mAdapter is kept for later loads.
     */
    public void setAdapter() {
        try {
            if (mList.size() > 0) {
                if (mAdapter == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    mAdapter = new YADynamicAda(this, mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
                tv_nullData.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                tv_nullData.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onRefresh() {
        // Clearing and refilling, rather than assigning a new list, keeps the adapter's reference
        // valid.
        mList.clear();
        mList.addAll(DynamicDbController.getInstance(this).searchMyAll(PreferencesUtils.getPhone()));
        setAdapter();
        // The database read above runs synchronously. The 3000 ms delay only holds the loading
        // dialog and the refresh spinner, and both close together when it fires. A Handler built
        // without a looper binds to the calling thread, here the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
                closeRefresh(swipeRefreshLayout);
            }
        }, 3000);
    }


    @Override
    protected void initTitle() {

    }

    @Override
    public void onItemClick(View view, final int position) {
        // Both the comment button and ll_subBtn open the details screen.
        if (view.getId() == R.id.ll_subBtn||view.getId() == R.id.tv_plBtn) {
            Bundle bundle = new Bundle();
            // Copies each field of the tapped item into a detail object one by one. The object is
            // passed serialized under "dynamicDetailsInfo", so YADynamicDetailsInfo has to be
            // Serializable for putSerializable to accept it.
            YADynamicDetailsInfo dynamicDetailsInfo = new YADynamicDetailsInfo();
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
            AppManager.getInstance().jumpActivity(YAPost.this, YADynamicDetails.class, bundle);
        } else if (view.getId() == R.id.iv_dyimg) {
            // Tapping the avatar on one's own post does nothing; for other posters, their phone is
            // passed to the profile screen.
            if (!mList.get(position).getPhone().equals(PreferencesUtils.getPhone())) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", mList.get(position).getPhone());
                AppManager.getInstance().jumpActivity(this, YAUserInfo.class, bundle);
            }
        } else if (view.getId() == R.id.iv_moreBtn) {
            // The post's owner gets a delete confirmation; anyone else gets the block/report menu.
            if (mList.get(position).getPhone().equals(PreferencesUtils.getPhone())) {
                DialogUtils.getInstance().showToastDialog(this, "温馨提示",
                        "确定删除当前动态吗", "取消", "删除", true, new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {

                            }

                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                // Deletes by post id, then removes the item by position. The
                                // position is the one captured when the menu was opened.
                                DynamicDbController.getInstance(YAPost.this).delete(mList.get(position).getId());
                                mList.remove(position);
                                setAdapter();
                                CustomToast.INSTANCE.showToast(YAPost.this, "删除成功!");
                            }
                        });
            } else {
                // In this three-button menu, the top button blocks, the center button reports and
                // the bottom button does nothing.
                DialogUtils.getInstance().showSetUserToastDialog(this, "加入黑名单", "举报此内容", new DialogUtils.DialogThreeBtnClickListener() {
                    @Override
                    public void OnTopClick() {
                        DialogUtils.getInstance().showToastDialog(YAPost.this, "温馨提示",
                                "确定把 “" + mList.get(position).getNickname() + "“ 加入黑名单?", "取消", "加入黑名单", true, new DialogUtils.DialogTwoBtnClickListener() {
                                    @Override
                                    public void OnLeftBtnClick(List<String> dataList) {

                                    }

                                    @Override
                                    public void OnRightBtnClick(List<String> dataList) {
                                        // The blocked phone is saved to preferences and appended
                                        // with a trailing comma to the stored block list, so
                                        // "a,b," plus "c" becomes "a,b,c,". The rest of the user
                                        // record is rebuilt from preferences so that the update
                                        // writes a complete row.
                                        PreferencesUtils.setGet_User_Block_Phone(YAPost.this, mList.get(position).getPhone());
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
                                        userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone() + mList.get(position).getPhone() + ",");
                                        userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                                        userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                                        userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                                        userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                                        userInfo.setFanUser(PreferencesUtils.getFanUser());
                                        userInfo.setPostUser(PreferencesUtils.getPostUser());
                                        UserDbController.getInstance(YAPost.this).update(YAPost.this, userInfo);
                                        // The list is not edited directly. After 2000 ms the
                                        // dialog closes and onRefresh reloads everything from the
                                        // database.
                                        LoadingDialog.showLoading();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                LoadingDialog.closeDialog();
                                                onRefresh();
                                            }
                                        }, 2000);
                                    }
                                });
                    }

                    @Override
                    public void OnCenterClick() {
                        // Opens the report screen with the poster's nickname and type 1.
                        Bundle bundle = new Bundle();
                        bundle.putString("username", mList.get(position).getNickname());
                        bundle.putInt("type", 1);
                        AppManager.getInstance().jumpActivity(YAPost.this, YARepoet.class, bundle);

                    }

                    @Override
                    public void OnBottomClick() {

                    }
                });
            }
        } else if (view.getId() == R.id.tv_likeBtn) {
            // Rebuilds the current user's record from preferences, leaving likeDynamic to be set
            // below. It also copies the tapped post into a fresh object without likeNum or
            // isLikeUser, which the branch below also sets.
            UserInfo userInfo = new UserInfo();
            YADynamicInfo dynamicInfo = new YADynamicInfo();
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
            userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone());
            userInfo.setLikeUser(PreferencesUtils.getLikeUser());
            userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
            userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
            userInfo.setFanUser(PreferencesUtils.getFanUser());
            userInfo.setPostUser(PreferencesUtils.getPostUser());
            dynamicInfo.setId(mList.get(position).getId());
            dynamicInfo.setHeadimg(mList.get(position).getHeadimg());
            dynamicInfo.setNickname(mList.get(position).getNickname());
            dynamicInfo.setTag(mList.get(position).getTag());
            dynamicInfo.setTime(mList.get(position).getTime());
            dynamicInfo.setDesc(mList.get(position).getDesc());
            dynamicInfo.setPhotos(mList.get(position).getPhotos());
            dynamicInfo.setReadNum(mList.get(position).getReadNum());
            dynamicInfo.setCommentNum(mList.get(position).getCommentNum());
            dynamicInfo.setIsCommentUser(mList.get(position).getIsCommentUser());
            dynamicInfo.setCommentTxt(mList.get(position).getCommentTxt());
            dynamicInfo.setPhone(mList.get(position).getPhone());
            dynamicInfo.setSex(mList.get(position).getSex());
            dynamicInfo.setCity(mList.get(position).getCity());
            dynamicInfo.setState(mList.get(position).getState());
            dynamicInfo.setCountry(mList.get(position).getCountry());
            dynamicInfo.setAge(mList.get(position).getAge());
            dynamicInfo.setIsblack(mList.get(position).getIsblack());
            // Like lists are comma-terminated ids, and the leading comma makes contains match
            // whole ids only. With stored "5,12," and id 12, ",5,12," contains ",12,", so this is
            // an unlike: replace gives ",5," and substring(1) gives "5,", with likes reduced by 1.
            // With id 2 there is no match, so "5,12,2," is stored and likes go up by 1.
            if (("," + PreferencesUtils.getLikeDynamic()).contains("," + mList.get(position).getId() + ",")) {
                userInfo.setLikeDynamic(("," + PreferencesUtils.getLikeDynamic()).replace("," + mList.get(position).getId() + ",", ",").substring(1));
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum() - 1);
                // The post's liker list is edited with the same leading-comma technique.
                dynamicInfo.setIsLikeUser(("," + mList.get(position).getIsLikeUser()).replace("," + mList.get(position).getPhone() + ",", ",").substring(1));
            } else {
                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic() + mList.get(position).getId() + ",");
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum() + 1);
                dynamicInfo.setIsLikeUser(mList.get(position).getIsLikeUser() + mList.get(position).getPhone() + ",");
            }
            // The user record and the post record are written separately, and mList's item takes
            // the new like data before setAdapter redraws from it.
            UserDbController.getInstance(this).update(this, userInfo);
            DynamicDbController.getInstance(this).update(dynamicInfo);
            mList.get(position).setLikeNum(dynamicInfo.getLikeNum());
            mList.get(position).setIsLikeUser(dynamicInfo.getIsLikeUser());
            setAdapter();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    /**
     * Back leaves the screen; the more button opens the add-post screen with no bundle.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.title_more) {
            AppManager.getInstance().jumpActivity(this, YAAddDynamic.class, null);
        }
    }
}
