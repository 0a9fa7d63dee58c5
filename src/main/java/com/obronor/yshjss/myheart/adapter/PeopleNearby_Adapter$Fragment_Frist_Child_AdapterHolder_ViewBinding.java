/*
 * Looks up the ten views of a row in the given root view and assigns them to the holder's fields;
 * unbind nulls the same ten fields and the target. The constructor runs once per holder. unbind
 * may run only once, because a second call finds target null and throws.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class PeopleNearby_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private PeopleNearby_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public PeopleNearby_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(
      PeopleNearby_Adapter.Fragment_Frist_Child_AdapterHolder target, View source) {
    this.target = target;

    // Each field is required with the stated class. A missing id or a view of another class fails
    // the lookup, and the quoted text names the field in the error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", ConstraintLayout.class);
    target.RoundImageView_icon = Utils.findRequiredViewAsType(source, R.id.RoundImageView_icon, "field 'RoundImageView_icon'", ImageView.class);
    target.Linear_bottom = Utils.findRequiredViewAsType(source, R.id.Linear_bottom, "field 'Linear_bottom'", LinearLayout.class);
    target.ImageView_xiala = Utils.findRequiredViewAsType(source, R.id.ImageView_xiala, "field 'ImageView_xiala'", ImageView.class);
    target.Relative_jubao = Utils.findRequiredViewAsType(source, R.id.Relative_jubao, "field 'Relative_jubao'", RelativeLayout.class);
    target.TextView_jubao = Utils.findRequiredViewAsType(source, R.id.TextView_jubao, "field 'TextView_jubao'", TextView.class);
    target.TextView_quxiao = Utils.findRequiredViewAsType(source, R.id.TextView_quxiao, "field 'TextView_quxiao'", TextView.class);
    target.tv_nianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tv_nianling'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);
  }

  @Override
  public void unbind() {
    PeopleNearby_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    // Guards against a double unbind: the first call nulled this.target before it cleared the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all ten fields lets the holder drop its references to the row's views.
    target.mRootView = null;
    target.RoundImageView_icon = null;
    target.Linear_bottom = null;
    target.ImageView_xiala = null;
    target.Relative_jubao = null;
    target.TextView_jubao = null;
    target.TextView_quxiao = null;
    target.tv_nianling = null;
    target.tv_city = null;
    target.tv_target = null;
  }
}
