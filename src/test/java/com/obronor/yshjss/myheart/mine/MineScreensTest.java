package com.obronor.yshjss.myheart.mine;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obronor.yshjss.R;
import com.obronor.yshjss.common.AppContext;
import com.obronor.yshjss.myheart.AMainActivity;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.util.SPUtils;
import com.obronor.yshjss.myheart.view.activity.*;
import com.obronor.yshjss.myheart.view.fragment.Mine_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.sql.*;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The screens the 我的 tab opens, each reached from the tab. */
@RunWith(RobolectricTestRunner.class)
public class MineScreensTest {
    /**
     * An icon from the main resources, resolved against the working directory, so tests must run
     * from the module folder. It serves three roles: the file the camera step writes, the path the
     * fake media store answers with, and the value expected in photo_1.
     */
    private static final String PNG = new File("src/main/res/mipmap-xxhdpi/icon_tianjia.png").getAbsolutePath();
    /**
     * Overwritten by every fromTab call, so it always holds the latest main activity; the exit
     * test relies on this to check that activity finishes too.
     */
    private static AMainActivity main;

    /**
     * The main looper is paused under Robolectric; this runs every queued task so posted callbacks
     * happen before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls at most 200 times with 50 ms sleeps, about ten seconds. It idles the main looper each
     * round so results posted from background threads get delivered, then fails if the condition
     * is still false.
     */
    private static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T start(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** The screen that an entry of the 我的 tab opens. */
    private static <T extends Activity> T fromTab(int entry) throws Exception {
        // A fresh main activity per call. The idle after the navigation click lets the fragment
        // transaction commit before the fragments are searched.
        main = Robolectric.buildActivity(AMainActivity.class).setup().get();
        main.findViewById(R.id.navigation_wd).performClick();
        idle();
        // Only a Mine_Fragment gets the click. If none is attached, nothing starts and start then
        // fails on the null intent.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof Mine_Fragment) f.getView().findViewById(entry).performClick();
        return start(main);
    }

    /**
     * Consumes the intent it reads, so repeated calls walk through started activities in order.
     */
    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(); // ButterKnife's debounce lets the next click through on the next main-loop turn
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Expects the click to show a popup synchronously; it returns the latest popup window created
     * anywhere in the application.
     */
    private static PopupWindow popup(Activity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Finds the item by its text in the newest alert dialog. A text absent from the list gives
     * index -1.
     */
    private static void pick(String item) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(Arrays.asList(shadowOf(d).getItems()).indexOf(item));
    }

    /**
     * Opens and closes one connection per call and binds every argument as a string in order. The
     * check is case-sensitive, so queries must start with lowercase select. Any other statement
     * runs as an update and returns its row count as text. Queries return the first column of the
     * first row, or null when no row matches. Checked exceptions are wrapped so the helper can be
     * called inside await lambdas.
     */
    private static String sql(String q, String... args) {
        try (Connection c = DriverManager.getConnection("jdbc:mysql://" + System.getProperty("myheart.db.host", "127.0.0.1")
                + ":3306/myheart?useUnicode=true&characterEncoding=utf8", AppContext.get_user_name(), AppContext.get_password())) {
            PreparedStatement p = c.prepareStatement(q);
            for (int i = 0; i < args.length; i++) p.setString(i + 1, args[i]);
            if (!q.startsWith("select")) return "" + p.executeUpdate();
            ResultSet rs = p.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Intent photoIntent(Activity a, int slot, int choice) {
        // Registers the fake media store before every pick, so both camera and album paths resolve
        // through it.
        Robolectric.setupContentProvider(MediaStoreFake.class, MediaStore.AUTHORITY);
        PopupWindow pop = popup(a, slot);
        // The choice is R.id.TextView_pz for the camera or R.id.TextView_xc for the album; either
        // must close the popup and start an activity for result.
        pop.getContentView().findViewById(choice).performClick();
        assertFalse(pop.isShowing());
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** Camera writes EXTRA_OUTPUT, then the crop step answers OK. */
    private static Uri shoot(Activity a, int slot) throws Exception {
        Intent cam = photoIntent(a, slot, R.id.TextView_pz);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.getAction());
        Uri out = cam.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Copies to the Uri's path, so the activity must give the camera a Uri whose path is a
        // writable local file. The camera answer carries no data intent, so the activity has to
        // remember where it asked the picture to go.
        Files.copy(new File(PNG).toPath(), new File(out.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(a).receiveResult(cam, Activity.RESULT_OK, null);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The returned Uri lets callers compare it with the stored photo_2 value.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        return out;
    }

    private static void album(Activity a, int slot) {
        Intent get = photoIntent(a, slot, R.id.TextView_xc);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());
        // The row id is never read, because the fake query answers every Uri with the same row
        // holding PNG; the stored photo therefore ends up as PNG.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).receiveResult(get, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** Media store: a scan answers with the file, a picked row gives the picture's path. */
    public static class MediaStoreFake extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the method name and answers any call with a file Uri built from the argument
         * under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        /**
         * Ignores Uri, projection and selection, returning one row with the DATA column set to
         * PNG.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{PNG});
            return c;
        }
        /**
         * The remaining operations do nothing; the flows under test only call and query.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** A downloads pick as newer systems give it: a prefixed document id, rows without a file-path column. */
    public static void pickFromDownloads(Activity a, Intent get) {
        String authority = "com.android.providers.downloads.documents";
        ResolveInfo docs = new ResolveInfo();
        docs.providerInfo = new ProviderInfo();
        docs.providerInfo.authority = authority;
        // Registers a provider with this authority under PROVIDER_INTERFACE, so DocumentsContract
        // can treat the built Uri as a document Uri from that provider.
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), docs);
        Robolectric.setupContentProvider(NoPathProvider.class, authority);
        // The provider's rows have no DATA column, so no file path can be found and the activity
        // must show the error toast asserted next.
        shadowOf(a).receiveResult(get, Activity.RESULT_OK, new Intent().setData(DocumentsContract.buildDocumentUri(authority, "msf:42")));
        assertEquals("参数错误,请联系技术人员！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Keeps the inherited call and no-op writes and only changes what a query returns.
     */
    public static class NoPathProvider extends MediaStoreFake {
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_display_name"});
            c.addRow(new Object[]{"a.png"});
            return c;
        }
    }

    /**
     * With permissions not granted, a slot click must show the refusal toast and start the system
     * screen. Consuming that intent here lets the later photoIntent read the camera or album
     * intent instead. All three permissions are then granted for the rest of the test.
     */
    private static void askPermissions(Activity a, int slot) {
        a.findViewById(slot).performClick();
        assertEquals("权限暂未开启,该功能无法使用!", ShadowToast.getTextOfLatestToast());
        shadowOf(a).getNextStartedActivityForResult(); // the system's permission screen
        shadowOf(a.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, CAMERA, READ_EXTERNAL_STORAGE);
    }

    /**
     * Types into the popup's edt_values and confirms with Button_qr; the popup must close on
     * confirm.
     */
    private static void type(Activity a, int row, String value) {
        PopupWindow pop = popup(a, row);
        ((EditText) pop.getContentView().findViewById(R.id.edt_values)).setText(value);
        pop.getContentView().findViewById(R.id.Button_qr).performClick();
        assertFalse(pop.isShowing());
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void informationLoadsEditsAndSavesTheProfile() throws Exception {
        String acc = "13500000061";
        // Clears any row left by an earlier run so the insert cannot collide and the test can
        // repeat.
        sql("delete from user where user_name=?", acc);
        sql("insert into user(user_name,name,signature,address,gender) values(?,?,?,?,?)", acc, "阿星", "签名", "四川省-成都市", "女");
        AppContext.setUser(acc);
        InformationActivity a = fromTab(R.id.mine_information);
        SwipeRefreshLayout refresh = a.findViewById(R.id.refresh_info);
        // True once the refresh spinner has stopped; awaited after each save, since saves and
        // reloads run off the main thread.
        BooleanSupplier loaded = () -> !refresh.isRefreshing();
        await(loaded);
        assertEquals("刷新成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("阿星", text(a, R.id.TextView_Information_name));
        assertEquals("18", text(a, R.id.TextView_Information_age)); // no age stored

        // name: at most 8 characters, saved and kept for the tab
        type(a, R.id.linear_mc, "一二三四五六七八九");
        await(loaded);
        assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("一二三四五六七八", sql("select name from user where user_name=?", acc));
        assertEquals("一二三四五六七八", SPUtils.getName(a, "name"));

        type(a, R.id.linear_qm, "今天也要开心");
        await(loaded);
        assertEquals("今天也要开心", sql("select signature from user where user_name=?", acc));
        assertEquals("今天也要开心", SPUtils.getName(a, "sign"));
        // The label is only checked on screen, not in the database.
        type(a, R.id.Linear_Information_Label, "爱旅行");
        assertEquals("爱旅行", text(a, R.id.TextView_Information_label));

        // pull to refresh shows what the database holds now
        sql("update user set name=? where user_name=?", "远方", acc);
        // Reads the private mListener field and calls it directly, doing what a pull gesture
        // would; this depends on the field's name in the library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        await(loaded);
        assertEquals("远方", text(a, R.id.TextView_Information_name));

        // Age, gender and address each come from a list dialog; address takes a province, then a
        // city from a second dialog, stored joined with a dash.
        a.findViewById(R.id.linear_age).performClick();
        pick("25");
        await(loaded);
        a.findViewById(R.id.linear_gender).performClick();
        pick("男");
        await(loaded);
        a.findViewById(R.id.linear_address).performClick();
        pick("广东省");
        pick("广州市");
        await(loaded);
        // concat_ws joins the four stored columns, so the profile holds 远方, 25, 男 and 广东省-广州市
        // together.
        assertEquals("远方|25|男|广东省-广州市", sql("select concat_ws('|',name,age,gender,address) from user where user_name=?", acc));
        assertEquals("25", text(a, R.id.TextView_Information_age));

        // photos: permissions first, then the album into slot 1 and the camera into slot 2
        askPermissions(a, R.id.ImageView_Information_1);
        // A failed downloads pick leaves slot 1 empty, so its delete mark stays hidden.
        pickFromDownloads(a, photoIntent(a, R.id.ImageView_Information_1, R.id.TextView_xc));
        assertEquals(View.INVISIBLE, visibility(a, R.id.ImageView_1));
        album(a, R.id.ImageView_Information_1);
        // The album pick stores PNG, the path the fake media store gave for the chosen row.
        await(() -> PNG.equals(sql("select photo_1 from user where user_name=?", acc)));
        assertEquals(View.VISIBLE, visibility(a, R.id.ImageView_1));
        Uri shot = shoot(a, R.id.ImageView_Information_2);
        // A camera photo is stored as the output Uri's text, not as a file path.
        await(() -> shot.toString().equals(sql("select photo_2 from user where user_name=?", acc)));
        assertEquals(View.VISIBLE, visibility(a, R.id.ImageView_2));
        // Filling slot 2 reveals slot 3.
        assertEquals(View.VISIBLE, visibility(a, R.id.ImageView_Information_3));

        // ImageView_1 is slot 1's delete mark: clicking it hides the mark, restores the add icon
        // and clears photo_1 in the database.
        a.findViewById(R.id.ImageView_1).performClick();
        assertEquals(View.INVISIBLE, visibility(a, R.id.ImageView_1));
        assertEquals(R.mipmap.icon_tianjia, shadowOf(((ImageView) a.findViewById(R.id.ImageView_Information_1)).getDrawable()).getCreatedFromResId());
        await(() -> sql("select photo_1 from user where user_name=?", acc) == null);

        a.findViewById(R.id.ImageView_Information_fanhui).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsOpenAboutSwitchAccountDeregisterAndExit() throws Exception {
        SetActivity s = fromTab(R.id.mine_set);
        s.findViewById(R.id.linear_gywm).performClick();
        assertEquals(AboutActivity.class.getName(), next(s));
        // Check is set true first. Reading false back with a default of true shows the switch
        // wrote false, rather than removing the key.
        PreferenceManager.getDefaultSharedPreferences(s).edit().putBoolean("Check", true).commit();
        s.findViewById(R.id.linear_qiehuan).performClick();
        assertEquals(ALoginActivity.class.getName(), next(s));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(s).getBoolean("Check", true));

        // 注销: 取消 keeps everything, 注销 clears the stored name and signature and closes
        SPUtils.putName(s, "name", "阿星");
        SPUtils.putName(s, "sign", "签名");
        s.findViewById(R.id.linear_zx).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("警告", ((TextView) d.findViewById(R.id.dialog_title)).getText().toString());
        d.findViewById(R.id.dialog_negative).performClick();
        assertFalse(d.isShowing());
        assertEquals("阿星", SPUtils.getName(s, "name"));
        s.findViewById(R.id.linear_zx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        // Deregistering runs off the main thread, so the success toast is awaited before checking
        // the cleared name and signature.
        await(() -> "注销成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SPUtils.getName(s, "name"));
        assertEquals("", SPUtils.getName(s, "sign"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Advancing the main clock one second lets the delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(s.isFinishing());

        // 退出 closes every tracked activity, then ends the process
        SetActivity t = fromTab(R.id.mine_set);
        SecurityManager before = System.getSecurityManager();
        // Turns System.exit into a SecurityException carrying the status, so the test JVM
        // survives. The permissive checkPermission overrides still allow the old manager to be
        // restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkPermission(Permission p, Object context) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            t.findViewById(R.id.btn_finish_all).performClick();
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Before exiting, the button finishes this screen and the main activity, empties the
        // collector and kills the process.
        assertTrue(t.isFinishing() && main.isFinishing());
        assertNull(ActivityCollector.getActivity());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * About is reached through settings, as a user would, rather than started directly.
     */
    private static AboutActivity about() throws Exception {
        SetActivity s = fromTab(R.id.mine_set);
        s.findViewById(R.id.linear_gywm).performClick();
        return start(s);
    }

    @Test
    public void aboutShowsVersionAgreementsAndFeedbackEntry() throws Exception {
        AboutActivity a = about();
        assertEquals("1.0", text(a, R.id.v_tv));
        assertEquals("版本 1.0", text(a, R.id.code_tv));
        a.findViewById(R.id.user_xieyi_layout).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Each agreement opens the web screen with its address from ActivityCollector in the url
        // extra.
        assertEquals(ActivityCollector.user_protocol, web.getStringExtra("url"));
        a.findViewById(R.id.user_sxieyi_layout).performClick();
        assertEquals(ActivityCollector.user_ysxy, shadowOf(a).getNextStartedActivity().getStringExtra("url"));
        a.findViewById(R.id.fk_layout).performClick();
        assertEquals(FeedBackActivity.class.getName(), next(a));
        a.findViewById(R.id.ImageView_Web_1).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void feedbackCountsRefusesEmptyStoresAndOffersRetry() throws Exception {
        AboutActivity a = about();
        a.findViewById(R.id.fk_layout).performClick();
        FeedBackActivity f = start(a);
        TextView number = f.findViewById(R.id.tv_number);
        EditText edit = f.findViewById(R.id.edt_values);
        // The counter reads length/50: ten characters show 10/50 in gray, and fifty show 50/50 in
        // red with the limit toast.
        assertEquals("0/50", number.getText().toString());
        edit.setText("0123456789");
        assertEquals("10/50", number.getText().toString());
        assertEquals(f.getColor(R.color.hui), number.getCurrentTextColor());
        edit.setText("01234567890123456789012345678901234567890123456789");
        assertEquals("50/50", number.getText().toString());
        assertEquals(f.getColor(R.color.red), number.getCurrentTextColor());
        assertEquals("输入内容已达到限制!", ShadowToast.getTextOfLatestToast());
        // An empty field is refused before any database work.
        edit.setText("");
        f.findViewById(R.id.btn_sub).performClick();
        assertEquals("反馈内容不能为空!", ShadowToast.getTextOfLatestToast());

        String acc = "13500000064", words = "希望多些活动";
        // Removes earlier feedback from this account so the later select finds only this run's
        // row.
        sql("delete from feedback where user_id=?", acc);
        AppContext.setUser(acc);
        edit.setText(words);
        f.findViewById(R.id.btn_sub).performClick();
        await(f::isFinishing);
        assertEquals("反馈提交成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(acc, sql("select user_id from feedback where data=?", words));

        // a failed insert (an account id too long for user_id) asks to retry or leave
        a.findViewById(R.id.fk_layout).performClick();
        FeedBackActivity g = start(a);
        // Seventy '1' characters: the NUL characters of a new char array replaced one by one.
        AppContext.setUser(new String(new char[70]).replace('\0', '1'));
        ((EditText) g.findViewById(R.id.edt_values)).setText("失败");
        g.findViewById(R.id.btn_sub).performClick();
        // Waits until the failure dialog with a message view has appeared.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("反馈提交失败，是否重新提交!", ((TextView) d.findViewById(R.id.dialog_message)).getText().toString());
        // The positive button only closes the dialog and keeps the screen open for a retry.
        d.findViewById(R.id.dialog_positive).performClick();
        assertFalse(d.isShowing() || g.isFinishing());
        g.findViewById(R.id.btn_sub).performClick();
        // The retry fails again; waiting for a dialog other than d makes sure the new failure
        // dialog is the one clicked.
        await(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertTrue(g.isFinishing());
    }

    @Test
    public void postPicksRootAddressBrowseAndUpToThreePhotos() throws Exception {
        PostActivity p = fromTab(R.id.mine_post);
        p.findViewById(R.id.Relative_root).performClick();
        // Takes the first offered root, whatever it is, so the test does not depend on the list's
        // contents.
        String root = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString();
        pick(root);
        assertEquals(root, text(p, R.id.TextView_root));
        p.findViewById(R.id.Relative_address).performClick();
        pick("四川省");
        pick("成都市");
        assertEquals("四川省-成都市", text(p, R.id.TextView_address));
        p.findViewById(R.id.Relative_browse).performClick();
        // Picks the second browse option for the same reason.
        String browse = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1].toString();
        pick(browse);
        assertEquals(browse, text(p, R.id.TextView_browse));

        askPermissions(p, R.id.RoundImageView_post1);
        pickFromDownloads(p, photoIntent(p, R.id.RoundImageView_post1, R.id.TextView_xc));
        // After the failed downloads pick slot 2 stays hidden. The camera into slot 1 then reveals
        // its delete mark and slot 2, and the album into slot 2 reveals slot 3.
        assertEquals(View.INVISIBLE, visibility(p, R.id.RoundImageView_post2));
        shoot(p, R.id.RoundImageView_post1);
        assertEquals(View.VISIBLE, visibility(p, R.id.ImageView_1));
        assertEquals(View.VISIBLE, visibility(p, R.id.RoundImageView_post2));
        album(p, R.id.RoundImageView_post2);
        assertEquals(View.VISIBLE, visibility(p, R.id.ImageView_2));
        assertEquals(View.VISIBLE, visibility(p, R.id.RoundImageView_post3));
        // Clearing slot 2 hides its delete mark.
        p.findViewById(R.id.ImageView_2).performClick();
        assertEquals(View.INVISIBLE, visibility(p, R.id.ImageView_2));

        // Uses click so the looper turn after the previous clicks lets this one through the
        // debounce.
        click(p, R.id.mCommit);
        assertTrue(p.isFinishing());
    }

    @Test
    public void searchPresetTermsFillTheFieldAndBackCloses() throws Exception {
        SearchActivity s = fromTab(R.id.mine_search);
        // Each preset term is copied into edt_values; click idles between presses so all five
        // register.
        for (int id : new int[]{R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five}) {
            click(s, id);
            assertEquals(text(s, id), text(s, R.id.edt_values));
        }
        click(s, R.id.iv_back);
        assertTrue(s.isFinishing());
    }

    @Test
    public void mailboxSendsToPostAndReceivesResonanceMessages() throws Exception {
        PlanetMailboxActivity m = fromTab(R.id.mine_mailbox);
        // Only checks which screen each entry starts; next consumes each intent, so the two checks
        // see their own starts.
        m.findViewById(R.id.tv_post).performClick();
        assertEquals(PostActivity.class.getName(), next(m));
        m.findViewById(R.id.tv_get).performClick();
        assertEquals(GMMessageActivity.class.getName(), next(m));
    }
}
