/*
 * Fills DynamicActivity's three view fields by ID lookup under a root view, and unbind clears them
 * again. unbind may be called only once, after construction.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obronor.yshjss.R;

public class DynamicActivity_ViewBinding implements Unbinder {
  private DynamicActivity target;

  public DynamicActivity_ViewBinding(DynamicActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicActivity_ViewBinding(DynamicActivity target, View source) {
    this.target = target;

    // Throws if an ID is missing or the view is of another type; the quoted text names the field
    // in the error.
    target.RecycleView_Dynamic = Utils.findRequiredViewAsType(source, R.id.RecycleView_Dynamic, "field 'RecycleView_Dynamic'", RecyclerView.class);
    target.iv_quit = Utils.findRequiredViewAsType(source, R.id.iv_quit, "field 'iv_quit'", ImageView.class);
    target.refresh_find = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refresh_find'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicActivity target = this.target;
    // A repeat unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecycleView_Dynamic = null;
    target.iv_quit = null;
    target.refresh_find = null;
  }
}
