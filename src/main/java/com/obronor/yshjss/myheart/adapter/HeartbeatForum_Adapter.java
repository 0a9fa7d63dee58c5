/*
 * Shows forum posts from a caller-owned ForumModel list. Each row has the author's avatar, name,
 * tag, time, body, up to three images and four counters. onCreateViewHolder inflates
 * heartbeatforum_adapter into the inner holder; onBindViewHolder fills it through
 * showFragment_Frist_Child_AdapterHolder and then sets the row tap that opens UserInfoActivity for
 * the author. Each holder has a small report menu, Relative_jubao, that is hidden on every bind
 * and opened or closed by the holder's listeners. The chat counter opens a comment popup.
 */
package com.obronor.yshjss.myheart.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.example.resource.utils.ToastUtils;
import com.google.gson.Gson;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.view.PopupWindow.gongminghuifuPopWindows;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import java.util.List;

public class HeartbeatForum_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stored as given and never changed here, so getItemCount and the position lookups depend on
     * the caller notifying the adapter after it edits the list.
     */
    private List<ForumModel> forumModels;
    public HeartbeatForum_Adapter(Context context, List<ForumModel> forumModels) {
        this.context = context;
        this.forumModels=forumModels;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself while the parent still
        // supplies layout params.
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.heartbeatforum_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        Fragment_Frist_Child_AdapterHolder viewHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        viewHolder.showFragment_Frist_Child_AdapterHolder(position);

        // Set after showFragment_Frist_Child_AdapterHolder has run; it looks up the model by the
        // position captured at this bind.
        viewHolder.mRootView.setOnClickListener(view -> {
            // A tap on the row closes an open report menu instead.
            if (viewHolder.Relative_jubao.getVisibility() == View.VISIBLE) {
                viewHolder.Relative_jubao.setVisibility(View.GONE);
                return;
            }
            Intent intent = new Intent(context, UserInfoActivity.class);
            // The id sent is the post author's; the JSON carries the author's avatar, name, age and sex.
            intent.putExtra("user_id", forumModels.get(position).getId());
            Gson gson = new Gson();
            ForumModel model=forumModels.get(position);
            UserModel userModel=new UserModel(model.getHeadImg(),model.getName(),model.getAge(),model.getSex());

            // Here the intro is the post body, not a location.
            userModel.setIntroduce(model.getForumBody());
            intent.putExtra("UserJson",gson.toJson(userModel));
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return forumModels.size();
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootView)
        ConstraintLayout mRootView;
        @BindView(R.id.RoundImageView_icon)
        ImageView RoundImageView_icon;
        @BindView(R.id.ImageView_xiala)
        ImageView ImageView_xiala;
        @BindView(R.id.Relative_jubao)
        RelativeLayout Relative_jubao;
        @BindView(R.id.TextView_jubao)
        TextView TextView_jubao;
        @BindView(R.id.TextView_quxiao)
        TextView TextView_quxiao;
        @BindView(R.id.TextView_name)
        TextView TextView_name;
        @BindView(R.id.TextView_bq)
        TextView TextView_bq;
        @BindView(R.id.TextView_time)
        TextView TextView_time;
        @BindView(R.id.TextView_values)
        TextView TextView_values;//帖子内容
        @BindView(R.id.img_one)
        ImageView img_one;//图片1
        @BindView(R.id.img_two)
        ImageView img_two;//图片2
        @BindView(R.id.img_three)
        ImageView img_three;//图片3
        @BindView(R.id.tv_readNumber)
        TextView tv_readNumber;
        @BindView(R.id.tv_shareNumber)
        TextView tv_shareNumber;
        @BindView(R.id.tv_chatNumber)
        TextView tv_chatNumber;
        @BindView(R.id.tv_thumbNumber)
        TextView tv_thumbNumber;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
            ForumModel model=forumModels.get(position);

            TextView_name.setText(model.getName());
            TextView_bq.setText(model.getTarget());
            TextView_time.setText(model.getForumTime());
            TextView_values.setText(model.getForumBody());

            // The read count is concatenated into text: for example, 12 gives "12人阅读".
            tv_readNumber.setText(model.getReadNumber()+"人阅读");
            tv_shareNumber.setText(model.getShareNumber());
            tv_chatNumber.setText(model.getChatNumber());
            tv_thumbNumber.setText(model.getThumbNumber());
            // A null image list would throw at imgList.size() below; an empty list leaves all
            // three slots invisible.
            List<String> imgList=model.getImgList();
                initDefaultImg();
                // A recycled holder may still show the previous post's open report menu.
                Relative_jubao.setVisibility(View.GONE);

            // Only indexes 0 to 2 have a slot. A fourth or later image matches no case and is
            // skipped, so a post with five images shows its first three.
            for(int i=0;i< imgList.size();i++){
                switch (i){
                    case 0:
                        img_one.setVisibility(View.VISIBLE);
                        Glide.with(context).load(AssetsUtils.getResource(context, imgList.get(i))).into(img_one);
                        break;
                    case 1:
                        img_two.setVisibility(View.VISIBLE);
                        Glide.with(context).load(AssetsUtils.getResource(context, imgList.get(i))).into(img_two);
                        break;
                    case 2:
                        img_three.setVisibility(View.VISIBLE);
                        Glide.with(context).load(AssetsUtils.getResource(context, imgList.get(i))).into(img_three);
                        break;
                }
            }

            // The avatar loads through the adapter's context, like the post images above.
            Glide.with(context).load(AssetsUtils.getResource(context, model.getHeadImg())).into(RoundImageView_icon);
            // This listener and the ones below are replaced on every bind. They only change this
            // holder's own menu, so none of them needs the row position.
            ImageView_xiala.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Relative_jubao.setVisibility(View.VISIBLE);
                }
            });
            // A tap on the row view hides the menu.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Relative_jubao.setVisibility(View.GONE);
                }
            });
            // Reporting only shows a toast and hides the menu.
            TextView_jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.show(context,"举报成功!");
                    Relative_jubao.setVisibility(View.GONE);
                }
            });
            TextView_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Relative_jubao.setVisibility(View.GONE);
                }
            });

            // Each tap builds a new popup anchored on mRootView, passing 评论.
            tv_chatNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    gongminghuifuPopWindows commentPopWindows = new gongminghuifuPopWindows(context,mRootView,"评论");
                    commentPopWindows.setXieYiListener(new gongminghuifuPopWindows.XieYiListener() {
                        // Choice 1 shows the pending-review toast; the popup is dismissed for
                        // every choice.
                        @Override
                        public void isOK(int choice) {
                            //动作回传
                                if(choice == 1){
                                    ToastUtils.show(context,"等待后台审核中 ");
                                }
                            commentPopWindows.dismiss();

                        }
                    });

                }
            });
        }
        /**
         * INVISIBLE rather than GONE keeps each slot's space, so a row's layout does not change
         * with the image count; the loop in the bind method turns on only the slots it fills.
         */
        private void initDefaultImg(){
            img_one.setVisibility(View.INVISIBLE);
            img_two.setVisibility(View.INVISIBLE);
            img_three.setVisibility(View.INVISIBLE);
        }
    }

    private WalkListener walkListener;

    /**
     * Callback type taking a row position and a type code, plus a voice callback that takes a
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
