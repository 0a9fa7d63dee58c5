/*
 * Feed tab. It reads the forum posts from assets through AssetsUtils, keeps the first ten in
 * forumModelList and shows them as Two_Adapter cards in a single-column grid.
 */
package com.obronor.yshjss.myheart.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.resource.model.ForumModel;
import com.example.resource.utils.AssetsUtils;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.Two_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态 tab: the first ten forum posts from assets as Two_Adapter cards.
 */
public class Two_Fragment extends Fragment {
    /**
     * Lives as long as the fragment, so a view created again reuses this list.
     */
    private List<ForumModel> forumModelList = new ArrayList<>();

    public Two_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        RecyclerView RecycleView_Two = view.findViewById(R.id.RecycleView_Two);
        // Cleared first so that building the view again does not add ten more entries to the ten
        // already there.
        forumModelList.clear();
        // subList(0, 10) throws IndexOutOfBoundsException if the assets hold fewer than ten posts.
        forumModelList.addAll(AssetsUtils.getForumModel(getContext()).subList(0, 10));
        // A span count of 1 puts one card on each row.
        RecycleView_Two.setLayoutManager(new GridLayoutManager(getContext(), 1));
        RecycleView_Two.setAdapter(new Two_Adapter(getContext(), forumModelList));
        return view;
    }
}
