/*
 * Shows ForumModel entries as RecyclerView post rows with author, tag, time, body, up to three
 * images and counters, plus a report panel on each row and a comment popup. onCreateViewHolder
 * inflates userinfo_adapter. onBindViewHolder lets the holder fill and wire its views, then sets a
 * root click that either closes the report panel or opens UserInfoActivity with the author's data
 * as JSON. The report panel's visibility is the state shared between the holder's listeners and
 * that root click. The list reference is kept as given, so the caller's list sets both item count
 * and content.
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
import android.widget.Toast;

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

public class Userinfo_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ForumModel> forumModelList;
    private Context context;
    private WalkListener walkListener;
    private InviteSign inviteSign;

    public Userinfo_Adapter(Context context, List<ForumModel> forumModelList) {
        this.context = context;
        this.forumModelList = forumModelList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.userinfo_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Fragment_Frist_Child_AdapterHolder fragment_frist_child_adapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        // The holder binds its data and listeners first, and the root click is set after, so it is
        // the last listener placed on mRootView in this bind.
        fragment_frist_child_adapterHolder.showFragment_Frist_Child_AdapterHolder(position);
        fragment_frist_child_adapterHolder.mRootView.setOnClickListener(view -> {//跳转到详情界面
            // A tap on the row closes an open report panel instead.
            if (fragment_frist_child_adapterHolder.Relative_jubao.getVisibility() == View.VISIBLE) {
                fragment_frist_child_adapterHolder.Relative_jubao.setVisibility(View.GONE);
                return;
            }


            // Reached only when the report panel is not visible. Sends user_id plus a UserModel
            // built from the entry's head image, name, age and sex, with the forum body as its
            // introduce text.
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("user_id", forumModelList.get(position).getId());
            Gson gson = new Gson();
            ForumModel forumModel = forumModelList.get(position);
            UserModel userModel = new UserModel(forumModel.getHeadImg(), forumModel.getName(), forumModel.getAge(), forumModel.getSex());
            userModel.setIntroduce(forumModel.getForumBody());
            intent.putExtra("UserJson", gson.toJson(userModel));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list each time, so added or removed entries count once the adapter is
        // notified.
        return forumModelList.size();
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {

        //根元素
        @BindView(R.id.mRootView)
        ConstraintLayout mRootView;
        //圆形头像
        @BindView(R.id.RoundImageView_icon)
        ImageView RoundImageView_icon;
        //点击下拉
        @BindView(R.id.ImageView_xiala)
        ImageView ImageView_xiala;
        //举报界面
        @BindView(R.id.Relative_jubao)
        RelativeLayout Relative_jubao;
        //举报
        @BindView(R.id.TextView_jubao)
        TextView TextView_jubao;
        //取消
        @BindView(R.id.TextView_quxiao)
        TextView TextView_quxiao;
        //名字
        @BindView(R.id.TextView_name)
        TextView TextView_name;
        //标签
        @BindView(R.id.TextView_bq)
        TextView TextView_bq;
        //时间
        @BindView(R.id.TextView_time)
        TextView TextView_time;
        //正文
        @BindView(R.id.TextView_values)
        TextView TextView_values;

        @BindView(R.id.img_one)
        ImageView img_one;

        @BindView(R.id.img_two)
        ImageView img_two;

        @BindView(R.id.img_three)
        ImageView img_three;
        //阅读人数
        @BindView(R.id.tv_readNumber)
        TextView tv_readNumber;
        //分享人数
        @BindView(R.id.tv_shareNumber)
        TextView tv_shareNumber;
        //评论人数
        @BindView(R.id.tv_chatNumber)
        TextView tv_chatNumber;
        //点赞人数
        @BindView(R.id.tv_thumbNumber)
        TextView tv_thumbNumber;


        Fragment_Frist_Child_AdapterHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }


        /**
         * Sets every text, image and listener of the row from the entry at position. It runs on
         * each bind, so a recycled holder gets fresh listeners and reset image slots.
         */
        void showFragment_Frist_Child_AdapterHolder(final int position) {
            ForumModel forumModel = forumModelList.get(position);
            TextView_name.setText(forumModel.getName());
            TextView_bq.setText(forumModel.getTarget());
            TextView_time.setText(forumModel.getForumTime());
            TextView_values.setText(forumModel.getForumBody());
            // Only the read count gets a suffix: 120 becomes "120人阅读".
            tv_readNumber.setText(forumModel.getReadNumber() + "人阅读");
            tv_shareNumber.setText(forumModel.getShareNumber());
            tv_chatNumber.setText(forumModel.getChatNumber());
            tv_thumbNumber.setText(forumModel.getThumbNumber());

            //缓存图片
            Glide.with(context).load(AssetsUtils.getResource(context, forumModel.getHeadImg())).into(RoundImageView_icon);
            List<String> strings = forumModel.getImgList();
            // All three slots are hidden first because holders are recycled; without this, a row
            // with fewer images would keep pictures from the row bound before it.
            initDefaultImg();


            // Slot i shows image i for i from 0 to 2. For example, two images make img_one and
            // img_two visible and leave img_three INVISIBLE. Entries past the third have no case
            // and are skipped, and an empty list leaves all three hidden.
            for (int i = 0; i < strings.size(); i++) {
                //缓存图片
                switch (i) {
                    case 0:
                        img_one.setVisibility(View.VISIBLE);
                        Glide.with(context).load(AssetsUtils.getResource(context, strings.get(i))).into(img_one);
                        break;
                    case 1:
                        img_two.setVisibility(View.VISIBLE);
                        Glide.with(context).load(AssetsUtils.getResource(context, strings.get(i))).into(img_two);
                        break;
                    case 2:
                        img_three.setVisibility(View.VISIBLE);
                        Glide.with(context).load(AssetsUtils.getResource(context, strings.get(i))).into(img_three);
                        break;
                }
            }
            // The dropdown opens the report panel. The item view, report and cancel actions all
            // hide it, and report also shows a confirmation toast.
            ImageView_xiala.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Relative_jubao.setVisibility(View.VISIBLE);
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Relative_jubao.setVisibility(View.GONE);
                }
            });
            TextView_jubao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "举报成功!", Toast.LENGTH_SHORT).show();
                    Relative_jubao.setVisibility(View.GONE);
                }
            });
            TextView_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Relative_jubao.setVisibility(View.GONE);
                }
            });
            tv_chatNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each tap on the comment count creates a new popup, anchored on mRootView,
                    // with the 评论 title.
                    gongminghuifuPopWindows commentPopWindows = new gongminghuifuPopWindows(context, mRootView, "评论");
                    commentPopWindows.setXieYiListener(new gongminghuifuPopWindows.XieYiListener() {
                        @Override
                        public void isOK(int choice) {
                            // Choice 1 shows the pending-review toast; any choice, 1 or not,
                            // dismisses the popup.
                            if (choice == 1) {
                                ToastUtils.show(context, "等待后台审核中 ");
                            }
                            commentPopWindows.dismiss();
                        }
                    });

                }
            });
        }

        //三张照片全部隐藏
        private void initDefaultImg() {
            // INVISIBLE rather than GONE keeps the slots' space reserved in the layout even when a
            // post has no images.
            img_one.setVisibility(View.INVISIBLE);
            img_two.setVisibility(View.INVISIBLE);
            img_three.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Stores the listener, replacing any earlier one; null clears it.
     */
    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }


    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    /**
     * Callbacks keyed by row position; itemOnclick also takes a type code.
     */
    public interface WalkListener {


        void itemOnclick(int position, int type);


        void voice_iv(int position);
    }

    public interface InviteSign {

        void voice_iv(int position);
    }

}
