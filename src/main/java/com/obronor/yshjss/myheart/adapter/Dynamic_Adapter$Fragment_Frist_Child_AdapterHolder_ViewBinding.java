/*
 * Connects a Dynamic_Adapter row holder to the views of its item layout and later releases them.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name plus
 * _ViewBinding and runs its constructor, which fills the holder's five view fields. unbind may run
 * only after that, and only once.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class Dynamic_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private Dynamic_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public Dynamic_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(Dynamic_Adapter.Fragment_Frist_Child_AdapterHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id in source and checks the view's class. A missing id or a view of
    // another class throws IllegalStateException, whose message includes the field text given
    // here.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", ConstraintLayout.class);
    target.RoundImageView_icon = Utils.findRequiredViewAsType(source, R.id.RoundImageView_icon, "field 'RoundImageView_icon'", ImageView.class);
    target.RoundImageView_photo = Utils.findRequiredViewAsType(source, R.id.RoundImageView_photo, "field 'RoundImageView_photo'", ImageView.class);
    target.TextView_name = Utils.findRequiredViewAsType(source, R.id.TextView_name, "field 'TextView_name'", TextView.class);
    target.mSubTime = Utils.findRequiredViewAsType(source, R.id.mSubTime, "field 'mSubTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Dynamic_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second unbind stops at the check above.
    this.target = null;

    target.mRootView = null;
    target.RoundImageView_icon = null;
    target.RoundImageView_photo = null;
    target.TextView_name = null;
    target.mSubTime = null;
  }
}
