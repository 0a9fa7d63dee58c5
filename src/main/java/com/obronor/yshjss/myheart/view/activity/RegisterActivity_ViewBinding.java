/*
 * Binds RegisterActivity's views the Butter Knife way. The constructor looks up each required view
 * under a source view, stores it in the activity's field and attaches debouncing click listeners
 * that call target.login. unbind undoes all of this, so it must run only once, after the
 * constructor.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

/**
 * Binds RegisterActivity's three fields and routes TextView_Register_login and
 * Button_Register_xiayibu to login.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTextViewRegisterLogin;

  private View viewButtonRegisterXiayibu;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root here, so the activity must already have called
    // setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string becomes part of
    // the error message.
    view = Utils.findRequiredView(source, R.id.TextView_Register_login, "field 'TextView_Register_login' and method 'login'");
    target.TextView_Register_login = Utils.castView(view, R.id.TextView_Register_login, "field 'TextView_Register_login'", TextView.class);
    // The view is kept here as well so unbind can detach its listener after the activity's field
    // has been set to null.
    viewTextViewRegisterLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // This button is bound only for its click and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.Button_Register_xiayibu, "method 'login'");
    viewButtonRegisterXiayibu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared first, so a second unbind call fails here rather than touching nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextView_Register_login = null;
    target.et_name = null;
    target.et_pwd = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, alive.
    viewTextViewRegisterLogin.setOnClickListener(null);
    viewTextViewRegisterLogin = null;
    viewButtonRegisterXiayibu.setOnClickListener(null);
    viewButtonRegisterXiayibu = null;
  }
}
