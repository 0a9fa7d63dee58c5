/*
 * Shows and sends messages to one user identified by the intent extras. initTitle keeps the extras
 * bundle, and initData loads the stored messages for the target phone into mList behind a plain
 * ArrayAdapter. send() writes each new message to two stores: the per-recipient message store and
 * the message-list conversation entry. It appends to the in-memory list only after both writes.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.MsgListDbController;
import com.brabevia.a.library.db.SendMsgDbController;
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.ui.ent.SendMessageInfo;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with the user of extras "username", "phone" and "head" (in the play mode
 * "msgType", empty for a plain chat): the messages sent to them, and sending one, which also puts
 * the conversation at the top of the message list.
 */
public class YASendMsg extends YABaseActivity {
    /**
     * The launch extras, read by initData and send() under the keys msgType, username, phone and
     * head, so initTitle must run first.
     */
    private Bundle bundle;
    private ImageView iv_back;
    private RoundImageView iv_head;
    private TextView tv_title, tv_send;
    private ListView lv_msg;
    private EditText et_msg;
    /**
     * Message texts only. The adapter shows this same list, so appending to it and calling
     * notifyDataSetChanged updates the view.
     */
    private final List<String> mList = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_send_msg;
    }

    @Override
    protected void initTitle() {
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        iv_head = findViewById(R.id.iv_head);
        tv_title = findViewById(R.id.tv_title);
        lv_msg = findViewById(R.id.lv_msg);
        et_msg = findViewById(R.id.et_msg);
        tv_send = findViewById(R.id.tv_send);
    }

    @Override
    protected void initData() {
        String msgType = bundle.getString("msgType");
        // With no msgType the title is just the username. A mode M and username N give "M · N".
        tv_title.setText(StringUtils.isTxtNull(msgType) ? bundle.getString("username") : msgType + " · " + bundle.getString("username"));
        GlideRoundTransUtils.loadHeadImg(this, iv_head, bundle.getString("head"));
        // Loads only the messages sent to this phone, and the view shows just their text, without
        // time.
        for (SendMessageInfo info : SendMsgDbController.getInstance(this).searchAll(bundle.getString("phone"))) {
            mList.add(info.getMsg());
        }
        // item_ya_send_msg must contain a TextView with id tv_msg, where ArrayAdapter places each
        // string.
        mAdapter = new ArrayAdapter<>(this, R.layout.item_ya_send_msg, R.id.tv_msg, mList);
        lv_msg.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        tv_send.setOnClickListener(this);
    }

    private void send() {
        String txt = et_msg.getText().toString();
        if (StringUtils.isTxtNull(txt)) {
            CustomToast.INSTANCE.showToast(this, "请输入消息内容");
            return;
        }
        // The clock is passed in seconds, so 1,000,000 ms becomes 1000. The same time string goes
        // into both records so they match.
        String time = DateUtilsl.secondToDate(System.currentTimeMillis() / 1000);
        SendMessageInfo info = new SendMessageInfo();
        info.setTo_user_phone(bundle.getString("phone"));
        info.setMsg(txt);
        info.setTime(time);
        // Stores the message itself for this recipient.
        SendMsgDbController.getInstance(this).insert(info);
        ChatMessageInfo chat = new ChatMessageInfo();
        chat.setTo_user_phone(bundle.getString("phone"));
        chat.setTo_user_nickname(bundle.getString("username"));
        chat.setTo_user_head(bundle.getString("head"));
        chat.setMsg(txt);
        chat.setTime(time);
        // Saves the conversation entry with the latest text, time and the recipient's name and
        // head for the message list.
        MsgListDbController.getInstance(this).save(chat);
        mList.add(txt);
        mAdapter.notifyDataSetChanged();
        // The input is cleared only after a send. An empty text returns earlier and keeps the
        // field as it was.
        et_msg.setText("");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.tv_send) {
            send();
        }
    }
}
