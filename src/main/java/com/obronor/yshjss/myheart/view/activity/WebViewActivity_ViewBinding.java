/*
 * Finds WebViewActivity's title TextView in a layout tree and stores it in the activity's
 * web_title field. The one-argument constructor searches the window's decor view. unbind clears
 * the field and throws if it is called a second time.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.web_title = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'web_title'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_title = null;
  }
}
