/*
 * Binds each ChatMessageInfo of a caller-owned list to one item_ya_msg_list row. The ViewHolder
 * looks up the head, name, text and time views once per inflated row. onBindViewHolder fills those
 * views and attaches click and long-click handlers, which report the row's current position to the
 * listener set through setOnItemClickListener.
 */
package com.brabevia.a.library.ui.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.RoundImageView;

import java.util.List;

/**
 * The conversation list: the other user's head and name, the last message and its time.
 */
public class YAMsgListAda extends RecyclerView.Adapter<YAMsgListAda.ViewHolder> {
    private final Context mContext;
    /**
     * Held by reference and not copied, so the caller's later changes to this list show up once
     * the adapter is notified; getItemCount reads its size live.
     */
    private final List<ChatMessageInfo> mList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public YAMsgListAda(Context context, List<ChatMessageInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own width and height params apply.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ya_msg_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ChatMessageInfo info = mList.get(position);
        GlideRoundTransUtils.loadHeadImg(mContext, holder.iv_msgHead, info.getTo_user_head());
        holder.tv_msgName.setText(info.getTo_user_nickname());
        holder.tv_msgTxt.setText(info.getMsg());
        holder.tv_msgTime.setText(info.getTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not taken from the bind argument, because
                // rows can move after binding; it can be NO_POSITION (-1) while the row is being
                // removed.
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onItemLongClick(v, holder.getAdapterPosition());
                // Returning true consumes the long press, so the plain click handler does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView iv_msgHead;
        TextView tv_msgName, tv_msgTxt, tv_msgTime;

        ViewHolder(View itemView) {
            super(itemView);
            iv_msgHead = itemView.findViewById(R.id.iv_msgHead);
            tv_msgName = itemView.findViewById(R.id.tv_msgName);
            tv_msgTxt = itemView.findViewById(R.id.tv_msgTxt);
            tv_msgTime = itemView.findViewById(R.id.tv_msgTime);
        }
    }
}
