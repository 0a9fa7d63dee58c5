/*
 * Binds the six views of a FocusOn_Adapter row holder to its fields, and later clears them.
 * ButterKnife.bind finds this class by the holder's class name and runs the constructor once per
 * holder. unbind reverses each assignment.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class FocusOn_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private FocusOn_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public FocusOn_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(FocusOn_Adapter.Fragment_Frist_Child_AdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from source or
    // names a view of another type, so a layout lacking any of these ids fails at bind time rather
    // than on first use.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", ConstraintLayout.class);
    target.RoundImageView_icon = Utils.findRequiredViewAsType(source, R.id.RoundImageView_icon, "field 'RoundImageView_icon'", ImageView.class);
    target.TextView_name = Utils.findRequiredViewAsType(source, R.id.TextView_name, "field 'TextView_name'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.mDate, "field 'mDate'", TextView.class);
    target.dissGZ = Utils.findRequiredViewAsType(source, R.id.dissGZ, "field 'dissGZ'", TextView.class);
    target.tv_hasguanzhu = Utils.findRequiredViewAsType(source, R.id.tv_hasguanzhu, "field 'tv_hasguanzhu'", TextView.class);
  }

  @Override
  public void unbind() {
    FocusOn_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw on the check above instead of nulling the
    // fields twice; the field nulling below drops the holder's references to the row views.
    this.target = null;

    target.mRootView = null;
    target.RoundImageView_icon = null;
    target.TextView_name = null;
    target.mDate = null;
    target.dissGZ = null;
    target.tv_hasguanzhu = null;
  }
}
