/*
 * Shows a fixed seven rows from R.layout.post_leave_adapter and marks the first three with a rank
 * label in TextView_pm, each in its own color resource. No data list backs the rows, so binding
 * reads only the position. TextView_values is never set here and keeps whatever the layout gives
 * it.
 */
package com.obronor.yshjss.myheart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obronor.yshjss.R;

public class PostLeave_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private InviteSign inviteSign;
    private WalkListener walkListener;

    public PostLeave_Adapter( Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.post_leave_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Fragment_Frist_Child_AdapterHolder fragment_frist_child_adapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        fragment_frist_child_adapterHolder.showFragment_Frist_Child_AdapterHolder(position);
    }

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at seven rows, with no data deciding the count.
        return 7;
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.TextView_pm)
        TextView TextView_pm;
        @BindView(R.id.TextView_values)
        TextView TextView_values;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
            // Positions 0, 1 and 2 get "1st", "2nd" and "3rd" in colors post_top1 to post_top3.
            // For example, position 1 shows "2nd" in post_top2.
            if (position == 0) {
                TextView_pm.setText("1st");
                // Context.getColor with a resource id needs API level 23 or higher.
                TextView_pm.setTextColor(context.getColor(R.color.post_top1));
                // Each ranked branch sets VISIBLE again, because a recycled holder may arrive with
                // the label hidden by an unranked row.
                TextView_pm.setVisibility(View.VISIBLE);

            } else if (position == 1) {
                TextView_pm.setText("2nd");
                TextView_pm.setTextColor(context.getColor(R.color.post_top2));
                TextView_pm.setVisibility(View.VISIBLE);

            } else if (position == 2) {
                TextView_pm.setText("3rd");
                TextView_pm.setTextColor(context.getColor(R.color.post_top3));
                TextView_pm.setVisibility(View.VISIBLE);

            }else {
                // INVISIBLE keeps the label's space in the layout, unlike GONE. The old text and
                // color stay on the view but are not shown.
                TextView_pm.setVisibility(View.INVISIBLE);
            }

        }

    }

    public interface WalkListener {
        void itemOnclick(int position, int code);

        void voice_iv(int position);
    }

    public interface InviteSign{
        void voice_iv(int position);

    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }
}
