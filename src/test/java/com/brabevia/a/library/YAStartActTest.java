/*
 * Robolectric tests of the start screen's first-run flow. With no stored flag, the screen shows
 * the app icon and a consent dialog whose text holds two clickable agreement links; each link
 * opens the web screen with a title and a URL taken from the ISkill implementation found through
 * ARouter. Declining finishes the screen without storing false under "is_first_in", while agreeing
 * stores false and opens YAMainActivity. When false is already stored, the screen skips the dialog
 * and opens the main screen after three seconds of main-looper time.
 */
package com.brabevia.a.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.base.YABaseApplication;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.act.YAStartAct;
import com.brabevia.a.library.ui.act.YAWebViewActivity;
import com.brabevia.a.library.ui.face.ISkill;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class YAStartActTest {

    @Test
    public void firstStartAsksConsentWithAgreementLinks() {
        YAStartAct act = Robolectric.buildActivity(YAStartAct.class).setup().get();
        // The expected icon resource and both URLs come from the same ARouter-provided ISkill the
        // screen reads, so the test holds for whatever values that implementation returns.
        ISkill skill = (ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation();
        assertEquals(skill.getAppIcon(), shadowOf(((ImageView) act.findViewById(R.id.rv_logoImg)).getDrawable()).getCreatedFromResId());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.dialog_update_tips_text);
        // Only ClickableSpan instances are collected; exactly two are expected, the first covering
        // the service-agreement text and the second opening the privacy policy.
        ClickableSpan[] spans = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        assertEquals("《服务协议》", text.getText().subSequence(((Spanned) text.getText()).getSpanStart(spans[0]), ((Spanned) text.getText()).getSpanEnd(spans[0])).toString());
        spans[0].onClick(text);
        Intent web = shadowOf(act).getNextStartedActivity();
        assertEquals(YAWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("用户协议", web.getStringExtra("title"));
        assertEquals(skill.getUserAgreement_URL(), web.getStringExtra("url"));
        spans[1].onClick(text);
        web = shadowOf(act).getNextStartedActivity();
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals(skill.getPrivacyPolicy_URL(), web.getStringExtra("url"));
        // Launching the web screen with the captured intent checks the receiving side: the title
        // extra must land in tv_webTitle and the url extra must be what the WebView last loaded.
        YAWebViewActivity page = Robolectric.buildActivity(YAWebViewActivity.class, web).setup().get();
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.tv_webTitle)).getText().toString());
        assertEquals(skill.getPrivacyPolicy_URL(), shadowOf(page.<android.webkit.WebView>findViewById(R.id.wv_yaWeb)).getLastLoadedUrl());

        dialog.findViewById(R.id.dialog_update_left_btn).performClick();
        assertTrue(act.isFinishing());
        assertNull(shadowOf(act).getNextStartedActivity());
        // The default true is returned when the key is absent, so this passes only if declining
        // did not store false.
        assertTrue(PreferencesUtils.getBooleanValue(YABaseApplication.getInstance(), "is_first_in", true));
    }

    @Test
    public void agreeingStoresItAndOpensTheMainScreen() {
        YAStartAct act = Robolectric.buildActivity(YAStartAct.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_right_btn).performClick();
        assertFalse(PreferencesUtils.getBooleanValue(YABaseApplication.getInstance(), "is_first_in", true));
        assertEquals(YAMainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void laterStartsOpenTheMainScreenAfterThreeSeconds() {
        PreferencesUtils.put(YABaseApplication.getInstance(), "is_first_in", false);
        YAStartAct act = Robolectric.buildActivity(YAStartAct.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // 2900 ms is just short of the delay, so nothing has started yet; the extra 100 ms makes
        // 3000 ms, and the main screen must now be the next started activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(act).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(YAMainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
