/*
 * Looks up the five views of a message row in a given root view and stores them in the holder's
 * fields, then clears those fields on unbind. The constructor runs once per holder. unbind may run
 * only once, because the first call nulls target and a second call finds nothing to clear and
 * throws.
 */
package com.obronor.yshjss.myheart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class Message_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which marks the binding as cleared.
   */
  private Message_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public Message_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(
      Message_Adapter.Fragment_Frist_Child_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from source, or one of a class other than the one
    // given, fails the call, and the quoted text names the field in the error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", ConstraintLayout.class);
    target.RoundImageView_icon = Utils.findRequiredViewAsType(source, R.id.RoundImageView_icon, "field 'RoundImageView_icon'", ImageView.class);
    target.TextView_name = Utils.findRequiredViewAsType(source, R.id.TextView_name, "field 'TextView_name'", TextView.class);
    target.mTarget = Utils.findRequiredViewAsType(source, R.id.mTarget, "field 'mTarget'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.mTime, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    Message_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    // A second unbind ends here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.RoundImageView_icon = null;
    target.TextView_name = null;
    target.mTarget = null;
    target.mTime = null;
  }
}
