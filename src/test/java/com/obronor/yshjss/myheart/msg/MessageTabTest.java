/*
 * Robolectric tests that walk the message tab of AMainActivity and the screens reached from it,
 * plus one chat screen reached from the navigation_wd tab. Most steps follow one pattern. tab()
 * builds the main activity on first use, taps a bottom navigation item and returns the shown
 * fragment's view. A tap in that view makes Robolectric record a start intent instead of launching
 * it, next() takes that intent and checks its target, and open() builds the target from it. row()
 * forces a fixed layout so a list position has a bound view, and the forum list read from assets
 * is the expected data that rows are compared against by index.
 */
package com.obronor.yshjss.myheart.msg;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.resource.model.ForumModel;
import com.example.resource.utils.AssetsUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.AMainActivity;
import com.obronor.yshjss.myheart.mine.MineScreensTest;
import com.obronor.yshjss.myheart.view.activity.ChatActivity;
import com.obronor.yshjss.myheart.view.activity.DynamicActivity;
import com.obronor.yshjss.myheart.view.activity.FansActivity;
import com.obronor.yshjss.myheart.view.activity.GMMessageActivity;
import com.obronor.yshjss.myheart.view.activity.KeFuChatActivity;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.fragment.ConversationListFragment;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    /**
     * Null until the first tab() call; JUnit 4 creates a new test instance for each test method,
     * so every test gets its own AMainActivity.
     */
    private ActivityController<AMainActivity> main;
    /**
     * Loaded once per test instance from the application's assets; tests assert that rows show
     * these entries at the same indexes, e.g. row 2 of the message list must carry forum.get(2)'s
     * name.
     */
    private final List<ForumModel> forum = AssetsUtils.getForumModel(RuntimeEnvironment.getApplication());

    /**
     * Runs the tasks already queued on the main looper, so work posted by clicks and fragment
     * transactions has taken effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The navigation view is searched for the item id to get the tapped item's view. After idling,
     * the top-level fragments are scanned for the one that is visible and sits in the Linear_Main
     * container, and its root view is returned. When none matches, the test fails with an
     * AssertionError rather than getting a null view.
     */
    private View tab(int item) {
        if (main == null) main = Robolectric.buildActivity(AMainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.BottomNavigationView)).findViewById(item).performClick();
        idle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments())
            if (f.isVisible() && f.getId() == R.id.Linear_Main) return f.getView();
        throw new AssertionError("no tab shown");
    }

    /**
     * getNextStartedActivity consumes a recorded intent, so each started activity can be checked
     * once. If nothing was started, the intent is null and the test fails with a
     * NullPointerException at getComponent; an intent without an explicit component fails the same
     * way.
     */
    private static Intent next(Class<?> expected) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /**
     * setup() takes the activity through create, start and resume with the given intent, so its
     * extras are what the earlier screen put there; idling afterwards lets posted startup work
     * finish.
     */
    private static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle();
        return a;
    }

    /**
     * scrollToPosition only requests a layout, so the list is measured and laid out at a fixed
     * 480x800 to bind the rows now. Without this, findViewHolderForAdapterPosition returns null
     * and itemView throws. The position must fall inside that viewport after the scroll.
     */
    private static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Fails with ClassCastException if the id is not a TextView, and with NullPointerException if
     * it is not found under v.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // a pull down from the top of the list, released far below
    private static void pullDown(View refresh, RecyclerView rv) {
        // Puts the list at its top first, so the drag is taken as a pull on the refresh view
        // rather than as a list scroll.
        row(rv, 0);
        long t = SystemClock.uptimeMillis();
        // Events go straight to the refresh view and share one timestamp: a down at y=50, nineteen
        // moves from y=100 to y=1000 in 50-pixel steps, and an up at 1000, a drag of 950 pixels.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 1000; y += 50)
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
    }

    // a pull up: the list is scrolled to its end
    private static void pullUp(RecyclerView rv) {
        row(rv, 0);
        // The layout done by row() is needed before scrollBy moves anything; RecyclerView stops a
        // 100000-pixel scroll at the end of the list, which is where the caller expects more rows
        // to appear.
        rv.scrollBy(0, 100000);
    }

    /**
     * The list must start on a first page of 10 rows. After a pull up it must grow to the full
     * size of the assets' forum list, and after a pull down on refresh_find it must drop back to
     * 10. refresh_find is looked up in the same screen as the list.
     */
    private static void checkListRefreshLoadMore(View screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        assertEquals(10, rv.getAdapter().getItemCount());
        pullUp(rv);
        assertEquals(AssetsUtils.getForumModel(screen.getContext()).size(), rv.getAdapter().getItemCount());
        pullDown(screen.findViewById(R.id.refresh_find), rv);
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void messageListOpensChatWhereTypedMessagesShow() {
        View v = tab(R.id.navigation_dashboard);
        // Paging runs first, so the rows checked below are those of the refreshed first page.
        checkListRefreshLoadMore(v, R.id.RecycleView_message);
        RecyclerView rv = v.findViewById(R.id.RecycleView_message);
        View r = row(rv, 2);
        assertEquals(forum.get(2).getName(), text(r, R.id.TextView_name));
        // The tap only records a ChatActivity intent; the name reaching mTitle shows that the
        // row's entry travels in that intent.
        r.performClick();
        ChatActivity chat = open(ChatActivity.class, next(ChatActivity.class));
        assertEquals(forum.get(2).getName(), text(chat.getWindow().getDecorView(), R.id.mTitle));
        EditText edt = chat.findViewById(R.id.edt_sub);
        edt.setText("你好");
        // After sending, the chat must hold exactly one message, shown in tv_right, and the input
        // must be empty again.
        chat.findViewById(R.id.tv_sub).performClick();
        RecyclerView msgs = chat.findViewById(R.id.RecyclerView_chat);
        assertEquals(1, msgs.getAdapter().getItemCount());
        assertEquals("你好", text(row(msgs, 0), R.id.tv_right));
        assertEquals("", edt.getText().toString());

        // a recreated tab view keeps a single conversation list
        FragmentManager fm = main.get().getSupportFragmentManager();
        // Detaching and then attaching the tab fragment with commitNow tears down and rebuilds its
        // view while the fragment itself stays. The number of ConversationListFragment instances
        // in the activity's fragment manager must stay at 1, so a second one added on each rebuild
        // fails here.
        Fragment tab = fm.findFragmentById(R.id.Linear_Main);
        fm.beginTransaction().detach(tab).commitNow();
        fm.beginTransaction().attach(tab).commitNow();
        idle();
        assertEquals(1, fm.getFragments().stream().filter(f -> f instanceof ConversationListFragment).count());
    }

    @Test
    public void profileConversationIsListedOnTheTabAndKeepsItsMessages() {
        // The conversation is reached through the fans list, the profile of its first row, and
        // then Button_sl on that profile. The profile's tv_name is kept so it can be matched
        // against the tab entry later.
        View v = tab(R.id.navigation_dashboard);
        v.findViewById(R.id.tv_fans).performClick();
        FansActivity fans = open(FansActivity.class, next(FansActivity.class));
        row(fans.findViewById(R.id.RecycleView_Fans), 0).performClick();
        UserInfoActivity profile = open(UserInfoActivity.class, next(UserInfoActivity.class));
        String name = text(profile.getWindow().getDecorView(), R.id.tv_name);
        profile.findViewById(R.id.Button_sl).performClick();
        ConversationActivity conv = open(ConversationActivity.class, next(ConversationActivity.class));
        ((EditText) conv.findViewById(R.id.rc_input)).setText("你好呀");
        conv.findViewById(R.id.rc_send).performClick();

        // The tab is checked only after the main activity goes through pause and resume, on the
        // same view v fetched at the start of the test.
        main.pause().resume();
        idle();
        ViewGroup box = v.findViewById(R.id.rong_content_rong_content);
        // The first text1 under the box is taken as the conversation's title, and its parent must
        // hold the last message in text2.
        View listed = box.findViewById(android.R.id.text1);
        assertEquals(name, ((TextView) listed).getText().toString());
        assertEquals("你好呀", text((View) listed.getParent(), android.R.id.text2));
        ((View) listed.getParent()).performClick();
        // Tapping the entry reopens the conversation; its rc_title and the first item of
        // rc_messages must match what was sent, so the message outlives the first
        // ConversationActivity.
        conv = open(ConversationActivity.class, next(ConversationActivity.class));
        assertEquals(name, text(conv.getWindow().getDecorView(), R.id.rc_title));
        ListView kept = conv.findViewById(R.id.rc_messages);
        assertEquals("你好呀", kept.getAdapter().getItem(0));
    }

    @Test
    public void gmOpensResonanceListWhoseRowsOpenChat() {
        tab(R.id.navigation_dashboard).findViewById(R.id.tv_gm).performClick();
        GMMessageActivity gm = open(GMMessageActivity.class, next(GMMessageActivity.class));
        RecyclerView rv = gm.findViewById(R.id.RecycleView_gm);
        // Unlike the paged lists, this one shows the whole forum list at once.
        assertEquals(forum.size(), rv.getAdapter().getItemCount());
        row(rv, 1).performClick();
        // Only the intent is checked here: row 1 must pass forum entry 1's name as the name extra,
        // and ChatActivity is never opened.
        assertEquals(forum.get(1).getName(), next(ChatActivity.class).getStringExtra("name"));
        gm.findViewById(R.id.iv_quit).performClick();
        assertTrue(gm.isFinishing());
    }

    @Test
    public void fansListRemovesRowsAndOpensProfile() {
        tab(R.id.navigation_dashboard).findViewById(R.id.tv_fans).performClick();
        Intent intent = next(FansActivity.class);
        // Opened from the tab, the intent carries no mTitle; the end of this test opens the same
        // activity with mTitle to get the following-list labels instead.
        assertFalse(intent.hasExtra("mTitle"));
        FansActivity fans = open(FansActivity.class, intent);
        RecyclerView rv = fans.findViewById(R.id.RecycleView_Fans);
        assertEquals(10, rv.getAdapter().getItemCount());
        View r = row(rv, 0);
        assertEquals("删除", text(r, R.id.dissGZ));
        // Row 1's name is read before the delete, so it can be looked for at position 0
        // afterwards.
        String second = text(row(rv, 1), R.id.TextView_name);
        // The delete takes effect in the adapter at once, going from 10 to 9 rows, before any
        // idle.
        row(rv, 0).findViewById(R.id.dissGZ).performClick();
        assertEquals(9, rv.getAdapter().getItemCount());
        // Idling lets posted list updates run before the rows are laid out again.
        idle();
        View first = row(rv, 0);
        assertEquals(second, text(first, R.id.TextView_name));
        first.performClick();
        Intent profile = next(UserInfoActivity.class);
        // The profile's user_id must be the id of the forum entry with that name. If no entry has
        // the name, the loop checks nothing; if several do, all of them must share the id.
        for (ForumModel m : forum)
            if (m.getName().equals(second)) assertEquals(m.getId(), profile.getStringExtra("user_id"));
        assertTrue(profile.getStringExtra("UserJson").contains(second));

        // opened as the following list (我的 tab's 关注)
        FansActivity following = open(FansActivity.class, new Intent(fans, FansActivity.class).putExtra("mTitle", "我的关注"));
        assertEquals("我的关注", text(following.getWindow().getDecorView(), R.id.mTitle));
        View f0 = row(following.findViewById(R.id.RecycleView_Fans), 0);
        assertEquals("取消关注", text(f0, R.id.dissGZ));
        assertEquals("关注了你", text(f0, R.id.tv_hasguanzhu));
    }

    @Test
    public void dynamicListRefreshesLoadsMoreAndOpensProfile() {
        tab(R.id.navigation_dashboard).findViewById(R.id.tv_dt).performClick();
        DynamicActivity dt = open(DynamicActivity.class, next(DynamicActivity.class));
        // The decor view is passed as the screen, so refresh_find and the list are found anywhere
        // in the window.
        checkListRefreshLoadMore(dt.getWindow().getDecorView(), R.id.RecycleView_Dynamic);
        View r = row(dt.findViewById(R.id.RecycleView_Dynamic), 3);
        assertEquals(forum.get(3).getName(), text(r, R.id.TextView_name));
        r.performClick();
        // Row 3 must hand its entry to the profile through the UserJson extra.
        assertTrue(next(UserInfoActivity.class).getStringExtra("UserJson").contains(forum.get(3).getName()));
        dt.findViewById(R.id.iv_quit).performClick();
        assertTrue(dt.isFinishing());
    }

    // a device's input method tells whether the keyboard was up; Robolectric's always answers yes
    @Implements(InputMethodManager.class)
    public static class DeviceKeyboard extends ShadowInputMethodManager {
        @Implementation
        protected boolean hideSoftInputFromWindow(IBinder token, int flags) {
            // Visibility is read before the base shadow hides the keyboard, since afterwards it
            // would always read as hidden; the caller gets false when the keyboard was already
            // down.
            boolean wasUp = isSoftInputVisible();
            super.hideSoftInputFromWindow(token, flags);
            return wasUp;
        }
    }

    @Test
    @Config(shadows = DeviceKeyboard.class)
    public void kefuChatSendsShowsMessageAndOpensMorePanelEntries() {
        // Reached from the navigation_wd tab through mine_kefu.
        tab(R.id.navigation_wd).findViewById(R.id.mine_kefu).performClick();
        KeFuChatActivity kf = open(KeFuChatActivity.class, next(KeFuChatActivity.class));
        View sub = kf.findViewById(R.id.tv_sub), gd = kf.findViewById(R.id.iv_gd), panel = kf.findViewById(R.id.Linear_gd);
        EditText edt = kf.findViewById(R.id.edt_sub);
        // With empty input, tv_sub is gone; typing text makes it visible and hides iv_gd, and
        // sending returns both views to the empty-input state.
        assertEquals(View.GONE, sub.getVisibility());
        edt.setText("请问怎么开通会员");
        assertEquals(View.VISIBLE, sub.getVisibility());
        assertEquals(View.GONE, gd.getVisibility());
        sub.performClick();
        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
        RecyclerView rv = kf.findViewById(R.id.RecyclerView_chat);
        assertEquals("请问怎么开通会员", text(row(rv, 0), R.id.tv_right));
        assertEquals(View.GONE, sub.getVisibility());
        assertEquals(View.VISIBLE, gd.getVisibility());

        // with the keyboard up the tap only keeps it up; with it down the panel opens, and a tap on the input closes it
        InputMethodManager imm = (InputMethodManager) kf.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edt, 0);
        gd.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(shadowOf(imm).isSoftInputVisible());
        imm.hideSoftInputFromWindow(edt.getWindowToken(), 0);
        gd.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        edt.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        gd.performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        kf.findViewById(R.id.tv_mp4).performClick();
        // In this environment tv_mp4 answers only with a toast.
        assertEquals("未检测到摄像头!", ShadowToast.getTextOfLatestToast());
        kf.findViewById(R.id.tv_album).performClick();
        // Without the storage and camera permissions, tv_album only shows a toast. Once all three
        // are granted, it starts a GET_CONTENT picker for images and waits for a result.
        assertEquals("权限暂未开启,该功能无法使用!", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        kf.findViewById(R.id.tv_album).performClick();
        Intent album = shadowOf(kf).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        assertEquals("image/*", album.getType());
        MineScreensTest.pickFromDownloads(kf, album);
        // After the pick, a tap on iv_gd must leave the panel gone.
        gd.performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
