/*
 * Fills the single bound icon field of Concern_Adapter's row holder from the row view and nulls it
 * on unbind. A missing id or a view that is not an ImageView makes the constructor throw, and a
 * second unbind throws too.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class Concern_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private Concern_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public Concern_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(Concern_Adapter.Fragment_Frist_Child_AdapterHolder target,
      View source) {
    this.target = target;

    // Declared as ImageView, so a subclass such as a rounded image view under this id also passes
    // the type check.
    target.RoundImageView_icon = Utils.findRequiredViewAsType(source, R.id.RoundImageView_icon, "field 'RoundImageView_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    Concern_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    // The first unbind clears target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RoundImageView_icon = null;
  }
}
