/*
 * Robolectric tests for RecyclerView adapters bound inside a plain Activity. Each test builds an
 * adapter from beans parsed out of inline JSON and lays it out through host(). It then checks the
 * row views and what a tap does, read back as a started intent from the activity's shadow, a
 * popup, or a listener call. Some rows depend on values in the "appSetting" shared preferences,
 * which setPref writes before the adapter binds. The last test checks that a failed purchase
 * leaves is_pay at 0.
 */
package com.obronor.yshjss.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obronor.yshjss.R;
import com.obronor.yshjss.bean.Plugshot;
import com.obronor.yshjss.bean.SkillBean;
import com.obronor.yshjss.bean.VideosBean;
import com.obronor.yshjss.bean.activity.WaitBean;
import com.obronor.yshjss.bean.home.SquareBean;
import com.obronor.yshjss.common.AppContext;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;
import com.obronor.yshjss.utils.Tools;
import com.obronor.yshjss.view.activity.home.Big_vidoe_Activity;
import com.obronor.yshjss.view.activity.login.Login_Pay_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewAdaptersTest {
    /**
     * A new empty Activity for each test; adapters use it as their context, and intents they start
     * are read from its shadow.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Measuring and laying out at an exact 1080x1920 binds rows without waiting for a frame. Only
     * rows that fit become children, and getChildAt(i) matches adapter position i only while the
     * list sits at its top.
     */
    private RecyclerView host(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static void setPref(String key, int value) {
        // Writes with commit, so the value is stored before the method returns; it must run before
        // the adapter that reads it binds.
        AppContext.applicationContext.getSharedPreferences("appSetting", Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    private static <T> List<T> beans(String json, Type type) {
        // Gson's fromJson(String) reads leniently, which lets the test JSON use unquoted names and
        // single-quoted strings; the result is cast unchecked to the caller's element type.
        return new Gson().fromJson(json, type);
    }

    private Intent clickRow(RecyclerView rv, int pos) {
        // pos is a child index, not an adapter position; the result is null when the tap started
        // no activity, as in the hot-list test.
        rv.getChildAt(pos).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void headsOpenTheUsersProfile() {
        List<SquareBean.DataBean> square = beans("[{user_id:7,header_img:'h7'},{user_id:8},{user_id:9},{user_id:10}]",
                new TypeToken<List<SquareBean.DataBean>>() {}.getType());
        RecyclerView rv = host(new FirstHeadAdapte(square));
        // Four beans give a single row child.
        assertEquals(1, rv.getChildCount());
        Intent intent = clickRow(rv, 0);
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row passes its bean's user_id as the string extra "7".
        assertEquals("7", intent.getStringExtra("user_id"));

        FirstHeadAdapter adapter = new FirstHeadAdapter();
        // FirstHeadAdapter takes SkillBean data through setData; its second row must pass user_id
        // 4.
        adapter.setData(beans("[{user_id:3},{user_id:4}]", new TypeToken<List<SkillBean.DataBean>>() {}.getType()));
        rv = host(adapter);
        assertEquals("4", clickRow(rv, 1).getStringExtra("user_id"));
    }

    @Test
    public void hotAndNewListsOpenProfileOrPayPopup() {
        Fragment_FirstNew_Adapter adapter = new Fragment_FirstNew_Adapter(activity);
        // The tag field 'sun,rain' is split at the comma into the two style views.
        adapter.setData(beans("[{user_id:5,nick_name:'Ann',tag:'sun,rain'}]", new TypeToken<List<SquareBean.DataBean>>() {}.getType()));
        RecyclerView rv = host(adapter);
        View row = rv.getChildAt(0);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("sun", ((TextView) row.findViewById(R.id.style_1_tv)).getText().toString());
        assertEquals("rain", ((TextView) row.findViewById(R.id.style_2_tv)).getText().toString());
        assertEquals("5", clickRow(rv, 0).getStringExtra("user_id"));

        // With is_mkf at 1, a tap on the hot row starts nothing and shows a popup instead; the
        // popup's walk_pay_tv closes it and opens Login_Pay_Activity.
        setPref("is_mkf", 1);
        Fragment_FirstHot_Adapter hot = new Fragment_FirstHot_Adapter(activity);
        hot.setData(beans("[{user_id:6,nick_name:'Bo'}]", new TypeToken<List<Plugshot.DataDTO>>() {}.getType()));
        rv = host(hot);
        assertEquals("Bo", ((TextView) rv.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals(null, clickRow(rv, 0));
        // Taken from the application's shadow as the most recently shown popup.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.walk_pay_tv).performClick();
        assertFalse(popup.isShowing());
        assertEquals(Login_Pay_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void videoCoverIsLockedAndBlurredUntilPaid() throws Exception {
        File png = new File(activity.getCacheDir(), "half.png");
        // A 1072x192 PNG, black on its left half and white on its right, gives a sharp edge whose
        // greying shows that the cover was blurred.
        Bitmap half = Bitmap.createBitmap(1072, 192, Bitmap.Config.ARGB_8888);
        half.eraseColor(Color.WHITE);
        int[] black = new int[536 * 192];
        Arrays.fill(black, Color.BLACK);
        // With stride 536, this writes a 536x192 black block from the origin, exactly the left
        // half.
        half.setPixels(black, 0, 536, 0, 0, 536, 192); // the left half
        try (FileOutputStream out = new FileOutputStream(png)) { half.compress(Bitmap.CompressFormat.PNG, 100, out); }

        Fragment_Frist_New_VideoAdapter adapter = new Fragment_Frist_New_VideoAdapter(activity);
        // img is the local PNG path, so loading needs no network; play_url is what the video
        // activity must receive.
        adapter.setData(beans("[{pid:2,img:'" + png.getPath() + "',play_url:'file:///v.mp4'}]", new TypeToken<List<VideosBean.DataDTO>>() {}.getType()));
        RecyclerView rv = host(adapter);
        ImageView cover = rv.getChildAt(0).findViewById(R.id.shipin_iv);
        ImageView mark = rv.getChildAt(0).findViewById(R.id.shipin_suo_iv);
        // Drawables are compared by constant state, which identifies the resource they came from;
        // while unpaid, the mark must be shipin_suo.
        assertEquals(activity.getDrawable(R.mipmap.shipin_suo).getConstantState(), mark.getDrawable().getConstantState());
        // The cover arrives asynchronously, so the loop waits up to 100 rounds of 50 ms, about 5
        // s, idling the main looper each round until a BitmapDrawable is set; if none ever is, the
        // cast below fails.
        for (int i = 0; i < 100 && !(cover.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bitmap shown = ((BitmapDrawable) cover.getDrawable()).getBitmap();
        // Samples the red channel in the middle row, just left of the centre. For a
        // 1072-pixel-wide result, x = 536 - 10 = 526, which is inside the black half. Unblurred,
        // it reads 0, so a value between 30 and 225 means white has been mixed in.
        int nearEdge = Color.red(shown.getPixel(shown.getWidth() / 2 - shown.getWidth() / 100, shown.getHeight() / 2));
        assertFalse("black next to the white half turns grey, was " + nearEdge, nearEdge < 30 || nearEdge > 225);

        Intent intent = clickRow(rv, 0);
        assertEquals(Big_vidoe_Activity.class.getName(), intent.getComponent().getClassName());
        // Building the activity with the captured intent must set play_url as the video path and
        // start playback.
        VideoView video = Robolectric.buildActivity(Big_vidoe_Activity.class, intent).setup().get().findViewById(R.id.video_view);
        assertEquals("file:///v.mp4", shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

        setPref("is_pay", 1); // paid, set by the test alone
        // After the data change, the list is measured and laid out again so the row is rebound.
        // The mark is looked up afresh because the row view may be a new one.
        adapter.notifyDataSetChanged();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        mark = rv.getChildAt(0).findViewById(R.id.shipin_suo_iv);
        assertEquals(activity.getDrawable(R.mipmap.bofang).getConstantState(), mark.getDrawable().getConstantState());
    }

    @Test
    public void evaluateHighlightsChoiceAndReportsTap() {
        Evaluate_Adapter adapter = new Evaluate_Adapter();
        adapter.setTags(beans("[{name:'good'},{name:'fine'},{name:'bad'}]", new TypeToken<List<WaitBean.DataDTO>>() {}.getType()));
        // setChick(1) marks the second tag: its background must be the blue border, and the others
        // must keep the gray one.
        adapter.setChick(1);
        List<Integer> taps = new ArrayList<>();
        // The listener receives the tapped position, so tapping the third row must report 2.
        adapter.setEvaluateListener(taps::add);
        RecyclerView rv = host(adapter);
        TextView second = rv.getChildAt(1).findViewById(R.id.type_1);
        assertEquals("fine", second.getText().toString());
        assertEquals(activity.getDrawable(R.drawable.boder_all_blue_10).getConstantState(), second.getBackground().getConstantState());
        assertEquals(activity.getDrawable(R.drawable.boder_all_gray_10).getConstantState(), rv.getChildAt(0).findViewById(R.id.type_1).getBackground().getConstantState());
        rv.getChildAt(2).performClick();
        assertEquals(2, (int) taps.get(0));
    }

    @Test
    public void purchaseStaysUnpaid() {
        // The pay button must fail with the pay_failed toast, keep the activity open and leave
        // is_pay at its default 0.
        Login_Pay_Activity pay = Robolectric.buildActivity(Login_Pay_Activity.class).setup().get();
        pay.findViewById(R.id.pay_bt).performClick();
        assertEquals(pay.getString(R.string.pay_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(0, Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0));
    }
}
