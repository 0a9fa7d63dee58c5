/*
 * Shows a two-column staggered grid of home entries read through AssetsUtils, and sends taps on
 * three image buttons and a choose button to other activities. onCreateView inflates the layout
 * and binds the views with ButterKnife. It then calls init to fill the grid and set up
 * pull-to-refresh, and init_click to register this fragment as the click listener. Both depend on
 * the bound fields, so they must run after the bind. Pulling down shuffles the same list in place
 * rather than reloading it.
 */
package com.obronor.yshjss.myheart.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.resource.model.HomeModel;
import com.example.resource.utils.AssetsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.First_Adapter;
import com.obronor.yshjss.myheart.view.activity.ChooseUserActivity;
import com.obronor.yshjss.myheart.view.activity.HeartLeaveActivity;
import com.obronor.yshjss.myheart.view.activity.HeartbeatForumActivity;
import com.obronor.yshjss.myheart.view.activity.PeopleNearbyActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class First_Fragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Context context;

    @BindView(R.id.RecycleView_First)
    RecyclerView RecycleView_First;
    @BindView(R.id.iv_liusheng)
    ImageView iv_liusheng;
    @BindView(R.id.iv_fujin)
    ImageView iv_fujin;
    @BindView(R.id.iv_luntan)
    ImageView iv_luntan;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    View view;
    /**
     * Backing list handed to First_Adapter; init refills it and the refresh listener reorders it,
     * so the adapter has to be notified after each change.
     */
    private List<HomeModel> homeModels = new ArrayList();

    private String mParam1;
    private String mParam2;

    /**
     * Factory that stores the two strings in the argument Bundle, which onCreate reads back;
     * fragment arguments survive the system recreating the fragment, unlike constructor
     * parameters.
     */
    public static First_Fragment newInstance(String param1, String param2) {
        First_Fragment fragment = new First_Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public First_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Cached here because onCreate runs while the fragment is attached, so getContext returns
        // the host; init, gotoChoose and onClick all use this field.
        context = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_first_first,container,false);

        // Must come before init and init_click, which dereference the bound views.
        ButterKnife.bind(this,view);

        init();
        init_click();
        return view;
    }

    public void init() {
        // Clearing first keeps a recreated view from duplicating entries. The grid shows the first
        // ten.
        List<HomeModel> allHomeModels = AssetsUtils.getHomeModel(context);
        homeModels.clear();
        // Requires at least ten models: subList(0, 10) throws IndexOutOfBoundsException on a
        // shorter list.
        homeModels.addAll(allHomeModels.subList(0, 10));
        // Two columns scrolling vertically, so items of different heights stack in staggered
        // order.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RecycleView_First.setLayoutManager(manager);
        adapter = new First_Adapter(context, homeModels);
        RecycleView_First.setAdapter(adapter);

        // Only pull-to-refresh is active; this screen has no load-more step.
        mSmartRefreshLayout.setEnableLoadMore(false);

        mSmartRefreshLayout.setEnableRefresh(true);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reorders the ten current entries instead of fetching new ones, so the set shown
                // stays the same and only its order changes.
                Collections.shuffle(homeModels);
                adapter.notifyDataSetChanged();
                // Ends the refresh state at once because the shuffle is synchronous; without this
                // call the header would stay in its refreshing state.
                mSmartRefreshLayout.finishRefresh();
            }
        });
    }


    First_Adapter adapter;

    private void init_click() {
        iv_liusheng.setOnClickListener(this);
        iv_fujin.setOnClickListener(this);
        iv_luntan.setOnClickListener(this);
    }

    @OnClick(R.id.gotoChoose)
    public void gotoChoose(View view) {
        // Wired by the @OnClick annotation through First_Fragment_ViewBinding, not by init_click.
        ChooseUserActivity.startIntent(context);
    }

    @Override
    public void onClick(View v) {
        // One handler serves the three image views registered in init_click; any other id falls
        // through without action.
        switch (v.getId()) {
            case R.id.iv_liusheng:
                startActivity(new Intent(context,HeartLeaveActivity.class));
                break;
            case R.id.iv_fujin:
                startActivity(new Intent(context, PeopleNearbyActivity.class));
                break;
            case R.id.iv_luntan:
                //心动论坛
                startActivity(new Intent(context, HeartbeatForumActivity.class));
                break;


        }

    }
}
