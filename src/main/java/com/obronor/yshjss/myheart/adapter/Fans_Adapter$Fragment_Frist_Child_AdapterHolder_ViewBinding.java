/*
 * Connects a Fans_Adapter row holder to its six views. ButterKnife.bind, called in the holder's
 * constructor, finds this class by the holder's binary name plus _ViewBinding and runs the
 * constructor below. unbind later sets the same fields back to null.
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

public class Fans_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private Fans_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public Fans_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(Fans_Adapter.Fragment_Frist_Child_AdapterHolder target,
      View source) {
    this.target = target;

    // A view that is absent from source, or is not of the given class, makes the lookup throw
    // IllegalStateException, with the field text given here in the message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", ConstraintLayout.class);
    target.RoundImageView_icon = Utils.findRequiredViewAsType(source, R.id.RoundImageView_icon, "field 'RoundImageView_icon'", ImageView.class);
    target.TextView_name = Utils.findRequiredViewAsType(source, R.id.TextView_name, "field 'TextView_name'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.mDate, "field 'mDate'", TextView.class);
    target.dissGZ = Utils.findRequiredViewAsType(source, R.id.dissGZ, "field 'dissGZ'", TextView.class);
    target.tv_hasguanzhu = Utils.findRequiredViewAsType(source, R.id.tv_hasguanzhu, "field 'tv_hasguanzhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fans_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.RoundImageView_icon = null;
    target.TextView_name = null;
    target.mDate = null;
    target.dissGZ = null;
    target.tv_hasguanzhu = null;
  }
}
