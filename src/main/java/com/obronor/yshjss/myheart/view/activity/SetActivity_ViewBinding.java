/*
 * Finds SetActivity's back icon, three menu rows and exit button in a layout tree and stores them
 * in the activity's fields. It installs no listeners, because SetActivity sets them itself in
 * init_click. The one-argument constructor searches the window's decor view. unbind clears the
 * fields once and throws on a second call.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.iv_quit = Utils.findRequiredViewAsType(source, R.id.iv_quit, "field 'iv_quit'", ImageView.class);
    target.linear_gywm = Utils.findRequiredViewAsType(source, R.id.linear_gywm, "field 'linear_gywm'", LinearLayout.class);
    target.btn_finish_all = Utils.findRequiredViewAsType(source, R.id.btn_finish_all, "field 'btn_finish_all'", Button.class);
    target.linear_qiehuan = Utils.findRequiredViewAsType(source, R.id.linear_qiehuan, "field 'linear_qiehuan'", LinearLayout.class);
    target.linear_zx = Utils.findRequiredViewAsType(source, R.id.linear_zx, "field 'linear_zx'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_quit = null;
    target.linear_gywm = null;
    target.btn_finish_all = null;
    target.linear_qiehuan = null;
    target.linear_zx = null;
  }
}
