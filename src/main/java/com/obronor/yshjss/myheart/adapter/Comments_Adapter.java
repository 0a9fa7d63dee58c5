package com.obronor.yshjss.myheart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obronor.yshjss.R;

/**
 * Always reports ten rows, each inflated from the comments_adapter layout with no content that
 * depends on position. Binding runs ButterKnife on each row and then does nothing, so every row
 * looks exactly as the layout defines it. The setters store a WalkListener and an InviteSign
 * supplied by the caller.
 */
public class Comments_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private WalkListener walkListener;
    private InviteSign inviteSign;
    
    public Comments_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()
        ).inflate(R.layout.comments_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Frist_Child_AdapterHolder) holder).showFragment_Frist_Child_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // A fixed count, independent of any data: the list always shows positions 0 through 9.
        return 10;
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            // This holder declares no @BindView fields, so nothing here depends on ids in the row
            // layout.
            ButterKnife.bind(Fragment_Frist_Child_AdapterHolder.this, itemView);
        }

        /**
         * Nothing is set per position, so a recycled row keeps whatever its views last showed.
         */
        void showFragment_Frist_Child_AdapterHolder(final int position) {
        }
    }


    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }


    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    /**
     * Its two callbacks receive a row position, and itemOnclick also receives an integer type.
     */
    public interface WalkListener {
        void itemOnclick(int position, int type);

        void voice_iv(int position);

    }

    public interface InviteSign {
        void voice_iv(int position);

    }

}
