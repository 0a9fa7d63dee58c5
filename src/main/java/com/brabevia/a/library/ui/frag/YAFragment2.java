/*
 * Shows a shuffled feed of posts read from the local post database and handles taps on a post's
 * buttons. onResume, a radio-group change and a swipe all go through onRefresh, which after 500 ms
 * refills mList, shuffles it and calls setAdapter to show either the list or the empty-data text.
 * onItemClick branches on the tapped child view's id to open details, a profile or a chat, to
 * delete, block or report, or to toggle a like. Like and block changes rebuild the signed-in
 * user's record from PreferencesUtils and write it back through UserDbController, while mList is
 * changed in place and never reassigned, because the adapter keeps that same list.
 */
package com.brabevia.a.library.ui.frag;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.act.YAAddDynamic;
import com.brabevia.a.library.ui.act.YADynamicDetails;
import com.brabevia.a.library.ui.act.YARepoet;
import com.brabevia.a.library.ui.act.YASendMsg;
import com.brabevia.a.library.ui.act.YAUserInfo;
import com.brabevia.a.library.ui.ada.YADynamicAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicDetailsInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The fragment registers itself as the swipe listener, the adapter's item listener and the
 * radio-group listener; title_more.setOnClickListener(this) compiles, so it is also a
 * View.OnClickListener and its onClick handles the title button.
 */
public class YAFragment2 extends YABaseFragment implements SwipeRefreshLayout.OnRefreshListener, YADynamicAda.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

    private RecyclerView recyclerView;
    private RadioGroup rg_fragGrup;
    private RadioButton rbFrag_1,rbFrag_2,rbFrag_3;
    private VerticalSwipeRefreshLayout swipeRefreshLayout;
    private TextView tv_title,tv_nullData;
    private ImageView  iv_back,title_more;
    private YADynamicAda mAdapter;
    /**
     * This is the one list shared with YADynamicAda: onRefresh refills it in place, the delete and
     * like handlers edit it, and the positions passed to onItemClick index into it.
     */
    private List<YADynamicInfo> mList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.fragment_y_a2;
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // Views are looked up in the host activity rather than in the fragment's own root, so this
        // only works once the fragment's layout is part of the activity's view tree.
        iv_back  = getActivity().findViewById(R.id.iv_back);
        tv_title = getActivity().findViewById(R.id.tv_title);
        title_more = getActivity().findViewById(R.id.title_more);
        recyclerView = getActivity().findViewById(R.id.recyclerView2);
        swipeRefreshLayout = getActivity().findViewById(R.id.swipeRefreshLayout2);
        tv_nullData = getActivity().findViewById(R.id.tv_nullData2);
        rg_fragGrup = getActivity().findViewById(R.id.rg_fragGrup);
        rbFrag_1 = getActivity().findViewById(R.id.rbFrag_1);
        rbFrag_2 = getActivity().findViewById(R.id.rbFrag_2);
        rbFrag_3 = getActivity().findViewById(R.id.rbFrag_3);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#CFC5FF"));
        // With the add button GONE it receives no taps, so the title_more branch in onClick only
        // runs if something makes the button visible again.
        title_more.setVisibility(View.GONE);
        iv_back.setVisibility(View.GONE);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {
        // The loading dialog shown here is closed by the delayed task in onRefresh once a load
        // finishes.
        LoadingDialog.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The feed reloads on every return to the fragment, so posts added or deleted on other
        // screens appear, and the order is reshuffled each time.
        onRefresh();
    }

    /**
     * The layout manager and adapter are created on the first call that finds items, and later
     * calls only notify. Because the adapter holds mList itself, in-place edits are enough for the
     * redraw. With 0 posts no adapter is built: the RecyclerView stays GONE and the empty-data
     * text shows until a later load returns at least one post.
     */
    public void setAdapter(){
        try {
            if(mList.size() > 0){
                if(mAdapter == null){
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    mAdapter = new YADynamicAda(getActivity(),mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerView.setAdapter(mAdapter);
                }else{
                    mAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
                tv_nullData.setVisibility(View.GONE);
            }else{
                recyclerView.setVisibility(View.GONE);
                tv_nullData.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void initListener() {
        title_more.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        rg_fragGrup.setOnCheckedChangeListener(this);
        // The listener is set before the first button is checked, so when this call changes the
        // selection onCheckedChanged runs and triggers a load.
        rg_fragGrup.check(R.id.rbFrag_1);
    }

    @Override
    public void onRefresh() {
        // The Handler is created on the UI thread, so the reload runs there 500 ms later. Close
        // triggers, such as resume plus the initial radio check, each schedule their own reload.
        // Each one clears mList before refilling it, so the last to run decides the order.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mList.clear();
                mList.addAll(DynamicDbController.getInstance(getActivity()).searchAll());
                Collections.shuffle(mList);//打乱顺序
                setAdapter();
                // This closes both the first-load dialog and the swipe spinner, whichever started
                // this reload.
                LoadingDialog.closeDialog();
                closeRefresh(swipeRefreshLayout);
            }
        },500);
    }

    @Override
    public void onItemClick(View view, int position) {
        if(view.getId() == R.id.ll_subBtn || view.getId() == R.id.tv_plBtn){
            // Every field of the post, AutoincrementID included, is copied into a serializable
            // details object sent under the key dynamicDetailsInfo.
            Bundle bundle = new Bundle();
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
            bundle.putSerializable("dynamicDetailsInfo",dynamicDetailsInfo);
            AppManager.getInstance().jumpActivity(getActivity(),YADynamicDetails.class,bundle);
        }else if(view.getId() == R.id.iv_dyimg){
            // Tapping the avatar on one's own post does nothing; for any other poster, their
            // profile opens by phone.
            if(!mList.get(position).getPhone().equals(PreferencesUtils.getPhone())){
                Bundle bundle = new Bundle();
                bundle.putString("phone",mList.get(position).getPhone());
                AppManager.getInstance().jumpActivity(getActivity(),YAUserInfo.class,bundle);
            }
        }else if(view.getId() == R.id.iv_moreBtn){
            // The more button offers delete only when the post's phone matches the signed-in
            // user's; other posts get the block/report menu.
            if(mList.get(position).getPhone().equals(PreferencesUtils.getPhone())){
                DialogUtils.getInstance().showToastDialog(getActivity(),
                        "温馨提示",
                        "确定删除当前动态吗",
                        "取消",
                        "删除",
                        true,new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {

                            }

                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                // The post is removed from the database by its id before it leaves
                                // mList, then setAdapter redraws; removing the last post shows the
                                // empty-data text.
                                DynamicDbController.getInstance(getActivity()).delete(mList.get(position).getId());
                                mList.remove(position);
                                setAdapter();
                                CustomToast.INSTANCE.showToast(getActivity(),"删除成功!");
                            }
                        });
            }else{
                // The top option blocks the poster and the center option reports them; the bottom
                // option does nothing.
                DialogUtils.getInstance().showSetUserToastDialog(getActivity(),"加入黑名单", "举报此内容",
                        new DialogUtils.DialogThreeBtnClickListener(){
                    @Override
                    public void OnTopClick() {
                        // Blocking asks again, naming the poster; only the right button writes
                        // anything.
                        DialogUtils.getInstance().showToastDialog(getActivity(),
                                "温馨提示",
                                "确定把 \u201c" + mList.get(position).getNickname() +"\u201c 加入黑名单?",
                                "取消",
                                "加入黑名单",
                                true,new DialogUtils.DialogTwoBtnClickListener() {
                                    @Override
                                    public void OnLeftBtnClick(List<String> dataList) {

                                    }

                                    @Override
                                    public void OnRightBtnClick(List<String> dataList) {
                                        // The poster's phone is stored in preferences and also
                                        // appended, with a trailing comma, to the stored block
                                        // list, so "p1," becomes "p1,p2," when blocking p2.
                                        PreferencesUtils.setGet_User_Block_Phone(getActivity(),mList.get(position).getPhone());
                                        // The whole user record is rebuilt from preferences, so
                                        // the database update writes current values for every
                                        // other field.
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
                                        userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone()+ mList.get(position).getPhone()+",");
                                        userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                                        userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                                        userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                                        userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                                        userInfo.setFanUser(PreferencesUtils.getFanUser());
                                        userInfo.setPostUser(PreferencesUtils.getPostUser());
                                        UserDbController.getInstance(getActivity()).update(getActivity(),userInfo);
                                        // After 2000 ms behind the loading dialog, the dialog is
                                        // closed and the feed is reloaded through onRefresh.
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
                        Bundle bundle = new Bundle();
                        bundle.putString("username",mList.get(position).getNickname());
                        bundle.putInt("type",1);
                        // The report screen receives the poster's nickname and a type of 1.
                        AppManager.getInstance().jumpActivity(getActivity(),YARepoet.class,bundle);
                    }

                    @Override
                    public void OnBottomClick() {

                    }
                });
            }
        }else if(view.getId() == R.id.tv_likeBtn){
            // This toggles the signed-in user's like on this post, writing both the user record
            // and a post record built from this item's displayed fields.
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

            // LikeDynamic is a list of post ids, each followed by a comma. Adding a leading comma
            // lets each id be matched as ",id,", so 7 never matches 17. For example, "3,7," with
            // id 7 gives ",3,7,", which contains ",7,", becomes ",3," and after substring(1) is
            // "3,". With id 5 nothing matches and "5," is appended, giving "3,7,5,". An empty list
            // becomes ",", which matches nothing.
            if(("," + PreferencesUtils.getLikeDynamic()).contains("," + mList.get(position).getId() + ",")){
                //取消喜欢
                userInfo.setLikeDynamic(("," + PreferencesUtils.getLikeDynamic()).replace("," + mList.get(position).getId() + ",", ",").substring(1));
                // The count moves by one in the same branch as the list change, so repeated taps
                // alternate between +1 and -1.
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum()-1);
                // IsLikeUser has the signed-in user's phone followed by a comma removed or appended,
                // matching the id list change above.
                dynamicInfo.setIsLikeUser(("," + mList.get(position).getIsLikeUser()).replace("," + PreferencesUtils.getPhone() + ",", ",").substring(1));
            }else{
                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic()+String.valueOf(mList.get(position).getId())+",");
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum()+1);
                dynamicInfo.setIsLikeUser(mList.get(position).getIsLikeUser()+PreferencesUtils.getPhone()+",");
            }
            UserDbController.getInstance(getActivity()).update(getActivity(),userInfo);
            DynamicDbController.getInstance(getActivity()).update(dynamicInfo);
            // The item in mList takes the new like data too, so the redraw and a second tap use it.
            mList.get(position).setLikeNum(dynamicInfo.getLikeNum());
            mList.get(position).setIsLikeUser(dynamicInfo.getIsLikeUser());
            // The list is non-empty here, so setAdapter only notifies the existing adapter.
            setAdapter();
        }else if(view.getId() == R.id.tv_sendMsgBtn){
            Bundle bundle = new Bundle();
            // An empty msgType plus the poster's name, phone and avatar open the chat screen for
            // this poster.
            bundle.putString("msgType","");
            bundle.putString("username",mList.get(position).getNickname());
            bundle.putString("phone",mList.get(position).getPhone());
            bundle.putString("head",mList.get(position).getHeadimg());
            AppManager.getInstance().jumpActivity(getActivity(),YASendMsg.class,bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.title_more){
            AppManager.getInstance().jumpActivity(getActivity(),YAAddDynamic.class,null);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked id is not read, so any button change reloads and reshuffles the same full
        // list.
        onRefresh();
    }
}
