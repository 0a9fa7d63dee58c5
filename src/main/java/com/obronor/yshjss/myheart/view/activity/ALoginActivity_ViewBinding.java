/*
 * Finds the login screen's six views in a source view and stores them in the activity's fields.
 * Clicks on two of them go through debouncing listeners to the activity's onClick. unbind undoes
 * this once: it nulls the fields, removes both listeners and drops the view references. A second
 * call to unbind throws.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

/**
 * Binds ALoginActivity's six fields and routes Button_login and cb_login to onClick.
 */
public class ALoginActivity_ViewBinding implements Unbinder {
  private ALoginActivity target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View viewCbLogin;

  private View viewButtonLogin;

  public ALoginActivity_ViewBinding(ALoginActivity target) {
    // Searches from the window's decor view, so the activity's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ALoginActivity_ViewBinding(final ALoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing, naming both the field
    // and the method that needed it.
    view = Utils.findRequiredView(source, R.id.cb_login, "field 'cb_login' and method 'onClick'");
    target.cb_login = Utils.castView(view, R.id.cb_login, "field 'cb_login'", TextView.class);
    viewCbLogin = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Button_login, "field 'Button_login' and method 'onClick'");
    target.Button_login = Utils.castView(view, R.id.Button_login, "field 'Button_login'", Button.class);
    viewButtonLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ConstraintLayout_Login = Utils.findRequiredViewAsType(source, R.id.ConstraintLayout_Login, "field 'ConstraintLayout_Login'", LinearLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.mPwd, "field 'mPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    ALoginActivity target = this.target;
    // A second unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_login = null;
    target.tv1 = null;
    target.Button_login = null;
    target.ConstraintLayout_Login = null;
    target.mName = null;
    target.mPwd = null;

    viewCbLogin.setOnClickListener(null);
    viewCbLogin = null;
    viewButtonLogin.setOnClickListener(null);
    viewButtonLogin = null;
  }
}
