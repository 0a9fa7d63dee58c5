/*
 * Shows video thumbnails whose look depends on the is_pay preference at bind time. A value of 0,
 * or a missing flag, gives a blurred image with a lock icon; any other value gives a
 * round-cornered image with a play icon. Taps re-check the flags: is_mkf 1 with is_pay 0 shows a
 * WalkPopWiondow whose type 2 callback opens Login_Pay_Activity. Otherwise the tapped video alone
 * is packed into a VodBean list and handed to Big_vidoe_Activity. setData copies into the
 * adapter's own list and redraws all rows.
 */
package com.obronor.yshjss.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obronor.yshjss.R;
import com.obronor.yshjss.bean.VideosBean;
import com.obronor.yshjss.bean.login.SettingUserInfo;
import com.obronor.yshjss.common.AppContext;
import com.obronor.yshjss.textpic.BlurTransformation;
import com.obronor.yshjss.utils.ImageLoaderUtil;
import com.obronor.yshjss.utils.Tools;
import com.obronor.yshjss.view.activity.home.Big_vidoe_Activity;
import com.obronor.yshjss.view.activity.login.Login_Pay_Activity;
import com.obronor.yshjss.view.popwindows.WalkPopWiondow;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Frist_New_VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private List<VideosBean.DataDTO> data;

    /**
     * Clears first and then copies, so the adapter keeps one list object for its whole life and
     * the caller's list is not retained.
     */
    public void setData(List<VideosBean.DataDTO> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public  Fragment_Frist_New_VideoAdapter(Activity activity){
        this.activity=activity;
        data=new ArrayList<>();

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment_Frist_New_VideoAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_new_videoadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Frist_New_VideoAdapterHolder) holder).showFragment_Frist_New_VideoAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    Activity activity;
    public class Fragment_Frist_New_VideoAdapterHolder extends RecyclerView.ViewHolder {
        ImageView shipin_iv,shipin_suo_iv;
        public Fragment_Frist_New_VideoAdapterHolder(@NonNull View itemView) {
            super(itemView);
            shipin_iv=itemView.findViewById(R.id.shipin_iv);
            shipin_suo_iv=itemView.findViewById(R.id.shipin_suo_iv);
        }
        void showFragment_Frist_New_VideoAdapterHolder(int position){
            Log.e("TAG",""+data.get(position).getImg());
            // Read at bind time, so after is_pay changes the thumbnails keep their old look until
            // the rows are rebound, while taps use the new value at once.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay",0)==0){
                // Glide draws the blurred thumbnail through BlurTransformation with the arguments
                // 22 and 1. Both branches also set the overlay icon, so a recycled row never keeps
                // the other state's icon.
                Glide.with(itemView.getContext()).load(data.get(position).getImg())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(itemView.getContext(), 22, 1 ))).into(shipin_iv);
                shipin_suo_iv.setImageResource(R.mipmap.shipin_suo);
            }else {
                shipin_suo_iv.setImageResource(R.mipmap.bofang);
                ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(),data.get(position).getImg(),shipin_iv,6);
            }
            itemView.setOnClickListener(view -> {

                if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_mkf",0)==1
                        &&Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                    WalkPopWiondow walkPopWiondow=new WalkPopWiondow(activity, itemView);

                    walkPopWiondow.setTg_listener(type->{

                        if (type==2){

                            itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                        }
                    });
                }else {
                    // Only the tapped video is packed, as a single VodBean carrying its image,
                    // play URL and pid, so the player receives a one-item list and position 0
                    // points at it.
                    ArrayList<SettingUserInfo.VodBean>  vod=new ArrayList<>();
                    SettingUserInfo.VodBean bean=new SettingUserInfo.VodBean();
                    bean.setImg(data.get(position).getImg());
                    bean.setPlay_url(data.get(position).getPlay_url());
                    bean.setPid(data.get(position).getPid());
                    vod.add(bean);
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_vidoe_Activity.class).putExtra("vod",vod)
                            .putExtra("position",0));
                }

            });
        }
    }
}
