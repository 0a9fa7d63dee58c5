/*
 * Binds a user's posts to grid cards, showing the first comma-separated photo when the photo
 * string is not empty. Each bind sets click and long-click handlers on the card part. The handlers
 * report the holder's current adapter position, so they stay right after rows move. The listener
 * is set apart through setOnItemClickListener and is read only when a tap happens.
 */
package com.brabevia.a.library.ui.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.views.RoundImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A user's posts as grid cards: first photo, text and likes. A tap on the card (ll_subBtn) reaches
 * the listener with that view.
 */
public class YADTAda extends RecyclerView.Adapter<YADTAda.ViewHolder> {
    private final Context mContext;
    private final List<YADynamicInfo> mList;
    /**
     * Read at tap time, not at bind time, so setting it after the adapter is attached still takes
     * effect.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public YADTAda(Context context, List<YADynamicInfo> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ya_dt, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        YADynamicInfo info = mList.get(position);
        // Visibility is set in both branches because holders are reused; otherwise a card without
        // photos could show a previous card's picture. With "a.jpg,b.jpg", only a.jpg loads.
        if (info.getPhotos().length() > 0) {
            holder.iv_dtPhoto.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(info.getPhotos().split(",")[0]).into(holder.iv_dtPhoto);
        } else {
            holder.iv_dtPhoto.setVisibility(View.GONE);
        }
        holder.tv_dtDesc.setText(info.getDesc());
        holder.tv_dtLike.setText("赞 " + info.getLikeNum());
        // getAdapterPosition is read at click time, so a moved row reports its current position.
        // It returns -1 once the row is no longer bound.
        holder.ll_subBtn.setOnClickListener(v -> mListener.onItemClick(v, holder.getAdapterPosition()));
        holder.ll_subBtn.setOnLongClickListener(v -> {
            mListener.onItemLongClick(v, holder.getAdapterPosition());
            // Returning true consumes the long press, so no plain click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View ll_subBtn;
        RoundImageView iv_dtPhoto;
        TextView tv_dtDesc, tv_dtLike;

        ViewHolder(View itemView) {
            super(itemView);
            ll_subBtn = itemView.findViewById(R.id.ll_subBtn);
            iv_dtPhoto = itemView.findViewById(R.id.iv_dtPhoto);
            tv_dtDesc = itemView.findViewById(R.id.tv_dtDesc);
            tv_dtLike = itemView.findViewById(R.id.tv_dtLike);
        }
    }
}
