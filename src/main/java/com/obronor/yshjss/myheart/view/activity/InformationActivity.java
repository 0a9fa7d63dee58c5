/*
 * Shows and edits a user profile: name, signature, age, address, gender, a label, and up to three
 * pictures. Loading and each change call a static helper on a new background thread, which posts a
 * boolean to the handler: code 111 after a load, 222 after any change. The handler then stops the
 * refresh spinner, shows a toast and, on success, refills every field and picture from the default
 * shared preferences. A picture edit goes through a popup, then either the camera and a crop
 * activity or a content picker, and onActivityResult finishes it. The field pos carries the chosen
 * slot across these steps, and imageUri carries the camera file from photo() through the crop step
 * to its result.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.data.EraChooseUtil;
import com.obronor.yshjss.myheart.data.GenderChooseUtil;
import com.obronor.yshjss.myheart.data.RegionalChooseUtil;
import com.obronor.yshjss.myheart.interface1.MyCallBack;
import com.obronor.yshjss.myheart.util.DataFile.Information_SqlHelper;
import com.obronor.yshjss.myheart.util.SPUtils;
import com.obronor.yshjss.myheart.view.PopupWindow.EditPopWindows;
import com.obronor.yshjss.myheart.view.PopupWindow.InformationPhotoPopWindows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 设置信息界面
 */
public class InformationActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request codes for startActivityForResult, which onActivityResult switches on. A camera
     * result (TAKE_PHOTO) starts the crop step, whose result comes back as CORP_PHOTO; a picker
     * result comes back as CHOOSE_PHOTO.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int CORP_PHOTO = 2;
    private static final int CHOOSE_PHOTO = 3;
    /**
     * Uri of the file written by photo(). The camera, the crop intent and the CORP_PHOTO branch
     * all read this same file, so it must not change between taking a picture and getting its
     * cropped result.
     */
    private Uri imageUri;
    /**
     * Photo slot being edited, 0 to 2, used as the index into ids and deleteIds. A click sets it before
     * the popup opens, and onActivityResult reads it when the result comes back.
     */
    private int pos = 0;
    /**
     * Must stay in the same order as ids: deleteIds[i] is the delete button for the picture ids[i].
     */
    private int[] deleteIds = {R.id.ImageView_1, R.id.ImageView_2, R.id.ImageView_3};

    /**
     * Picture views for the three slots, indexed by pos. After a slot gets a picture, ids[pos + 1]
     * is made visible so the next slot can be filled; slot 2 has no next slot.
     */
    private int[] ids = {R.id.ImageView_Information_1, R.id.ImageView_Information_2, R.id.ImageView_Information_3};
    private boolean f = false;

    @BindView(R.id.TextView_Information_name)
    TextView TextView_Information_name;
    @BindView(R.id.TextView_Information_gender)
    TextView TextView_Information_gender;
    @BindView(R.id.TextView_Information_age)
    TextView TextView_Information_age;
    @BindView(R.id.TextView_Information_address)
    TextView TextView_Information_address;
    @BindView(R.id.TextView_Information_signature)
    TextView TextView_Information_signature;
    @BindView(R.id.TextView_Information_label)
    TextView TextView_Information_label;


    @BindView(R.id.ImageView_Information_1)
    ImageView ImageView_Information_1;
    @BindView(R.id.ImageView_Information_2)
    ImageView ImageView_Information_2;
    @BindView(R.id.ImageView_Information_3)
    ImageView ImageView_Information_3;
    @BindView(R.id.ImageView_Information_fanhui)
    ImageView ImageView_Information_fanhui;

    @BindView(R.id.ImageView_1)
    ImageView ImageView_1;
    @BindView(R.id.ImageView_2)
    ImageView ImageView_2;
    @BindView(R.id.ImageView_3)
    ImageView ImageView_3;

    @BindView(R.id.linear_qm)
    LinearLayout linear_qm;
    @BindView(R.id.linear_mc)
    LinearLayout linear_mc;
    @BindView(R.id.linear_age)
    LinearLayout linear_age;
    @BindView(R.id.linear_address)
    LinearLayout linear_address;
    @BindView(R.id.linear_gender)
    LinearLayout linear_gender;
    @BindView(R.id.Linear_Information_Label)
    LinearLayout Linear_Information_Label;

    @BindView(R.id.refresh_info)
    SwipeRefreshLayout refresh_info;

    @BindView(R.id.ConstraintLayout_information)
    ConstraintLayout ConstraintLayout_information;

    /**
     * Reassigned to the default shared preferences each time the handler redraws the fields;
     * editor is never set in this class.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy().
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_information);
        // Binding must come before init(), because init_data() already uses the bound refresh_info
        // view and the handler later writes to the bound text views.
        ButterKnife.bind(this);
        init();

        init_click();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        // mImmersionBar is set only when init() creates it, hence the null check.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化界面等
     */
    private void init() {
        // Runs before any camera intent can start, so the file Uri built in photo() is handed out
        // under the VM policy installed here.
        initPhotoError();

        // isImmerseBar() always returns true, so the bar is always created; darkImmerseFontColor()
        // needs it to be non-null to do anything.
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        darkImmerseFontColor();//设置沉浸式字体为黑色

        // Starts the first load as soon as the activity is created; the swipe listener set in
        // init_click() reruns the same method.
        init_data();


    }
    /**
     * 判断是否为空值
     *
     * @param object
     * @return true为空，反正为非空
     */
    public static boolean isEmpty(Object object) {
        // Only a null reference or a String equal to "" counts as empty. Any other object,
        // including a string of spaces, is non-empty.
        if (object == null)
            return true;
        return "".equals(object);
    }

    /**
     *  数据初始化
     */
    private void init_data(){
        // The spinner shows while the helper runs; the handler's case 111 clears it.
        refresh_info.setColorSchemeColors(getResources().getColor(R.color.red));
        refresh_info.setRefreshing(true);
        // The helper runs off the main thread, and its boolean result is posted back as message
        // 111, so only the handler touches the views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = Information_SqlHelper.se_data(InformationActivity.this);
                Message message= Message.obtain();
                message.what = 111;
                message.obj = success;
                handler.sendMessage(message);
            }
        }).start();
    }
    /**
     * Created in a field initializer during construction, so it is tied to the main thread's
     * looper and handleMessage may update views. Cases 111 and 222 redraw the same fields and
     * differ only in their toast text.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                //刷新
                case 111: {
                    // The update_photo and delete_photo threads post 222 without starting the
                    // spinner, so it is stopped only if it is running.
                    if (refresh_info.isRefreshing())
                        refresh_info.setRefreshing(false);
                    // msg.obj holds the Boolean boxed from the helper's result; the cast unboxes
                    // it.
                    boolean success = (boolean) msg.obj;
                    if (success){

                        Toast.makeText(InformationActivity.this,"刷新成功!",Toast.LENGTH_SHORT).show();
                        // The shown values are read from the default shared preferences, not taken
                        // from the message; the helper's result only decides whether a redraw
                        // happens.
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(InformationActivity.this);
                        TextView_Information_signature.setText(sharedPreferences.getString("signature",""));
                        TextView_Information_name.setText(sharedPreferences.getString("name",""));
                        // The age shown is at least 18: a missing or empty value shows "18", a
                        // stored "16" parses to 16 and shows "18", and "25" is shown as it is. The
                        // value is fetched from the preferences again for each check.
                        if (!isEmpty(sharedPreferences.getString("age","18")))
                            if (Integer.parseInt(sharedPreferences.getString("age","18")) < 18)
                                TextView_Information_age.setText("18");
                            else
                                TextView_Information_age.setText(sharedPreferences.getString("age","18"));
                        else
                            TextView_Information_age.setText("18");
                        TextView_Information_address.setText(sharedPreferences.getString("address",""));
                        TextView_Information_gender.setText(sharedPreferences.getString("gender",""));
                        // A slot's picture and delete button are shown only when its key holds a
                        // non-empty path. An empty key leaves the slot as it is, so this never
                        // hides a button. Glide shows the app icon when the path can't be loaded.
                        if (!isEmpty(sharedPreferences.getString("photo_1",""))) {
                            Glide.with(InformationActivity.this).load(sharedPreferences.getString("photo_1","")).error(R.mipmap.app_icon).into(ImageView_Information_1);
                            ImageView_1.setVisibility(View.VISIBLE);
                        }
                        if (!isEmpty(sharedPreferences.getString("photo_2",""))) {
                            Glide.with(InformationActivity.this).load(sharedPreferences.getString("photo_2","")).error(R.mipmap.app_icon).into(ImageView_Information_2);
                            ImageView_2.setVisibility(View.VISIBLE);
                        }
                        if (!isEmpty(sharedPreferences.getString("photo_3",""))) {
                            Glide.with(InformationActivity.this).load(sharedPreferences.getString("photo_3","")).error(R.mipmap.app_icon).into(ImageView_Information_3);
                            ImageView_3.setVisibility(View.VISIBLE);
                        }

                    }
                    else
                        Toast.makeText(InformationActivity.this,"刷新失败!",Toast.LENGTH_SHORT).show();
                } break;
                //修改
                case 222:{
                    if (refresh_info.isRefreshing())
                        refresh_info.setRefreshing(false);
                    // Same redraw as case 111, run after a name, age, address, gender or signature
                    // change and after any picture being stored or deleted.
                    boolean success = (boolean) msg.obj;
                    if (success){
                        Toast.makeText(InformationActivity.this,"修改成功!",Toast.LENGTH_SHORT).show();
                        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(InformationActivity.this);
                        TextView_Information_signature.setText(sharedPreferences.getString("signature",""));
                        TextView_Information_name.setText(sharedPreferences.getString("name",""));
                        if (!isEmpty(sharedPreferences.getString("age","18")))
                            if (Integer.parseInt(sharedPreferences.getString("age","18")) < 18)
                                TextView_Information_age.setText("18");
                            else
                                TextView_Information_age.setText(sharedPreferences.getString("age","18"));
                        else
                            TextView_Information_age.setText("18");
                        TextView_Information_address.setText(sharedPreferences.getString("address",""));
                        TextView_Information_gender.setText(sharedPreferences.getString("gender",""));
                        if (!isEmpty(sharedPreferences.getString("photo_1",""))) {
                            Glide.with(InformationActivity.this).load(sharedPreferences.getString("photo_1","")).error(R.mipmap.app_icon).into(ImageView_Information_1);
                            ImageView_1.setVisibility(View.VISIBLE);
                        }
                        if (!isEmpty(sharedPreferences.getString("photo_2",""))) {
                            Glide.with(InformationActivity.this).load(sharedPreferences.getString("photo_2","")).error(R.mipmap.app_icon).into(ImageView_Information_2);
                            ImageView_2.setVisibility(View.VISIBLE);
                        }
                        if (!isEmpty(sharedPreferences.getString("photo_3",""))) {
                            Glide.with(InformationActivity.this).load(sharedPreferences.getString("photo_3","")).error(R.mipmap.app_icon).into(ImageView_Information_3);
                            ImageView_3.setVisibility(View.VISIBLE);
                        }

                    }
                    else
                        Toast.makeText(InformationActivity.this,"修改失败!",Toast.LENGTH_SHORT).show();
                } break;
                default:break;
            }
        }
    };
    /**
     *  更新用户信息
     */
    private void update_data(String key, String value, String signature, String name, String age, String address,String gender){
        // Same spinner as a load; the 222 case stops it.
        refresh_info.setColorSchemeColors(getResources().getColor(R.color.red));
        refresh_info.setRefreshing(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // All five profile fields are sent together with the changed key and value. Each
                // caller sets the text view for that key before calling, so the text read for it
                // already holds the new value.
                boolean success = Information_SqlHelper.up_data(InformationActivity.this,key,value,signature,name,age,address,gender);
                Message message= Message.obtain();
                message.what = 222;
                message.obj = success;
                handler.sendMessage(message);

            }
        }).start();
    }
    /**
     *  更新照片
     */
    private void update_photo_1(String file_icon){

        // Stores the new path for slot 0 on a background thread and reports through message 222,
        // which redraws all fields and pictures; update_photo_2 and update_photo_3 do the same for
        // slots 1 and 2 through their own helper calls.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = Information_SqlHelper.up_photo_1(InformationActivity.this,file_icon);
                Message message= Message.obtain();
                message.what = 222;
                message.obj = success;
                handler.sendMessage(message);

            }
        }).start();


    }
    private void update_photo_2(String file_icon){
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = Information_SqlHelper.up_photo_2(InformationActivity.this,file_icon);
                Message message= Message.obtain();
                message.what = 222;
                message.obj = success;
                handler.sendMessage(message);

            }
        }).start();
    }
    private void update_photo_3(String file_icon){
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = Information_SqlHelper.up_photo_3(InformationActivity.this,file_icon);
                Message message= Message.obtain();
                message.what = 222;
                message.obj = success;
                handler.sendMessage(message);

            }
        }).start();
    }

    /**
     *  删除照片
     */
    private void delete_photo_1(){

        // Clears the stored picture of slot 0. onClick has already reset the view and hidden the
        // delete button before this thread starts, so on failure the screen stays reset and only
        // the failure toast appears; slots 1 and 2 work the same way.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = Information_SqlHelper.de_photo_1(InformationActivity.this);
                Message message= Message.obtain();
                message.what = 222;
                message.obj = success;
                handler.sendMessage(message);

            }
        }).start();


    }
    private void delete_photo_2(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = Information_SqlHelper.de_photo_2(InformationActivity.this);
                Message message= Message.obtain();
                message.what = 222;
                message.obj = success;
                handler.sendMessage(message);

            }
        }).start();
    }
    private void delete_photo_3(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = Information_SqlHelper.de_photo_3(InformationActivity.this);
                Message message= Message.obtain();
                message.what = 222;
                message.obj = success;
                handler.sendMessage(message);

            }
        }).start();
    }
    /**
     * 沉浸式字体设置
     */
    public void darkImmerseFontColor() {
        // Skipped when the bar was not created; the final init() applies the dark status bar text.
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarDarkFont(true, 0.2f)//状态栏字体是深色，不写默认为亮色
                    .init();
        }
    }

    /**
     * Null unless init() created it; darkImmerseFontColor() and onDestroy() both check for that.
     */
    protected ImmersionBar mImmersionBar;

    /**
     * 是否可以使用沉浸式
     *
     * @return
     */
    public boolean isImmerseBar() {
        // Always true here, so init() always creates the immersion bar.
        return true;
    }

    /**
     * 初始化控件的点击事件
     */
    private void init_click() {
        // Every clickable row and picture goes to onClick(this), which switches on the clicked
        // view's id.
        ImageView_Information_1.setOnClickListener(this);
        ImageView_Information_2.setOnClickListener(this);
        ImageView_Information_3.setOnClickListener(this);
        ImageView_1.setOnClickListener(this);
        ImageView_2.setOnClickListener(this);
        ImageView_3.setOnClickListener(this);
        linear_qm.setOnClickListener(this);
        linear_mc.setOnClickListener(this);
        linear_age.setOnClickListener(this);
        linear_address.setOnClickListener(this);
        linear_gender.setOnClickListener(this);
        Linear_Information_Label.setOnClickListener(this);
        ImageView_Information_fanhui.setOnClickListener(this);
        refresh_info.setColorSchemeColors(getResources().getColor(R.color.red));
        // Pull-to-refresh reloads all fields through init_data(), the same path as the first load.
        refresh_info.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                init_data();
            }
        });

    }

    /**
     *  照相机适配，不检测文件Uri暴露
     */
    private void initPhotoError(){
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }
    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each case matches one view whose listener init_click() set.
        switch (v.getId()) {
            //修改标签
            case R.id.Linear_Information_Label:
                // Each click creates a new popup anchored on the root layout; set_maxLength(5)
                // limits the label to five characters.
                EditPopWindows labelPopWindows = new EditPopWindows(InformationActivity.this,ConstraintLayout_information);
                labelPopWindows.set_maxLength(5);
                labelPopWindows.setEdtListener(new EditPopWindows.EdtListener() {
                    @Override
                    public void isOK(boolean confirmed, String value) {
                        if (confirmed) {
                            // The label changes only on screen; it is not passed to update_data or
                            // written through SPUtils.
                            TextView_Information_label.setText("" + value);
                            labelPopWindows.dismiss();
                            Toast.makeText(InformationActivity.this, "修改成功!", Toast.LENGTH_SHORT).show();
                        }else
                            labelPopWindows.dismiss();
                    }
                });
                break;
            //修改地址
            case R.id.linear_address:
                // The picker data is loaded right before each showing; the callback receives the
                // chosen value as an Object and uses its toString().
                RegionalChooseUtil.initJsonData(InformationActivity.this);
                RegionalChooseUtil.showPickerView(InformationActivity.this, new MyCallBack() {
                    @Override
                    public void callBack(Object object) {
                        TextView_Information_address.setText(""+object.toString());
                        // The address text view was set on the line above, so the address argument
                        // read from it equals value.
                        update_data("address",object.toString(),TextView_Information_signature.getText().toString(),TextView_Information_name.getText().toString(),TextView_Information_age.getText().toString(),TextView_Information_address.getText().toString(),TextView_Information_gender.getText().toString());
                    }
                });
                break;
            //修改年龄
            case R.id.linear_age:
                EraChooseUtil.initJsonData(InformationActivity.this);
                EraChooseUtil.showPickerView(InformationActivity.this, new MyCallBack() {
                    @Override
                    public void callBack(Object object) {
                        TextView_Information_age.setText(""+object.toString());
                        // As with the address, the age text view already holds the picked value
                        // when it is read here; after the save, the handler shows at least 18.
                        update_data("age",object.toString(),TextView_Information_signature.getText().toString(),TextView_Information_name.getText().toString(),TextView_Information_age.getText().toString(),TextView_Information_address.getText().toString(),TextView_Information_gender.getText().toString());
                    }
                });
                break;
            //修改性别
            case R.id.linear_gender:
                GenderChooseUtil.initJsonData(InformationActivity.this);
                GenderChooseUtil.showPickerView(InformationActivity.this, new MyCallBack() {
                    @Override
                    public void callBack(Object object) {
                        TextView_Information_gender.setText(""+object.toString());
                        update_data("gender",object.toString(),TextView_Information_signature.getText().toString(),TextView_Information_name.getText().toString(),TextView_Information_age.getText().toString(),TextView_Information_address.getText().toString(),TextView_Information_gender.getText().toString());
                    }
                });
                break;
            //修改名称
            case R.id.linear_mc:
                EditPopWindows namePopWindows = new EditPopWindows(InformationActivity.this,ConstraintLayout_information);
                // Names are limited to eight characters.
                namePopWindows.set_maxLength(8);
                namePopWindows.setEdtListener(new EditPopWindows.EdtListener() {
                    @Override
                    public void isOK(boolean confirmed, String value) {
                        if (confirmed) {
                            TextView_Information_name.setText("" + value);
                            namePopWindows.dismiss();
                            // The name is passed directly as value, then also written through
                            // SPUtils under the key "name".
                            update_data("name",value,TextView_Information_signature.getText().toString(),value,TextView_Information_age.getText().toString(),TextView_Information_address.getText().toString(),TextView_Information_gender.getText().toString());
                            SPUtils.putName(InformationActivity.this,"name",value);

                        }else
                            namePopWindows.dismiss();
                    }
                });


                break;
            //修改签名
            case R.id.linear_qm:
                EditPopWindows signaturePopWindows = new EditPopWindows(InformationActivity.this,ConstraintLayout_information);
                // Signatures are limited to fifteen characters.
                signaturePopWindows.set_maxLength(15);
                signaturePopWindows.setEdtListener(new EditPopWindows.EdtListener() {
                    @Override
                    public void isOK(boolean confirmed, String value) {
                        if (confirmed) {
                            TextView_Information_signature.setText("" + value);
                            signaturePopWindows.dismiss();
                            update_data("signature",value,value,TextView_Information_name.getText().toString(),TextView_Information_age.getText().toString(),TextView_Information_address.getText().toString(),TextView_Information_gender.getText().toString());
                            // The signature is written through SPUtils under the key "sign", while
                            // update_data received the key "signature".
                            SPUtils.putName(InformationActivity.this,"sign",value);
                        }else
                            signaturePopWindows.dismiss();
                    }
                });
                break;
            //返回
            case R.id.ImageView_Information_fanhui:
                finish();
                break;
            //删除图片
            case R.id.ImageView_1:
                // Resets the slot to the add icon and hides its delete button at once, then clears
                // the stored picture in the background.
                ImageView_Information_1.setImageResource(R.mipmap.icon_tianjia);
                ImageView_1.setVisibility(View.INVISIBLE);
                delete_photo_1();
                break;
            case R.id.ImageView_2:
                ImageView_Information_2.setImageResource(R.mipmap.icon_tianjia);
                ImageView_2.setVisibility(View.INVISIBLE);
                delete_photo_2();
                break;
            case R.id.ImageView_3:
                ImageView_Information_3.setImageResource(R.mipmap.icon_tianjia);
                ImageView_3.setVisibility(View.INVISIBLE);
                delete_photo_3();
                break;
            //修改图片
            case R.id.ImageView_Information_1:{
                // pos must be set before the popup opens, because onActivityResult and
                // displayImage read it later to pick the slot; a click on another slot in between
                // replaces it.
                pos = 0;
                // The popup opens only when the camera and both storage permissions are already
                // granted. Otherwise a request is started and a toast is shown, and the user must
                // click the slot again after granting.
                if (requestPower_ACCESS_COARSE_LOCATION()) {
                    InformationPhotoPopWindows informationPhotoPopWindows = new InformationPhotoPopWindows(InformationActivity.this, ConstraintLayout_information);
                    informationPhotoPopWindows.setXieYiListener(new InformationPhotoPopWindows.XieYiListener() {
                        @Override
                        public void isOK(int choice) {
                            // Choice 1 takes a photo, 2 opens the image picker, and 3 only closes
                            // the popup.
                            switch (choice) {
                                case 1: {
                                    informationPhotoPopWindows.dismiss();
                                    photo();
                                }
                                break;
                                case 2: {
                                    informationPhotoPopWindows.dismiss();
                                    Album();
                                }
                                break;
                                case 3: {
                                    informationPhotoPopWindows.dismiss();
                                }
                                break;
                                default:
                                    break;
                            }

                        }
                    });
                } else
                    Toast.makeText(ActivityCollector.getActivity(), "权限暂未开启,该功能无法使用!", Toast.LENGTH_SHORT).show();
            }break;
            case R.id.ImageView_Information_2:{
                // Same flow as slot 0, for slot 1.
                pos = 1;
                if (requestPower_ACCESS_COARSE_LOCATION()) {
                    InformationPhotoPopWindows informationPhotoPopWindows = new InformationPhotoPopWindows(InformationActivity.this, ConstraintLayout_information);
                    informationPhotoPopWindows.setXieYiListener(new InformationPhotoPopWindows.XieYiListener() {
                        @Override
                        public void isOK(int choice) {
                            switch (choice) {
                                case 1: {
                                    informationPhotoPopWindows.dismiss();
                                    photo();
                                }
                                break;
                                case 2: {
                                    informationPhotoPopWindows.dismiss();
                                    Album();
                                }
                                break;
                                case 3: {
                                    informationPhotoPopWindows.dismiss();
                                }
                                break;
                                default:
                                    break;
                            }

                        }
                    });
                } else
                    Toast.makeText(ActivityCollector.getActivity(), "权限暂未开启,该功能无法使用!", Toast.LENGTH_SHORT).show();
            }break;
            case R.id.ImageView_Information_3:{
                // Same flow as slot 0, for slot 2, which has no next slot to reveal afterwards.
                pos = 2;
                if (requestPower_ACCESS_COARSE_LOCATION()) {
                    InformationPhotoPopWindows informationPhotoPopWindows = new InformationPhotoPopWindows(InformationActivity.this, ConstraintLayout_information);
                    informationPhotoPopWindows.setXieYiListener(new InformationPhotoPopWindows.XieYiListener() {
                        @Override
                        public void isOK(int choice) {
                            switch (choice) {
                                case 1: {
                                    informationPhotoPopWindows.dismiss();
                                    photo();
                                }
                                break;
                                case 2: {
                                    informationPhotoPopWindows.dismiss();
                                    Album();
                                }
                                break;
                                case 3: {
                                    informationPhotoPopWindows.dismiss();
                                }
                                break;
                                default:
                                    break;
                            }

                        }
                    });
                } else
                    Toast.makeText(ActivityCollector.getActivity(), "权限暂未开启,该功能无法使用!", Toast.LENGTH_SHORT).show();
            }break;
            default:
                break;
        }
    }

    /**
     * 申请照相机权限
     */
    public boolean requestPower_ACCESS_COARSE_LOCATION() {
        // Returns true only when write storage, camera and read storage are all granted; a single
        // missing permission is enough to request all three.
        if (ContextCompat.checkSelfPermission(ActivityCollector.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ActivityCollector.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ActivityCollector.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Uses request code 1. The user's answer arrives later, so this call still returns
            // false and the current click does nothing more.
            ActivityCompat.requestPermissions(ActivityCollector.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /**
     * 拍照
     */
    private void photo() {
        //存储至外部存储根目录
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // The file name is the time stamp plus ".jpg" in the external storage root. "HH" is the
        // 24-hour field, so times twelve hours apart don't share a name.
        File outputImage = new File(Environment.getExternalStorageDirectory(), timeStamp
                + ".jpg");
        try {
            // A file with the same name from the same second is replaced with an empty one. An
            // IOException is only printed, and the camera is still started with this Uri.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        imageUri = Uri.fromFile(outputImage);
        Log.d("list_path", "1");
        //启动相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image to imageUri instead of returning a
        // small thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);

    }

    /**
     * 从相册中选择图片
     */
    private void Album() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO); // 打开相册
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unknown request codes, and any result other than RESULT_OK, fall through without action.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CORP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // The crop intent named imageUri as its output, so the camera file now
                        // holds the cropped picture.
                        InputStream in = ActivityCollector.getActivity().getContentResolver().openInputStream(imageUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        // pos picks the slot chosen before the popup. For example, pos 1 draws
                        // into ImageView_Information_2, stores through update_photo_2, shows
                        // ImageView_2 and reveals ImageView_Information_3.
                        ImageView imageView = (ImageView) findViewById(ids[pos]);
                        // Caps the picture's height at the view's current width.
                        imageView.setMaxHeight(imageView.getWidth());
                        imageView.setImageBitmap(bitmap);
                        // Camera pictures are stored as the Uri string, while picker pictures are
                        // stored as the plain file path from displayImage.
                        switch (pos){
                            case 0:update_photo_1(imageUri.toString());break;
                            case 1:update_photo_2(imageUri.toString());break;
                            case 2:update_photo_3(imageUri.toString());break;
                            default:break;
                        }
                        findViewById(deleteIds[pos]).setVisibility(View.VISIBLE);
                        if (pos != 2)
                            findViewById(ids[pos+1]).setVisibility(View.VISIBLE);


                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Sends the camera file to a crop activity, naming the same Uri as both input
                    // and output and passing "scale" as an extra.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(imageUri, "image/*");
                    Log.d("uri", imageUri + " null");
                    intent.putExtra("scale", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CORP_PHOTO);
                }
                break;
            case CHOOSE_PHOTO: // 选择相册时的操作
                // On KitKat and later the returned Uri may be a document Uri and goes through
                // document resolving; before that it is queried directly.
                if (resultCode == RESULT_OK) {
                    // 选择相片
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        handleImageOKitKat(data); // kitkat及以上直接选择图片
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                }
                break;

            default:
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData(); // 获取图片的Uri
        // Only document Uris from the media or downloads providers, and plain content Uris, are
        // resolved. Any other Uri leaves imagePath null, and displayImage then shows an error
        // toast.
        if (DocumentsContract.isDocumentUri(this, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, for example image:57, so index 1
                // gives 57 and the selection becomes _id=57 against the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents"
                    .equals(uri.getAuthority())) {
                // A numeric downloads document id is appended to the public downloads Uri; newer
                // systems give prefixed ids such as "msf:42", which are looked up through the
                // document Uri itself.
                Uri contentUri = docId.matches("\\d+") ? ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        Long.valueOf(docId)) : uri;
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // content类型的Uri，使用普通方式处理
            imagePath = getImagePath(uri, null);
        }
        // 展示图片
        displayImage(imagePath);
    }

    // kitkat以前直接调用获取图片代码
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        // Before KitKat the picker returns a Uri that the content resolver can query directly for
        // the file path.
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    @SuppressLint("Range")
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        ContentResolver contentResolver = ActivityCollector.getActivity().getContentResolver();
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = contentResolver.query(uri, null, selection, null, null);
        // query may return null; a returned cursor is always closed before the method ends.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Only the first row is used. The path stays null when the cursor is null or
                // empty, or has no file-path column.
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0) path = cursor.getString(columnIndex);
                Log.d("path: ", "" + path);
            }
            cursor.close();
        }
        return path;
    }

    private void displayImage(String imagePath) {
        if (imagePath != null) {

            // decodeFile returns null when the file can't be read or decoded, which clears the
            // view, but the path is still stored below.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            Log.d("File: ", imagePath);
            ImageView imageView = (ImageView) findViewById(ids[pos]);
            imageView.setMaxHeight(imageView.getWidth());
            imageView.setImageBitmap(bitmap);
            // Stores the file path for the chosen slot. The 222 message that follows reloads every
            // picture from its stored path through Glide.
            switch (pos){
                case 0:update_photo_1(imagePath);break;
                case 1:update_photo_2(imagePath);break;
                case 2:update_photo_3(imagePath);break;
                default:break;
            }
            // Shows this slot's delete button and reveals the next slot, as the CORP_PHOTO branch
            // does.
            findViewById(deleteIds[pos]).setVisibility(View.VISIBLE);
            if (pos != 2)
                findViewById(ids[pos+1]).setVisibility(View.VISIBLE);


        } else {
            // A null path means the picked Uri could not be resolved to a file path.
            Toast.makeText(InformationActivity.this, "参数错误,请联系技术人员！", Toast.LENGTH_SHORT).show();
        }
    }

}
