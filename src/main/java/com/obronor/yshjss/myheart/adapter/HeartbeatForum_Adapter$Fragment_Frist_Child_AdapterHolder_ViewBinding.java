/*
 * Binds the seventeen views of a HeartbeatForum_Adapter row holder to its fields, and clears them
 * again on unbind. ButterKnife.bind locates this class from the holder's class name and runs its
 * constructor once per holder. The assignments must match the holder's @BindView fields one for
 * one, since both methods write to each field directly.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

/**
 * Holds the bound holder until unbind, which is the only place target becomes null.
 */
public class HeartbeatForum_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding
    implements Unbinder {
  private HeartbeatForum_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public HeartbeatForum_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(
      HeartbeatForum_Adapter.Fragment_Frist_Child_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing from source or has the wrong
    // view type, so every listed id must exist in the row layout.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", ConstraintLayout.class);
    target.RoundImageView_icon = Utils.findRequiredViewAsType(source, R.id.RoundImageView_icon, "field 'RoundImageView_icon'", ImageView.class);
    // The dropdown icon, the report menu and the menu's two actions are bound together here; the
    // adapter toggles Relative_jubao's visibility through them.
    target.ImageView_xiala = Utils.findRequiredViewAsType(source, R.id.ImageView_xiala, "field 'ImageView_xiala'", ImageView.class);
    target.Relative_jubao = Utils.findRequiredViewAsType(source, R.id.Relative_jubao, "field 'Relative_jubao'", RelativeLayout.class);
    target.TextView_jubao = Utils.findRequiredViewAsType(source, R.id.TextView_jubao, "field 'TextView_jubao'", TextView.class);
    target.TextView_quxiao = Utils.findRequiredViewAsType(source, R.id.TextView_quxiao, "field 'TextView_quxiao'", TextView.class);
    target.TextView_name = Utils.findRequiredViewAsType(source, R.id.TextView_name, "field 'TextView_name'", TextView.class);
    target.TextView_bq = Utils.findRequiredViewAsType(source, R.id.TextView_bq, "field 'TextView_bq'", TextView.class);
    target.TextView_time = Utils.findRequiredViewAsType(source, R.id.TextView_time, "field 'TextView_time'", TextView.class);
    target.TextView_values = Utils.findRequiredViewAsType(source, R.id.TextView_values, "field 'TextView_values'", TextView.class);
    // All three image slots must exist in the layout even for posts with fewer images, because
    // each is bound here unconditionally.
    target.img_one = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'img_one'", ImageView.class);
    target.img_two = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'img_two'", ImageView.class);
    target.img_three = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'img_three'", ImageView.class);
    target.tv_readNumber = Utils.findRequiredViewAsType(source, R.id.tv_readNumber, "field 'tv_readNumber'", TextView.class);
    target.tv_shareNumber = Utils.findRequiredViewAsType(source, R.id.tv_shareNumber, "field 'tv_shareNumber'", TextView.class);
    target.tv_chatNumber = Utils.findRequiredViewAsType(source, R.id.tv_chatNumber, "field 'tv_chatNumber'", TextView.class);
    target.tv_thumbNumber = Utils.findRequiredViewAsType(source, R.id.tv_thumbNumber, "field 'tv_thumbNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartbeatForum_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.mRootView = null;
    target.RoundImageView_icon = null;
    target.ImageView_xiala = null;
    target.Relative_jubao = null;
    target.TextView_jubao = null;
    target.TextView_quxiao = null;
    target.TextView_name = null;
    target.TextView_bq = null;
    target.TextView_time = null;
    target.TextView_values = null;
    target.img_one = null;
    target.img_two = null;
    target.img_three = null;
    target.tv_readNumber = null;
    target.tv_shareNumber = null;
    target.tv_chatNumber = null;
    target.tv_thumbNumber = null;
  }
}
