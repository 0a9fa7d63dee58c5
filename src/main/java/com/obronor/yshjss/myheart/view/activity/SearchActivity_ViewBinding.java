/*
 * Looks up SearchActivity's search text field and six clickable views in a layout tree. It stores
 * the field on the activity and sends a click on any of the six views to the activity's back
 * method. The one-argument constructor uses the window's decor view as the root, so it must run
 * after the activity's content view is set. Each view is kept in a field here so that unbind can
 * later detach its listener; unbind works once, and a second call throws.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View tvOne;

  private View tvTwo;

  private View tvThree;

  private View tvFour;

  private View tvFive;

  private View ivBack;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view is not an EditText, and
    // it quotes the description string in the error.
    target.edt_values = Utils.findRequiredViewAsType(source, R.id.edt_values, "field 'edt_values'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_one, "method 'back'");
    tvOne = view;
    // The debouncing listener ignores clicks that arrive before the main thread has handled the
    // current one, so a quick double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "method 'back'");
    tvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_three, "method 'back'");
    tvThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "method 'back'");
    tvFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five, "method 'back'");
    tvFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the field be nulled before the activity is cleared,
    // so a second unbind sees null and throws.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_values = null;

    // Listeners are removed because each anonymous listener captures the activity; without this
    // the views would keep it reachable.
    tvOne.setOnClickListener(null);
    tvOne = null;
    tvTwo.setOnClickListener(null);
    tvTwo = null;
    tvThree.setOnClickListener(null);
    tvThree = null;
    tvFour.setOnClickListener(null);
    tvFour = null;
    tvFive.setOnClickListener(null);
    tvFive = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
