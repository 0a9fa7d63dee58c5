/*
 * Shows a list of HomeModel entries as cards with an image, age, city and mood, and opens
 * UserInfoActivity for the tapped entry. onBindViewHolder first lets the holder fill the card,
 * size its image and wire the Relative_jubao popup, then attaches the root tap handler. Image
 * widths are half the display width, and heights are chosen again on every bind, so the same entry
 * can come back at another height after scrolling. The constructor's list is held by reference and
 * indexed by adapter position both during bind and at tap time.
 */
package com.obronor.yshjss.myheart.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.resource.model.HomeModel;
import com.example.resource.model.UserModel;
import com.example.resource.utils.AssetsUtils;
import com.example.resource.utils.ToastUtils;
import com.google.gson.Gson;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import java.util.List;

public class PeopleNearby_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private InviteSign inviteSign;
    private WalkListener walkListener;

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    /**
     * Source of the row count and of every card's data; click handlers read entries from it by
     * position again.
     */
    private List<HomeModel> homeModels;

    public PeopleNearby_Adapter(Context context, List<HomeModel> homeModels) {
        this.context = context;
        this.homeModels = homeModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.peoplenearby_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        Fragment_Frist_Child_AdapterHolder fragment_frist_child_adapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        fragment_frist_child_adapterHolder.showFragment_Frist_Child_AdapterHolder(position);
        // The extras are the tapped entry's id under "user_id" and the JSON of a
        // UserModel under "UserJson". The UserModel's introduce field carries the entry's mood.
        fragment_frist_child_adapterHolder.mRootView.setOnClickListener(v -> {

            // The entry is read when the tap happens, using the position captured at bind time.
            Intent intent=new Intent(context, UserInfoActivity.class);
            intent.putExtra("user_id", homeModels.get(position).getId());

            Gson gson = new Gson();
            HomeModel  homeModel = homeModels.get(position);

            UserModel userModel = new UserModel(homeModel.getHeadImg(),homeModel.getName(),homeModel.getAge(),homeModel.getSex());
            userModel.setIntroduce(homeModel.getMood());
            intent.putExtra("UserJson",gson.toJson(userModel));

            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no cards.
        return homeModels.size();
    }

    /**
     * Card holder whose view fields ButterKnife fills through the matching _ViewBinding class.
     */
    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mRootView)
        ConstraintLayout mRootView;

        @BindView(R.id.RoundImageView_icon)
        ImageView RoundImageView_icon;
        @BindView(R.id.Linear_bottom)
        LinearLayout Linear_bottom;
        @BindView(R.id.ImageView_xiala)
        ImageView ImageView_xiala;
        @BindView(R.id.Relative_jubao)
        RelativeLayout Relative_jubao;
        @BindView(R.id.TextView_jubao)
        TextView TextView_jubao;
        @BindView(R.id.TextView_quxiao)
        TextView TextView_quxiao;

        @BindView(R.id.tv_nianling)
        TextView tv_nianling;
        @BindView(R.id.tv_city)
        TextView tv_city;
        @BindView(R.id.tv_target)
        TextView tv_target;


        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
            HomeModel homeModel = homeModels.get(position);

            // Concatenating with "" gives setText a String whatever the age's type.
            tv_nianling.setText(homeModel.getAge()+"");
            tv_city.setText(homeModel.getCity());
            tv_target.setText(homeModel.getMood());
            // Position 4 hides the bottom bar and gets a fixed height of 800 px. Every other
            // position shows the bar again (a recycled row may have hidden it) and gets a random
            // height, which gives the cards uneven heights.
            if (position == 4) {
                Linear_bottom.setVisibility(View.GONE);
                // The icon's context is cast to Activity to reach the display, so the row must be
                // inflated from an Activity context or the cast throws. Display.getWidth returns
                // pixels.
                Display display = ((Activity) RoundImageView_icon.getContext()).getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                ViewGroup.LayoutParams layoutParams = RoundImageView_icon.getLayoutParams();
                // Example: a display 1080 px wide gives an image 540 px wide.
                layoutParams.width = width / 2;
                layoutParams.height = 800;
                RoundImageView_icon.setLayoutParams(layoutParams);

                Glide.with(context).load(AssetsUtils.getResource(context,homeModel.getHeadImg())).into(RoundImageView_icon);
            } else {
                Linear_bottom.setVisibility(View.VISIBLE);
                Display display = ((Activity) RoundImageView_icon.getContext()).getWindowManager().getDefaultDisplay();
                int width = display.getWidth();
                ViewGroup.LayoutParams layoutParams = RoundImageView_icon.getLayoutParams();
                layoutParams.width = width / 2;
                // random height of 400, 600 or 800
                layoutParams.height = (int) (Math.random() * 3 + 1) * 200 + 200;
                // Trace of the height: a random value of 0.5 gives 0.5*3+1 = 2.5, cut to 2, so
                // 2*200+200 = 600. A value just under 1 gives 3, so the height is 800.
                RoundImageView_icon.setLayoutParams(layoutParams);
                if (position % 2 == 0) {
                    Glide.with(context).load(AssetsUtils.getResource(context,homeModel.getHeadImg())).into(RoundImageView_icon);
                } else {
                    Glide.with(context).load(AssetsUtils.getResource(context,homeModel.getHeadImg())).into(RoundImageView_icon);
                }
            }
            // Tapping ImageView_xiala switches Relative_jubao between VISIBLE and GONE. Every bind
            // replaces this listener with a new one.
            ImageView_xiala.setOnClickListener(v -> {
                if (Relative_jubao.getVisibility() == View.VISIBLE) {
                    Relative_jubao.setVisibility(View.GONE);
                } else {
                    Relative_jubao.setVisibility(View.VISIBLE);
                }
            });
            // A tap anywhere on itemView hides Relative_jubao.
            itemView.setOnClickListener(v -> {
                Relative_jubao.setVisibility(View.GONE);
            });
            // Shows a toast through ToastUtils and hides Relative_jubao; nothing else is recorded.
            TextView_jubao.setOnClickListener(v -> {
                ToastUtils.show(context, "举报成功!");
                Relative_jubao.setVisibility(View.GONE);
            });
        }

    }

    /**
     * Callback contracts an owner can store through setWalkListener and setInviteSign.
     */
    public interface WalkListener {
        void itemOnclick(int position, int code);

        void voice_iv(int position);
    }

    public interface InviteSign {
        void voice_iv(int position);

    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }
}
