/*
 * Shows each Plugshot entry's nickname and circular avatar. Taps are gated by two
 * shared-preference flags read at tap time. When is_mkf is 1 and is_pay is 0, a WalkPopWiondow is
 * shown on the Activity given to the constructor, and only its type 2 callback opens
 * Login_Pay_Activity. Otherwise the tapped user's profile opens in UserInfoActivity with user_id.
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
import com.obronor.yshjss.bean.Plugshot;
import com.obronor.yshjss.common.AppContext;
import com.obronor.yshjss.utils.ImageLoaderUtil;
import com.obronor.yshjss.utils.Tools;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;
import com.obronor.yshjss.view.activity.login.Login_Pay_Activity;
import com.obronor.yshjss.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.List;

public class Fragment_FirstHot_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Plugshot.DataDTO> data;

    public void setData(List<Plugshot.DataDTO> data){
        // The adapter owns its list: setData clears it and then copies in the given elements, so
        // the caller's list can change afterwards without affecting what is shown.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public Fragment_FirstHot_Adapter( Activity activity) {
        this.activity=activity;
        data=new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_FirstHot_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_firsthot_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_FirstHot_AdapterHolder) holder).showFragment_FirstHot_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Passed to WalkPopWiondow together with the tapped row view. Other navigation uses the row's
     * own context instead.
     */
    Activity activity;

    public class Fragment_FirstHot_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv;
        TextView name_tv;

        public Fragment_FirstHot_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }

        void showFragment_FirstHot_AdapterHolder(int position) {
            name_tv.setText(data.get(position).getNick_name());

            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),
                    data.get(position).getHeader_img(), head_iv);

            itemView.setOnClickListener(view -> {

                // Missing flags count as 0. For example, is_mkf 1 with is_pay 0 shows the popup,
                // while is_mkf 1 with is_pay 1, or is_mkf 0 with any is_pay, goes straight to the
                // profile.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_mkf",0)==1
                        &&Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                    WalkPopWiondow walkPopWiondow=new WalkPopWiondow(activity, itemView);

                    walkPopWiondow.setTg_listener(type->{

                        // Any other type value does nothing here.
                        if (type==2){

                            itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                        }
                    });
                }else {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
                }

            });
        }

    }

}
