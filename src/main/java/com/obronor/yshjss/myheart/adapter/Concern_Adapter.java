/*
 * Always reports ten rows, each inflated from the concern_adapter layout, whose holder binds one
 * ImageView icon. Binding assigns nothing per position, so all ten rows show the layout as
 * inflated. The setters store a WalkListener and an InviteSign supplied by the caller.
 */
package com.obronor.yshjss.myheart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obronor.yshjss.R;

public class Concern_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private WalkListener walkListener;
    private InviteSign inviteSign;
    
    public Concern_Adapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The concern_adapter layout must contain RoundImageView_icon, because the holder binding
        // requires it and throws when creating the row otherwise.
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()
        ).inflate(R.layout.concern_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Frist_Child_AdapterHolder) holder).showFragment_Frist_Child_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // A fixed count: the list shows positions 0 to 9 whatever data exists.
        return 10;
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.RoundImageView_icon)
        ImageView RoundImageView_icon;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            // Fills RoundImageView_icon through the generated binding; the holder fails to build
            // if the id is missing.
            ButterKnife.bind(Fragment_Frist_Child_AdapterHolder.this, itemView);
        }

        /**
         * The icon is never given an image here, so each row shows whatever the layout or an
         * earlier bind left in it.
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
