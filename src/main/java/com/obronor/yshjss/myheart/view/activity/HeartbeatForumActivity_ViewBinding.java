/*
 * Binds HeartbeatForumActivity's seven view fields and its two click views with Butter Knife, and
 * undoes both in unbind. iv_back and forum_create both call target.back, which switches on the
 * view id. The four tab labels are bound only as fields; their listeners come from the activity's
 * own init_click.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obronor.yshjss.R;

public class HeartbeatForumActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HeartbeatForumActivity target;

  private View viewIvBack;

  private View viewForumCreate;

  public HeartbeatForumActivity_ViewBinding(HeartbeatForumActivity target) {
    // Searches from the window's decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HeartbeatForumActivity_ViewBinding(final HeartbeatForumActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field, when the id is missing or the
    // view is of another class.
    target.RecycleView_heart = Utils.findRequiredViewAsType(source, R.id.RecycleView_heart, "field 'RecycleView_heart'", RecyclerView.class);
    target.TextView_4 = Utils.findRequiredViewAsType(source, R.id.TextView_4, "field 'TextView_4'", TextView.class);
    target.TextView_3 = Utils.findRequiredViewAsType(source, R.id.TextView_3, "field 'TextView_3'", TextView.class);
    target.TextView_2 = Utils.findRequiredViewAsType(source, R.id.TextView_2, "field 'TextView_2'", TextView.class);
    target.TextView_1 = Utils.findRequiredViewAsType(source, R.id.TextView_1, "field 'TextView_1'", TextView.class);
    target.Relative_xiaozu = Utils.findRequiredViewAsType(source, R.id.Relative_xiaozu, "field 'Relative_xiaozu'", RelativeLayout.class);
    target.refresh_find = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refresh_find'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    viewIvBack = view;
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so back runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forum_create, "method 'back'");
    viewForumCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartbeatForumActivity target = this.target;
    // A second unbind fails here, because the first call cleared target before touching anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecycleView_heart = null;
    target.TextView_4 = null;
    target.TextView_3 = null;
    target.TextView_2 = null;
    target.TextView_1 = null;
    target.Relative_xiaozu = null;
    target.refresh_find = null;

    // The listeners are removed because each anonymous listener holds the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewForumCreate.setOnClickListener(null);
    viewForumCreate = null;
  }
}
