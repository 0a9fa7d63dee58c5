/*
 * Finds four required views in the source and stores them in the feedback activity's fields,
 * attaching no listeners. unbind nulls those fields and the target, and throws if it is called
 * again.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

/**
 * Binds FeedBackActivity's four views. The activity sets its own listeners, so unbind only clears
 * the fields.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    this.target = target;

    // Each lookup throws with the given description when the id is missing or the view is of
    // another type.
    target.iv_quit = Utils.findRequiredViewAsType(source, R.id.iv_quit, "field 'iv_quit'", ImageView.class);
    target.edt_values = Utils.findRequiredViewAsType(source, R.id.edt_values, "field 'edt_values'", EditText.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.btn_sub = Utils.findRequiredViewAsType(source, R.id.btn_sub, "field 'btn_sub'", Button.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_quit = null;
    target.edt_values = null;
    target.tv_number = null;
    target.btn_sub = null;
  }
}
