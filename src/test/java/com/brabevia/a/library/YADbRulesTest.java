package com.brabevia.a.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.MsgListDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.SendMsgDbController;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.ui.ent.SendMessageInfo;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YADbRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void blockedAuthorsPostsLeaveOnlyTheOthersLists() {
        DynamicDbController posts = DynamicDbController.getInstance(app);
        UserDbController users = UserDbController.getInstance(app);
        String author = "13800000002";
        int all = posts.searchAll().size(), his = posts.searchMyAll(author).size();
        assertTrue(his > 0);
        UserInfo me = users.searchGetUserInfo(PreferencesUtils.getPhone());
        me.setBlockUserPhone(me.getBlockUserPhone() + author + ",");
        users.update(app, me);
        assertEquals(all - his, posts.searchAll().size());
        for (YADynamicInfo d : posts.searchAll()) {
            assertNotEquals(author, d.getPhone());
        }
        assertTrue(posts.searchSpecifyUserAll(author).isEmpty());
        assertEquals(his, posts.searchMyAll(author).size());
    }

    @Test
    public void userUpdateReplacesTheRecordAndOnlyTheSignedInUserReachesPrefs() {
        UserDbController users = UserDbController.getInstance(app);
        String myPhone = PreferencesUtils.getPhone();
        assertEquals(2, users.searchFanAll(myPhone).size());
        UserInfo me = users.searchGetUserInfo(myPhone);
        me.setFocusOnUser("13800000005,");
        users.update(app, me);
        assertEquals("13800000005,", PreferencesUtils.getFocusOnUser());
        assertEquals("13800000005", users.searchFocusOnAll(myPhone).get(0).getPhone());
        assertEquals(1, users.searchFocusOnAll(myPhone).size());
        boolean fan = false;
        for (UserInfo u : users.searchFanAll("13800000005")) {
            fan |= u.getPhone().equals(myPhone);
        }
        assertTrue(fan);

        UserInfo other = users.searchGetUserInfo("13800000001");
        other.setNickname("改名");
        users.update(app, other);
        assertEquals("改名", users.searchGetUserInfo("13800000001").getNickname());
        assertEquals("心动用户", PreferencesUtils.getNikeName());
        for (UserInfo u : users.searchAll()) {
            assertNotEquals(myPhone, u.getPhone());
        }
    }

    @Test
    public void postsGoByIdAndMessagesByPhone() {
        DynamicDbController posts = DynamicDbController.getInstance(app);
        int count = posts.searchAll().size();
        YADynamicInfo first = posts.searchMyAll("13800000001").get(0);
        YADynamicInfo copy = new YADynamicInfo();
        copy.setId(first.getId());
        copy.setPhone(first.getPhone());
        copy.setLikeNum(first.getLikeNum() + 1);
        posts.update(copy);
        assertEquals(count, posts.searchAll().size());
        assertEquals(first.getLikeNum() + 1, posts.searchMyAll("13800000001").get(0).getLikeNum());
        assertEquals(first.getAutoincrementID(), posts.searchMyAll("13800000001").get(0).getAutoincrementID());

        YADynamicInfo mine = new YADynamicInfo();
        mine.setPhone(PreferencesUtils.getPhone());
        posts.insert(mine);
        assertEquals(count + 1, posts.searchMyAll(PreferencesUtils.getPhone()).get(0).getId());
        posts.delete(first.getId());
        assertEquals(count, posts.searchAll().size());

        SendMsgDbController msgs = SendMsgDbController.getInstance(app);
        for (String phone : new String[]{"13800000003", "13800000003", "13800000004"}) {
            SendMessageInfo m = new SendMessageInfo();
            m.setTo_user_phone(phone);
            msgs.insert(m);
        }
        msgs.delete("13800000003");
        assertTrue(msgs.searchAll("13800000003").isEmpty());
        assertEquals(1, msgs.searchAll("13800000004").size());

        MsgListDbController list = MsgListDbController.getInstance(app);
        for (String msg : new String[]{"a", "b"}) {
            ChatMessageInfo c = new ChatMessageInfo();
            c.setTo_user_phone("13800000004");
            c.setMsg(msg);
            c.setTime("2030-01-01 00:00:0" + msg.length());
            list.save(c);
        }
        List<ChatMessageInfo> chats = list.searchAll();
        assertEquals(2, chats.size());
        assertEquals("b", chats.get(0).getMsg());
    }
}
