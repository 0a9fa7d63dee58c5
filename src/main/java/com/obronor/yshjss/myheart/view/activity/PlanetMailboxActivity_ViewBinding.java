/*
 * Looks up PlanetMailboxActivity's tv_post and tv_get TextViews under a root view, assigns them to
 * the activity and clears them in unbind. Without a root argument, the window's decor view is
 * searched, so the layout must already be set.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class PlanetMailboxActivity_ViewBinding implements Unbinder {
  private PlanetMailboxActivity target;

  public PlanetMailboxActivity_ViewBinding(PlanetMailboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanetMailboxActivity_ViewBinding(PlanetMailboxActivity target, View source) {
    this.target = target;

    target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
    target.tv_get = Utils.findRequiredViewAsType(source, R.id.tv_get, "field 'tv_get'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanetMailboxActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_post = null;
    target.tv_get = null;
  }
}
