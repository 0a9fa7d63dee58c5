/*
 * Shows each SquareBean entry's avatar, nickname and up to two tags taken from its comma-separated
 * tag string. setData copies the given elements into the adapter's own list and redraws
 * everything. Taps use the same preference gate as the other home lists. When is_mkf is 1 and
 * is_pay is 0, a WalkPopWiondow hosted by the constructor's Activity is shown, and its type 2
 * callback opens Login_Pay_Activity. Otherwise UserInfoActivity opens with the entry's user_id.
 */
package com.obronor.yshjss.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obronor.yshjss.R;
import com.obronor.yshjss.bean.home.SquareBean;
import com.obronor.yshjss.common.AppContext;
import com.obronor.yshjss.utils.ImageLoaderUtil;
import com.obronor.yshjss.utils.Tools;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;
import com.obronor.yshjss.view.activity.login.Login_Pay_Activity;
import com.obronor.yshjss.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.List;

public class Fragment_FirstNew_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Created empty in the constructor and only ever refilled in place by setData, so the
     * reference stays the same for the adapter's life.
     */
    private List<SquareBean.DataBean> data;

    public  Fragment_FirstNew_Adapter(Activity activity){
        this.activity=activity;
        data=new ArrayList<>();

    }

    public void setData(List<SquareBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment_FirstNew_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_firstnew_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_FirstNew_AdapterHolder) holder).showFragment_FirstNew_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    Activity activity;

    public class Fragment_FirstNew_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv, style_1_tv, style_2_tv;

        public Fragment_FirstNew_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            style_1_tv = itemView.findViewById(R.id.style_1_tv);
            style_2_tv = itemView.findViewById(R.id.style_2_tv);
        }

        void showFragment_FirstNew_AdapterHolder(int position) {

            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),
                    data.get(position).getHeader_img(), head_iv);

            name_tv.setText(data.get(position).getNick_name());

            if (!Tools.isEmpty(data.get(position).getTag())){
                // Tags beyond the second are ignored. For example, "music,travel,food" shows music
                // and travel. "music," splits to one element because split drops trailing empty
                // strings, so only the first view is shown.
                String[] ss = data.get(position).getTag().split(",");
                if (ss.length > 0) {
                    // Visibility is set explicitly rather than assumed, since rows are recycled
                    // and an earlier bind may have hidden this view.
                    style_1_tv.setVisibility(View.VISIBLE);
                    style_1_tv.setText(ss[0]);
                }
                if (ss.length > 1) {
                    style_2_tv.setVisibility(View.VISIBLE);
                    style_2_tv.setText(ss[1]);
                } else {
                    // a recycled row may still show an earlier user's second tag
                    style_2_tv.setVisibility(View.GONE);
                }
            }else {
                // An empty tag hides both views, including any left visible by a previous bind of
                // this recycled row.
                style_1_tv.setVisibility(View.GONE);
                style_2_tv.setVisibility(View.GONE);
            }


            itemView.setOnClickListener(view -> {

                // Flags are read when the row is tapped, not when it is bound, so a change in
                // payment state applies to rows already on screen. Missing values count as 0.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_mkf",0)==1
                        &&Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                    WalkPopWiondow walkPopWiondow=new WalkPopWiondow(activity, itemView);

                    walkPopWiondow.setTg_listener(type->{

                        if (type==2){

                            itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                        }
                    });
                }else {
                    // The id is sent as a String extra by concatenation.
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
                }

            });
        }

    }
}
