/*
 * Shows a fixed count of five rows inflated from R.layout.my_leave_adapter, with no data list
 * behind them. Each tap on a row's ImageView_sc is reported to the MyLeaveListener with the row
 * position. The listener must be set through setMyLeaveListener before any tap, because the click
 * handler calls it directly.
 */
package com.obronor.yshjss.myheart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obronor.yshjss.R;

public class MyLeave_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private InviteSign inviteSign;
    private MyLeaveListener myLeaveListener;

    public MyLeave_Adapter( Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_leave_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Fragment_Frist_Child_AdapterHolder fragment_frist_child_adapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        fragment_frist_child_adapterHolder.showFragment_Frist_Child_AdapterHolder(position);
    }

    public void setMyLeaveListener(MyLeaveListener myLeaveListener) {
        this.myLeaveListener = myLeaveListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at five: no list decides the count, so every row has the same layout and differs
        // only in its position.
        return 5;
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.ImageView_sc)
        ImageView ImageView_sc;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
            // Each bind attaches a new listener in place of the old one, so a recycled row reports
            // its current position. myLeaveListener is read when the tap happens, not when the row
            // is bound.
            ImageView_sc.setOnClickListener(v -> myLeaveListener.Onclick(position));
        }

    }

    /**
     * Callback for the ImageView_sc tap; it receives the adapter position of the row.
     */
    public interface MyLeaveListener {
        void Onclick(int position);

    }
    public interface InviteSign{
        void voice_iv(int position);

    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }
}
