/*
 * Looks up twenty-one views of InformationActivity into its fields with Butter Knife and sets them
 * to null again in unbind. No click or refresh listeners are attached here. Any behaviour on these
 * views, including ImageView_Information_fanhui and refresh_info, therefore has to be set up by
 * the activity itself after binding.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private InformationActivity target;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from its description, if the
    // layout lacks the id or the view is not of the requested class. A layout change that removes
    // or retypes any of these views therefore fails at bind time rather than later.
    target.ConstraintLayout_information = Utils.findRequiredViewAsType(source, R.id.ConstraintLayout_information, "field 'ConstraintLayout_information'", ConstraintLayout.class);
    target.ImageView_Information_1 = Utils.findRequiredViewAsType(source, R.id.ImageView_Information_1, "field 'ImageView_Information_1'", ImageView.class);
    target.ImageView_Information_2 = Utils.findRequiredViewAsType(source, R.id.ImageView_Information_2, "field 'ImageView_Information_2'", ImageView.class);
    target.ImageView_Information_3 = Utils.findRequiredViewAsType(source, R.id.ImageView_Information_3, "field 'ImageView_Information_3'", ImageView.class);
    target.ImageView_1 = Utils.findRequiredViewAsType(source, R.id.ImageView_1, "field 'ImageView_1'", ImageView.class);
    target.ImageView_2 = Utils.findRequiredViewAsType(source, R.id.ImageView_2, "field 'ImageView_2'", ImageView.class);
    target.ImageView_3 = Utils.findRequiredViewAsType(source, R.id.ImageView_3, "field 'ImageView_3'", ImageView.class);
    target.linear_mc = Utils.findRequiredViewAsType(source, R.id.linear_mc, "field 'linear_mc'", LinearLayout.class);
    target.linear_qm = Utils.findRequiredViewAsType(source, R.id.linear_qm, "field 'linear_qm'", LinearLayout.class);
    target.linear_age = Utils.findRequiredViewAsType(source, R.id.linear_age, "field 'linear_age'", LinearLayout.class);
    target.linear_address = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    target.linear_gender = Utils.findRequiredViewAsType(source, R.id.linear_gender, "field 'linear_gender'", LinearLayout.class);
    target.TextView_Information_age = Utils.findRequiredViewAsType(source, R.id.TextView_Information_age, "field 'TextView_Information_age'", TextView.class);
    target.TextView_Information_gender = Utils.findRequiredViewAsType(source, R.id.TextView_Information_gender, "field 'TextView_Information_gender'", TextView.class);
    target.TextView_Information_address = Utils.findRequiredViewAsType(source, R.id.TextView_Information_address, "field 'TextView_Information_address'", TextView.class);
    target.Linear_Information_Label = Utils.findRequiredViewAsType(source, R.id.Linear_Information_Label, "field 'Linear_Information_Label'", LinearLayout.class);
    target.TextView_Information_label = Utils.findRequiredViewAsType(source, R.id.TextView_Information_label, "field 'TextView_Information_label'", TextView.class);
    target.TextView_Information_signature = Utils.findRequiredViewAsType(source, R.id.TextView_Information_signature, "field 'TextView_Information_signature'", TextView.class);
    target.TextView_Information_name = Utils.findRequiredViewAsType(source, R.id.TextView_Information_name, "field 'TextView_Information_name'", TextView.class);
    target.ImageView_Information_fanhui = Utils.findRequiredViewAsType(source, R.id.ImageView_Information_fanhui, "field 'ImageView_Information_fanhui'", ImageView.class);
    // refresh_info must be an androidx SwipeRefreshLayout in the layout, or the cast check above
    // rejects it.
    target.refresh_info = Utils.findRequiredViewAsType(source, R.id.refresh_info, "field 'refresh_info'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A repeated unbind throws here, before any field is touched, because target was cleared on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity holds no reference
    // into its old view tree. The activity must not use these fields after unbind.
    target.ConstraintLayout_information = null;
    target.ImageView_Information_1 = null;
    target.ImageView_Information_2 = null;
    target.ImageView_Information_3 = null;
    target.ImageView_1 = null;
    target.ImageView_2 = null;
    target.ImageView_3 = null;
    target.linear_mc = null;
    target.linear_qm = null;
    target.linear_age = null;
    target.linear_address = null;
    target.linear_gender = null;
    target.TextView_Information_age = null;
    target.TextView_Information_gender = null;
    target.TextView_Information_address = null;
    target.Linear_Information_Label = null;
    target.TextView_Information_label = null;
    target.TextView_Information_signature = null;
    target.TextView_Information_name = null;
    target.ImageView_Information_fanhui = null;
    target.refresh_info = null;
  }
}
