/*
 * Shows HomeModel users as rows with a picture, name, age on a sex background and location, and
 * opens UserInfoActivity for the tapped user. onCreateViewHolder inflates first_adapter.
 * onBindViewHolder lets the holder size the picture from the display width, fill the texts and
 * load the head image with Glide. It then sets a row click listener that packs the user into
 * UserModel JSON. homeModels is read by position and never changed here.
 */
package com.obronor.yshjss.myheart.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.resource.model.HomeModel;
import com.example.resource.model.UserModel;
import com.example.resource.utils.AssetsUtils;
import com.google.gson.Gson;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import java.util.List;

public class First_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<HomeModel> homeModels;

    public First_Adapter(Context context, List<HomeModel> homeModels) {
        this.context = context;
        this.homeModels = homeModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.first_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Fragment_Frist_Child_AdapterHolder mChild_AdapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        mChild_AdapterHolder.showFragment_Frist_Child_AdapterHolder(position);

        // The listener keeps the bound position. It sends that model's id as user_id, and its head
        // image, name, age, sex and mood packed into UserJson.
        mChild_AdapterHolder.mRootView.setOnClickListener(view -> {
            Intent intent = new Intent(context, UserInfoActivity.class);
            intent.putExtra("user_id", homeModels.get(position).getId());
            Gson gson = new Gson();
            HomeModel homeModel = homeModels.get(position);
            UserModel userModel = new UserModel(homeModel.getHeadImg(), homeModel.getName(), homeModel.getAge(), homeModel.getSex());
            userModel.setIntroduce(homeModel.getMood());  //心情签名
            intent.putExtra("UserJson", gson.toJson(userModel));
            context.startActivity(intent);
        });
    }


    @Override
    public int getItemCount() {
        return homeModels.size();
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mRootView)
        LinearLayout mRootView;
        @BindView(R.id.RoundImageView_Item)
        RoundImageView RoundImageView_Item;
        @BindView(R.id.home_name)
        TextView home_name;
        @BindView(R.id.home_sex)
        TextView home_sex;
        @BindView(R.id.home_location)
        TextView home_location;

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
            // The image view's context must be an Activity, because the cast is needed to reach
            // its WindowManager. The width read is the full display width in pixels.
            Display display = ((Activity) RoundImageView_Item.getContext()).getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            ViewGroup.LayoutParams layoutParams = RoundImageView_Item.getLayoutParams();
            // Half the display width less 61: a 1080-pixel display gives 1080 / 2 - 61 = 479
            // pixels for the image.
            layoutParams.width = width / 2 - 61;
            //随机取400、600或800的高度
            layoutParams.height = (int) (Math.random() * 3 + 1) * 200 + 200;
            RoundImageView_Item.setLayoutParams(layoutParams);

            HomeModel homeModel = homeModels.get(position);
            home_name.setText(homeModel.getName());
            // Province and city are joined with no separator.
            home_location.setText(homeModel.getProvince() + homeModel.getCity());
            // home_sex shows the age, made into a String so that setText treats it as characters.
            // Its background shows the sex.
            home_sex.setText(homeModel.getAge() + "");
            // Sex 0 picks icon_nan, and any other value picks icon_nv.
            if (homeModel.getSex() == 0) {
                home_sex.setBackgroundResource(R.mipmap.icon_nan);
            } else {
                home_sex.setBackgroundResource(R.mipmap.icon_nv);
            }
            // The head image is loaded after the layout params already carry this row's size.
            Glide.with(context).load(AssetsUtils.getResource(context, homeModel.getHeadImg())).into(RoundImageView_Item);
        }
    }

    private InviteSign inviteSign;

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    public interface InviteSign {
        void voice_iv(int position);
    }

    private WalkListener walkListener;


    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public interface WalkListener {

        void itemOnclick(int position, int type);

        void voice_iv(int position);
    }
}
