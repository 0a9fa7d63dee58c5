/*
 * Shows ForumModel entries as user rows in one of two label modes chosen by the fans flag; each
 * row can be opened or removed. onCreateViewHolder inflates fans_adapter. onBindViewHolder has the
 * holder fill the avatar, name, date and mode labels, then wires the row click to start
 * UserInfoActivity with the entry as JSON. The dissGZ button removes the entry from
 * forumModelList, which is the list object the caller passed in, and notifies the adapter. Both
 * click paths therefore read the holder's current adapter position, not the position it was bound
 * with.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Fans_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ForumModel> forumModelList;

    /**
     * When true, rows get an empty tv_hasguanzhu and the first dissGZ label. When false, both
     * views get the second pair of texts. The flag is fixed at construction for every row.
     */
    private boolean fans;

    public Fans_Adapter(Context context, List<ForumModel> forumModelList, boolean fans) {
        this.context = context;
        this.forumModelList = forumModelList;
        this.fans = fans;
        setData();
    }

    private List<HashMap> list_value;

    public void setData() {
        list_value = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fans_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Fragment_Frist_Child_AdapterHolder mChild_AdapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        mChild_AdapterHolder.showFragment_Frist_Child_AdapterHolder(position);
        mChild_AdapterHolder.mRootView.setOnClickListener(view -> {
            //条目可能已被删除而移位,取当前位置
            int currentPosition = mChild_AdapterHolder.getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row, for example just after its
            // entry was removed, so there is nothing to open.
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Gson gson = new Gson();
            ForumModel forumModel = forumModelList.get(currentPosition);
            // The profile carries the entry's head image, name, age and sex, with the post body as
            // its introduction, and is passed as JSON under UserJson.
            UserModel userModel = new UserModel(forumModel.getHeadImg(), forumModel.getName(), forumModel.getAge(), forumModel.getSex());
            userModel.setIntroduce(forumModel.getForumBody());
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("user_id", forumModel.getId());//要拿传过来的id而不是user_id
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
            ForumModel forumModel = forumModelList.get(position);
            Glide.with(context).load(AssetsUtils.getResource(context, forumModel.getHeadImg())).into(RoundImageView_icon);
            TextView_name.setText(forumModel.getName());
            mDate.setText(forumModel.getForumDate());
            if (fans) {
                tv_hasguanzhu.setText("");
                dissGZ.setText("删除");
            } else {
                tv_hasguanzhu.setText("关注了你");
                dissGZ.setText("取消关注");
            }
            // A new listener replaces the old one on every bind. It reads the position at click
            // time, because removing earlier rows shifts this one, and the bound position could
            // then point at another entry.
            dissGZ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = getAdapterPosition();
                    // The size check keeps remove within bounds even if the list was shortened
                    // without the adapter being told.
                    if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < forumModelList.size()) {
                        forumModelList.remove(adapterPosition);
                        // With three entries, tapping dissGZ on the middle row removes index 1.
                        // notifyItemRemoved(1) then keeps the adapter's count equal to the list's
                        // size and moves the last row up to position 1.
                        notifyItemRemoved(adapterPosition);
                    }

                }
            });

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
