/*
 * Binds feed posts: the author's head and name, time, text, first photo, and the like and comment
 * counts. The like label is marked when the post id is in the saved like string. When a listener
 * is set, each bind attaches one shared click handler to six child views and a long-click handler
 * to the whole item, all reporting the holder's current position. The view passed back is the
 * tapped child, so its id tells which part was tapped.
 */
package com.brabevia.a.library.ui.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The feed: author, text, first photo and the counts. A tap on one of the item's buttons reaches
 * the listener with that button as view.
 */
public class YADynamicAda extends RecyclerView.Adapter<YADynamicAda.ViewHolder> {
    private final Context mContext;
    private final List<YADynamicInfo> mList;
    /**
     * Null until setOnItemClickListener is called. While it is null, rows bind without tap
     * handlers.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public YADynamicAda(Context context, List<YADynamicInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ya_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        YADynamicInfo info = mList.get(position);
        GlideRoundTransUtils.loadHeadImg(mContext, holder.iv_dyimg, info.getHeadimg());
        holder.tv_dyName.setText(info.getNickname());
        holder.tv_dyTime.setText(info.getTime());
        holder.tv_dyDesc.setText(info.getDesc());
        // Visibility is set in both branches because holders are reused. With "a.jpg,b.jpg", only
        // a.jpg loads.
        if (info.getPhotos().length() > 0) {
            holder.iv_dyPhoto.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(info.getPhotos().split(",")[0]).into(holder.iv_dyPhoto);
        } else {
            holder.iv_dyPhoto.setVisibility(View.GONE);
        }
        // The saved value gets a leading comma and the id is searched with commas on both sides.
        // Stored "3,12," becomes ",3,12,", which holds ",12," but not ",2,"; an id counts only
        // where the stored text has a comma after it.
        boolean like = ("," + PreferencesUtils.getLikeDynamic()).contains("," + info.getId() + ",");
        // With a like count of 5, a liked post shows 已赞 5 and any other shows 赞 5. The count
        // itself is not changed here.
        holder.tv_likeBtn.setText((like ? "已赞 " : "赞 ") + info.getLikeNum());
        holder.tv_plBtn.setText("评论 " + info.getCommentNum());
        // Checked at bind time, so a listener set after rows are shown reaches only rows bound
        // later.
        if (mListener == null) {
            return; // YACollect's rows take no taps
        }
        // One handler serves all six views and passes back the tapped view itself. The receiver
        // tells the like, comment, head, more, message and body taps apart by view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        };
        // A view left out of this array gets no click handler.
        for (View v : new View[]{holder.ll_subBtn, holder.tv_plBtn, holder.iv_dyimg, holder.iv_moreBtn, holder.tv_likeBtn, holder.tv_sendMsgBtn}) {
            v.setOnClickListener(click);
        }
        // The long press is on the whole item rather than the child buttons, and returning true
        // stops a click from following.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onItemLongClick(v, holder.getAdapterPosition());
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_dyimg, iv_dyPhoto;
        ImageView iv_moreBtn;
        LinearLayout ll_subBtn;
        TextView tv_dyName, tv_dyTime, tv_dyDesc, tv_likeBtn, tv_plBtn, tv_sendMsgBtn;

        ViewHolder(View itemView) {
            super(itemView);
            iv_dyimg = itemView.findViewById(R.id.iv_dyimg);
            iv_dyPhoto = itemView.findViewById(R.id.iv_dyPhoto);
            iv_moreBtn = itemView.findViewById(R.id.iv_moreBtn);
            ll_subBtn = itemView.findViewById(R.id.ll_subBtn);
            tv_dyName = itemView.findViewById(R.id.tv_dyName);
            tv_dyTime = itemView.findViewById(R.id.tv_dyTime);
            tv_dyDesc = itemView.findViewById(R.id.tv_dyDesc);
            tv_likeBtn = itemView.findViewById(R.id.tv_likeBtn);
            tv_plBtn = itemView.findViewById(R.id.tv_plBtn);
            tv_sendMsgBtn = itemView.findViewById(R.id.tv_sendMsgBtn);
        }
    }
}
