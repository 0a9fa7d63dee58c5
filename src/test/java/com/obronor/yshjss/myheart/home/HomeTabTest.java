/*
 * Exercises the home tab of the main screen and each screen it opens: the shuffled user grid, a
 * profile page that follows and unfollows through MySQL, people nearby, the forum and its post
 * editor, the heart-leave player and the user chooser. Before each test, openHomeTab sets a fixed
 * user id and builds AMainActivity. click idles after every tap, and open and start check the
 * class of the latest started intent before turning it into a built activity. pull, loadMore and
 * waitFor drive refresh gestures, paging and worker-thread answers. profileOf matches each profile
 * intent against the bundled home models, so every list tap is traced back to a real user.
 */
package com.obronor.yshjss.myheart.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.resource.model.ForumModel;
import com.example.resource.model.UserModel;
import com.example.resource.utils.AssetsUtils;
import com.google.gson.Gson;
import com.obronor.yshjss.R;
import com.obronor.yshjss.common.AppContext;
import com.obronor.yshjss.myheart.AMainActivity;
import com.obronor.yshjss.myheart.view.activity.CreateForumActivity;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The home tab (First_Fragment) and every screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private AMainActivity main;

    @Before
    public void openHomeTab() {
        // The user id must be set before the screen is built. The concern cleanup and followed
        // both query by this id.
        AppContext.setUser("13600000001");
        main = Robolectric.buildActivity(AMainActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle(); // ButterKnife's debounce re-enables clicks on the next main-loop turn
    }

    /** Taps a view of the home tab and starts the screen it asked for. */
    private <T extends Activity> T open(int id, Class<T> type) {
        click(main.findViewById(id));
        return start(main, type);
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // Fails if nothing was started, since next would then be null, or if a different screen
        // was asked for. The new activity is built with the captured intent so that its extras
        // arrive.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return a;
    }

    /** Drags the list's refresh layout down by touch and lets the spinner run. */
    private static void pull(View layout) {
        // All the events share one timestamp. The drag runs from y=10 down to y=460 in 100 px
        // steps, 450 px in all. The 2 s of looper time then let the spinner finish and the refresh
        // complete.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 60; y <= 460; y += 100)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 460, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void loadMore(RecyclerView list) {
        // Scrolling by 100000 px reaches the end of any list here, and reaching the end is what
        // loads the next page.
        list.scrollBy(0, 100000);
        idle();
    }

    /** The texts of one view of every row, in adapter order. */
    private static List<String> rows(RecyclerView list, int textId) {
        // Binds a fresh holder for every adapter position instead of reading the children on
        // screen, so rows scrolled out of view are counted too. Every holder is created with view
        // type 0.
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder h = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView list, int position, int id) {
        // Works only for positions that have a laid-out holder, so callers scroll there first when
        // the row may be off screen. Otherwise findViewHolderForAdapterPosition returns null.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls for up to 200 passes of 50 ms, 10 s in all. Sleeping lets background threads
        // progress and idling runs the results they posted. A final call decides the assertion, so
        // the last state is checked even when time runs out.
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.call());
    }

    private static UserModel profileOf(Intent intent) {
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The profile screen receives the whole user as JSON under UserJson and the id separately
        // under user_id.
        UserModel user = new Gson().fromJson(intent.getStringExtra("UserJson"), UserModel.class);
        // the id sent is the tapped user's own
        assertTrue(AssetsUtils.getHomeModel(RuntimeEnvironment.getApplication()).stream()
                .anyMatch(h -> h.getId().equals(intent.getStringExtra("user_id")) && h.getName().equals(user.getName())));
        return user;
    }

    @Test
    public void homeGridRefreshShufflesAndTapOpensProfile() {
        RecyclerView grid = main.findViewById(R.id.RecycleView_First);
        List<String> before = rows(grid, R.id.home_name);
        assertEquals(10, before.size());
        // a recreated view shows the same ten, not the list again
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.Linear_Main);
        // Detaching and reattaching recreates the fragment's view while keeping the fragment
        // itself. commitNow applies each transaction at once, so the new view exists before it is
        // read.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        grid = main.findViewById(R.id.RecycleView_First);
        assertEquals(before, rows(grid, R.id.home_name));
        pull(main.findViewById(R.id.mSmartRefreshLayout));
        List<String> after = rows(grid, R.id.home_name);
        // The refreshed list must hold every earlier name, in a different order.
        assertNotEquals(before, after);
        assertTrue(after.containsAll(before));
        click(row(grid, 0, R.id.mRootView));
        UserModel user = profileOf(shadowOf(main).getNextStartedActivity());
        // The name in the profile intent must match row 0 of the reshuffled grid, which ties the
        // tap to the new order and not the original one.
        assertEquals(after.get(0), user.getName());
    }

    private static Connection db() throws Exception {
        return DriverManager.getConnection("jdbc:mysql://" + System.getProperty("myheart.db.host", "127.0.0.1")
                + ":3306/myheart?useUnicode=true&characterEncoding=utf8", AppContext.get_user_name(), AppContext.get_password());
    }

    private static boolean followed(String name) throws Exception {
        try (Connection c = db()) {
            // Counts the concern rows linking the current user to name. Any count above zero means
            // the user is followed.
            PreparedStatement q = c.prepareStatement("select count(*) from concern where user_name=? and concern_name=?");
            q.setString(1, AppContext.getUser_id());
            q.setString(2, name);
            ResultSet rs = q.executeQuery();
            rs.next();
            return rs.getInt(1) > 0;
        }
    }

    @Test
    public void profileFollowIsStoredAndChatOpensConversation() throws Exception {
        try (Connection c = db()) {
            // Clearing every concern row of this user first means the profile opens unfollowed,
            // whoever sits at row 1.
            PreparedStatement d = c.prepareStatement("delete from concern where user_name=?");
            d.setString(1, AppContext.getUser_id());
            d.executeUpdate();
        }
        RecyclerView grid = main.findViewById(R.id.RecycleView_First);
        click(row(grid, 1, R.id.mRootView));
        Intent toProfile = shadowOf(main).getNextStartedActivity();
        String name = profileOf(toProfile).getName();

        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class, toProfile).setup().get();
        assertEquals(name, ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // The profile lists every forum model from the assets.
        assertEquals(AssetsUtils.getForumModel(a).size(), ((RecyclerView) a.findViewById(R.id.RecycleView_Userinfo)).getAdapter().getItemCount());
        TextView gz = a.findViewById(R.id.Button_gz);
        Thread.sleep(1500); // the lookup finds no row: the button keeps 关注
        idle();
        assertEquals("关注", gz.getText().toString());
        click(gz);
        // The follow is written in the background, so the test waits for the 已关注 toast and only
        // then checks that the concern row exists.
        waitFor(() -> "已关注".equals(toast()));
        assertTrue(followed(name));

        // the next open shows the stored state, and a second tap deletes it
        UserInfoActivity b = Robolectric.buildActivity(UserInfoActivity.class, toProfile).setup().get();
        TextView gz2 = b.findViewById(R.id.Button_gz);
        waitFor(() -> "已关注".equals(gz2.getText().toString()));
        click(gz2);
        assertEquals("关注", gz2.getText().toString());
        waitFor(() -> "已取消关注".equals(toast()));
        assertFalse(followed(name));

        click(b.findViewById(R.id.Button_sl));
        Intent chat = shadowOf(b).getNextStartedActivity();
        // Chat starts the messaging library's conversation screen, with the profile's name as
        // targetId.
        assertEquals("io.rong.imkit.activity.ConversationActivity", chat.getComponent().getClassName());
        assertEquals(name, chat.getStringExtra("targetId"));
        click(b.findViewById(R.id.iv_quit));
        assertTrue(b.isFinishing());
    }

    @Test
    public void peopleNearbyRefreshFilterReportAndProfile() {
        Activity a = open(R.id.iv_fujin, com.obronor.yshjss.myheart.view.activity.PeopleNearbyActivity.class);
        RecyclerView list = a.findViewById(R.id.RecycleView_People);
        // The list first shows every home model. A pull cuts it to a first page of 10, and
        // scrolling to the end loads the rest back.
        int all = AssetsUtils.getHomeModel(a).size();
        assertEquals(all, list.getAdapter().getItemCount());
        pull(a.findViewById(R.id.refresh_find));
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(list);
        assertEquals(all, list.getAdapter().getItemCount());

        View yc = a.findViewById(R.id.SwitchButton_yc); // the switch toggles on a touch tap, not on performClick
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at one point make a tap. One second of looper time lets the
        // switch settle and show its toast.
        yc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        yc.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("开启隐藏", toast());
        click(a.findViewById(R.id.ImageView_Shaixuan));
        PopupWindow filter = popup();
        assertTrue(filter.isShowing());
        click(filter.getContentView().findViewById(R.id.Button_qr));
        assertFalse(filter.isShowing());

        // Scrolls back to the top so that row 0 has a holder for row().
        list.scrollToPosition(0);
        idle();
        // The report panel is captured first so the same view can be checked while the dropdown
        // shows it and after reporting hides it (GONE).
        View jubao = row(list, 0, R.id.Relative_jubao);
        click(row(list, 0, R.id.ImageView_xiala));
        assertEquals(View.VISIBLE, jubao.getVisibility());
        click(row(list, 0, R.id.TextView_jubao));
        assertEquals("举报成功!", toast());
        assertEquals(View.GONE, jubao.getVisibility());
        String city = ((TextView) row(list, 0, R.id.tv_city)).getText().toString();
        click(row(list, 0, R.id.mRootView));
        UserModel user = profileOf(shadowOf(a).getNextStartedActivity());
        // a row bound at position 4 hides its bottom bar; bound again elsewhere it shows it
        RecyclerView.ViewHolder held = list.getAdapter().createViewHolder(list, 0);
        // Binding one holder at 4 and then at 5 checks that the bar's visibility is set in both
        // directions, so a holder reused after position 4 does not carry GONE into position 5.
        list.getAdapter().bindViewHolder(held, 4);
        assertEquals(View.GONE, held.itemView.findViewById(R.id.Linear_bottom).getVisibility());
        list.getAdapter().bindViewHolder(held, 5);
        assertEquals(View.VISIBLE, held.itemView.findViewById(R.id.Linear_bottom).getVisibility());
        // The city shown in row 0 must belong to the same home model as the profile's user.
        assertTrue(AssetsUtils.getHomeModel(a).stream().anyMatch(h -> h.getName().equals(user.getName()) && h.getCity().equals(city)));
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }

    /** Types into the comment popup and sends it: the counter turns red at the limit, a reply waits for review. */
    private static void commentAndSend(PopupWindow pop) {
        EditText text = pop.getContentView().findViewById(R.id.edt_values);
        TextView number = pop.getContentView().findViewById(R.id.tv_number);
        click(pop.getContentView().findViewById(R.id.Button_hf));
        // An empty send is refused first, with a toast whose text ends in a space.
        assertEquals("内容不能为空 ", toast());
        // new char[50] holds 50 NUL characters; replacing them gives 50 copies of 好, exactly the
        // limit, so the counter reads 50/50 in red. Two characters then read 2/50 in the hui
        // colour.
        text.setText(new String(new char[50]).replace('\0', '好'));
        assertEquals("50/50", number.getText().toString());
        assertEquals(number.getContext().getColor(R.color.red), number.getCurrentTextColor());
        text.setText("你好");
        assertEquals("2/50", number.getText().toString());
        assertEquals(number.getContext().getColor(R.color.hui), number.getCurrentTextColor());
        click(pop.getContentView().findViewById(R.id.Button_hf));
        assertEquals("等待后台审核中 ", toast());
        // A successful send closes the popup.
        assertFalse(pop.isShowing());
    }

    @Test
    public void forumTabsRefreshReportCommentProfileAndCreate() {
        Activity a = open(R.id.iv_luntan, com.obronor.yshjss.myheart.view.activity.HeartbeatForumActivity.class);
        RecyclerView list = a.findViewById(R.id.RecycleView_heart);
        // Each of the four tabs, when tapped, must be the only one in the selected colour and
        // bold, and must reload a first page of 10 posts.
        assertEquals(10, list.getAdapter().getItemCount());
        int[] tabs = {R.id.TextView_1, R.id.TextView_2, R.id.TextView_3, R.id.TextView_4};
        for (int tab : tabs) {
            click(a.findViewById(tab));
            for (int other : tabs) {
                TextView t = a.findViewById(other);
                assertEquals(a.getColor(other == tab ? R.color.heart_top_selected : R.color.heart_top), t.getCurrentTextColor());
                // Typeface.defaultFromStyle returns a shared instance, so an identity comparison
                // tells whether the tab uses the default bold face.
                assertEquals(other == tab, t.getTypeface() == Typeface.defaultFromStyle(Typeface.BOLD));
            }
            assertEquals(10, list.getAdapter().getItemCount());
        }
        // Loading more fills the list up to every forum model. The list is scrolled back to the
        // top before pulling, and the pull resets it to 10.
        loadMore(list);
        assertEquals(AssetsUtils.getForumModel(a).size(), list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        idle();
        pull(a.findViewById(R.id.refresh_find));
        assertEquals(10, list.getAdapter().getItemCount());

        click(row(list, 0, R.id.ImageView_xiala));
        click(row(list, 0, R.id.TextView_jubao));
        assertEquals("举报成功!", toast());
        assertEquals(View.GONE, row(list, 0, R.id.Relative_jubao).getVisibility());
        // Tapping the comment count opens the comment popup, whose send button reads 评论.
        click(row(list, 0, R.id.tv_chatNumber));
        PopupWindow pop = popup();
        assertEquals("评论", ((TextView) pop.getContentView().findViewById(R.id.Button_hf)).getText().toString());
        commentAndSend(pop);
        String body = ((TextView) row(list, 0, R.id.TextView_values)).getText().toString();
        click(row(list, 0, R.id.mRootView));
        // The profile opened from a post carries the post body as the user's introduce field.
        assertEquals(body, profileOf(shadowOf(a).getNextStartedActivity()).getIntroduce());

        click(a.findViewById(R.id.forum_create));
        assertEquals(CreateForumActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }

    /**
     * Opens a row's chooser and taps the given item indexes in turn, each on the latest alert
     * dialog. So 0, 0 picks the first item in two successive dialogs, as the address row needs,
     * and its text then contains a dash.
     */
    private static void pick(Activity a, int row, int... items) {
        click(a.findViewById(row));
        for (int item : items) {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            shadowOf(d).clickOnItem(item);
            idle();
        }
    }

    @Test
    public void createForumPicksPhotosAndPublishes() {
        Activity forum = open(R.id.iv_luntan, com.obronor.yshjss.myheart.view.activity.HeartbeatForumActivity.class);
        click(forum.findViewById(R.id.forum_create));
        CreateForumActivity a = start(forum, CreateForumActivity.class);

        pick(a, R.id.Relative_root, 1);
        assertEquals(a.getResources().getStringArray(R.array.choose_root)[1], ((TextView) a.findViewById(R.id.TextView_root)).getText().toString());
        pick(a, R.id.Relative_address, 0, 0);
        assertTrue(((TextView) a.findViewById(R.id.TextView_address)).getText().toString().contains("-"));
        pick(a, R.id.Relative_browse, 2);
        assertEquals("仅自己", ((TextView) a.findViewById(R.id.TextView_browse)).getText().toString());

        click(a.findViewById(R.id.RoundImageView_post1));
        // Without the CAMERA permission, tapping a photo slot only shows a toast. Granting it
        // through the shadow application lets later taps reach the photo popup.
        assertEquals("权限暂未开启,该功能无法使用!", toast());
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Slots are filled in order. Each is tapped, TextView_pz is chosen in the popup, and a 4×4
        // bitmap is returned under data as the camera result. The next slot must be visible when
        // its turn comes.
        for (int slot = 0; slot < 3; slot++) {
            int[] posts = {R.id.RoundImageView_post1, R.id.RoundImageView_post2, R.id.RoundImageView_post3};
            assertEquals(View.VISIBLE, a.findViewById(posts[slot]).getVisibility());
            click(a.findViewById(posts[slot]));
            click(popup().getContentView().findViewById(R.id.TextView_pz));
            Intent camera = shadowOf(a).getNextStartedActivity();
            shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        }
        // Once filled, slot 2 shows its delete icon, and tapping that icon hides it as INVISIBLE.
        View delete2 = a.findViewById(R.id.ImageView_2);
        assertEquals(View.VISIBLE, delete2.getVisibility());
        click(delete2);
        assertEquals(View.INVISIBLE, delete2.getVisibility());

        // An empty post is refused with a toast and the editor stays open. With text it reports
        // that review is pending and finishes.
        click(a.findViewById(R.id.mCommit));
        assertEquals("内容不能为空 ", toast());
        assertFalse(a.isFinishing());
        ((EditText) a.findViewById(R.id.et_EditText)).setText("今天也很心动");
        click(a.findViewById(R.id.mCommit));
        assertEquals("等待后台审核中 ", toast());
        assertTrue(a.isFinishing());
        // A second editor, built without an intent, checks that iv_fanhui finishes it.
        CreateForumActivity b = Robolectric.buildActivity(CreateForumActivity.class).setup().get();
        click(b.findViewById(R.id.iv_fanhui));
        assertTrue(b.isFinishing());
    }

    @Test
    public void heartLeaveStepsPlaysCommentsAndResonates() {
        Activity a = open(R.id.iv_liusheng, com.obronor.yshjss.myheart.view.activity.HeartLeaveActivity.class);
        TextView body = a.findViewById(R.id.topic_body);
        TextView name = a.findViewById(R.id.TextView_name);
        List<ForumModel> forum = AssetsUtils.getForumModel(a);
        String first = body.getText().toString();
        assertTrue(forum.stream().anyMatch(m -> m.getForumBody().equals(first) && m.getName().equals(name.getText().toString())));
        click(a.findViewById(R.id.ImageView_next));
        String second = body.getText().toString();
        assertNotEquals(first, second);
        click(a.findViewById(R.id.ImageView_last));
        assertEquals(first, body.getText().toString());
        click(a.findViewById(R.id.ImageView_bf)); // play steps on by itself until paused
        // Three seconds of looper time let play step once, from the first body to the second.
        // After pausing, six more seconds leave the second body in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(second, body.getText().toString());
        click(a.findViewById(R.id.ImageView_bf));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(second, body.getText().toString());
        click(a.findViewById(R.id.topic_refresh));
        // Refresh shows some body from the forum models, so only membership is checked.
        assertTrue(forum.stream().anyMatch(m -> m.getForumBody().equals(body.getText().toString())));

        click(a.findViewById(R.id.iv_pl));
        commentAndSend(popup());
        // Resonating shows a confirm popup. Button_qd closes it and opens a second popup, which
        // Button_qr closes.
        click(a.findViewById(R.id.TextView_gongming));
        PopupWindow gm = popup();
        assertTrue(gm.isShowing());
        click(gm.getContentView().findViewById(R.id.Button_qd));
        assertFalse(gm.isShowing());
        PopupWindow ok = popup();
        assertTrue(ok.isShowing());
        click(ok.getContentView().findViewById(R.id.Button_qr));
        assertFalse(ok.isShowing());
        click(a.findViewById(R.id.TextView_gongming));
        click(popup().getContentView().findViewById(R.id.Button_hf));
        // Resonating again and tapping Button_hf leaves the latest popup with a button that reads
        // 回复.
        assertEquals("回复", ((TextView) popup().getContentView().findViewById(R.id.Button_hf)).getText().toString());
        click(a.findViewById(R.id.iv_back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void chooseOpensProfileOfPickedUser() {
        Activity a = open(R.id.gotoChoose, com.obronor.yshjss.myheart.view.activity.ChooseUserActivity.class);
        RecyclerView list = a.findViewById(R.id.RecycleView_Choose);
        assertEquals(AssetsUtils.getHomeModel(a).size(), list.getAdapter().getItemCount());
        // Scrolling to position 2 first gives that row a laid-out holder. The profile must belong
        // to the third home model.
        list.scrollToPosition(2);
        idle();
        click(row(list, 2, R.id.mRootView));
        assertEquals(AssetsUtils.getHomeModel(a).get(2).getName(), profileOf(shadowOf(a).getNextStartedActivity()).getName());
    }
}
