/*
 * Fills FansActivity's four view fields, including the title TextView, by ID lookup under a root
 * view. unbind nulls them and may run only once, after construction.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obronor.yshjss.R;

public class FansActivity_ViewBinding implements Unbinder {
  private FansActivity target;

  public FansActivity_ViewBinding(FansActivity target) {
    // Using the decor view as the root means IDs are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  public FansActivity_ViewBinding(FansActivity target, View source) {
    this.target = target;

    target.RecycleView_Fans = Utils.findRequiredViewAsType(source, R.id.RecycleView_Fans, "field 'RecycleView_Fans'", RecyclerView.class);
    target.iv_quit = Utils.findRequiredViewAsType(source, R.id.iv_quit, "field 'iv_quit'", ImageView.class);
    target.refresh_find = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refresh_find'", SmartRefreshLayout.class);
    // The title view is required even when no title extra is passed; a missing or wrongly typed ID
    // throws here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecycleView_Fans = null;
    target.iv_quit = null;
    target.refresh_find = null;
    target.mTitle = null;
  }
}
