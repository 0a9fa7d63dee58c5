/*
 * Shows a caller-owned list of UserInfo as item_ya_user rows. Each bind loads the head image as a
 * circle through GlideRoundTransUtils and sets the nickname and description. A tap reports the
 * row's current adapter position to the one listener set by setOnItemClickListener.
 */
package com.brabevia.a.library.ui.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.RoundImageView;

import java.util.List;

/**
 * A list of users: head, name and description.
 */
public class YAUserAda extends RecyclerView.Adapter<YAUserAda.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list, kept by reference; the rows follow its contents after a notify call, and
     * getItemCount reads its size each time.
     */
    private final List<UserInfo> mList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public YAUserAda(Context context, List<UserInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ya_user, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        UserInfo info = mList.get(position);
        GlideRoundTransUtils.loadHeadImg(mContext, holder.iv_userHead, info.getHeadimg());
        holder.tv_userName.setText(info.getNickname());
        holder.tv_userDesc.setText(info.getDesc());
        // Each rebind of a recycled holder replaces the previous lambda; getAdapterPosition gives
        // the row's position at tap time, which may differ from the bound position.
        holder.itemView.setOnClickListener(v -> mListener.onItemClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_userHead;
        TextView tv_userName, tv_userDesc;

        ViewHolder(View itemView) {
            super(itemView);
            iv_userHead = itemView.findViewById(R.id.iv_userHead);
            tv_userName = itemView.findViewById(R.id.tv_userName);
            tv_userDesc = itemView.findViewById(R.id.tv_userDesc);
        }
    }
}
