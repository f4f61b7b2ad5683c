/*
 * Finds the avatar, snack, root and two video views in a TalkClassActivity layout and stores them
 * in the activity's fields. It also sends clicks on the avatar and snack views to the activity's
 * onClick. The constructor does every lookup and listener setup at once. unbind later clears the
 * same fields, detaches both listeners and works only once per instance.
 */
package com.gardenor.youthclass.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.ClassVideoView;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.youthclass.R;

public final class TalkClassActivity_ViewBinding implements Unbinder {
  /**
   * Set only from construction until unbind; null afterwards marks the binding as cleared.
   */
  private TalkClassActivity target;

  /**
   * The raw view is kept here so unbind can still remove its click listener after the activity's
   * typed field has been nulled.
   */
  private View layoutAvatar;

  private View snackView;

  @UiThread
  public TalkClassActivity_ViewBinding(TalkClassActivity target) {
    // The search starts from the window's decor view, so the activity's content view must already
    // be set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkClassActivity_ViewBinding(final TalkClassActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the description string goes into the thrown exception's message,
    // naming both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.layout_avatar, "field 'mLayoutAvatarView' and method 'onClick'");
    target.mLayoutAvatarView = Utils.castView(view, R.id.layout_avatar, "field 'mLayoutAvatarView'", OpenClassAvatarView.class);
    layoutAvatar = view;
    // The debouncing listener drops a click that arrives before the previous click's main-thread
    // re-enable has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        // Avatar and snack clicks both go to the same target.onClick, with the clicked view passed
        // through.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_class_room_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.fragment_class_room_snack, "field 'mSnackView'", SnackView.class);
    snackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mLayoutVideo = Utils.findRequiredViewAsType(source, R.id.yy_tea_video, "field 'mLayoutVideo'", ViewGroup.class);
    target.mTeaVideoView = Utils.findRequiredViewAsType(source, R.id.tea_1v1_video, "field 'mTeaVideoView'", ClassVideoView.class);
    target.mStuVideoView = Utils.findRequiredViewAsType(source, R.id.stu_1v1_video, "field 'mStuVideoView'", ClassVideoView.class);
  }

  @Override
  public void unbind() {
    TalkClassActivity target = this.target;
    // The check runs before any field is cleared, so a second unbind fails with this message
    // rather than a NullPointerException on layoutAvatar.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAvatarView = null;
    target.mSnackView = null;
    target.mRootView = null;
    target.mLayoutVideo = null;
    target.mTeaVideoView = null;
    target.mStuVideoView = null;

    // Each anonymous listener captures the target activity, so removing them stops the views from
    // still referring to it.
    layoutAvatar.setOnClickListener(null);
    layoutAvatar = null;
    snackView.setOnClickListener(null);
    snackView = null;
  }
}
