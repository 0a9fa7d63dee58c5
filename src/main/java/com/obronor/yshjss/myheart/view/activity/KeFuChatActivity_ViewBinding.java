/*
 * Copies views from a root view into the KeFuChatActivity fields that carry @BindView, and clears
 * them again on unbind.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class KeFuChatActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, where it is set to null so a second unbind fails.
   */
  private KeFuChatActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be in the layout already
   * set.
   */
  @UiThread
  public KeFuChatActivity_ViewBinding(KeFuChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeFuChatActivity_ViewBinding(KeFuChatActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // and field types must match.
    target.iv_gd = Utils.findRequiredViewAsType(source, R.id.iv_gd, "field 'iv_gd'", ImageView.class);
    target.Linear_gd = Utils.findRequiredViewAsType(source, R.id.Linear_gd, "field 'Linear_gd'", LinearLayout.class);
    target.Relative_chat = Utils.findRequiredViewAsType(source, R.id.Relative_chat, "field 'Relative_chat'", RelativeLayout.class);
    target.RecyclerView_chat = Utils.findRequiredViewAsType(source, R.id.RecyclerView_chat, "field 'RecyclerView_chat'", RecyclerView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    target.edt_sub = Utils.findRequiredViewAsType(source, R.id.edt_sub, "field 'edt_sub'", EditText.class);
    target.tv_album = Utils.findRequiredViewAsType(source, R.id.tv_album, "field 'tv_album'", TextView.class);
    target.tv_photo = Utils.findRequiredViewAsType(source, R.id.tv_photo, "field 'tv_photo'", TextView.class);
    target.tv_mp4 = Utils.findRequiredViewAsType(source, R.id.tv_mp4, "field 'tv_mp4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFuChatActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity no longer holds view references
    // after unbinding.
    target.iv_gd = null;
    target.Linear_gd = null;
    target.Relative_chat = null;
    target.RecyclerView_chat = null;
    target.tv_sub = null;
    target.edt_sub = null;
    target.tv_album = null;
    target.tv_photo = null;
    target.tv_mp4 = null;
  }
}
