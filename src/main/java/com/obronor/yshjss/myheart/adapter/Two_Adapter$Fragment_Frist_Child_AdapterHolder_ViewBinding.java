/*
 * Binds the six views of a Two_Adapter row holder from its inflated row view, and later clears
 * them. The constructor fills each holder field by id in one pass. unbind sets the same fields to
 * null so the holder no longer references the views.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;

public class Two_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private Two_Adapter.Fragment_Frist_Child_AdapterHolder target;

  /**
   * Each lookup throws if the id is absent from source or the view is not of the requested class,
   * so the row layout must contain all six ids.
   */
  public Two_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(
      Two_Adapter.Fragment_Frist_Child_AdapterHolder target, View source) {
    this.target = target;

    target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.mHeadImg, "field 'mHeadImg'", RoundImageView.class);
    target.RoundImageView_Item = Utils.findRequiredViewAsType(source, R.id.RoundImageView_Item, "field 'RoundImageView_Item'", RoundImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", TextView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.mSex, "field 'mSex'", TextView.class);
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.mTarget, "field 'mTarget'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", LinearLayout.class);
  }

  /**
   * Works once: target is cleared before the view fields, so a second call finds null and throws.
   */
  @Override
  public void unbind() {
    Two_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadImg = null;
    target.RoundImageView_Item = null;
    target.mName = null;
    target.mSex = null;
    target.mTarget = null;
    target.mRootView = null;
  }
}
