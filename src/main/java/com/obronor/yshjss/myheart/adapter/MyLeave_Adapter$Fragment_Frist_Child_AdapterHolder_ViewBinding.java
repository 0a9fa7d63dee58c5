/*
 * Finds the single ImageView_sc view of a row in the given root view, stores it in the holder and
 * clears it on unbind. A second unbind throws because target is already null.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class MyLeave_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private MyLeave_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public MyLeave_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(
      MyLeave_Adapter.Fragment_Frist_Child_AdapterHolder target, View source) {
    this.target = target;

    // Fails, naming the quoted field, if the layout has no view of that id or the view is not an
    // ImageView.
    target.ImageView_sc = Utils.findRequiredViewAsType(source, R.id.ImageView_sc, "field 'ImageView_sc'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyLeave_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImageView_sc = null;
  }
}
