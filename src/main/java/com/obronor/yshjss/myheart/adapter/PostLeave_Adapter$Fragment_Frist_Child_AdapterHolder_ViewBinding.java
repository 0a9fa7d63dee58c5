/*
 * Finds the TextView_pm and TextView_values views of a row in the given root view, stores them in
 * the holder, and nulls them on unbind. Calling unbind twice throws, because the first call clears
 * target.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class PostLeave_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private PostLeave_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public PostLeave_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(
      PostLeave_Adapter.Fragment_Frist_Child_AdapterHolder target, View source) {
    this.target = target;

    // Both lookups are required. A missing id or a wrong view class fails, and the quoted text
    // names the field.
    target.TextView_pm = Utils.findRequiredViewAsType(source, R.id.TextView_pm, "field 'TextView_pm'", TextView.class);
    target.TextView_values = Utils.findRequiredViewAsType(source, R.id.TextView_values, "field 'TextView_values'", TextView.class);
  }

  @Override
  public void unbind() {
    PostLeave_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextView_pm = null;
    target.TextView_values = null;
  }
}
