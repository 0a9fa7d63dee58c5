/*
 * Shows one record at a time from a shuffled forum list: its text, author name, age, gender badge
 * and avatar. index is the shared cursor: show() wraps it into range, and the previous, next and
 * play paths all move it. The play runnable reposts itself every three seconds while the play
 * button is selected, and onDestroy removes it. Refresh reloads and reshuffles the list and starts
 * again at the first record.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.resource.model.ForumModel;
import com.example.resource.utils.AssetsUtils;
import com.example.resource.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.util.RoundImageView;
import com.obronor.yshjss.myheart.view.PopupWindow.gongmingPopWindows;
import com.obronor.yshjss.myheart.view.PopupWindow.gongminghuifuPopWindows;
import com.obronor.yshjss.myheart.view.PopupWindow.huishengchenggongPopWindows;

import java.util.Collections;
import java.util.List;

/**
 * 留声: one topic at a time with the user who left it; previous/next, play (steps on by itself),
 * refresh, comment and 共鸣.
 */
public class HeartLeaveActivity extends AppCompatActivity {
    @BindView(R.id.TextView_gongming) TextView TextView_gongming;
    @BindView(R.id.ConstraintLayout_heartleave) ConstraintLayout ConstraintLayout_heartleave;
    @BindView(R.id.topic_body) TextView topic_body;
    @BindView(R.id.RoundImageView_icon) RoundImageView RoundImageView_icon;
    @BindView(R.id.TextView_name) TextView TextView_name;
    @BindView(R.id.tv_sex) TextView tv_sex;
    @BindView(R.id.ImageView_bf) ImageView ImageView_bf;
    protected ImmersionBar mImmersionBar;
    private List<ForumModel> forumModels;
    /**
     * The current position in forumModels; show() keeps it within 0 to size-1.
     */
    private int index = 0;
    private final Handler handler = new Handler();
    /**
     * Each run steps to the next record and schedules itself again, so one post keeps playback
     * going until removeCallbacks.
     */
    private final Runnable play = new Runnable() {
        @Override
        public void run() {
            show(index + 1);
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_heart_leave);
        ButterKnife.bind(this);
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
        refresh();
        TextView_gongming.setOnClickListener(v -> gongming());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops it from updating views once the activity is gone.
        handler.removeCallbacks(play);
        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    public boolean isImmerseBar() {
        return true;
    }

    //换一批话题,从第一个开始
    private void refresh() {
        forumModels = AssetsUtils.getForumModel(this);
        // Shuffles in place, so the list returned by the assets helper must be mutable.
        Collections.shuffle(forumModels);
        show(0);
    }

    private void show(int i) {
        // Adding the size before the modulo wraps backward steps as well: with 5 records, show(-1)
        // gives 4 and show(5) gives 0. The list must not be empty, or the modulo divides by zero.
        index = (i + forumModels.size()) % forumModels.size();
        ForumModel model = forumModels.get(index);
        ((TextView) findViewById(R.id.topic_current)).setText(model.getTarget());
        topic_body.setText(model.getForumBody());
        TextView_name.setText(model.getName());
        // Appending "" turns the age into text; passing the bare int to setText would be read as a
        // resource id.
        tv_sex.setText(model.getAge() + "");
        // Sex 0 picks the male badge; any other value picks the female one.
        tv_sex.setBackgroundResource(model.getSex() == 0 ? R.mipmap.icon_nan : R.mipmap.icon_nv);
        Glide.with(this).load(AssetsUtils.getResource(this, model.getHeadImg())).into(RoundImageView_icon);
    }

    @OnClick({R.id.ImageView_bf, R.id.ImageView_last, R.id.ImageView_next})
    public void video(View view) {
        switch (view.getId()) {
            case R.id.ImageView_last:
                show(index - 1);
                break;
            case R.id.ImageView_next:
                show(index + 1);
                break;
            case R.id.ImageView_bf://播放/暂停
                // The selected state is the play flag: selected means playing, and the button then
                // shows the pause icon.
                ImageView_bf.setSelected(!ImageView_bf.isSelected());
                ImageView_bf.setImageResource(ImageView_bf.isSelected() ? R.mipmap.home_pause : R.mipmap.bofang);
                // Removing before posting keeps at most one pending run, so fast toggling never
                // speeds up playback.
                handler.removeCallbacks(play);
                if (ImageView_bf.isSelected()) handler.postDelayed(play, 3000);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.topic_current, R.id.topic_refresh, R.id.ImageView_pinglun, R.id.iv_pl})
    public void topic(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.topic_current:
            // Both ids refresh the list; playback keeps its current state and continues from the
            // first record.
            case R.id.topic_refresh:
                refresh();
                break;
            case R.id.ImageView_pinglun:
            case R.id.iv_pl://评论
                comment("评论");
                break;
        }
    }

    private void comment(String title) {
        final gongminghuifuPopWindows pop = new gongminghuifuPopWindows(this, ConstraintLayout_heartleave, title);
        pop.setXieYiListener(pos -> {
            // Only choice 1 shows the review toast; every choice closes the popup.
            if (pos == 1) ToastUtils.show(this, "等待后台审核中 ");
            pop.dismiss();
        });
    }

    //共鸣: 1 共鸣 -> 回声成功, 2 关闭, 3 回复
    private void gongming() {
        final gongmingPopWindows pop = new gongmingPopWindows(this, ConstraintLayout_heartleave);
        pop.setXieYiListener(b -> {
            // The first popup closes before the next one opens, so the two never stack.
            pop.dismiss();
            if (b == 1) {
                final huishengchenggongPopWindows ok = new huishengchenggongPopWindows(this, ConstraintLayout_heartleave);
                ok.setXieYiListener(boo -> ok.dismiss());
            } else if (b == 3) {
                comment("回复");
            }
        });
    }
}
