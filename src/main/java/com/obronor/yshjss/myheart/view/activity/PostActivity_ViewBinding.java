/*
 * Connects PostActivity's annotated fields and its commit method to the views of an inflated
 * layout, and clears them again on unbind. The constructor looks up every bound id in the source
 * view, casts it to the field's type and stores it in the activity, then attaches debounced click
 * listeners for the back button and the post button that both call commit. unbind is the reverse
 * and may be called only once.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;

public class PostActivity_ViewBinding implements Unbinder {
  private PostActivity target;

  private View ivFanhuiView;

  private View mCommitView;

  /**
   * Binds against the activity's decor view, so every id must be in the layout set with
   * setContentView.
   */
  public PostActivity_ViewBinding(PostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has
   * another type, so the layout and the fields must match.
   */
  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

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
    // iv_fanhui is both a field and a click target, so it is found once, cast for the field, and
    // kept in ivFanhuiView to clear its listener later.
    view = Utils.findRequiredView(source, R.id.iv_fanhui, "field 'iv_fanhui' and method 'commit'");
    target.iv_fanhui = Utils.castView(view, R.id.iv_fanhui, "field 'iv_fanhui'", ImageView.class);
    ivFanhuiView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit(p0);
      }
    });
    // mCommit has no field in the activity; only its listener is bound, and the view is kept so
    // unbind can remove it.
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
    PostActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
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

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous listener classes.
    ivFanhuiView.setOnClickListener(null);
    ivFanhuiView = null;
    mCommitView.setOnClickListener(null);
    mCommitView = null;
  }
}
