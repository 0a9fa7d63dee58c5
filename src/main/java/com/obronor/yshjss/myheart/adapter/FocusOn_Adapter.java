/*
 * Fills a list of people rows from a HomeModel list supplied by the caller, and opens
 * UserInfoActivity for the person tapped. onCreateViewHolder inflates fans_adapter into the inner
 * holder, whose constructor binds its views. onBindViewHolder then fills the row through
 * showFragment_Frist_Child_AdapterHolder and sets the row tap. The adapter and the caller share
 * one list object, so the per-row remove action shortens the caller's list as well. Both click
 * handlers look up the model by the holder's adapter position at click time.
 */
package com.obronor.yshjss.myheart.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.resource.model.HomeModel;
import com.example.resource.model.UserModel;
import com.example.resource.utils.AssetsUtils;
import com.google.gson.Gson;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Lists users from homeModels. fans only picks the labels on the dissGZ button and caption,
 * and dissGZ removes rows from that same list.
 */
public class FocusOn_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<HashMap> list_value;
    /**
     * Stored as given, so getItemCount and every lookup see the removals made through dissGZ.
     */
    private List<HomeModel> homeModels;
    /**
     * Fixed at construction: true gives the button 删除 with an empty caption, false gives 取消关注 with
     * the caption 关注了你.
     */
    private boolean fans;
    public FocusOn_Adapter(Context context, List<HomeModel> homeModels,boolean fans) {
        this.context = context;
        this.homeModels=homeModels;
        this.fans=fans;
        setData();
    }

    /**
     * Replaces list_value with a new empty list on each call; the constructor calls it once.
     */
    public void setData() {
        list_value = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row gets its layout params.
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fans_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        Fragment_Frist_Child_AdapterHolder viewHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        viewHolder.showFragment_Frist_Child_AdapterHolder(position);

        // Set again on every bind, replacing the listener left from the holder's previous row.
        viewHolder.mRootView.setOnClickListener(view -> {
            // Items can be removed without rebinding, so read the current position
            int currentPosition = viewHolder.getAdapterPosition();
            // NO_POSITION means the holder's row was removed or is waiting for layout, so the tap
            // does nothing.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Gson gson = new Gson();
            HomeModel model=homeModels.get(currentPosition);
            UserModel userModel=new UserModel(model.getHeadImg(),model.getName(),model.getAge(),model.getSex());

            // The intro is the location text: for example, province "A" and city "B" give "A B".
            userModel.setIntroduce(model.getProvince()+" "+model.getCity());
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("user_id",model.getId());
            // UserInfoActivity receives the model id as user_id and the UserModel as Gson JSON
            // under UserJson.
            intent.putExtra("UserJson",gson.toJson(userModel));
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return homeModels.size();
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootView)
        ConstraintLayout mRootView;
        @BindView(R.id.RoundImageView_icon)
        ImageView RoundImageView_icon;
        @BindView(R.id.TextView_name)
        TextView TextView_name;
        @BindView(R.id.mDate)
        TextView mDate;
        @BindView(R.id.dissGZ)
        TextView dissGZ;
        @BindView(R.id.tv_hasguanzhu)
        TextView tv_hasguanzhu;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
            HomeModel model=homeModels.get(position);
            // Glide.with(context) ties the load to the context given to the adapter, not to the
            // row view.
            Glide.with(context).load(AssetsUtils.getResource(context,model.getHeadImg())).into(RoundImageView_icon);
            TextView_name.setText(model.getName());
            mDate.setText(model.getProvince()+" "+model.getCity());
            if(fans){
                tv_hasguanzhu.setText("");
                dissGZ.setText("删除");
            }else{
                tv_hasguanzhu.setText("关注了你");
                dissGZ.setText("取消关注");
            }
            // Replaced at each bind, and reads the position at click time. For example, after row
            // 1 of four is removed, the holder bound at 3 now sits at 2, and notifyItemRemoved
            // does not rebind it, so the bind-time position would be off by one.
            dissGZ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = getAdapterPosition();
                    // The size check also covers a click that arrives after the list was shortened
                    // elsewhere.
                    if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < homeModels.size()) {
                        homeModels.remove(adapterPosition);
                        // notifyItemRemoved animates this one row out and shifts the later rows
                        // without a full refresh.
                        notifyItemRemoved(adapterPosition);
                    }
                }
            });
        }
    }

    private WalkListener walkListener;

    /**
     * Callback type taking a row position and a type code, plus a voice callback that takes only a
     * position; setWalkListener stores one, which may be null.
     */
    public interface WalkListener {
        void itemOnclick(int position,int type);
        void voice_iv(int position);
    }

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    private InviteSign inviteSign;

    /**
     * Single-method callback taking a row position; setInviteSign keeps it in inviteSign.
     */
    public interface InviteSign {
        void voice_iv(int position);
    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }
}
