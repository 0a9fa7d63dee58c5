/*
 * Finds UserInfoActivity's twelve views in a layout tree and writes them into the activity's
 * fields: the post list, bottom bar, back icon, avatar, name, sex, signature, three counters, and
 * the follow and message buttons. No listeners are installed here; UserInfoActivity.init_click
 * sets them after binding. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and it
    // names the quoted field in the message. A layout missing any of these views therefore fails
    // at bind time rather than later.
    target.RecycleView_Userinfo = Utils.findRequiredViewAsType(source, R.id.RecycleView_Userinfo, "field 'RecycleView_Userinfo'", RecyclerView.class);
    target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
    target.iv_quit = Utils.findRequiredViewAsType(source, R.id.iv_quit, "field 'iv_quit'", ImageView.class);
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_fans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tv_fans'", TextView.class);
    target.tv_topics = Utils.findRequiredViewAsType(source, R.id.tv_topics, "field 'tv_topics'", TextView.class);
    target.Button_gz = Utils.findRequiredViewAsType(source, R.id.Button_gz, "field 'Button_gz'", Button.class);
    target.Button_sl = Utils.findRequiredViewAsType(source, R.id.Button_sl, "field 'Button_sl'", Button.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind finds target null and throws; the local copy lets the field be cleared
    // before the activity's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecycleView_Userinfo = null;
    target.linear_bottom = null;
    target.iv_quit = null;
    target.head_img = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_signature = null;
    target.tv_attention = null;
    target.tv_fans = null;
    target.tv_topics = null;
    target.Button_gz = null;
    target.Button_sl = null;
  }
}
