/*
 * Robolectric tests for the screens opened from the main screen's message and mine tabs, and for
 * the guessing game and DialogUtils dialogs. The mine-tab screens are fans, follows, collection,
 * profile editing, settings and feedback; mailbox and official news come from the message tab.
 * Each test uses one YAMainActivity controller held in a field, so JUnit gives every test method
 * its own. open switches that controller's tab, clicks a view and builds the started screen from
 * the captured intent. Checks read both views and the records in UserDbController and
 * PreferencesUtils, with main-looper time advanced by idle so timers and delayed dialogs run.
 */
package com.brabevia.a.library.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.R;
import com.brabevia.a.library.YAMainActivity;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.ui.act.*;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.face.ISkill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YAMineScreensTest {
    /**
     * Kept as a controller rather than an activity, so tests can pause and resume main to make it
     * reload after data changes.
     */
    private final ActivityController<YAMainActivity> main = Robolectric.buildActivity(YAMainActivity.class).setup();

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Clicks id on that tab of the main screen and starts the screen it opens. */
    private <T extends Activity> ActivityController<T> open(int tab, int id, Class<T> cls) {
        // 600 ms of idle after the tab switch lets posted tab work run before id is looked up.
        main.get().opeMainActivityFrag(tab);
        idle(600);
        main.get().findViewById(id).performClick();
        return next(main.get(), cls);
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> cls) {
        // Consumes the next started intent, so each click yields one screen; the class must match
        // or the test fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static String text(Object root, int id) {
        // Dialog roots are accepted too, because several checks read text from dialog views; any
        // other root type fails the cast.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((Dialog) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static RecyclerView list(Activity act) {
        return act.findViewById(R.id.recyclerView);
    }

    @Test
    public void fansAndFollowingListUsersAndOpenTheirProfiles() {
        // The logged-in user has two fans listed, and the second row opens the profile of
        // 13800000003.
        YAFan fan = open(3, R.id.ll_fenViewBtn, YAFan.class).get();
        assertEquals("粉丝", text(fan, R.id.tv_title));
        assertEquals(2, list(fan).getAdapter().getItemCount());
        list(fan).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("13800000003", shadowOf(fan).getNextStartedActivity().getStringExtra("phone"));

        ActivityController<YAFocusOn> focus = open(3, R.id.ll_guanViewBtn, YAFocusOn.class);
        assertEquals(View.VISIBLE, focus.get().findViewById(R.id.tv_nullData).getVisibility());
        assertEquals("暂无关注", text(focus.get(), R.id.tv_nullData));
        UserInfo me = UserDbController.getInstance(main.get()).searchGetUserInfo(PreferencesUtils.getPhone());
        // Follows live on my user record as comma-terminated phones. Writing one, then pausing and
        // resuming the follow screen, makes it reload, hide the empty text and list that user.
        me.setFocusOnUser("13800000002,");
        UserDbController.getInstance(main.get()).update(main.get(), me);
        focus.pause().resume();
        // idle(0) runs tasks already due, so the reloaded list is bound before its first row is
        // read.
        idle(0);
        assertEquals(View.GONE, focus.get().findViewById(R.id.tv_nullData).getVisibility());
        list(focus.get()).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("13800000002", next(focus.get(), YAUserInfo.class).get().getIntent().getStringExtra("phone"));
    }

    @Test
    public void collectListsLikedPostsMailboxAndOfficialNewsShowEmptyText() {
        YACollect empty = open(3, R.id.tv_shouBtn, YACollect.class).get();
        assertEquals("暂无收藏", text(empty, R.id.tv_nullData));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_nullData).getVisibility());

        main.get().opeMainActivityFrag(1);
        idle(600);
        View post = ((RecyclerView) main.get().findViewById(R.id.recyclerView2)).findViewHolderForAdapterPosition(0).itemView;
        // Liking the first feed post is what puts it into the collection, which is checked against
        // that post's text.
        post.findViewById(R.id.tv_likeBtn).performClick();
        YACollect collect = open(3, R.id.tv_shouBtn, YACollect.class).get();
        assertEquals(1, list(collect).getAdapter().getItemCount());
        View liked = list(collect).findViewHolderForAdapterPosition(0).itemView;
        assertEquals(((TextView) post.findViewById(R.id.tv_dyDesc)).getText().toString(), ((TextView) liked.findViewById(R.id.tv_dyDesc)).getText().toString());
        liked.findViewById(R.id.ll_subBtn).performClick();
        // Clicking the body of a collected post must start no screen.
        assertNull(shadowOf(collect).getNextStartedActivity());

        for (Object[] c : new Object[][]{{R.id.tv_btn2, YAMailbox.class, "信箱", "信箱暂无来信"}, {R.id.tv_btn4, YAOfficialNews.class, "官方消息", "暂无官方消息"}}) {
            // Mailbox and official news share one check: the title, the visible empty text, and
            // the back button finishing the screen.
            Activity act = open(2, (Integer) c[0], (Class<? extends Activity>) c[1]).get();
            assertEquals(c[2], text(act, R.id.tv_title));
            assertEquals(c[3], text(act, R.id.tv_nullData));
            assertEquals(View.VISIBLE, act.findViewById(R.id.tv_nullData).getVisibility());
            act.findViewById(R.id.iv_back).performClick();
            assertTrue(act.isFinishing());
        }
    }

    @Test
    public void editAboutMeSavesMyRecordAndTheMineTabShowsIt() {
        YAEditAboutMe edit = open(3, R.id.iv_editBtn, YAEditAboutMe.class).get();
        assertEquals("心动用户", text(edit, R.id.et_name));
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_man)).isChecked());
        ((EditText) edit.findViewById(R.id.et_age)).setText("");
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("请填写年龄", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        edit.findViewById(R.id.iv_img).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked image URI becomes the head image both in my stored record and in preferences.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/head.png")));
        int[] ids = {R.id.et_name, R.id.et_desc, R.id.et_age, R.id.et_country, R.id.et_state, R.id.et_city};
        String[] values = {"小雨", "爱旅行", "30", "中国", "浙江", "杭州"};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) edit.findViewById(ids[i])).setText(values[i]);
        }
        edit.findViewById(R.id.rb_woman).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        UserInfo me = UserDbController.getInstance(edit).searchGetUserInfo(PreferencesUtils.getPhone());
        assertEquals("content://media/head.png", me.getHeadimg());
        assertEquals("爱旅行", me.getDesc());
        assertEquals("content://media/head.png", PreferencesUtils.getHead());

        // Pausing and resuming main refreshes the mine tab. The description joins country, state
        // and city with spaces, then gender and age with " , ", giving 中国 浙江 杭州 , 女 , 30岁.
        main.pause().resume();
        assertEquals("小雨", text(main.get(), R.id.tv_txtName));
        assertEquals("中国 浙江 杭州 , 女 , 30岁", text(main.get(), R.id.tv_txtDesc));
    }

    @Test
    public void settingOpensAgreementsAndLeavesTheAppFeedbackNeedsText() {
        ISkill skill = (ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation();
        YASetting setting = open(3, R.id.tv_settingBtn, YASetting.class).get();
        setting.findViewById(R.id.tv_agreementBtn).performClick();
        YAWebViewActivity web = next(setting, YAWebViewActivity.class).get();
        assertEquals("用户协议", text(web, R.id.tv_webTitle));
        assertEquals(skill.getUserAgreement_URL(), web.getIntent().getStringExtra("url"));
        setting.findViewById(R.id.tv_privacyBtn).performClick();
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        assertEquals("隐私政策", privacy.getStringExtra("title"));
        assertEquals(skill.getPrivacyPolicy_URL(), privacy.getStringExtra("url"));

        YAFeedback feedback = open(3, R.id.tv_fanBtn, YAFeedback.class).get();
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_txt)).setText("很好用");
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());

        // Exit must finish every screen open here: settings, the web page and main.
        setting.findViewById(R.id.tv_exitBtn).performClick();
        assertTrue(setting.isFinishing());
        assertTrue(web.isFinishing());
        assertTrue(main.get().isFinishing());
    }

    /** The word of the current round, from the text the screen shows. */
    private static String word(YAGuessIng game) {
        // Each entry in ya_guess_words has two parts split on "|"; the shown text matches an entry
        // when it ends with either part, and the first part is returned as the answer. When no
        // entry matches, an AssertionError carrying the shown text is thrown.
        String shown = text(game, R.id.tv_word);
        for (String w : game.getResources().getStringArray(R.array.ya_guess_words)) {
            if (shown.endsWith(w.split("\\|")[0]) || shown.endsWith(w.split("\\|")[1])) {
                return w.split("\\|")[0];
            }
        }
        throw new AssertionError(shown);
    }

    @Test
    public void matchLeadsToTheGuessingGameWithItsTimedDialog() {
        // With 1000 passed, the dialog shows its role text after 1 s; by 3 s total, main has
        // started the game with that role as its title.
        DialogUtils.getInstance().showMatchingToastDialog(main.get(), "你是回答方", 1000, () -> {
        });
        idle(1000);
        assertEquals("你是回答方", text(ShadowDialog.getLatestDialog(), R.id.tv_type));
        idle(2000);
        YAGuessIng game = next(main.get(), YAGuessIng.class).get();
        assertEquals("你是回答方", text(game, R.id.tv_title));
        Dialog copy = ShadowDialog.getLatestDialog();
        // The answer dialog's refuse button counts down from 60 s, and one second of idle moves
        // its text to 59 s.
        assertEquals("拒绝回答(60s)", text(copy, R.id.tv_qxBtn));
        idle(1000);
        assertEquals("拒绝回答(59s)", text(copy, R.id.tv_qxBtn));
        copy.findViewById(R.id.tv_qrBtn).performClick();
        // Confirming with empty text shows a toast and keeps the dialog open; entering the round's
        // word closes it and marks the answer correct.
        assertEquals("请输入您的文案内容", ShadowToast.getTextOfLatestToast());
        ((EditText) copy.findViewById(R.id.et_txt)).setText(word(game));
        copy.findViewById(R.id.tv_qrBtn).performClick();
        assertFalse(copy.isShowing());
        assertEquals("回答正确", text(game, R.id.tv_result));

        game.findViewById(R.id.tv_goBtn).performClick();
        copy = ShadowDialog.getLatestDialog();
        ((EditText) copy.findViewById(R.id.et_txt)).setText("不知道");
        copy.findViewById(R.id.tv_qrBtn).performClick();
        assertEquals("回答错误，答案是：" + word(game), text(game, R.id.tv_result));
        game.findViewById(R.id.tv_goBtn).performClick();
        // Letting the full 60 s run out closes the dialog and resets the button text without a
        // count.
        idle(60000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("拒绝回答", text(ShadowDialog.getLatestDialog(), R.id.tv_qxBtn));

        // Started with gameType set to the describer role, the game's dialog submits a
        // description, and a description containing the answer is rejected.
        Intent describe = new Intent(main.get(), YAGuessIng.class).putExtra("gameType", "你是描述方");
        game = Robolectric.buildActivity(YAGuessIng.class, describe).setup().get();
        copy = ShadowDialog.getLatestDialog();
        assertEquals("提交描述", text(copy, R.id.tv_qrBtn));
        ((EditText) copy.findViewById(R.id.et_txt)).setText("就是" + word(game));
        copy.findViewById(R.id.tv_qrBtn).performClick();
        assertEquals("描述中不能出现答案", text(game, R.id.tv_result));
    }

    @Test
    public void uncalledDialogsWorkWhenCalled() {
        Activity act = main.get();
        List<String> calls = new ArrayList<>();
        Dialog d = DialogUtils.getInstance().showTipsToastDialog(act, "提示", "内容", "知道了", true, () -> calls.add("tips"));
        assertEquals("内容", text(d, R.id.tv_content));
        d.findViewById(R.id.tv_btn).performClick();
        assertFalse(d.isShowing());

        // DatePicker months are zero-based, so "2024-03-15" shows month 2, and updateDate(2024, 3,
        // 1) is reported back as "2024-04-01".
        d = DialogUtils.getInstance().showStatisticsTimeChoiceDialog(act, "2024-03-15", calls::add);
        DatePicker picker = d.findViewById(R.id.dp_time);
        assertEquals("2024-2-15", picker.getYear() + "-" + picker.getMonth() + "-" + picker.getDayOfMonth());
        picker.updateDate(2024, 3, 1);
        d.findViewById(R.id.tv_qrBtn).performClick();

        String[] items = {"一个月", "三个月", "一年"};
        d = DialogUtils.getInstance().showRadioButtonSelectDialog(act, "取消", "确定", "统计周期", "三个月", items, calls::add);
        RadioGroup group = d.findViewById(R.id.rg_items);
        // The preset value checks its matching radio button. Cancel reports nothing, while
        // choosing the third item and confirming reports "一年".
        assertEquals("三个月", ((RadioButton) group.findViewById(group.getCheckedRadioButtonId())).getText().toString());
        d.findViewById(R.id.tv_qxBtn).performClick();
        d = DialogUtils.getInstance().showRadioButtonSelectDialog(act, "取消", "确定", "统计周期", "三个月", items, calls::add);
        group = d.findViewById(R.id.rg_items);
        group.getChildAt(2).performClick();
        d.findViewById(R.id.tv_qrBtn).performClick();

        d = DialogUtils.getInstance().showMatchingToastDialog(act, "你是描述方", 5000, () -> calls.add("stop"));
        // Clicking tv_btn before the 5000 ms are up reports "stop", and no screen is started even
        // after 8 s.
        d.findViewById(R.id.tv_btn).performClick();
        idle(8000);
        assertNull(shadowOf(act).getNextStartedActivity());

        DialogUtils.DialogTwoBtnClickListener two = new DialogUtils.DialogTwoBtnClickListener() {
            public void OnLeftBtnClick(List<String> msgList) {
                calls.add("left" + msgList);
            }

            public void OnRightBtnClick(List<String> msgList) {
                calls.add("right" + msgList);
            }
        };
        DialogUtils.getInstance().showNoMatchUserDialog(act, two).findViewById(R.id.tv_qxBtn).performClick();
        DialogUtils.getInstance().showNoMatchUserDialog(act, two).findViewById(R.id.tv_qrBtn).performClick();
        // Callbacks arrive in call order, and the no-match dialog passes a null list to both
        // buttons, which prints as "null".
        assertEquals("[tips, 2024-04-01, 一年, stop, leftnull, rightnull]", calls.toString());
    }
}
