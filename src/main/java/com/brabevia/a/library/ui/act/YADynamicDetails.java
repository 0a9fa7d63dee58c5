/*
 * Shows one post read from the launching intent. initTitle takes the serialized details object,
 * initViews finds the views, and initData fills them from that object, so initData needs both
 * earlier steps to have run. The photos come as a comma-joined string, which is split into a list
 * for a grid adapter. The back button is the only listener.
 */
package com.brabevia.a.library.ui.act;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.ui.ent.YADynamicDetailsInfo;
import com.brabevia.a.library.ui.pictureselection.GridViewAdapter;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The post of extra "dynamicDetailsInfo": author, time, text, photos and its counts.
 */
public class YADynamicDetails extends YABaseActivity {
    private YADynamicDetailsInfo info;
    private ImageView iv_back;
    private RoundImageView iv_head;
    private TextView tv_name, tv_time, tv_desc, tv_count;
    private GridView gv_photos;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_dynamic_details;
    }

    @Override
    protected void initTitle() {
        // Kept for initData, which reads it without a null check, so the extra must be present.
        info = (YADynamicDetailsInfo) getIntent().getSerializableExtra("dynamicDetailsInfo");
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_desc = findViewById(R.id.tv_desc);
        tv_count = findViewById(R.id.tv_count);
        gv_photos = findViewById(R.id.gv_photos);
    }

    @Override
    protected void initData() {
        GlideRoundTransUtils.loadHeadImg(this, iv_head, info.getHeadimg());
        tv_name.setText(info.getNickname());
        tv_time.setText(info.getTime());
        tv_desc.setText(info.getDesc());
        tv_count.setText("阅读 " + info.getReadNum() + "   评论 " + info.getCommentNum() + "   赞 " + info.getLikeNum());
        List<String> photos = new ArrayList<>();
        // Splitting "a.jpg,,b.jpg," gives "a.jpg", "" and "b.jpg", since split drops trailing
        // empty parts. The empty part is skipped, so only real paths reach the grid.
        for (String photo : info.getPhotos().split(",")) {
            if (!photo.isEmpty()) {
                photos.add(photo);
            }
        }
        // The adapter gets the list and its size, so every kept photo is shown. An empty photo
        // string splits to one empty part, which is skipped, so the grid stays empty.
        gv_photos.setAdapter(new GridViewAdapter(this, photos, photos.size()));
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        }
    }
}
