/*
 * Video screen. It takes the serializable list of VodBean items from the "vod" extra and an index
 * from the "position" extra (0 if missing), and plays that item's play URL in the VideoView
 * straight away.
 */
package com.obronor.yshjss.view.activity.home;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.obronor.yshjss.R;
import com.obronor.yshjss.bean.login.SettingUserInfo;

import java.util.List;

/** Plays the video at "position" of the "vod" list. */
public class Big_vidoe_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_vidoe);
        // Unchecked cast. If the "vod" extra is missing, vod is null and the get call below throws
        // a NullPointerException.
        List<SettingUserInfo.VodBean> vod = (List<SettingUserInfo.VodBean>) getIntent().getSerializableExtra("vod");
        VideoView video_view = findViewById(R.id.video_view);
        // A position outside the list throws IndexOutOfBoundsException.
        video_view.setVideoPath(vod.get(getIntent().getIntExtra("position", 0)).getPlay_url());
        video_view.start();
    }
}
