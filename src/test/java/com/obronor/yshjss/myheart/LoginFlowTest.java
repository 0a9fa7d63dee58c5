/*
 * Drives the first-run agreement, registration, login and main-tab screens end to end, and checks
 * what each tap leaves behind: popups, toasts, started intents, shared preferences and, for login,
 * rows in a MySQL database. Helpers idle the main looper after clicks so that queued work runs
 * before the assertions, while fill and click stand in for a user typing and tapping. The login
 * tests need a database reachable at the host given by myheart.db.host. login waits for the worker
 * thread's answer by alternately sleeping and idling. Later steps in a test build on the accounts
 * and preferences stored by its earlier steps.
 */
package com.obronor.yshjss.myheart;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obronor.yshjss.R;
import com.obronor.yshjss.common.AppContext;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.util.SPUtils;
import com.obronor.yshjss.myheart.data.UserData;
import com.obronor.yshjss.myheart.view.activity.ALoginActivity;
import com.obronor.yshjss.myheart.view.activity.AppLoadingActivity;
import com.obronor.yshjss.myheart.view.activity.RegisterActivity;
import com.obronor.yshjss.myheart.view.activity.WebViewActivity;
import com.obronor.yshjss.myheart.view.fragment.Mine_Fragment;
import com.obronor.yshjss.myheart.view.fragment.Two_Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    /**
     * Runs every task currently due on the main looper without moving the clock forward. Delayed
     * posts therefore stay pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Advances the looper clock 4 seconds, one more than the 3 s delay the name refers to, so a
     * start posted for 3 s has fired. It returns null if nothing was started.
     */
    private static Intent startedAfter3s(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsAgreementAndLaterStartSkipsIt() {
        // The first launch is expected to show the agreement popup at once and to have already
        // stored is=false in the frist preferences.
        AppLoadingActivity a = Robolectric.buildActivity(AppLoadingActivity.class).setup().get();
        idle();
        PopupWindow pop = latestPopup();
        assertTrue(pop.isShowing());
        assertFalse(a.getSharedPreferences("frist", Context.MODE_PRIVATE).getBoolean("is", true));
        // the two underlined spans open the agreement and privacy pages
        TextView qq = pop.getContentView().findViewById(R.id.qq_tv);
        // spans[i] is paired with urls[i], so the first span returned must open user_protocol and
        // the second must open user_ysxy.
        ClickableSpan[] spans = ((Spanned) qq.getText()).getSpans(0, qq.getText().length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] urls = {ActivityCollector.user_protocol, ActivityCollector.user_ysxy};
        for (int i = 0; i < 2; i++) {
            spans[i].onClick(qq);
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(urls[i], web.getStringExtra("url"));
            // Building the web screen from the captured intent checks that the url extra actually
            // reaches the WebView, not just the intent.
            WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
            assertEquals(urls[i], shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl());
        }
        // Agreeing must dismiss the popup and store ok=true. After the delay it must start
        // ALoginActivity and finish the splash screen.
        pop.getContentView().findViewById(R.id.agree_tv).performClick();
        assertFalse(pop.isShowing());
        assertTrue(a.getSharedPreferences("frist", Context.MODE_PRIVATE).getBoolean("ok", false));
        assertEquals(ALoginActivity.class.getName(), startedAfter3s(a).getComponent().getClassName());
        assertTrue(a.isFinishing());

        // later start, agreed: no popup, the login screen after 3 s
        PopupWindow before = latestPopup();
        AppLoadingActivity b = Robolectric.buildActivity(AppLoadingActivity.class).setup().get();
        idle();
        assertSame(before, latestPopup());
        assertEquals(ALoginActivity.class.getName(), startedAfter3s(b).getComponent().getClassName());
    }

    @Test
    public void disagreeToastsAndExits() {
        AppLoadingActivity a = Robolectric.buildActivity(AppLoadingActivity.class).setup().get();
        idle();
        SecurityManager before = System.getSecurityManager();
        // A SecurityManager whose checkExit throws turns System.exit into a SecurityException that
        // carries the status, so the test JVM keeps running. The two empty checkPermission
        // overrides allow everything else.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(java.security.Permission p) { }
            @Override public void checkPermission(java.security.Permission p, Object context) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            latestPopup().getContentView().findViewById(R.id.close_tv).performClick();
            // Reached only if the click handler returned without calling exit.
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            // The status must be exactly 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so that a failed assertion does not leave exits blocked for
            // later tests.
            System.setSecurityManager(before);
        }
        // The toast and the finish are checked after the exception, which aborted the handler at
        // exit, so both must have happened before exit was called.
        assertEquals("请同意个人信息保护声明", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertFalse(a.getSharedPreferences("frist", Context.MODE_PRIVATE).getBoolean("ok", false));
    }

    /**
     * Sets the two text fields by id and the agreement checkbox R.id.checkBox, which the login and
     * register layouts both have to contain.
     */
    private static void fill(Activity a, int name, String n, int pwd, String p, boolean tick) {
        ((EditText) a.findViewById(name)).setText(n);
        ((EditText) a.findViewById(pwd)).setText(p);
        ((CheckBox) a.findViewById(R.id.checkBox)).setChecked(tick);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(); // ButterKnife's debounce re-enables clicks on the next main-loop turn
    }

    @Test
    public void registerStoresAccountLocally() {
        ALoginActivity a = Robolectric.buildActivity(ALoginActivity.class).setup().get();
        // Tapping cb_login switches the login screen into register mode, which shows as the main
        // button reading 下一步.
        click(a, R.id.cb_login);
        assertEquals("下一步", ((TextView) a.findViewById(R.id.Button_login)).getText().toString());
        // The checks run in this order: an unticked box is refused with the agreement toast even
        // when the fields are filled; with the box ticked, an empty name gets the empty-fields
        // toast.
        fill(a, R.id.mName, "13500000001", R.id.mPwd, "pw1", false);
        click(a, R.id.Button_login);
        assertEquals("请同意个人信息保护声明", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.mName, "", R.id.mPwd, "pw1", true);
        click(a, R.id.Button_login);
        assertEquals("账号密码不能为空", ShadowToast.getTextOfLatestToast());
        fill(a, R.id.mName, "13500000001", R.id.mPwd, "pw1", true);
        click(a, R.id.Button_login);
        assertEquals("注册成功！请前去登录", ShadowToast.getTextOfLatestToast());
        // SPUtils keys each account by its name and returns a UserData, whose password is read
        // back here to prove the registration was stored.
        assertEquals("pw1", SPUtils.getString("13500000001", a).getPwd());
        // After registering, cb_login reads 注册 again and the name field is cleared, which puts the
        // screen back into login mode.
        assertEquals("注册", ((TextView) a.findViewById(R.id.cb_login)).getText().toString());
        assertEquals("", ((EditText) a.findViewById(R.id.mName)).getText().toString());

        // RegisterActivity repeats the same three cases, using an empty password where the login
        // screen used an empty name, and finishes itself on success.
        RegisterActivity r = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        fill(r, R.id.et_name, "13500000002", R.id.et_pwd, "pw2", false);
        click(r, R.id.Button_Register_xiayibu);
        assertEquals("请同意个人信息保护声明", ShadowToast.getTextOfLatestToast());
        fill(r, R.id.et_name, "13500000002", R.id.et_pwd, "", true);
        click(r, R.id.Button_Register_xiayibu);
        assertEquals("账号密码不能为空", ShadowToast.getTextOfLatestToast());
        fill(r, R.id.et_name, "13500000002", R.id.et_pwd, "pw2", true);
        click(r, R.id.Button_Register_xiayibu);
        assertEquals("pw2", SPUtils.getString("13500000002", r).getPwd());
        assertTrue(r.isFinishing());
    }

    /**
     * JDBC connection to the myheart database on port 3306. The host comes from myheart.db.host
     * and defaults to the local machine, and the credentials come from AppContext. The utf8
     * options let Chinese names compare equal after a round trip.
     */
    private static Connection db() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://" + System.getProperty("myheart.db.host", "127.0.0.1")
                + ":3306/myheart?useUnicode=true&characterEncoding=utf8", AppContext.get_user_name(), AppContext.get_password());
    }

    private static void sql(Connection c, String q, String... args) throws Exception {
        PreparedStatement p = c.prepareStatement(q);
        // Binds each argument as a string in order, starting at JDBC's 1-based parameter index,
        // then runs a single update.
        for (int i = 0; i < args.length; i++) p.setString(i + 1, args[i]);
        p.executeUpdate();
    }

    /** Logs in through the screen and waits for the worker thread's answer. */
    private static ALoginActivity login(String name, String pwd) throws Exception {
        ALoginActivity a = Robolectric.buildActivity(ALoginActivity.class).setup().get();
        fill(a, R.id.mName, name, R.id.mPwd, pwd, true);
        click(a, R.id.Button_login);
        // The loading dialog must be up right after the click and show 登陆中..., while the answer
        // comes later from a worker thread.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("登陆中...", ((TextView) loading.findViewById(R.id.loading_text)).getText().toString());
        // Polls for up to 100 passes of 100 ms, 10 s in all. Each pass sleeps so the worker can
        // answer, then idles so that the result it posted to the main looper is handled. The loop
        // ends early once a successful login finishes the activity.
        for (int i = 0; i < 100 && !a.isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
        // A dismissed dialog shows that the answer arrived, whether or not the activity finished.
        assertFalse(loading.isShowing());
        return a;
    }

    @Test
    public void loginLoadsProfileRowAndOpensMain() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String acc = "13500000003";
        try (Connection c = db()) {
            // Removing the user and concern rows first makes the test repeatable: the account
            // starts with no profile row and exactly two followed names.
            sql(c, "delete from user where user_name=?", acc);
            sql(c, "delete from concern where user_name=?", acc);
            sql(c, "insert into concern(user_name,concern_name) values(?,?),(?,?)", acc, "a", acc, "b");
            // The account is stored through SPUtils, where registration puts it, before logging in
            // with the same password.
            SPUtils.putString(acc, ctx, new UserData(acc, "pw3"));

            // a new user gets the default row, copied into the default prefs with the concern count
            ALoginActivity a = login(acc, "pw3");
            // A first login must create the user row with the default name 老可爱 and copy it into
            // the default preferences under name. It must also store the concern count there as
            // the string 2, from the two rows inserted above.
            assertEquals(AMainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            assertEquals(acc, AppContext.getUser_id());
            assertEquals("老可爱", PreferenceManager.getDefaultSharedPreferences(ctx).getString("name", null));
            assertEquals("2", PreferenceManager.getDefaultSharedPreferences(ctx).getString("concern", null));
            PreparedStatement q = c.prepareStatement("select name from user where user_name=?");
            q.setString(1, acc);
            ResultSet rs = q.executeQuery();
            assertTrue(rs.next());
            assertEquals("老可爱", rs.getString(1));

            // an existing row is read as it stands
            sql(c, "update user set name=? where user_name=?", "阿星", acc);
            login(acc, "pw3");
            assertEquals("阿星", PreferenceManager.getDefaultSharedPreferences(ctx).getString("name", null));

            // a test account logs in with the password that myheart.test.pwd gives
            sql(c, "delete from user where user_name=?", "13900000001");
            System.setProperty("myheart.test.pwd", "tpw");
            try {
                login("13900000001", "tpw");
            } finally {
                System.clearProperty("myheart.test.pwd");
            }
            assertEquals("13900000001", AppContext.getUser_id());
        }
    }

    @Test
    public void wrongPasswordShowsErrorPopupThatClearsFields() {
        ALoginActivity a = Robolectric.buildActivity(ALoginActivity.class).setup().get();
        // The stored password differs from the typed one, so the login must fail.
        SPUtils.putString("13500000004", a, new UserData("13500000004", "right"));
        fill(a, R.id.mName, "13500000004", R.id.mPwd, "wrong", true);
        click(a, R.id.Button_login);
        PopupWindow pop = latestPopup();
        assertTrue(pop.isShowing());
        // A wrong password shows a popup and starts nothing. The popup's Button_qr closes it and
        // empties both fields.
        assertNull(shadowOf(a).getNextStartedActivity());
        pop.getContentView().findViewById(R.id.Button_qr).performClick();
        assertFalse(pop.isShowing());
        assertEquals("", ((EditText) a.findViewById(R.id.mName)).getText().toString());
        assertEquals("", ((EditText) a.findViewById(R.id.mPwd)).getText().toString());

        // no built-in password: the special and test accounts are refused unless myheart.test.pwd gives theirs
        for (String[] acc : new String[][]{{"111111", "111111"}, {"13888888888", "any"}}) {
            // With myheart.test.pwd unset, both special accounts are refused the same way: an
            // error popup, nothing started and no loading dialog ever shown.
            fill(a, R.id.mName, acc[0], R.id.mPwd, acc[1], true);
            click(a, R.id.Button_login);
            assertTrue(latestPopup().isShowing());
            latestPopup().getContentView().findViewById(R.id.Button_qr).performClick();
            assertNull(shadowOf(a).getNextStartedActivity());
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    @Test
    public void mainTabsSwitchFragmentsAndIcons() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The Mine tab reads name, signature and concern from the default preferences, so they are
        // written before the activity is built. commit makes the write synchronous.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("name", "阿星")
                .putString("signature", "签名").putString("concern", "3").commit();
        AMainActivity m = Robolectric.buildActivity(AMainActivity.class).setup().get();
        idle();
        BottomNavigationView nav = m.findViewById(R.id.BottomNavigationView);
        // items, icons and plain are parallel arrays indexed by tab. The selected tab t must show
        // icons[t], and every other tab must show its entry in plain.
        int[] items = {R.id.navigation_home, R.id.navigation_notifications, R.id.navigation_dashboard, R.id.navigation_wd};
        int[] icons = {R.mipmap.shouye_btn, R.mipmap.dongtai_btn, R.mipmap.xiaoxi_btn, R.mipmap.wode_btn};
        int[] plain = {R.mipmap.shouye, R.mipmap.dongtai, R.mipmap.xiaoxi, R.mipmap.wode};
        // The order 1, 2, 3, 0 starts away from the default tab and ends by switching back to
        // home, so every tab, the first included, is reached by a click.
        for (int t : new int[]{1, 2, 3, 0}) {
            nav.findViewById(items[t]).performClick();
            idle();
            Fragment shown = null;
            // After each switch exactly one visible fragment may sit in Linear_Main; a second one
            // would trip assertNull.
            for (Fragment f : m.getSupportFragmentManager().getFragments())
                if (f.isVisible() && f.getId() == R.id.Linear_Main) {
                    assertNull(shown);
                    shown = f;
                }
            assertEquals(new String[]{"First_Fragment", "Two_Fragment", "Message_Fragment", "Mine_Fragment"}[t],
                    shown.getClass().getSimpleName());
            // getCreatedFromResId gives the drawable resource each menu icon was loaded from,
            // which tells the selected icon from the plain one.
            for (int i = 0; i < 4; i++)
                assertEquals(i == t ? icons[i] : plain[i],
                        shadowOf(nav.getMenu().findItem(items[i]).getIcon()).getCreatedFromResId());
            if (shown instanceof Two_Fragment)
                assertEquals(10, ((RecyclerView) shown.getView().findViewById(R.id.RecycleView_Two)).getAdapter().getItemCount());
            if (shown instanceof Mine_Fragment) {
                assertEquals("阿星", ((TextView) shown.getView().findViewById(R.id.mine_name)).getText().toString());
                assertEquals("3", ((TextView) shown.getView().findViewById(R.id.mine_concern)).getText().toString());
                // entries and screens are parallel: each row of the Mine page must start the
                // activity whose simple name sits at the same index.
                int[] entries = {R.id.mine_information, R.id.mine_set, R.id.mine_post, R.id.mine_kefu, R.id.mine_search, R.id.mine_mailbox, R.id.linear_concern};
                String[] screens = {"InformationActivity", "SetActivity", "PostActivity", "KeFuChatActivity", "SearchActivity", "PlanetMailboxActivity", "FansActivity"};
                Intent next = null;
                for (int i = 0; i < entries.length; i++) {
                    shown.getView().findViewById(entries[i]).performClick();
                    next = shadowOf(m).getNextStartedActivity();
                    assertTrue(next.getComponent().getClassName().endsWith("." + screens[i]));
                }
                // Only the last intent, the one from linear_concern, is checked for the mTitle
                // extra.
                assertTrue(next.hasExtra("mTitle")); // the following list, not the fans
            }
        }
    }
}
