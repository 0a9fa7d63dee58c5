/*
 * Shows a list of ForumModel entries as RecyclerView rows, each with an avatar, a first image, a
 * name, the age and a target line. onCreateViewHolder inflates two_adapter into a holder whose
 * views ButterKnife binds. onBindViewHolder fills that holder from the list entry at the position
 * and attaches a click handler. A tap builds a UserModel from the same entry, serializes it with
 * Gson and opens UserInfoActivity with it. The adapter keeps the list reference it was given, so
 * count and content come from the caller's list at each call.
 */
package com.obronor.yshjss.myheart.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.resource.model.ForumModel;
import com.example.resource.model.UserModel;
import com.example.resource.utils.AssetsUtils;
import com.google.gson.Gson;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import java.util.List;

public class Two_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ForumModel> forumModelList;
    private Context context;
    private WalkListener walkListener;
    private InviteSign inviteSign;

    public Two_Adapter(Context context, List<ForumModel> forumModelList) {
        this.context = context;
        this.forumModelList = forumModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView adds the row itself; viewType is
        // ignored, so every row uses one layout.
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.two_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment_Frist_Child_AdapterHolder fragment_frist_child_adapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        fragment_frist_child_adapterHolder.showFragment_Frist_Child_AdapterHolder(position);
        // The lambda captures this bind's position and reads the list again at tap time.
        fragment_frist_child_adapterHolder.mRootView.setOnClickListener(view -> {//跳转到详情界面


            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("user_id", forumModelList.get(position).getId());
            Gson gson = new Gson();
            ForumModel forumModel = forumModelList.get(position);
            // The detail screen gets user_id and a UserModel JSON built from the forum entry's
            // head image, name, age and sex, with the forum body as its introduce text.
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
        //圆形头像
        @BindView(R.id.mHeadImg)
        RoundImageView mHeadImg;
        //圆形图像
        @BindView(R.id.RoundImageView_Item)
        RoundImageView RoundImageView_Item;
        //名字
        @BindView(R.id.mName)
        TextView mName;
        //性别
        @BindView(R.id.mSex)
        TextView mSex;
        //目标
        @BindView(R.id.mTarget)
        TextView mTarget;
        @BindView(R.id.mRootView)
        LinearLayout mRootView;

        Fragment_Frist_Child_AdapterHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }


        /**
         * Expects getImgList() to hold at least one entry: only index 0 is loaded into
         * RoundImageView_Item, and get(0) on an empty list throws IndexOutOfBoundsException.
         */
        void showFragment_Frist_Child_AdapterHolder(final int position) {
            ForumModel forumModel = forumModelList.get(position);
            Glide.with(context).load(AssetsUtils.getResource(context, forumModel.getHeadImg())).into(mHeadImg);
            //缓存图片
            Glide.with(context).load(AssetsUtils.getResource(context, forumModel.getImgList().get(0))).into(RoundImageView_Item);

            mName.setText(forumModel.getName());
            // mSex shows the age as text, and the sex value chooses its background; e.g. age 23
            // with sex 0 gives "23" on icon_nan, and any sex other than 0 gives icon_nv.
            mSex.setText(forumModel.getAge() + "");
            if (forumModel.getSex() == 0) {
                mSex.setBackgroundResource(R.mipmap.icon_nan);
            } else {
                mSex.setBackgroundResource(R.mipmap.icon_nv);
            }
            mTarget.setText(forumModel.getTarget());
        }
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    public interface WalkListener {


        void itemOnclick(int position, int type);


        void voice_iv(int position);
    }

    public interface InviteSign {

        void voice_iv(int position);
    }

}
