/*
 * Drives a chat screen: typed text is appended to a Chat_Adapter list, and a toggleable panel
 * offers an album picker, a camera capture followed by the system crop screen, and a
 * camera-presence check. onCreate binds the views, then init sets up the status bar,
 * keyboard-height handling and the list, and init_click routes the clickable views to onClick.
 * Photo flows leave through startActivityForResult and come back in onActivityResult, keyed by the
 * request codes below. The camera and crop steps share the imageUri field, which photo() sets
 * before TAKE_PHOTO can return. Album results are turned into a file path by content-provider
 * queries, and each flow ends in a toast.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.VideoCapture;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.Chat_Adapter;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.util.MyAndroidKeyboardHeight;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class KeFuChatActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult; they must stay
     * distinct so each result is routed to its own step.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int CORP_PHOTO = 2;
    private static final int CHOOSE_PHOTO = 3;
    @BindView(R.id.Linear_gd)
    LinearLayout Linear_gd;
    @BindView(R.id.iv_gd)
    ImageView iv_gd;
    @BindView(R.id.Relative_chat)
    RelativeLayout Relative_chat;
    @BindView(R.id.RecyclerView_chat)
    RecyclerView RecyclerView_chat;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.edt_sub)
    EditText edt_sub;
    @BindView(R.id.tv_album)
    TextView tv_album;
    @BindView(R.id.tv_photo)
    TextView tv_photo;
    @BindView(R.id.tv_mp4)
    TextView tv_mp4;

    /**
     * Stays null unless isImmerseBar() returns true, so darkImmerseFontColor and onDestroy both
     * guard on null.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * 打开系统图片的Uri
     */
    private Uri imageUri;
    /**
     * Created in init; tv_sub clicks append the typed text to it through addDate.
     */
    private Chat_Adapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_kefu_chat);
        ButterKnife.bind(this);
        init();
        init_click();
    }



    /**
     * Undoes onCreate's registration with ActivityCollector and releases the immersion bar if one
     * was made.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * initPhotoError runs first so the VM policy is replaced before any camera Uri is built.
     */
    private void init() {
        initPhotoError();
        // darkImmerseFontColor below depends on this block, because it does nothing while
        // mImmersionBar is null.
        if (isImmerseBar()) {        //是否沉侵
            //初始化，默认透明状态栏和黑色导航栏
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        darkImmerseFontColor(); //初始化导航栏颜色
        //监听软键盘高度，调整聊天布局
        MyAndroidKeyboardHeight.assistActivity(this, Relative_chat);

        // A GridLayoutManager with a span count of 1 lays the messages out as a single column, the
        // same as a vertical list.
        adapter = new Chat_Adapter(this);

           /*RecyclerView 布局的三种形式LinearLayoutManager 横向或者竖向的线形结构;
        GridLayoutManager 九宫格网格结构;StaggeredGridLayoutManager;错列网格结构*/

        RecyclerView_chat.setLayoutManager(new GridLayoutManager(this, 1));
        RecyclerView_chat.setAdapter(adapter);
    }


    /**
     * 状态栏沉侵
     */
    public boolean isImmerseBar() {
        // Always true here, so the immersion bar is created on every onCreate.
        return true;
    }

    /*导航栏字体颜色
     */
    public void darkImmerseFontColor() {
        // Re-inits the bar with dark status-bar text; the 0.2f value is passed as given.
        if (mImmersionBar != null) {
            mImmersionBar
                    .statusBarDarkFont(true, 0.2f)
                    .init();
        }
    }

    /**
     * All clickable views share this activity as listener, and onClick tells them apart by view
     * id.
     */
    private void init_click(){
        iv_gd.setOnClickListener(this);
        tv_sub.setOnClickListener(this);
        edt_sub.setOnClickListener(this);
        tv_album.setOnClickListener(this);
        tv_photo.setOnClickListener(this);
        tv_mp4.setOnClickListener(this);

        // Swaps the send text and the more-options icon: non-empty input shows tv_sub and hides
        // iv_gd; empty input does the reverse.
        edt_sub.addTextChangedListener(new TextWatcher() {
            // This reads the text before the edit, so for a moment the buttons show the old state;
            // onTextChanged and afterTextChanged then set it from the new text.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(edt_sub.getText().length() > 0){
                    tv_sub.setVisibility(View.VISIBLE);
                    iv_gd.setVisibility(View.GONE);
                }else{
                    tv_sub.setVisibility(View.GONE);
                    iv_gd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(edt_sub.getText().length() > 0){
                    tv_sub.setVisibility(View.VISIBLE);
                    iv_gd.setVisibility(View.GONE);
                }else{
                    tv_sub.setVisibility(View.GONE);
                    iv_gd.setVisibility(View.VISIBLE);
                }
            }

            // Runs last for each edit, so its result is the visibility that remains; typing "a"
            // into an empty box ends with tv_sub visible.
            @Override
            public void afterTextChanged(Editable s) {
                if(edt_sub.getText().length() > 0){
                    tv_sub.setVisibility(View.VISIBLE);
                    iv_gd.setVisibility(View.GONE);
                }else{
                    tv_sub.setVisibility(View.GONE);
                    iv_gd.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    boolean mIsRecording;
    VideoCapture mVideoCapture;
    /**
     * Dispatches by view id; the album and camera cases stop with a toast when the permission
     * check fails.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_gd:
                // While the soft keyboard is open, tapping iv_gd does nothing and leaves the panel
                // as it is.
                if(isSHowKeyboard(KeFuChatActivity.this,Relative_chat)) {
                    return;
                }else {
                    // Toggles the panel with a fade: visible fades out to GONE, otherwise the
                    // keyboard is hidden first and the panel fades in.
                    if(Linear_gd.getVisibility() == View.VISIBLE) {
                        Linear_gd.startAnimation(AnimationUtils.loadAnimation(this,R.anim.chat_anim_alpha_out));
                        Linear_gd.setVisibility(View.GONE);
                    }else{
                        hintKbTwo();
                        Linear_gd.startAnimation(AnimationUtils.loadAnimation(this,R.anim.chat_anim_alpha_ins));
                        Linear_gd.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Sends whatever is in the box, including an empty string, since tv_sub is only shown,
            // not checked, when the text is non-empty.
            case R.id.tv_sub:{
                adapter.addDate(edt_sub.getText().toString());
                edt_sub.setText(null);
                Toast.makeText(this,"发送成功!",Toast.LENGTH_SHORT).show();
                break;
            }
            case R.id.edt_sub:
                if(Linear_gd.getVisibility() == View.VISIBLE) {
                    Linear_gd.startAnimation(AnimationUtils.loadAnimation(this,R.anim.chat_anim_alpha_out));
                    Linear_gd.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_album:
                // The check requests permissions and returns false at once when any is missing, so
                // after granting the user taps again to open the album.
                if(!requestPower_ACCESS_COARSE_LOCATION()) {
                    Toast.makeText(ActivityCollector.getActivity(), "权限暂未开启,该功能无法使用!", Toast.LENGTH_SHORT).show();
                    return;
                }
                Album();
                break;
            case R.id.tv_photo:
                if(!requestPower_ACCESS_COARSE_LOCATION()) {
                    Toast.makeText(ActivityCollector.getActivity(), "权限暂未开启,该功能无法使用!", Toast.LENGTH_SHORT).show();
                    return;
                }
                photo();
                break;
            // Only reports whether the device has a camera; no recording starts here.
            case R.id.tv_mp4:
                checkCameraHardware(this);
                break;
        }
    }

    /**
     * Works out whether the keyboard is open by hiding it: hideSoftInputFromWindow returns true
     * only if it was showing, and the keyboard is then shown again, so only the result changes.
     */
    public static boolean isSHowKeyboard(Context mContext, View et) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        boolean isOpen = imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        if(isOpen){
            //键盘原本是打开的，再打开键盘
            imm.showSoftInput(et, 0);
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists, so it is a no-op when nothing holds focus.
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && KeFuChatActivity.this.getCurrentFocus() != null) {
            if (KeFuChatActivity.this.getCurrentFocus().getWindowToken() != null) {
                //隐藏键盘
                imm.hideSoftInputFromWindow(KeFuChatActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }


    /**
     * 申请存储和相机权限
     */
    public boolean requestPower_ACCESS_COARSE_LOCATION() {
        // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
        if (ContextCompat.checkSelfPermission(ActivityCollector.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ActivityCollector.getActivity(),Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(ActivityCollector.getActivity(),Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            // Asks for all three permissions at once with request code 1; the grant result arrives
            // later, which is why this call still returns false.
            ActivityCompat.requestPermissions(ActivityCollector.getActivity(), new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }
        return false;
    }
    /**
     * 打开相机拍照
     */
    private void photo() {
        // The name is fourteen digits to the second plus ".jpg", so two shots in the same second
        // map to the same file; that is why an existing file is deleted first.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = sdf.format(new Date());
        File outputImage = new File(Environment.getExternalStorageDirectory(),
                time + ".jpg");
        try {
            if (outputImage.exists()) {
                outputImage.delete();
            }
            // A failure here is only logged, and the camera intent is still sent with the same
            // Uri.
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stored in the field because the TAKE_PHOTO and CORP_PHOTO results both read it back; the
        // result intents carry no path.
        imageUri = Uri.fromFile(outputImage);
        Log.d("list_path", "1");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//指定图片路径
        //arguments:一个int的请求码，该请求值返回时作为第一个参数传入onActivityResult()中，通过该请求码可以确定返回数据是从哪个Activity返回的
        startActivityForResult(intent, TAKE_PHOTO);
    }
    /**
     * 打开相册
     */
    private void Album() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");//指定获取图片
        startActivityForResult(intent, CHOOSE_PHOTO);//打开相册
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // 拍摄照片: 如果拍照成功，就裁剪照片
            case TAKE_PHOTO:
                // A cancelled shot, or any result other than RESULT_OK, skips the crop and leaves
                // the empty file from photo() on disk.
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent("com.android.camera.action.CROP"); // 打开系统默认的裁剪功能
                    //设置数据源和类型
                    intent.setDataAndType(imageUri, "image/*");

                    Log.d("uri", imageUri + " null");

                    //设置一些属性
                    intent.putExtra("scale", true);// 允许缩放
                    //设置裁剪后图片的路径
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                    // The crop reads and writes the same imageUri, so the cropped image replaces
                    // the photo in the same file.
                    startActivityForResult(intent, CORP_PHOTO);              //后处理回调
                }
                break;
            // 裁剪照片:如果剪切照片成功就提示用户
            case CORP_PHOTO:
                // Reads the cropped file back from imageUri; the toast reports success only if
                // BitmapFactory could decode it, and any exception is just printed.
                if (resultCode == RESULT_OK) {
                    try {
                        //解析uri成图片
                        InputStream in = ActivityCollector.getActivity().getContentResolver().openInputStream(imageUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        Toast.makeText(this, bitmap != null ? "图片已获取" : "参数错误,请联系技术人员！", Toast.LENGTH_SHORT).show();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            //打开相册
            case CHOOSE_PHOTO:
                // Uses data.getData(), so a RESULT_OK without an intent would fail in the
                // handlers.
                if (resultCode == RESULT_OK) {
                    //判断手机系统版本号
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        //4.4及以上系统使用这个方法处理图片
                        handleImageOKitKat(data);
                    } else {
                        //4.4以下系统使用这个方法处理图片
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * 手机系统版本号>=4.4的处理图片方法
     * @param data
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handleImageOKitKat(Intent data) {
        // Stays null for a document from any other provider and for a non-content Uri, and
        // displayImage then shows the error toast.
        String imagePath = null;
        //通过intent拿到的图片路径是一个url，我们要从这个url中解析出图片的真实路径
        Uri uri = data.getData();
        //判断该uri是不是document类型的uri，如果该uri是document类型的uri，则通过document的id处理，否则，通过普通方式处理
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的url，通过document的id（document ID: 4749）处理
            String docId = DocumentsContract.getDocumentId(uri);
            //解析uri
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids take the form "type:number"; for "image:42" the selection
                // becomes "_id=42" against external images.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Download document ids are a number; newer systems give prefixed ids such as
                // "msf:42", which are looked up through the document Uri itself.
                Uri contentUri = docId.matches("\\d+") ? ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)) : uri;
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //如果是content类型的uri，通过普通方式处理
            imagePath = getImagePath(uri, null);
        }
        displayImage(imagePath);//调用显示图片的方法
    }
    /**
     * 手机系统版本号<4.4的处理图片方法
     * @param data
     */
    private void handleImageBeforeKitKat(Intent data) {
        // Before KitKat the returned Uri is queried directly, with no document-id handling.
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);//调用显示图片的方法
    }
    /**
     * 通过uri和selection获取图片的真实路径
     * @param uri
     * @param selection
     */
    private String getImagePath(Uri uri, String selection) {
        // Returns the DATA column of the first matching row, or null when the query returns no
        // cursor, no rows or no such column.
        String path = null;
        //通过uri和selection来获取真实的图片路径
        Cursor cursor = ActivityCollector.getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // A provider without a file-path column leaves the path null.
                if (columnIndex >= 0) path = cursor.getString(columnIndex);
                Log.d("path: ", "" + path);
            }
            cursor.close();
        }
        return path;
    }
    /**
     * 显示图片
     * @param imagePath
     */
    private void displayImage(String imagePath) {
        // Success is judged by a non-null path; the decoded bitmap is not kept, so only the toast
        // shows the outcome.
        if (imagePath != null) {
            //通过图片路径解析图片
            BitmapFactory.decodeFile(imagePath);
            Log.d("File: ",imagePath);
            Toast.makeText(this,"图片已获取",Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(this, "参数错误,请联系技术人员！", Toast.LENGTH_SHORT).show();
        }
    }

    /** 检查这个设备是否拥有一个照相机硬件 */
    private boolean checkCameraHardware(Context context) {
        // Checks FEATURE_CAMERA, and shows a toast in either case so the tv_mp4 click always gives
        // feedback.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // 该设备拥有照相机
            Toast.makeText(context,"已检测到摄像头!",Toast.LENGTH_SHORT).show();
            return true;
        } else {
            // 该设备上无摄像头
            Toast.makeText(context,"未检测到摄像头!",Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
