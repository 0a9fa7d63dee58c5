/*
 * Binds HeartLeaveActivity's view fields and click handlers with Butter Knife, and undoes both in
 * unbind. The constructor looks up seven views into the activity's fields and attaches debounced
 * click listeners to eight views. Three of those views call target.video and five call
 * target.topic, so each handler has to tell its sources apart by view id. Each clickable view is
 * kept in its own field so unbind can detach its listener. Unbind may run only once; afterwards
 * the activity's view fields are null.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.util.RoundImageView;

public class HeartLeaveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private HeartLeaveActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor, like every other
   * view* field below.
   */
  private View viewImageViewBf;

  private View viewIvBack;

  private View viewTopicCurrent;

  private View viewTopicRefresh;

  private View viewImageViewPinglun;

  private View viewIvPl;

  private View viewImageViewLast;

  private View viewImageViewNext;

  public HeartLeaveActivity_ViewBinding(HeartLeaveActivity target) {
    // Uses the window's decor view as the search root, so it must be called after setContentView
    // and every bound id must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public HeartLeaveActivity_ViewBinding(final HeartLeaveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is missing or the view is of another class.
    target.TextView_gongming = Utils.findRequiredViewAsType(source, R.id.TextView_gongming, "field 'TextView_gongming'", TextView.class);
    target.ConstraintLayout_heartleave = Utils.findRequiredViewAsType(source, R.id.ConstraintLayout_heartleave, "field 'ConstraintLayout_heartleave'", ConstraintLayout.class);
    target.topic_body = Utils.findRequiredViewAsType(source, R.id.topic_body, "field 'topic_body'", TextView.class);
    target.RoundImageView_icon = Utils.findRequiredViewAsType(source, R.id.RoundImageView_icon, "field 'RoundImageView_icon'", RoundImageView.class);
    target.TextView_name = Utils.findRequiredViewAsType(source, R.id.TextView_name, "field 'TextView_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    View view;
    // ImageView_bf is both a field and a click source, so it is found once with findRequiredView
    // and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.ImageView_bf, "field 'ImageView_bf' and method 'video'");
    target.ImageView_bf = Utils.castView(view, R.id.ImageView_bf, "field 'ImageView_bf'", ImageView.class);
    viewImageViewBf = view;
    // DebouncingOnClickListener drops clicks that arrive before the first one has been dispatched,
    // so a fast double tap calls video once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video(p0);
      }
    });
    // This and the next four views all call topic; the activity must branch on p0's id to know
    // which one was tapped.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'topic'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_current, "method 'topic'");
    viewTopicCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_refresh, "method 'topic'");
    viewTopicRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageView_pinglun, "method 'topic'");
    viewImageViewPinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pl, "method 'topic'");
    viewIvPl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topic(p0);
      }
    });
    // ImageView_last and ImageView_next share the video handler with ImageView_bf.
    view = Utils.findRequiredView(source, R.id.ImageView_last, "method 'video'");
    viewImageViewLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageView_next, "method 'video'");
    viewImageViewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeartLeaveActivity target = this.target;
    // A repeated unbind fails here, before any view field or listener is touched, because target
    // was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer references the old view tree
    // through them.
    target.TextView_gongming = null;
    target.ConstraintLayout_heartleave = null;
    target.topic_body = null;
    target.RoundImageView_icon = null;
    target.TextView_name = null;
    target.tv_sex = null;
    target.ImageView_bf = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // holds the activity.
    viewImageViewBf.setOnClickListener(null);
    viewImageViewBf = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTopicCurrent.setOnClickListener(null);
    viewTopicCurrent = null;
    viewTopicRefresh.setOnClickListener(null);
    viewTopicRefresh = null;
    viewImageViewPinglun.setOnClickListener(null);
    viewImageViewPinglun = null;
    viewIvPl.setOnClickListener(null);
    viewIvPl = null;
    viewImageViewLast.setOnClickListener(null);
    viewImageViewLast = null;
    viewImageViewNext.setOnClickListener(null);
    viewImageViewNext = null;
  }
}
