/*
 * Robolectric tests for YAMainActivity. Each test builds a fresh activity through its full
 * start-up, clicks views, advances the main looper so posted and delayed work runs, then checks
 * which tab fragment is visible, which activity intent was started and how many rows the
 * database-backed lists show. The helpers click, opened and shown turn each of these checks into
 * one line.
 */
package com.brabevia.a.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.MsgListDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.SendMsgDbController;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.act.YAAddDynamic;
import com.brabevia.a.library.ui.act.YACollect;
import com.brabevia.a.library.ui.act.YAEditAboutMe;
import com.brabevia.a.library.ui.act.YAFan;
import com.brabevia.a.library.ui.act.YAFeedback;
import com.brabevia.a.library.ui.act.YAFocusOn;
import com.brabevia.a.library.ui.act.YAMailbox;
import com.brabevia.a.library.ui.act.YAOfficialNews;
import com.brabevia.a.library.ui.act.YAPost;
import com.brabevia.a.library.ui.act.YASendMsg;
import com.brabevia.a.library.ui.act.YASetting;
import com.brabevia.a.library.ui.act.YASoulAct;
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.ui.ent.SendMessageInfo;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.utils.AppManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The Robolectric runner supplies the Android framework on the JVM, so activities, views and
 * databases run without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class YAMainTabsTest {
    private ActivityController<YAMainActivity> controller;
    private YAMainActivity main;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume until it is visible, before
        // each test.
        controller = Robolectric.buildActivity(YAMainActivity.class).setup();
        main = controller.get();
    }

    private void idle(long ms) {
        // Runs the tasks on the main looper that are due within ms, which is how the tests release
        // delayed work (0, 600 and 2100 ms here).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private Intent opened(Class<?> cls) {
        // getNextStartedActivity returns the oldest started intent not yet consumed, or null if
        // there is none; null makes the next line throw, so each click must be checked in the
        // order it happened.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent click(int id, Class<?> cls) {
        main.findViewById(id).performClick();
        return opened(cls);
    }

    private boolean shown(int fragId) {
        // Tabs are switched by hiding and showing fragments, so visibility is read from isHidden.
        return !main.getSupportFragmentManager().findFragmentById(fragId).isHidden();
    }

    @Test
    public void tabsSwitchByBarAndByOpeMainActivityFrag() {
        // Creating the main activity registers it with AppManager as the current main activity.
        assertSame(main, AppManager.getInstance().getMainActivity());
        assertTrue(shown(R.id.frag_yaMain1));
        assertFalse(shown(R.id.frag_yaMain3));
        main.findViewById(R.id.rb_yaMain3).performClick();
        idle(0);
        assertTrue(shown(R.id.frag_yaMain3));
        assertFalse(shown(R.id.frag_yaMain1));
        // The tab index starts at 0: index 3 shows frag_yaMain4 and checks rb_yaMain4, just as 1
        // is the feed and 2 is the messages tab in the tests below.
        main.opeMainActivityFrag(3);
        idle(0);
        assertTrue(shown(R.id.frag_yaMain4));
        assertFalse(shown(R.id.frag_yaMain3));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_yaMain4)).isChecked());
    }

    @Test
    public void homeTilesOpenMatchingAndChatsWithAStoredUser() {
        // The first tile opens matching. The phone set built next is used to prove that the chat
        // tiles pick a stored user other than the signed-in one.
        click(R.id.ll_btn1, YASoulAct.class);
        Set<String> phones = new HashSet<>();
        for (UserInfo u : UserDbController.getInstance(main).searchAll()) {
            phones.add(u.getPhone());
        }
        assertFalse(phones.contains(PreferencesUtils.getPhone()));
        // Tiles and message types are paired by index, so ll_btn2 must start a chat with msgType
        // 大冒险 and so on.
        int[] tiles = {R.id.ll_btn2, R.id.ll_btn3, R.id.ll_btn4, R.id.ll_btn5};
        String[] types = {"大冒险", "真心话", "蒙面闲聊", "宠物交友"};
        for (int i = 0; i < tiles.length; i++) {
            Intent chat = click(tiles[i], YASendMsg.class);
            assertEquals(types[i], chat.getStringExtra("msgType"));
            assertTrue(phones.contains(chat.getStringExtra("phone")));
            assertNotNull(chat.getStringExtra("username"));
        }
    }

    @Test
    public void feedListsAllPostsAndItsTabsReload() {
        main.opeMainActivityFrag(1);
        idle(600);
        RecyclerView list = main.findViewById(R.id.recyclerView2);
        assertEquals(DynamicDbController.getInstance(main).searchAll().size(), list.getAdapter().getItemCount());
        YADynamicInfo added = new YADynamicInfo();
        added.setPhone("13800000004");
        DynamicDbController.getInstance(main).insert(added);
        main.findViewById(R.id.rbFrag_2).performClick();
        idle(600);
        // The seeded table holds ten posts, and the added post makes 10 + 1 = 11 after rbFrag_2
        // reloads the list from the database.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void messagesListOpensDeletesAndLeadsOn() {
        // Stores one conversation with 13800000002 and two sent messages to that number, which the
        // long-press delete below must remove.
        ChatMessageInfo chat = new ChatMessageInfo();
        chat.setTo_user_phone("13800000002");
        chat.setTo_user_nickname("陈浩然");
        chat.setTime("2030-01-01 00:00:00");
        MsgListDbController.getInstance(main).save(chat);
        for (int i = 0; i < 2; i++) {
            SendMessageInfo msg = new SendMessageInfo();
            msg.setTo_user_phone("13800000002");
            SendMsgDbController.getInstance(main).insert(msg);
        }
        main.opeMainActivityFrag(2);
        idle(600);
        RecyclerView list = main.findViewById(R.id.recyclerViewMsg);
        // Row 0 is the stored conversation. Row 1 is an entry that opens a chat with 88888888888
        // and offers no delete dialog.
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        assertEquals("88888888888", opened(YASendMsg.class).getStringExtra("phone"));
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(1).performLongClick();
        // The dialog is the same object as before, which shows that a long press on row 1 opened
        // no new dialog.
        assertSame(before, ShadowDialog.getLatestDialog());
        list.getChildAt(0).performLongClick();
        // Confirming the dialog deletes the partner's sent messages and their conversation row,
        // leaving one row in the database.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_right_btn).performClick();
        assertTrue(SendMsgDbController.getInstance(main).searchAll("13800000002").isEmpty());
        assertEquals(1, MsgListDbController.getInstance(main).searchAll().size());
        // The adapter count drops to 1 only after this wait, so the list is refreshed with a delay
        // after the delete.
        idle(2100);
        assertEquals(1, list.getAdapter().getItemCount());

        // The messages tab's four header buttons, each checked against the activity it starts.
        click(R.id.tv_btn1, YAFan.class);
        click(R.id.tv_btn2, YAMailbox.class);
        click(R.id.tv_btn3, YAPost.class);
        click(R.id.tv_btn4, YAOfficialNews.class);
    }

    @Test
    public void mineShowsProfileCountsAndEntries() {
        main.opeMainActivityFrag(3);
        idle(600);
        assertEquals("心动用户", ((TextView) main.findViewById(R.id.tv_txtName)).getText().toString());
        // The description must match exactly, including its three leading spaces.
        assertEquals("   , 男 , 18岁", ((TextView) main.findViewById(R.id.tv_txtDesc)).getText().toString());
        assertEquals("0", ((TextView) main.findViewById(R.id.tv_txtGuan)).getText().toString());
        // For this user the follow count is 0 and the fan count is 2.
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_txtFen)).getText().toString());

        click(R.id.iv_editBtn, YAEditAboutMe.class);
        click(R.id.tv_settingBtn, YASetting.class);
        click(R.id.tv_fanBtn, YAFeedback.class);
        click(R.id.ll_fenViewBtn, YAFan.class);
        click(R.id.ll_guanViewBtn, YAFocusOn.class);
        click(R.id.tv_shouBtn, YACollect.class);
        click(R.id.tv_quanBtn, YAMailbox.class);
        // The support entry opens the same 88888888888 chat as the fixed row on the messages tab.
        assertEquals("88888888888", click(R.id.tv_keBtn, YASendMsg.class).getStringExtra("phone"));
        main.findViewById(R.id.ll_tieViewBtn).performClick();
        // This entry starts no activity and only shows a toast.
        assertEquals("当前暂无访客", ShadowToast.getTextOfLatestToast());
        // tv_faBtn starts YAAddDynamic and also switches the main screen to the second tab, which
        // becomes visible once the looper runs.
        click(R.id.tv_faBtn, YAAddDynamic.class);
        idle(0);
        assertTrue(shown(R.id.frag_yaMain2));
    }
}
