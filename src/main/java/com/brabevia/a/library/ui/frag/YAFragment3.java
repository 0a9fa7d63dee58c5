/*
 * Shows the conversation list from the message-list database, along with four header buttons that
 * open other screens. onResume schedules a 500 ms delayed reload into mList, which setAdapter
 * hands to YAMsgListAda once and afterwards only refreshes, switching between the list and an
 * empty-data image. A tap opens the chat screen for the conversation's partner. A long press on
 * any conversation except the one with the fixed phone number asks for confirmation, then deletes
 * its sent messages and its list entry.
 */
package com.brabevia.a.library.ui.frag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.db.MsgListDbController;
import com.brabevia.a.library.db.SendMsgDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.act.YAFan;
import com.brabevia.a.library.ui.act.YAMailbox;
import com.brabevia.a.library.ui.act.YAOfficialNews;
import com.brabevia.a.library.ui.act.YAPost;
import com.brabevia.a.library.ui.act.YASendMsg;
import com.brabevia.a.library.ui.ada.YAMsgListAda;
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.ui.ent.SendMessageInfo;
import com.brabevia.a.library.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class YAFragment3 extends YABaseFragment implements YAMsgListAda.OnItemClickListener {

    private TextView tv_btn1,tv_btn2,tv_btn3,tv_btn4;
    private RecyclerView recyclerViewMsg;
    private ImageView iv_nullData;

    private YAMsgListAda mAdapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<ChatMessageInfo> mList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.fragment_y_a3;
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected void initView() {
        // These views are looked up in the host activity's view tree, which must already contain
        // this fragment's layout.
        tv_btn1 = getActivity().findViewById(R.id.tv_btn1);
        tv_btn2 = getActivity().findViewById(R.id.tv_btn2);
        tv_btn3 = getActivity().findViewById(R.id.tv_btn3);
        tv_btn4 = getActivity().findViewById(R.id.tv_btn4);
        recyclerViewMsg = getActivity().findViewById(R.id.recyclerViewMsg);
        iv_nullData = getActivity().findViewById(R.id.iv_nullData);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        // The fragment is the click listener for all four buttons, and onClick tells them apart by
        // id.
        tv_btn1.setOnClickListener(this);
        tv_btn2.setOnClickListener(this);
        tv_btn3.setOnClickListener(this);
        tv_btn4.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The reload runs 500 ms later on the UI-thread handler on every resume, so conversations
        // changed in the chat screen show on return.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mList.clear();
                mList.addAll(MsgListDbController.getInstance(getActivity()).searchAll());
                setAdapter();
            }
        },500);
    }

    /**
     * Unlike the feed, the adapter is built even for an empty list. The empty-data choice sits
     * outside the try, so with 0 conversations the list is hidden and iv_nullData is shown.
     */
    public void setAdapter(){
        try {
            if(mAdapter == null){
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerViewMsg.setLayoutManager(linearLayoutManager);
                mAdapter = new YAMsgListAda(getActivity(),mList);
                mAdapter.setOnItemClickListener(this);
                recyclerViewMsg.setAdapter(mAdapter);
            }else{
                mAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){

        }

        if(mList.size() > 0){
            recyclerViewMsg.setVisibility(View.VISIBLE);
            iv_nullData.setVisibility(View.GONE);
        }else{
            recyclerViewMsg.setVisibility(View.GONE);
            iv_nullData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Every entry, the fixed number included, opens YASendMsg with the partner's nickname,
        // phone and avatar and an empty msgType.
        Bundle bundle = new Bundle();
        bundle.putString("msgType","");
        bundle.putString("username",mList.get(position).getTo_user_nickname());
        bundle.putString("phone",mList.get(position).getTo_user_phone());
        bundle.putString("head",mList.get(position).getTo_user_head());
        if(mList.get(position).getTo_user_phone().equals("88888888888")){
            AppManager.getInstance().jumpActivity(getActivity(),YASendMsg.class,bundle);
        }else{
            AppManager.getInstance().jumpActivity(getActivity(),YASendMsg.class,bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Conversations with the fixed number cannot be deleted, and a long press does nothing for
        // them.
        if(!mList.get(position).getTo_user_phone().equals("88888888888")){
            DialogUtils.getInstance().showToastDialog(getActivity(),
                    "温馨提示",
                    "确定删除 \u201c" + mList.get(position).getTo_user_nickname() + "\u201c 的会话框?",
                    "取消",
                    "确定",
                    true,new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {

                        }

                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                            // All sent messages stored for this partner are fetched, delete is
                            // called once per message with that message's partner phone, and then
                            // the conversation entry itself is deleted.
                            List<SendMessageInfo> sendMessageList = new ArrayList<>();
                            sendMessageList.addAll(SendMsgDbController.getInstance(getActivity()).searchAll(mList.get(position).getTo_user_phone()));
                            for (int i = 0; i < sendMessageList.size(); i++) {
                                SendMsgDbController.getInstance(getActivity()).delete(sendMessageList.get(i).getTo_user_phone());
                            }
                            MsgListDbController.getInstance(getActivity()).delete(mList.get(position).getTo_user_phone());
                            LoadingDialog.showLoading();
                            // The list entry is removed 2000 ms later, behind a loading dialog. It
                            // is kept rather than its index, so a reload in that gap (which already
                            // drops it) leaves the other conversations in place.
                            ChatMessageInfo deleted = mList.get(position);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mList.remove(deleted);
                                    setAdapter();
                                    LoadingDialog.closeDialog();
                                }
                            }, 2000);
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Each header button opens its own screen with no extras; any other id does nothing.
        if(v.getId() == R.id.tv_btn1){
            AppManager.getInstance().jumpActivity(getActivity(),YAFan.class,null);
        }else if(v.getId() == R.id.tv_btn2){
            AppManager.getInstance().jumpActivity(getActivity(),YAMailbox.class,null);
        }else if(v.getId() == R.id.tv_btn3){
            AppManager.getInstance().jumpActivity(getActivity(),YAPost.class,null);
        }else if(v.getId() == R.id.tv_btn4){
            AppManager.getInstance().jumpActivity(getActivity(),YAOfficialNews.class,null);
        }
    }
}
