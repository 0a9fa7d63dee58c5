/*
 * Builds a new post from a text field, three photo slots each with a delete icon, and three rows
 * for topic, place and audience. Each row opens a list picker and writes the choice into a text
 * view it reveals. Tapping a slot records its index in pos and checks the camera permission before
 * offering the camera or the gallery. onActivityResult puts the image into the slot at pos and
 * reveals the next slot. Publishing checks only that the text is not empty, then shows a review
 * toast and closes.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.resource.utils.ToastUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.mysql.jdbc.StringUtils;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.data.BrowseChooseUtil;
import com.obronor.yshjss.myheart.data.RegionalChooseUtil;
import com.obronor.yshjss.myheart.data.RootChooseUtil;
import com.obronor.yshjss.myheart.util.RoundImageView;
import com.obronor.yshjss.myheart.view.PopupWindow.InformationPhotoPopWindows;

/**
 * 创建帖子: text, up to three photos, topic, place and who may read it.
 */
public class CreateForumActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.Relative_root) RelativeLayout Relative_root;
    @BindView(R.id.Relative_address) RelativeLayout Relative_address;
    @BindView(R.id.Relative_browse) RelativeLayout Relative_browse;
    @BindView(R.id.TextView_root) TextView TextView_root;
    @BindView(R.id.TextView_address) TextView TextView_address;
    @BindView(R.id.TextView_browse) TextView TextView_browse;
    @BindView(R.id.RoundImageView_post1) RoundImageView RoundImageView_post1;
    @BindView(R.id.RoundImageView_post2) RoundImageView RoundImageView_post2;
    @BindView(R.id.RoundImageView_post3) RoundImageView RoundImageView_post3;
    @BindView(R.id.ConstraintLayout_post) ConstraintLayout ConstraintLayout_post;
    @BindView(R.id.ImageView_1) ImageView ImageView_1;
    @BindView(R.id.ImageView_2) ImageView ImageView_2;
    @BindView(R.id.ImageView_3) ImageView ImageView_3;
    @BindView(R.id.iv_fanhui) ImageView iv_fanhui;
    @BindView(R.id.et_EditText) EditText et_EditText;
    protected ImmersionBar mImmersionBar;
    /**
     * These are request codes for startActivityForResult; onActivityResult treats any code other
     * than TAKE_PHOTO as a gallery pick.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int CHOOSE_PHOTO = 3;
    /**
     * The slot the next photo result fills; each slot tap sets it, and onActivityResult reads it.
     */
    private int pos = 0;
    private RoundImageView[] posts;
    private ImageView[] deletes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_create_forum);
        ButterKnife.bind(this);
        // isImmerseBar returns true here, so the status bar always gets dark text; a subclass can
        // override it.
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
        // Parallel arrays: index i of posts and of deletes belong to the same slot, and onClick
        // and onActivityResult depend on that pairing.
        posts = new RoundImageView[]{RoundImageView_post1, RoundImageView_post2, RoundImageView_post3};
        deletes = new ImageView[]{ImageView_1, ImageView_2, ImageView_3};
        for (int i = 0; i < 3; i++) {
            posts[i].setOnClickListener(this);
            deletes[i].setOnClickListener(this);
        }
        Relative_root.setOnClickListener(this);
        Relative_address.setOnClickListener(this);
        Relative_browse.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    public boolean isImmerseBar() {
        return true;
    }

    @OnClick({R.id.iv_fanhui, R.id.mCommit})
    public void commit(View view) {
        if (view.getId() == R.id.mCommit) {//发表
            // Only emptiness is checked, so text that is all spaces passes.
            if (StringUtils.isNullOrEmpty(et_EditText.getText().toString())) {
                ToastUtils.show(this, "内容不能为空 ");
                return;
            }
            ToastUtils.show(this, "等待后台审核中 ");
        }
        //关闭软键盘
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        // The back icon also ends here, so leaving either way hides the keyboard and closes the
        // screen.
        finish();
    }

    @Override
    public void onClick(View v) {
        // The loop does not stop at a match; the id switch below runs for every click but matches
        // only the three picker rows.
        for (int i = 0; i < 3; i++) {
            if (v == deletes[i]) {//删除图片
                // Clearing a slot restores the add icon and hides its delete icon; later slots
                // keep their images and stay visible.
                posts[i].setImageResource(R.mipmap.icon_tianjia);
                deletes[i].setVisibility(View.INVISIBLE);
            } else if (v == posts[i]) {
                pos = i;
                choosePhoto();
            }
        }
        switch (v.getId()) {
            case R.id.Relative_root:
                // The options are loaded again on every tap before the dialog opens, because the
                // picker classes keep them in static fields that start unset.
                RootChooseUtil.initJsonData(this);
                RootChooseUtil.showPickerView(this, object -> {
                    TextView_root.setVisibility(View.VISIBLE);
                    TextView_root.setText(object.toString());
                });
                break;
            case R.id.Relative_address://选择地址
                RegionalChooseUtil.initJsonData(this);
                RegionalChooseUtil.showPickerView(this, object -> {
                    TextView_address.setVisibility(View.VISIBLE);
                    TextView_address.setText(object.toString());
                });
                break;
            case R.id.Relative_browse:
                BrowseChooseUtil.initJsonData(this);
                BrowseChooseUtil.showPickerView(this, object -> {
                    TextView_browse.setVisibility(View.VISIBLE);
                    TextView_browse.setText(object.toString());
                });
                break;
        }
    }

    // 拍照或相册; the camera needs its permission first
    private void choosePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 belongs to the permission result, not to an activity result. This
            // branch returns without opening the chooser, so the user must tap the slot again
            // after granting.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            Toast.makeText(this, "权限暂未开启,该功能无法使用!", Toast.LENGTH_SHORT).show();
            return;
        }
        final InformationPhotoPopWindows pop = new InformationPhotoPopWindows(this, ConstraintLayout_post);
        pop.setXieYiListener(b -> {
            pop.dismiss();
            // 1 opens the camera and 2 the gallery; any other value only closes the popup.
            if (b == 1) startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
            if (b == 2) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), CHOOSE_PHOTO);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or gallery returns here and leaves the slots as they were.
        if (resultCode != RESULT_OK) return;
        Bitmap bitmap = null;
        try {
            // The camera result carries only a small thumbnail bitmap in the "data" extra; the
            // gallery result is a content URI, decoded in full.
            bitmap = requestCode == TAKE_PHOTO ? (Bitmap) data.getExtras().get("data")
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A decode failure or missing data leaves bitmap null, which shows the error toast.
        if (bitmap == null) {
            Toast.makeText(this, "参数错误,请联系技术人员！", Toast.LENGTH_SHORT).show();
            return;
        }
        posts[pos].setImageBitmap(bitmap);
        deletes[pos].setVisibility(View.VISIBLE);
        // Filling a slot reveals the next one, so a photo in slot 0 shows slot 1; slot 2 is the
        // last and reveals nothing.
        if (pos != 2) {
            posts[pos + 1].setVisibility(View.VISIBLE);
        }
    }
}
