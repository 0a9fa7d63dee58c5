/*
 * Shows circular avatars from a SquareBean list and opens UserInfoActivity for the tapped user,
 * passing its user_id as a string extra. getItemCount reports three fewer rows than the list
 * holds, while rows are bound from index 0, so the last three entries never appear. With 10
 * entries, indexes 0 to 6 are shown. The row at position 0 also plays a scale-in animation each
 * time it is bound.
 */
package com.obronor.yshjss.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronor.yshjss.R;
import com.obronor.yshjss.bean.home.SquareBean;
import com.obronor.yshjss.utils.ImageLoaderUtil;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import java.util.List;

public class FirstHeadAdapte extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SquareBean.DataBean> data;

    public void setData(List<SquareBean.DataBean> data) {
        // Swaps in the reference without notifying, so the caller must refresh the adapter itself.
        // The list is read live at each bind and each tap.
        this.data = data;
    }

    public FirstHeadAdapte(List<SquareBean.DataBean> datas) {
        // The list is kept by reference and must not be null, because getItemCount calls size on
        // it.
        this.data = datas;
    }
    private int addCount = 0;

    public void setAddCount(int addCount) {
        this.addCount = addCount;
    }

    public int getAddCount() {
        return addCount;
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
        // For example, 10 entries show 7 avatars, and three entries or fewer show 0.
        return data.size()>3?data.size()-3:0;
    }

    public class FirstHeadAdapteHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        View head_v;

        public FirstHeadAdapteHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            head_v=itemView.findViewById(R.id.head_v);
        }

        void showFirstHeadAdapteHolder(int position) {
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), head_iv);

            if (position==0){
                // Grows from zero to full size around the view's centre over 1000 ms. Sharing one
                // Animation between the image and head_v keeps them in step.
                Animation animation = new ScaleAnimation(0,1,0,1, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
                animation.setDuration(1000);
                animation.setStartOffset(0);
                head_iv.setAnimation(animation);
                head_v.setAnimation(animation);
            }
            itemView.setOnClickListener(view -> {

                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
            });
        }

    }
}
