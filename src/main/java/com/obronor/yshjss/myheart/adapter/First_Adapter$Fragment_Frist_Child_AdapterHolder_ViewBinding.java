/*
 * Connects a First_Adapter row holder to its five views, including a RoundImageView.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding and runs the constructor to fill the fields. unbind clears them again, and only
 * once.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;

public class First_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private First_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public First_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(First_Adapter.Fragment_Frist_Child_AdapterHolder target,
      View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
    // The lookup also checks the class, so the RoundImageView_Item view in the layout must be a
    // RoundImageView. Otherwise IllegalStateException is thrown, naming the field text.
    target.RoundImageView_Item = Utils.findRequiredViewAsType(source, R.id.RoundImageView_Item, "field 'RoundImageView_Item'", RoundImageView.class);
    target.home_name = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'home_name'", TextView.class);
    target.home_sex = Utils.findRequiredViewAsType(source, R.id.home_sex, "field 'home_sex'", TextView.class);
    target.home_location = Utils.findRequiredViewAsType(source, R.id.home_location, "field 'home_location'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    First_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.RoundImageView_Item = null;
    target.home_name = null;
    target.home_sex = null;
    target.home_location = null;
  }
}
