/*
 * Connects PeopleNearbyActivity's @BindView fields and its @OnClick back method to views found
 * under a root view, and undoes this in unbind. The one-argument constructor uses the activity
 * window's decor view as that root, so the layout must be set before it runs. unbind may be called
 * only once. It clears target, every bound field and the listener on the kept iv_back view.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.obronor.yshjss.R;

public class PeopleNearbyActivity_ViewBinding implements Unbinder {
  private PeopleNearbyActivity target;

  /**
   * Keeps the iv_back view so unbind can remove the click listener set on it.
   */
  private View view7f0904bd;

  public PeopleNearbyActivity_ViewBinding(PeopleNearbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeopleNearbyActivity_ViewBinding(final PeopleNearbyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.RecycleView_People = Utils.findRequiredViewAsType(source, R.id.RecycleView_People, "field 'RecycleView_People'", RecyclerView.class);
    target.SwitchButton_yc = Utils.findRequiredViewAsType(source, R.id.SwitchButton_yc, "field 'SwitchButton_yc'", SwitchButton.class);
    target.ImageView_Shaixuan = Utils.findRequiredViewAsType(source, R.id.ImageView_Shaixuan, "field 'ImageView_Shaixuan'", ImageView.class);
    target.Relative_People = Utils.findRequiredViewAsType(source, R.id.Relative_People, "field 'Relative_People'", RelativeLayout.class);
    target.refresh_find = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refresh_find'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f0904bd = view;
    // Debouncing suppresses repeated clicks in quick succession, so a double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleNearbyActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecycleView_People = null;
    target.SwitchButton_yc = null;
    target.ImageView_Shaixuan = null;
    target.Relative_People = null;
    target.refresh_find = null;

    view7f0904bd.setOnClickListener(null);
    view7f0904bd = null;
  }
}
