/*
 * Robolectric tests that drive the library's screens from YAMainActivity through click chains:
 * soul matching, chat, profiles, my posts, the feed, post details, reporting and publishing. Each
 * test opens a tab with main(tab) and clicks views. It then uses started or next to assert which
 * activity the click launched and to build that activity from the same intent, so one screen's
 * extras become the next screen's input. Assertions check both the views and the stores behind
 * them: DynamicDbController posts, UserDbController users, SendMsgDbController messages, and the
 * like and follow lists kept in PreferencesUtils. Virtual time is advanced through idle so work
 * posted to the main looper runs.
 */
package com.brabevia.a.library.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brabevia.a.library.R;
import com.brabevia.a.library.YAMainActivity;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.SendMsgDbController;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.act.YAAddDynamic;
import com.brabevia.a.library.ui.act.YADynamicDetails;
import com.brabevia.a.library.ui.act.YAPost;
import com.brabevia.a.library.ui.act.YARepoet;
import com.brabevia.a.library.ui.act.YASendMsg;
import com.brabevia.a.library.ui.act.YASoulAct;
import com.brabevia.a.library.ui.act.YAUserInfo;
import com.brabevia.a.library.ui.ent.YADynamicDetailsInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.ui.pictureselection.GridViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YAScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared post store, read before and after UI actions to prove that clicks changed the
     * database and not only the views.
     */
    private final DynamicDbController posts = DynamicDbController.getInstance(app);

    /**
     * Runs the main-looper tasks that fall due within ms of virtual time; tests call it after
     * actions whose effects are posted with a delay.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The library's main screen on that tab. */
    private static YAMainActivity main(int tab) {
        YAMainActivity main = Robolectric.buildActivity(YAMainActivity.class).setup().get();
        // 600 ms of idle after the tab switch lets posted tab work run before callers look up the
        // tab's views.
        main.opeMainActivityFrag(tab);
        idle(600);
        return main;
    }

    private static Intent started(Activity from, Class<?> cls) {
        // Takes the next started intent from the shadow queue, so each call consumes one launch; a
        // second call for the same click gets a later intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // The target runs through setup with the captured intent, so the new screen sees exactly
        // the extras the previous screen put in.
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    private static void clickDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The feed row of a post by that author or text, scrolled into view. */
    private static View feedRow(Activity main, String name) {
        RecyclerView list = main.findViewById(R.id.recyclerView2);
        // Scans adapter positions from 0, scrolling each into view so a ViewHolder is bound; a row
        // matches when either its author name or its text equals name. If nothing matches, the
        // scan passes the last position, findViewHolderForAdapterPosition returns null and the
        // call fails with a NullPointerException.
        for (int i = 0; ; i++) {
            list.scrollToPosition(i);
            idle(20);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tv_dyName)).getText().toString().equals(name)
                    || ((TextView) row.findViewById(R.id.tv_dyDesc)).getText().toString().equals(name)) {
                return row;
            }
        }
    }

    private static ViewPager browser() {
        // The photo browser is a dialog whose content view's first child is cast to ViewPager; its
        // adapter count is the number of images shown and its current item is the one opened.
        return (ViewPager) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void soulPlanetMatchesAStoredUserOrFailsWithNone() {
        YAMainActivity main = main(0);
        click(main.getWindow().getDecorView(), R.id.ll_btn1);
        YASoulAct soul = next(main, YASoulAct.class);
        // The planet view is expected to hold 29 child views once the soul screen is set up.
        assertEquals(29, ((ViewGroup) soul.findViewById(R.id.soulPlanetView)).getChildCount());
        // 8 s of virtual time lets the matching run until its result dialog appears.
        idle(8000);
        String name = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString();
        clickDialog(R.id.tv_qxBtn);
        String phone = started(soul, YASendMsg.class).getStringExtra("phone");
        // The matched name must belong to a stored user: the phone passed to the chat screen is
        // looked up, and its nickname is compared with the name the dialog showed.
        assertEquals(name, UserDbController.getInstance(app).searchGetUserInfo(phone).getNickname());
        idle(500);
        assertTrue(soul.isFinishing());

        // Deleting every user except the logged-in one leaves no candidate, so a second match must
        // end with the failure toast and close the screen.
        SQLiteDatabase.openDatabase(app.getDatabasePath("ya_library.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE)
                .execSQL("DELETE FROM ya_user WHERE phone<>?", new Object[]{PreferencesUtils.getPhone()});
        click(main.getWindow().getDecorView(), R.id.ll_btn1);
        YASoulAct none = next(main, YASoulAct.class);
        idle(8000);
        assertEquals("星座匹配失败", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    @Test
    public void sentMessageIsStoredListedAndHeadsTheConversations() {
        YAMainActivity main = main(0);
        click(main.getWindow().getDecorView(), R.id.ll_btn2);
        YASendMsg chat = next(main, YASendMsg.class);
        String phone = chat.getIntent().getStringExtra("phone"), name = chat.getIntent().getStringExtra("username");
        assertEquals("大冒险 · " + name, text(chat, R.id.tv_title));
        // Sending while the field is empty must store nothing for that phone.
        click(chat.getWindow().getDecorView(), R.id.tv_send);
        assertTrue(SendMsgDbController.getInstance(app).searchAll(phone).isEmpty());
        for (String msg : new String[]{"嗨", "你好"}) {
            ((EditText) chat.findViewById(R.id.et_msg)).setText(msg);
            click(chat.getWindow().getDecorView(), R.id.tv_send);
        }
        // Two sends make two list rows, and the store keeps send order, so index 1 holds the
        // second text.
        assertEquals(2, ((ListView) chat.findViewById(R.id.lv_msg)).getAdapter().getCount());
        assertEquals("你好", SendMsgDbController.getInstance(app).searchAll(phone).get(1).getMsg());

        // Reopening main on tab 2 checks that the conversation list puts this chat first, with its
        // partner's name and its latest message.
        RecyclerView conversations = main(2).findViewById(R.id.recyclerViewMsg);
        idle(20);
        assertEquals(2, conversations.getAdapter().getItemCount());
        View row = conversations.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_msgName)).getText().toString());
        assertEquals("你好", ((TextView) row.findViewById(R.id.tv_msgTxt)).getText().toString());
    }

    @Test
    public void profileShowsCountsPhotosPostsAndFollowsMessagesReportsBlocks() {
        String lin = "13800000001";
        YAMainActivity main = main(1);
        click(feedRow(main, "林小雨"), R.id.iv_dyimg);
        YAUserInfo info = next(main, YAUserInfo.class);
        idle(500);
        // Counts expected for the seeded user 13800000001 are 2 followed, 3 followers and 2 posts;
        // following that user raises the follower count to 4.
        assertEquals("2", text(info, R.id.tv_txtGuan));
        assertEquals("3", text(info, R.id.tv_txtFen));
        assertEquals("2", text(info, R.id.tv_txtTie));
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        GridView photos = info.findViewById(R.id.gridView);
        assertEquals(2, photos.getAdapter().getCount());
        // Clicking the second of two photos opens the browser at index 1 with both images;
        // clicking the avatar afterwards opens it with a single image.
        photos.performItemClick(null, 1, 1);
        assertEquals(1, browser().getCurrentItem());
        assertEquals(2, browser().getAdapter().getCount());
        click(info.getWindow().getDecorView(), R.id.iv_img);
        assertEquals(1, browser().getAdapter().getCount());

        click(info.getWindow().getDecorView(), R.id.tv_gzBtn);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        // Follows are kept as comma-terminated phones, so membership is checked on the phone plus
        // a comma.
        assertTrue(PreferencesUtils.getFocusOnUser().contains(lin + ","));
        idle(500);
        assertEquals("已关注", text(info, R.id.tv_gzBtn));
        assertEquals("4", text(info, R.id.tv_txtFen));

        click(info.getWindow().getDecorView(), R.id.tv_sendBtn);
        assertEquals(lin, started(info, YASendMsg.class).getStringExtra("phone"));
        click(info.getWindow().getDecorView(), R.id.title_more);
        clickDialog(R.id.btn2);
        // From the profile menu, btn2 starts the report screen with type 2, while the feed menu
        // passes type 1.
        assertEquals(2, started(info, YARepoet.class).getIntExtra("type", 0));
        click(info.getWindow().getDecorView(), R.id.title_more);
        clickDialog(R.id.btn1);
        clickDialog(R.id.dialog_update_right_btn);
        // btn1 followed by the confirm button blocks the user; after 2 s the profile has closed
        // and no post by that phone remains in the store.
        idle(2000);
        assertTrue(info.isFinishing());
        for (YADynamicInfo post : posts.searchAll()) {
            assertNotEquals(lin, post.getPhone());
        }
    }

    @Test
    public void myPostsRefreshLikeDeleteAndAdd() {
        String me = PreferencesUtils.getPhone();
        for (String desc : new String[]{"一", "二"}) {
            YADynamicInfo post = new YADynamicInfo();
            post.setPhone(me);
            post.setDesc(desc);
            posts.insert(post);
        }
        YAMainActivity main = main(2);
        click(main.getWindow().getDecorView(), R.id.tv_btn3);
        YAPost post = next(main, YAPost.class);
        // 3 s of idle lets the screen's posted loading finish before the list is counted.
        idle(3000);
        RecyclerView list = post.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Posts were inserted as "一" then "二"; deleting row 0 leaves "一", so both the list and
        // searchMyAll put the newer post first, and this id belongs to row 0.
        int id = posts.searchMyAll(me).get(0).getId();
        click(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_likeBtn);
        assertEquals(1, posts.searchMyAll(me).get(0).getLikeNum());
        idle(20);
        assertEquals("已赞 1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_likeBtn)).getText().toString());
        // Liked post ids are kept as comma-terminated text, the same format as the follow list.
        assertTrue(PreferencesUtils.getLikeDynamic().contains(id + ","));
        // After a refresh the row must still read as liked, so the next click unlikes: the count
        // drops to 0 and the id leaves the list.
        post.onRefresh();
        idle(3000);
        click(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_likeBtn);
        assertEquals(0, posts.searchMyAll(me).get(0).getLikeNum());
        assertFalse(PreferencesUtils.getLikeDynamic().contains(id + ","));
        idle(20);

        click(list.findViewHolderForAdapterPosition(0).itemView, R.id.iv_moreBtn);
        clickDialog(R.id.dialog_update_right_btn);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("一", posts.searchMyAll(me).get(0).getDesc());
        assertEquals(1, posts.searchMyAll(me).size());
        assertEquals(1, list.getAdapter().getItemCount());
        click(post.getWindow().getDecorView(), R.id.title_more);
        started(post, YAAddDynamic.class);
    }

    @Test
    public void feedItemActionsOpenTheirScreensLikeAndBlock() {
        // An extra post by 13800000003 is added before the feed loads; its id shows up as 11 in
        // the liked list checked below.
        YADynamicInfo added = new YADynamicInfo();
        added.setPhone("13800000003");
        added.setDesc("十一");
        posts.insert(added);
        YAMainActivity main = main(1);
        // Total post count taken after main loads; blocking one author later must leave the feed
        // exactly one row shorter.
        int all = posts.searchAll().size();
        View row = feedRow(main, "周子默");
        click(row, R.id.iv_dyimg);
        // Each action on the same row consumes one started intent. The avatar opens the profile,
        // the message button opens the chat, and the body opens details with a serializable
        // YADynamicDetailsInfo; menu btn2 opens the report with type 1.
        assertEquals("13800000004", started(main, YAUserInfo.class).getStringExtra("phone"));
        click(row, R.id.tv_sendMsgBtn);
        assertEquals("周子默", started(main, YASendMsg.class).getStringExtra("username"));
        click(row, R.id.ll_subBtn);
        assertEquals("13800000004", ((YADynamicDetailsInfo) started(main, YADynamicDetails.class).getSerializableExtra("dynamicDetailsInfo")).getPhone());
        click(row, R.id.iv_moreBtn);
        clickDialog(R.id.btn2);
        Intent report = started(main, YARepoet.class);
        assertEquals("周子默", report.getStringExtra("username"));
        assertEquals(1, report.getIntExtra("type", 0));
        int likes = posts.searchMyAll("13800000004").get(0).getLikeNum();
        click(row, R.id.tv_likeBtn);
        assertEquals(likes + 1, posts.searchMyAll("13800000004").get(0).getLikeNum());
        // A like adds 1 to the count and appends my phone plus a comma to the post's liker text;
        // the second click restores the count and empties that text.
        assertEquals(PreferencesUtils.getPhone() + ",", posts.searchMyAll("13800000004").get(0).getIsLikeUser());
        // The row is looked up again so the label is read after the like, not from the view
        // captured before it.
        assertEquals("已赞 " + (likes + 1), ((TextView) feedRow(main, "周子默").findViewById(R.id.tv_likeBtn)).getText().toString());
        click(feedRow(main, "周子默"), R.id.tv_likeBtn);
        assertEquals(likes, posts.searchMyAll("13800000004").get(0).getLikeNum());
        assertEquals("", posts.searchMyAll("13800000004").get(0).getIsLikeUser());

        String first = "今天的晚霞好美，有人一起看吗？";
        click(feedRow(main, "希望明天是个好天气"), R.id.tv_likeBtn);
        // Liking a different post must leave this post's label at its stored count of 3.
        assertEquals("赞 3", ((TextView) feedRow(main, first).findViewById(R.id.tv_likeBtn)).getText().toString());
        click(feedRow(main, "十一"), R.id.tv_likeBtn);
        click(feedRow(main, first), R.id.tv_likeBtn);
        // Liked ids are appended in click order, here 10, 11 and then 1; unliking post 1 later
        // removes only its entry, giving "10,11,".
        assertEquals("10,11,1,", PreferencesUtils.getLikeDynamic());
        // After switching tabs and idling, the like state must still hold. The first post unlikes
        // back to 3, and the other keeps its liked label with 22.
        click(main.getWindow().getDecorView(), R.id.rbFrag_2);
        idle(600);
        click(feedRow(main, first), R.id.tv_likeBtn);
        assertEquals("10,11,", PreferencesUtils.getLikeDynamic());
        assertEquals("已赞 22", ((TextView) feedRow(main, "希望明天是个好天气").findViewById(R.id.tv_likeBtn)).getText().toString());
        assertEquals(3, posts.searchMyAll("13800000001").get(1).getLikeNum());

        click(feedRow(main, "周子默"), R.id.iv_moreBtn);
        clickDialog(R.id.btn1);
        clickDialog(R.id.dialog_update_right_btn);
        idle(2600);
        // Blocking 周子默 through the feed menu and waiting 2.6 s leaves the feed one row shorter
        // than the total taken earlier.
        assertEquals(all - 1, ((RecyclerView) main.findViewById(R.id.recyclerView2)).getAdapter().getItemCount());
    }

    @Test
    public void detailsShowThePostPhotosAndCounts() {
        YAMainActivity main = main(1);
        click(feedRow(main, "周子默"), R.id.ll_subBtn);
        YADynamicDetails details = next(main, YADynamicDetails.class);
        YADynamicInfo post = posts.searchMyAll("13800000004").get(0);
        assertEquals(post.getDesc(), text(details, R.id.tv_desc));
        assertEquals("周子默", text(details, R.id.tv_name));
        assertEquals(1, ((GridView) details.findViewById(R.id.gv_photos)).getAdapter().getCount());
        // The count line joins the stored read, comment and like numbers, with three spaces
        // between the parts.
        assertEquals("阅读 " + post.getReadNum() + "   评论 " + post.getCommentNum() + "   赞 " + post.getLikeNum(), text(details, R.id.tv_count));
    }

    @Test
    public void reportNeedsAReasonThenThanksAndCloses() {
        YAMainActivity main = main(1);
        click(feedRow(main, "周子默"), R.id.iv_moreBtn);
        clickDialog(R.id.btn2);
        YARepoet report = next(main, YARepoet.class);
        assertEquals("举报内容", text(report, R.id.tv_title));
        // Submitting with no reason checked shows a toast and keeps the screen open; once the
        // second radio button is checked, submit succeeds and closes it.
        click(report.getWindow().getDecorView(), R.id.tv_submit);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        ((RadioButton) ((RadioGroup) report.findViewById(R.id.rg_reason)).getChildAt(1)).setChecked(true);
        click(report.getWindow().getDecorView(), R.id.tv_submit);
        assertEquals("举报成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void publishedPostIsMineAndShowsInMyPostsAndTheFeed() {
        int all = posts.searchAll().size();
        YAMainActivity main = main(3);
        click(main.getWindow().getDecorView(), R.id.tv_faBtn);
        // The publish button on tab 3 also checks the rb_yaMain2 tab in main before the add screen
        // starts.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_yaMain2)).isChecked());
        YAAddDynamic add = next(main, YAAddDynamic.class);
        click(add.getWindow().getDecorView(), R.id.tv_publish);
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        GridView photos = add.findViewById(R.id.gv_photos);
        // An adapter built with a null list and a limit of 9 must still render its last cell with
        // an image, before any photo is picked.
        GridViewAdapter none = new GridViewAdapter(add, null, 9);
        assertNotNull(((ImageView) none.getView(none.getCount() - 1, null, photos).findViewById(R.id.pic_iv)).getDrawable());
        // Clicking cell 0 starts an ACTION_GET_CONTENT pick for a result; feeding back one content
        // URI grows the grid to 2 cells.
        photos.performItemClick(null, 0, 0);
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertEquals(2, photos.getAdapter().getCount());
        ((EditText) add.findViewById(R.id.et_txt)).setText("新动态");
        click(add.getWindow().getDecorView(), R.id.tv_publish);
        assertTrue(add.isFinishing());

        YADynamicInfo mine = posts.searchMyAll(PreferencesUtils.getPhone()).get(0);
        assertEquals("新动态", mine.getDesc());
        // Photos are stored as URIs, each followed by a comma, and the author nickname is copied
        // from preferences.
        assertEquals("content://media/1,", mine.getPhotos());
        assertEquals(PreferencesUtils.getNikeName(), mine.getNickname());
        // The new post must appear as one extra feed row and as the only row under my posts.
        assertEquals(all + 1, ((RecyclerView) main(1).findViewById(R.id.recyclerView2)).getAdapter().getItemCount());
        YAMainActivity again = main(2);
        click(again.getWindow().getDecorView(), R.id.tv_btn3);
        YAPost post = next(again, YAPost.class);
        assertEquals(1, ((RecyclerView) post.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
