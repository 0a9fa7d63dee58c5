/*
 * Checks RecyclerView adapters and a popup that need no app screen of their own, hosting each in a
 * bare Activity. host attaches the adapter to a RecyclerView with a vertical LinearLayoutManager
 * and forces an exact 1080 × 4000 layout. Every row of the short fixed lists is then bound and
 * counted through getChildCount. Taps on rows are checked through started intents, listener
 * callbacks or the backing list.
 */
package com.obronor.yshjss.myheart.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.resource.model.HomeModel;
import com.example.resource.utils.AssetsUtils;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.view.PopupWindow.deletePopWindows;
import com.obronor.yshjss.myheart.view.activity.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HostlessAdaptersTest {
    /**
     * A fresh plain Activity for each test supplies the context, theme and window. setContentView
     * in host replaces the previous list.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private RecyclerView host(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        // Measuring and laying out explicitly gives the list a fixed size, so its rows are created
        // without waiting for a frame. At 4000 px tall every row of these lists is attached, so
        // the child count equals the item count.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv;
    }

    @Test
    public void fixedRowListsShowTheirRows() {
        // These adapters take only a context, so the expected counts of 10, 10, 7 and 5 are the
        // sizes they fill in on their own.
        assertEquals(10, host(new Comments_Adapter(activity)).getChildCount());
        RecyclerView concern = host(new Concern_Adapter(activity));
        assertEquals(10, concern.getChildCount());
        assertNotNull(((ImageView) concern.getChildAt(0).findViewById(R.id.RoundImageView_icon)).getDrawable());

        RecyclerView rv = host(new PostLeave_Adapter(activity));
        assertEquals(7, rv.getChildCount());
        TextView first = rv.getChildAt(0).findViewById(R.id.TextView_pm);
        assertEquals("1st", first.getText().toString());
        assertEquals(activity.getColor(R.color.post_top1), first.getCurrentTextColor());
        // Row 0 reads 1st in the post_top1 colour. Row 3's rank label is INVISIBLE, which hides it
        // but keeps its space.
        assertEquals(View.INVISIBLE, rv.getChildAt(3).findViewById(R.id.TextView_pm).getVisibility());

        MyLeave_Adapter leave = new MyLeave_Adapter(activity);
        List<Integer> taps = new ArrayList<>();
        // The listener receives the tapped row's position, so tapping ImageView_sc in row 3
        // records 3.
        leave.setMyLeaveListener(taps::add);
        rv = host(leave);
        assertEquals(5, rv.getChildCount());
        rv.getChildAt(3).findViewById(R.id.ImageView_sc).performClick();
        assertEquals(3, (int) taps.get(0));
    }

    @Test
    public void focusOnOpensProfileAndDropsRow() {
        // An ArrayList copy of the first three home models, so removing a row changes only this
        // list and not the list that getHomeModel returned.
        List<HomeModel> users = new ArrayList<>(AssetsUtils.getHomeModel(activity).subList(0, 3));
        HomeModel second = users.get(1);
        RecyclerView rv = host(new FocusOn_Adapter(activity, users, false));
        View row = rv.getChildAt(1);
        assertEquals(second.getName(), ((TextView) row.findViewById(R.id.TextView_name)).getText().toString());
        assertEquals("取消关注", ((TextView) row.findViewById(R.id.dissGZ)).getText().toString());
        row.findViewById(R.id.mRootView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(second.getId(), intent.getStringExtra("user_id"));
        assertTrue(intent.getStringExtra("UserJson").contains(second.getName()));

        // Tapping 取消关注 in row 0 removes that user from the backing list, so the former second user
        // moves to index 0.
        rv.getChildAt(0).findViewById(R.id.dissGZ).performClick();
        assertEquals(2, users.size());
        assertEquals(second, users.get(0));
    }

    @Test
    public void deletePopupReportsChoice() {
        List<Boolean> answers = new ArrayList<>();
        // Building the popup with an anchor view shows it at once, so it is already the latest
        // popup. TextView_sc reports true and TextView_qx reports false to the listener, in tap
        // order.
        deletePopWindows popup = new deletePopWindows(activity, activity.getWindow().getDecorView());
        popup.setXieYiListener(answers::add);
        PopupWindow shown = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertEquals(popup, shown);
        shown.getContentView().findViewById(R.id.TextView_sc).performClick();
        shown.getContentView().findViewById(R.id.TextView_qx).performClick();
        assertEquals(true, answers.get(0));
        assertEquals(false, answers.get(1));
    }
}
