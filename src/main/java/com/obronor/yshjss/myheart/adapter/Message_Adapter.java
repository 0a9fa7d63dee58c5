/*
 * Shows a list of ForumModel entries as rows holding an avatar, a name, a target value and a time,
 * and opens ChatActivity when a row is tapped. RecyclerView calls getItemCount for the row count,
 * onCreateViewHolder to inflate R.layout.message_adapter, and onBindViewHolder to fill a row and
 * attach its tap handler. The list given to the constructor is kept by reference, so the caller's
 * later changes to it are what the adapter reads on the next bind or tap.
 */
package com.obronor.yshjss.myheart.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.obronor.yshjss.myheart.view.activity.ChatActivity;

import java.util.List;

public class Message_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private InviteSign inviteSign;
    private WalkListener walkListener;

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    /**
     * Backs both the row count and every bind; indexes come straight from RecyclerView adapter
     * positions.
     */
    private List<ForumModel> forumModels;

    public Message_Adapter(Context context, List<ForumModel> forumModels) {
        this.context = context;
        this.forumModels = forumModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Fragment_Frist_Child_AdapterHolder fragment_frist_child_adapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        fragment_frist_child_adapterHolder.showFragment_Frist_Child_AdapterHolder(position);
        // A new handler replaces the old one on each bind. It captures the bind-time position and
        // reads the list entry at that index only when the tap happens.
        fragment_frist_child_adapterHolder.mRootView.setOnClickListener(v -> {
            Gson gson = new Gson();
            ForumModel forumModel = forumModels.get(position);
            UserModel userModel = new UserModel(forumModel.getHeadImg(),forumModel.getName(),forumModel.getAge(),forumModel.getSex());
                            userModel.setIntroduce(forumModel.getForumBody());

            Log.e("TAG","ForumModel=="+":"+gson.toJson(forumModel));
            Log.e("TAG","setIntroduce=="+":"+forumModel.getForumBody());
            // Only the entry's name reaches ChatActivity, under the extra key "name", and the
            // activity is started from the adapter's stored context.
            Intent intent = new Intent(context,ChatActivity.class);
            intent.putExtra("name",forumModel.getName());
            context.startActivity( intent);
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list makes this call throw.
        return forumModels.size();
    }

    /**
     * Row holder whose view fields ButterKnife fills through the matching _ViewBinding class when
     * the holder is built.
     */
    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mRootView)
        ConstraintLayout mRootView;

        @BindView(R.id.RoundImageView_icon)
        ImageView RoundImageView_icon;
        @BindView(R.id.TextView_name)
        TextView TextView_name;
        @BindView(R.id.mTarget)
        TextView mTarget;
        @BindView(R.id.mTime)
        TextView mTime;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
            ForumModel forumModel = forumModels.get(position);
            // getHeadImg is passed to AssetsUtils.getResource together with context, and Glide
            // loads the result into the round icon view.
            Glide.with(context).load(AssetsUtils.getResource(context, forumModel.getHeadImg())).into(RoundImageView_icon);
            TextView_name.setText(forumModel.getName());
            // Concatenating with "" makes a String of each value whatever its type, so setText
            // always treats it as text.
            mTarget.setText(forumModel.getTarget() + "");
            mTime.setText(forumModel.getForumTime() + "");

        }

    }

    /**
     * Callback contracts an owner can store through setWalkListener and setInviteSign.
     */
    public interface WalkListener {
        void itemOnclick(int position, int code);

        void voice_iv(int position);
    }

    public interface InviteSign {
        void voice_iv(int position);

    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }
}
