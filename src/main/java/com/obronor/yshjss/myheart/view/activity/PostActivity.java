/*
 * Lets the user build a post on one screen: three picker rows fill text labels, and up to three
 * image slots take a photo from the camera (followed by a crop step) or a picture from the
 * gallery. Each slot click stores its index in pos and opens a popup; the chosen action starts
 * another activity, and onActivityResult uses the request code to continue the flow, then writes
 * the bitmap into the slot that pos names. imageUri carries the camera file from photo() through
 * the crop step to the final read, so these steps share state across activity results. The post
 * and back buttons only hide the keyboard and close the screen.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.Manifest;
import android.content.ContentUris;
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
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.data.BrowseChooseUtil;
import com.obronor.yshjss.myheart.data.RegionalChooseUtil;
import com.obronor.yshjss.myheart.data.RootChooseUtil;
import com.obronor.yshjss.myheart.interface1.MyCallBack;
import com.obronor.yshjss.myheart.util.RoundImageView;
import com.obronor.yshjss.myheart.view.PopupWindow.InformationPhotoPopWindows;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The activity is itself the click listener for every view registered in init_click, so onClick
 * dispatches on view id.
 */
public class PostActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.Relative_root)
    RelativeLayout Relative_root;
    @BindView(R.id.Relative_address)
    RelativeLayout Relative_address;
    @BindView(R.id.Relative_browse)
    RelativeLayout Relative_browse;
    @BindView(R.id.TextView_root)
    TextView TextView_root;
    @BindView(R.id.TextView_address)
    TextView TextView_address;
    @BindView(R.id.TextView_browse)
    TextView TextView_browse;
    @BindView(R.id.RoundImageView_post1)
    RoundImageView RoundImageView_post1;
    @BindView(R.id.RoundImageView_post2)
    RoundImageView RoundImageView_post2;
    @BindView(R.id.RoundImageView_post3)
    RoundImageView RoundImageView_post3;
    @BindView(R.id.ConstraintLayout_post)
    ConstraintLayout ConstraintLayout_post;
    @BindView(R.id.ImageView_1)
    ImageView ImageView_1;
    @BindView(R.id.ImageView_2)
    ImageView ImageView_2;
    @BindView(R.id.ImageView_3)
    ImageView ImageView_3;
    @BindView(R.id.iv_fanhui)
    ImageView iv_fanhui;
    /**
     * Stays null if isImmerseBar returns false, which is why darkImmerseFontColor and onDestroy
     * check it.
     */
    protected ImmersionBar mImmersionBar;
    /**
     * Set in photo() and read again both when the crop is launched and when the cropped result is
     * decoded, so it must not change between those results.
     */
    private Uri imageUri;
    /**
     * TAKE_PHOTO, CORP_PHOTO and CHOOSE_PHOTO are the request codes onActivityResult switches on,
     * so they must stay distinct.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int CHOOSE_PHOTO = 3;
    /**
     * Index of the slot being filled, from 0 to 2; set on slot click and used after the result
     * arrives to index ids and deleteIds.
     */
    private int pos = 0;
    private static final int CORP_PHOTO = 2;

    /**
     * ids and deleteIds are parallel: the entry at pos in each names the image view and the delete
     * icon of one slot, e.g. pos 1 selects RoundImageView_post2 and ImageView_2.
     */
    private int[] ids = {R.id.RoundImageView_post1, R.id.RoundImageView_post2, R.id.RoundImageView_post3};
    private int[] deleteIds = {R.id.ImageView_1, R.id.ImageView_2, R.id.ImageView_3};

    /**
     * Unregisters from ActivityCollector, the reverse of onCreate, and releases the status bar
     * helper if one was made.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * ButterKnife.bind must run before init_click, because init_click calls methods on the bound
     * fields, which are null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_post);
        ButterKnife.bind(this);
        init();
        init_click();
    }

    /**
     * Creates the immersive status bar first so darkImmerseFontColor has an instance to configure,
     * then installs the VM policy that photo() depends on.
     */
    private void init() {
        if (isImmerseBar()) {
            //沉浸式状态栏
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }

        darkImmerseFontColor();
        initPhotoError();

    }

    //状态栏使用深色字体
    public void darkImmerseFontColor() {
        // Does nothing when no ImmersionBar was created; otherwise re-inits it with dark status
        // bar text.
        if (mImmersionBar != null) {
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }

    //是否启用沉浸式状态栏
    public boolean isImmerseBar() {
        // Always true here, so init always creates mImmersionBar.
        return true;
    }

    /**
     * iv_fanhui also gets a listener from ButterKnife.bind, but this call runs later and replaces
     * it, so its clicks reach onClick, which also hides the keyboard and finishes.
     */
    public void init_click() {
        Relative_root.setOnClickListener(this);
        Relative_address.setOnClickListener(this);
        Relative_browse.setOnClickListener(this);
        RoundImageView_post1.setOnClickListener(this);
        RoundImageView_post2.setOnClickListener(this);
        RoundImageView_post3.setOnClickListener(this);
        ImageView_1.setOnClickListener(this);
        ImageView_2.setOnClickListener(this);
        ImageView_3.setOnClickListener(this);
        iv_fanhui.setOnClickListener(this);
    }

    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    /**
     * Only mCommit still reaches this method; it hides the soft keyboard and closes the screen
     * without reading any of the form.
     */
    @OnClick({R.id.mCommit, R.id.iv_fanhui})
    public void commit(View view) {
        switch (view.getId()) {
            case R.id.iv_fanhui:
            case R.id.mCommit://发表
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets a slot to the add icon and hides its delete icon; the slots after it keep
            // their state.
            case R.id.ImageView_1:
                RoundImageView_post1.setImageResource(R.mipmap.icon_tianjia);
                ImageView_1.setVisibility(View.INVISIBLE);
                break;
            case R.id.ImageView_2:
                RoundImageView_post2.setImageResource(R.mipmap.icon_tianjia);
                ImageView_2.setVisibility(View.INVISIBLE);
                break;
            case R.id.ImageView_3:
                RoundImageView_post3.setImageResource(R.mipmap.icon_tianjia);
                ImageView_3.setVisibility(View.INVISIBLE);
                break;
            // Each picker row loads its data with initJsonData before showPickerView, and the
            // callback shows the label and writes the chosen item's text into it.
            case R.id.Relative_root:
                RootChooseUtil.initJsonData(this);
                RootChooseUtil.showPickerView(this, new MyCallBack() {
                    @Override
                    public void callBack(Object object) {
                        TextView_root.setVisibility(View.VISIBLE);
                        TextView_root.setText(object.toString());
                    }
                });
                break;
            case R.id.Relative_address://选择地址
                RegionalChooseUtil.initJsonData(this);
                RegionalChooseUtil.showPickerView(this, new MyCallBack() {
                    @Override
                    public void callBack(Object object) {
                        TextView_address.setVisibility(View.VISIBLE);
                        TextView_address.setText(object.toString());
                    }
                });
                break;
            case R.id.Relative_browse:
                BrowseChooseUtil.initJsonData(this);
                BrowseChooseUtil.showPickerView(this, new MyCallBack() {
                    @Override
                    public void callBack(Object object) {
                        TextView_browse.setVisibility(View.VISIBLE);
                        TextView_browse.setText(object.toString());
                    }
                });
                break;
            // pos is set before the permission check, so a denied check still leaves pos pointing
            // at this slot.
            case R.id.RoundImageView_post1:
                pos = 0;
                // On the first try the permissions are only requested and the method returns
                // false, so the user has to tap the slot again after granting them.
                if (!requestPower_ACCESS_COARSE_LOCATION()) {
                    Toast.makeText(ActivityCollector.getActivity(), "权限暂未开启,该功能无法使用!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The popup is anchored on ConstraintLayout_post; the three slot branches differ
                // only in the pos they set.
                final InformationPhotoPopWindows informationPhotoPopWindows = new InformationPhotoPopWindows(this, ConstraintLayout_post);
                informationPhotoPopWindows.setXieYiListener(new InformationPhotoPopWindows.XieYiListener() {
                    @Override
                    public void isOK(int choice) {
                        // 1 opens the camera, 2 the gallery, 3 only closes the popup; any other
                        // value leaves the popup open.
                        switch (choice) {
                            case 1:
                                informationPhotoPopWindows.dismiss();
                                photo();
                                break;
                            case 2:
                                informationPhotoPopWindows.dismiss();
                                Album();
                                break;
                            case 3:
                                informationPhotoPopWindows.dismiss();
                                break;
                        }
                    }
                });
                break;
            case R.id.RoundImageView_post2:
                pos = 1;
                if (!requestPower_ACCESS_COARSE_LOCATION()) {
                    Toast.makeText(ActivityCollector.getActivity(), "权限暂未开启,该功能无法使用!", Toast.LENGTH_SHORT).show();
                    return;
                }
                final InformationPhotoPopWindows informationPhotoPopWindows1 = new InformationPhotoPopWindows(this, ConstraintLayout_post);
                informationPhotoPopWindows1.setXieYiListener(new InformationPhotoPopWindows.XieYiListener() {
                    @Override
                    public void isOK(int choice) {
                        switch (choice) {
                            case 1:
                                informationPhotoPopWindows1.dismiss();
                                photo();
                                break;
                            case 2:
                                informationPhotoPopWindows1.dismiss();
                                Album();
                                break;
                            case 3:
                                informationPhotoPopWindows1.dismiss();
                                break;
                        }
                    }
                });
                break;
            case R.id.RoundImageView_post3:
                pos = 2;
                if (!requestPower_ACCESS_COARSE_LOCATION()) {
                    Toast.makeText(ActivityCollector.getActivity(), "权限暂未开启,该功能无法使用!", Toast.LENGTH_SHORT).show();
                    return;
                }
                final InformationPhotoPopWindows informationPhotoPopWindows2 = new InformationPhotoPopWindows(this, ConstraintLayout_post);
                informationPhotoPopWindows2.setXieYiListener(new InformationPhotoPopWindows.XieYiListener() {
                    @Override
                    public void isOK(int choice) {
                        switch (choice) {
                            case 1:
                                informationPhotoPopWindows2.dismiss();
                                photo();
                                break;
                            case 2:
                                informationPhotoPopWindows2.dismiss();
                                Album();
                                break;
                            case 3:
                                informationPhotoPopWindows2.dismiss();
                                break;
                        }
                    }
                });
                break;
            // Same as commit: hide the keyboard for the clicked view's window, then finish.
            case R.id.iv_fanhui:
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                finish();
                break;
        }
    }

    /**
     * Despite the name, it checks external storage write, camera and external storage read, and
     * returns true only if all three are granted.
     */
    public boolean requestPower_ACCESS_COARSE_LOCATION() {

        if (ContextCompat.checkSelfPermission(ActivityCollector.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ActivityCollector.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(ActivityCollector.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            // Asks for all three permissions at once with request code 1, regardless of which one
            // was missing.
            ActivityCompat.requestPermissions(ActivityCollector.getActivity(), mPermissionList,
                    1);

            return false;

        } else {

            return true;
        }
    }

    /**
     * Creates an empty file in the external storage root named by a 14-digit timestamp and asks
     * the camera app to write its photo there.
     */
    private void photo() {
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = df.format(new Date());
        File outputImage = new File(Environment.getExternalStorageDirectory(), date + ".jpg");
        try {
            // A second photo taken within the same second gets the same name, so the old file is
            // removed first; an IOException is only printed and the camera is still started.
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The Uri is kept in the field because the camera result intent is not used to find the
        // photo.
        imageUri = Uri.fromFile(outputImage);
        Log.d("list_path", "1");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Any image type is accepted; the result is resolved to a file path in onActivityResult.
     */
    private void Album() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * Cancelled or failed results fall through without changing any slot, so pos and imageUri
     * simply wait for the next attempt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // Crops the captured photo in place: the same imageUri is input and output, so
                    // the CORP_PHOTO branch reads the cropped image from that file.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.setDataAndType(imageUri, "image/*");
                    Log.d("uri", imageUri + " null");
                    intent.putExtra("scale", true);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//图片统一会输出到imageUri，然后再显示
                    startActivityForResult(intent, CORP_PHOTO);
                }
                break;
            case CORP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // Any exception while opening or decoding is printed, and the slot stays
                        // unchanged.
                        InputStream in = ActivityCollector.getActivity().getContentResolver().openInputStream(imageUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                        ImageView imageView = findViewById(ids[pos]);
                        // Caps the height at the current width so the slot stays no taller than it
                        // is wide.
                        imageView.setMaxHeight(imageView.getWidth());
                        imageView.setImageBitmap(bitmap);
                        findViewById(deleteIds[pos]).setVisibility(View.VISIBLE);
                        // Filling slot 0 or 1 reveals the next slot; slot 2 is the last one, so
                        // there is nothing to reveal.
                        if (pos != 2) {
                            findViewById(ids[pos + 1]).setVisibility(View.VISIBLE);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CHOOSE_PHOTO://从相册选择
                if (resultCode == RESULT_OK) {
                    // Document Uris exist only from KitKat on, so only that path resolves them.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上系统使用这个方法处理图片
                        handleImageOKitKat(data);
                    } else {
                        handleImageBeforeKitKat(data);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns the picked Uri into a file path in the media store; any Uri it cannot resolve leaves
     * imagePath null, and displayImage then shows an error toast.
     */
    private void handleImageOKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            //如果是document类型的Uri，则通过document id来处理。
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For a docId such as "image:123" this takes "123" and builds the selection
                // "_id=123" against the external images table.
                String id = docId.split(":")[1];
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A numeric id is appended to the public downloads Uri; prefixed ids such as
                // "msf:42" are looked up through the document Uri itself.
                Uri contentUri = docId.matches("\\d+") ? ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId)) : uri;
                imagePath = getImagePath(contentUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            //content类型的Uri，使用普通方法处理
            imagePath = getImagePath(uri, null);
        }
        // A document Uri from another authority, or a non-content scheme such as file, reaches
        // here with a null path.
        displayImage(imagePath);
    }

    /**
     * Before KitKat the picker returns a plain content Uri, so it is queried directly.
     */
    private void handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        displayImage(imagePath);
    }

    /**
     * Queries the Uri with the given selection and reads the DATA column of the first row only;
     * returns null if the cursor is null, empty or has no such column.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        Cursor cursor = ActivityCollector.getActivity().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // getColumnIndex returns -1 when the column is absent, so path then stays null.
                if (columnIndex >= 0) path = cursor.getString(columnIndex);
                Log.d("path: ", "" + path);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Applies the same slot update as the crop branch, but decodes from a file path instead of a
     * content stream.
     */
    private void displayImage(String imagePath) {
        if (imagePath != null) {
            // Decodes the file at full resolution with no sampling.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            Log.d("File: ", imagePath);
            ImageView imageView = findViewById(ids[pos]);
            imageView.setMaxHeight(imageView.getWidth());
            imageView.setImageBitmap(bitmap);
            findViewById(deleteIds[pos]).setVisibility(View.VISIBLE);
            if (pos != 2) {
                findViewById(ids[pos + 1]).setVisibility(View.VISIBLE);
            }
        } else {
            // Shown whenever getImagePath or the Uri handling produced no path.
            Toast.makeText(this, "参数错误,请联系技术人员！", Toast.LENGTH_SHORT).show();
        }
    }
}
