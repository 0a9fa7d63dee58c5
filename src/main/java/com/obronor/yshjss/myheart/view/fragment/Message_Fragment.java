/*
 * Builds the message screen: a one-column list of forum entries loaded through AssetsUtils, three
 * text links that open other activities, and an embedded conversation list fragment. onCreateView
 * inflates and binds the layout, then calls init. init fills the list, wires refresh and
 * load-more, and places a MyConversationListFragment in the rong_content_rong_content container.
 * Then init_click registers this fragment as the listener for the three links. Refresh and
 * load-more both rebuild forumModelList from a fresh read and notify the adapter; they differ only
 * in how many entries they keep.
 */
package com.obronor.yshjss.myheart.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.resource.model.ForumModel;
import com.example.resource.utils.AssetsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obronor.yshjss.R;
import com.obronor.yshjss.chatroom.MyConversationListFragment;
import com.obronor.yshjss.myheart.adapter.Message_Adapter;
import com.obronor.yshjss.myheart.view.activity.DynamicActivity;
import com.obronor.yshjss.myheart.view.activity.FansActivity;
import com.obronor.yshjss.myheart.view.activity.GMMessageActivity;
import com.obronor.yshjss.view.adapter.msg.ConversationListAdapterEx;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class Message_Fragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Context context;
    @BindView(R.id.RecycleView_message)
    RecyclerView RecycleView_message;
    @BindView(R.id.tv_gm)
    TextView tv_gm;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_dt)
    TextView tv_dt;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refresh_find;

    @BindView(R.id.rong_content_rong_content)
    FrameLayout rong_content_rong_content;
    private MyConversationListFragment fragment;

    private View view;
    /**
     * Shared by the adapter and both listeners; each listener clears and refills it, so its
     * contents reflect only the most recent read.
     */
    private List<ForumModel> forumModelList = new ArrayList<>();

    private String mParam1;
    private String mParam2;

    public static Message_Fragment newInstance(String param1, String param2) {
        Message_Fragment fragment = new Message_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public Message_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Taken in onCreate, while the fragment is attached; init builds the adapters and the
        // conversation Uri from it.
        context = getContext();
    }


    @Override
    public void onClick(View v) {
        // Handles the three text views registered in init_click; other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_gm:
                startActivity(new Intent(context, GMMessageActivity.class));
                break;
            case R.id.tv_fans:
                //粉丝
                startActivity(new Intent(context, FansActivity.class));
                break;
            case R.id.tv_dt:
                //动态
                startActivity(new Intent(context,DynamicActivity.class));
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_message,container,false);
        // Must precede init and init_click, both of which use the bound views.
        ButterKnife.bind(this,view);

        init();  //初始化相关控件
        init_click();  //初始化点击事件

        return view;
    }

    Message_Adapter adapter;

    private void init() {
        List<ForumModel> allForumModels = AssetsUtils.getForumModel(context);
        forumModelList.clear();
        // Requires at least ten forum models; subList(0, 10) throws IndexOutOfBoundsException
        // otherwise.
        forumModelList.addAll(allForumModels.subList(0, 10));

        // A GridLayoutManager with span count 1 lays the items out as a single vertical column.
        RecycleView_message.setLayoutManager(new GridLayoutManager(context, 1));
        adapter = new Message_Adapter(context, forumModelList);
        RecycleView_message.setAdapter(adapter);

        refresh_find.setEnableRefresh(true);
        refresh_find.setEnableLoadMore(true);

        refresh_find.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloads the source rather than reusing the current list and cuts it back to ten,
                // so the list shrinks again after a load-more: with 25 models, load-more shows 25
                // and a later refresh shows 10.
                List<ForumModel> allForumModels = AssetsUtils.getForumModel(context);
                forumModelList.clear();
                forumModelList.addAll(allForumModels.subList(0,10));

                adapter.notifyDataSetChanged();
                refresh_find.finishRefresh();
            }
        });

        refresh_find.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                List<ForumModel> allForumModels = AssetsUtils.getForumModel(context);
                forumModelList.clear();
                // Replaces the list with every model instead of appending a page, so repeated
                // load-more calls keep showing the same full set.
                forumModelList.addAll(allForumModels);

                adapter.notifyDataSetChanged();
                // Ends the footer's loading state; without this call load-more would stay in
                // progress.
                refresh_find.finishLoadMore();
            }
        });

        // A new conversation-list fragment is created every time init runs, which means every
        // onCreateView; replace drops the one a recreated view left in the container.
        fragment = new MyConversationListFragment();
        // Given to the conversation fragment through setAdapter before the transaction attaches
        // that fragment.
        ConversationListAdapterEx conversationListAdapterEx = new ConversationListAdapterEx(context);
        fragment.setAdapter(conversationListAdapterEx);  //设置适配器
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false") //设置私聊会话非聚合显示
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.CUSTOMER_SERVICE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);

        // commit schedules the transaction rather than running it immediately, so the conversation
        // list is attached after init returns, not during it.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.rong_content_rong_content,fragment);  //填充布局
        fragmentTransaction.commit();  //提交事物
    }

    private void init_click() {
        tv_gm.setOnClickListener(this);
        tv_fans.setOnClickListener(this);
        tv_dt.setOnClickListener(this);
    }
}
