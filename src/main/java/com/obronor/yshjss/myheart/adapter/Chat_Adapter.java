/*
 * Shows a growing list of strings as chat rows in a RecyclerView. addDate appends a value and
 * refreshes the whole list; on bind, each row makes its right-hand block visible and puts the
 * string for that position in tv_right. The setters store a WalkListener and an InviteSign
 * supplied by the caller.
 */
package com.obronor.yshjss.myheart.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Chat_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private WalkListener walkListener;
    private InviteSign inviteSign;

    /**
     * Starts empty in the constructor and only grows through addDate, so the row count is the
     * number of values added so far.
     */
    private List<String> list_data;
    public Chat_Adapter(Context context) {
        this.context = context;
        list_data=new ArrayList<>();
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the new one; with three values held, a
     * fourth call rebinds all four rows.
     */
    public void addDate(String value) {
        Log.e("TAG", "value==:" + value);
        list_data.add(value);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params come from the container.
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()
        ).inflate(R.layout.chat_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Frist_Child_AdapterHolder) holder).showFragment_Frist_Child_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until addDate is first called, so an empty adapter shows no rows.
        return list_data.size();
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.RoundImageView_right)
        RoundImageView RoundImageView_right;
        @BindView(R.id.RoundImageView_left)
        RoundImageView RoundImageView_left;
        @BindView(R.id.Linear_left)
        LinearLayout Linear_left;
        @BindView(R.id.Linear_right)
        LinearLayout Linear_right;
        @BindView(R.id.tv_right)
        TextView tv_right;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view through the generated holder binding.
            ButterKnife.bind(Fragment_Frist_Child_AdapterHolder.this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
             // Set on every bind, so a recycled row always shows its right-hand block whatever
             // state it came back in.
             Linear_right.setVisibility(View.VISIBLE);
             // The concatenation turns a null element into the text "null" instead of passing null
             // to setText.
             tv_right.setText(list_data.get(position)+"");
        }
    }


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
