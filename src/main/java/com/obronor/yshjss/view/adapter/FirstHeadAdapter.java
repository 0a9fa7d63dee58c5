/*
 * Shows every entry of a SkillBean list as a circular avatar and opens UserInfoActivity with that
 * entry's user_id on tap. Unlike the SquareBean avatar adapter, it counts and shows every entry.
 */
package com.obronor.yshjss.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronor.yshjss.R;
import com.obronor.yshjss.bean.SkillBean;
import com.obronor.yshjss.utils.ImageLoaderUtil;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class FirstHeadAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData is first called.
     */
    private List<SkillBean.DataBean>  data=new ArrayList<>();

    public void setData(List<SkillBean.DataBean> data) {
        // Keeps the caller's list by reference without calling notifyDataSetChanged, so the caller
        // must trigger the redraw. A null list would fail in getItemCount.
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FirstHeadAdapteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.firstheadadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FirstHeadAdapteHolder) holder).showFirstHeadAdapteHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class FirstHeadAdapteHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;

        public FirstHeadAdapteHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
        }

        void showFirstHeadAdapteHolder(int position) {

            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), head_iv);

            itemView.setOnClickListener(view -> {
                // Concatenating with an empty string turns the id into a String extra. The data is
                // read at tap time, so it reflects the list as it is then.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));

            });
        }

    }
}
