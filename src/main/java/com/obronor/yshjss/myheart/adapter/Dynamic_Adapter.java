/*
 * Shows forum posts as rows in a RecyclerView and opens a user profile when a row is tapped.
 * onCreateViewHolder inflates dynamic_adapter, and the holder binds its views through ButterKnife.
 * onBindViewHolder has the holder fill those views from the post at that position. It then sets a
 * click listener that turns the same post into a UserModel, serializes it with Gson and starts
 * UserInfoActivity. forumModelList is read by position and never changed here, so its size alone
 * decides the row count.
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
import com.example.resource.model.ForumModel;
import com.example.resource.model.UserModel;
import com.example.resource.utils.AssetsUtils;
import com.google.gson.Gson;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import java.util.List;

public class Dynamic_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ForumModel> forumModelList;

    public Dynamic_Adapter(Context context, List<ForumModel> forumModelList) {
        this.context = context;
        this.forumModelList = forumModelList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. attachToRoot is false because
        // RecyclerView adds the row to parent itself.
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamic_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Fragment_Frist_Child_AdapterHolder mChild_AdapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        mChild_AdapterHolder.showFragment_Frist_Child_AdapterHolder(position);
        // setOnClickListener replaces any listener left from an earlier bind, so a recycled holder
        // does not keep the click target of the row it showed before.
        mChild_AdapterHolder.mRootView.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("user_id", forumModelList.get(position).getId());
            Gson gson = new Gson();
            ForumModel forumModel = forumModelList.get(position);
            // The profile is built from the post alone: head image, name, age and sex, with the
            // post body set as the introduction. It travels as JSON under UserJson, beside the
            // post id under user_id.
            UserModel userModel = new UserModel(forumModel.getHeadImg(), forumModel.getName(), forumModel.getAge(), forumModel.getSex());
            userModel.setIntroduce(forumModel.getForumBody());
            intent.putExtra("UserJson", gson.toJson(userModel));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return forumModelList.size();
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootView)
        ConstraintLayout mRootView;
        @BindView(R.id.RoundImageView_icon)
        ImageView RoundImageView_icon;
        @BindView(R.id.RoundImageView_photo)
        ImageView RoundImageView_photo;
        @BindView(R.id.TextView_name)
        TextView TextView_name;
        @BindView(R.id.mSubTime)
        TextView mSubTime;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
            ForumModel forumModel = forumModelList.get(position);
            Glide.with(context).load(AssetsUtils.getResource(context, forumModel.getHeadImg())).into(RoundImageView_icon);
            // Each post must have at least one entry in its image list, since the first entry is
            // loaded into the photo view without a size check.
            Glide.with(context).load(AssetsUtils.getResource(context, forumModel.getImgList().get(0))).into(RoundImageView_photo);
            TextView_name.setText(forumModel.getName());
            // String concatenation turns the submit time into text, so the CharSequence form of
            // setText is used whatever type the getter returns.
            mSubTime.setText(forumModel.getForumSubTime() + "");
        }
    }

    private InviteSign inviteSign;

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    public interface InviteSign {
        void voice_iv(int position);
    }

    private WalkListener walkListener;


    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public interface WalkListener {

        void itemOnclick(int position, int type);

        void voice_iv(int position);
    }
}
