/*
 * Assigns First_Fragment's annotated fields from views found in the inflated layout, and attaches
 * a debounced click listener that calls gotoChoose. unbind reverses this by nulling the fields and
 * removing the listener, and it may be called only once.
 */
package com.obronor.yshjss.myheart.view.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obronor.yshjss.R;

public class First_Fragment_ViewBinding implements Unbinder {
  private First_Fragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View gotoChooseView;

  public First_Fragment_ViewBinding(final First_Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the requested type;
    // the quoted text names the field in that error.
    target.RecycleView_First = Utils.findRequiredViewAsType(source, R.id.RecycleView_First, "field 'RecycleView_First'", RecyclerView.class);
    target.iv_liusheng = Utils.findRequiredViewAsType(source, R.id.iv_liusheng, "field 'iv_liusheng'", ImageView.class);
    target.iv_fujin = Utils.findRequiredViewAsType(source, R.id.iv_fujin, "field 'iv_fujin'", ImageView.class);
    target.iv_luntan = Utils.findRequiredViewAsType(source, R.id.iv_luntan, "field 'iv_luntan'", ImageView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.gotoChoose, "method 'gotoChoose'");
    gotoChooseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, which
    // guards gotoChoose against firing twice on a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoChoose(p0);
      }
    });
  }

  @Override
  public void unbind() {
    First_Fragment target = this.target;
    // A second call fails here because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecycleView_First = null;
    target.iv_liusheng = null;
    target.iv_fujin = null;
    target.iv_luntan = null;
    target.mSmartRefreshLayout = null;

    gotoChooseView.setOnClickListener(null);
    gotoChooseView = null;
  }
}
