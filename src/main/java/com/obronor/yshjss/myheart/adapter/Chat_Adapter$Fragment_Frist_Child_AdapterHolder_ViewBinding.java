/*
 * Fills the five bound views of Chat_Adapter's row holder from one inflated row view and nulls
 * them on unbind. Each lookup is required, so the chat_adapter layout must contain all five ids
 * with the declared view types, or building the binding throws. unbind can run only once per
 * binding, because the target reference is cleared on the first call.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;

public class Chat_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  private Chat_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public Chat_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(Chat_Adapter.Fragment_Frist_Child_AdapterHolder target,
      View source) {
    this.target = target;

    // Both image fields are declared as RoundImageView, so the views with these ids in the layout
    // must be of that class or a subclass, or this lookup throws.
    target.RoundImageView_right = Utils.findRequiredViewAsType(source, R.id.RoundImageView_right, "field 'RoundImageView_right'", RoundImageView.class);
    target.RoundImageView_left = Utils.findRequiredViewAsType(source, R.id.RoundImageView_left, "field 'RoundImageView_left'", RoundImageView.class);
    target.Linear_left = Utils.findRequiredViewAsType(source, R.id.Linear_left, "field 'Linear_left'", LinearLayout.class);
    target.Linear_right = Utils.findRequiredViewAsType(source, R.id.Linear_right, "field 'Linear_right'", LinearLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  public void unbind() {
    Chat_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    // After the first unbind target is null, so this check turns a second call into an exception
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RoundImageView_right = null;
    target.RoundImageView_left = null;
    target.Linear_left = null;
    target.Linear_right = null;
    target.tv_right = null;
  }
}
