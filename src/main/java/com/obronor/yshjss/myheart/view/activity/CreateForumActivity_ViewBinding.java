/*
 * Connects a CreateForumActivity to its layout. The constructor looks up each view by ID under a
 * root view, stores it in the activity's fields, and wires two clickable views to the activity's
 * commit method. unbind reverses all of this. The class keeps the activity and both clickable
 * views so unbind can reach them later. It must be constructed before unbind is called, and unbind
 * may run only once.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;

public class CreateForumActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  private CreateForumActivity target;

  /**
   * Kept only so unbind can detach this view's click listener later.
   */
  private View ivFanhuiView;
  private View mCommitView;

  /**
   * Uses the window's decor view as the search root, so each ID is looked up across the whole
   * activity window.
   */
  public CreateForumActivity_ViewBinding(CreateForumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateForumActivity_ViewBinding(final CreateForumActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.Relative_root = Utils.findRequiredViewAsType(source, R.id.Relative_root, "field 'Relative_root'", RelativeLayout.class);
    target.Relative_address = Utils.findRequiredViewAsType(source, R.id.Relative_address, "field 'Relative_address'", RelativeLayout.class);
    target.Relative_browse = Utils.findRequiredViewAsType(source, R.id.Relative_browse, "field 'Relative_browse'", RelativeLayout.class);
    target.TextView_root = Utils.findRequiredViewAsType(source, R.id.TextView_root, "field 'TextView_root'", TextView.class);
    target.TextView_address = Utils.findRequiredViewAsType(source, R.id.TextView_address, "field 'TextView_address'", TextView.class);
    target.TextView_browse = Utils.findRequiredViewAsType(source, R.id.TextView_browse, "field 'TextView_browse'", TextView.class);
    target.RoundImageView_post1 = Utils.findRequiredViewAsType(source, R.id.RoundImageView_post1, "field 'RoundImageView_post1'", RoundImageView.class);
    target.RoundImageView_post2 = Utils.findRequiredViewAsType(source, R.id.RoundImageView_post2, "field 'RoundImageView_post2'", RoundImageView.class);
    target.RoundImageView_post3 = Utils.findRequiredViewAsType(source, R.id.RoundImageView_post3, "field 'RoundImageView_post3'", RoundImageView.class);
    target.ConstraintLayout_post = Utils.findRequiredViewAsType(source, R.id.ConstraintLayout_post, "field 'ConstraintLayout_post'", ConstraintLayout.class);
    target.ImageView_1 = Utils.findRequiredViewAsType(source, R.id.ImageView_1, "field 'ImageView_1'", ImageView.class);
    target.ImageView_2 = Utils.findRequiredViewAsType(source, R.id.ImageView_2, "field 'ImageView_2'", ImageView.class);
    target.ImageView_3 = Utils.findRequiredViewAsType(source, R.id.ImageView_3, "field 'ImageView_3'", ImageView.class);
    View view;
    // Looked up once as a plain View because it serves as both a field and a click target;
    // castView then checks its type before it is stored in the field.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'iv_fanhui' and method 'commit'");
    target.iv_fanhui = Utils.castView(view, R.id.iv_fanhui, "field 'iv_fanhui'", ImageView.class);
    ivFanhuiView = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a double tap doesn't run commit twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
    target.et_EditText = Utils.findRequiredViewAsType(source, R.id.et_EditText, "field 'et_EditText'", EditText.class);
    // This view only feeds commit and gets no field. commit receives the tapped view, so it can
    // tell this button apart from iv_fanhui.
    view = Utils.findRequiredView(source, R.id.mCommit, "method 'commit'");
    mCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateForumActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Relative_root = null;
    target.Relative_address = null;
    target.Relative_browse = null;
    target.TextView_root = null;
    target.TextView_address = null;
    target.TextView_browse = null;
    target.RoundImageView_post1 = null;
    target.RoundImageView_post2 = null;
    target.RoundImageView_post3 = null;
    target.ConstraintLayout_post = null;
    target.ImageView_1 = null;
    target.ImageView_2 = null;
    target.ImageView_3 = null;
    target.iv_fanhui = null;
    target.et_EditText = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
