/*
 * Binds the views of a MultiClassActivity layout to its fields and routes taps on the teacher and
 * student video views to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the search root. The two-argument constructor looks up each required view by id,
 * casts it to the field type, and keeps the two clickable views so unbind can detach their
 * listeners. unbind clears the target reference first, then nulls every bound field and removes
 * both click listeners; a second call throws.
 */
package com.gardenor.multiclass;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.video.MultiClassVideoView;
import com.gardenor.multiclass.view.MultiClassBottomBar;
import com.gardenor.multiclass.view.MultiClassMemberView;
import com.gardenor.multiclass.view.MultiClassTitleBar;

public final class MultiClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; it is the guard against a second unbind.
   */
  private MultiClassActivity target;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View teaVideoView;

  private View stuVideoView;

  @UiThread
  public MultiClassActivity_ViewBinding(MultiClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiClassActivity_ViewBinding(final MultiClassActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field when the id is absent or the
    // view has the wrong type.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.multi_class_title_bar, "field 'mTitleBar'", MultiClassTitleBar.class);
    target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tea_video_view, "field 'mVideoTeaArea' and method 'onClick'");
    target.mVideoTeaArea = Utils.castView(view, R.id.tea_video_view, "field 'mVideoTeaArea'", MultiClassVideoView.class);
    teaVideoView = view;
    // The debouncing listener drops rapid repeat taps; each accepted tap calls target.onClick
    // between instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.stu_video_view, "field 'mVideoStuArea' and method 'onClick'");
    target.mVideoStuArea = Utils.castView(view, R.id.stu_video_view, "field 'mVideoStuArea'", MultiClassVideoView.class);
    stuVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mLayoutClassMembers = Utils.findRequiredViewAsType(source, R.id.class_members, "field 'mLayoutClassMembers'", MultiClassMemberView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", MultiClassBottomBar.class);
  }

  @Override
  public void unbind() {
    MultiClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
    this.target = null;

    target.mRootView = null;
    target.mTitleBar = null;
    target.mH5Area = null;
    target.mVideoArea = null;
    target.mVideoTeaArea = null;
    target.mVideoStuArea = null;
    target.mLayoutClassMembers = null;
    target.mBottomBar = null;

    teaVideoView.setOnClickListener(null);
    teaVideoView = null;
    stuVideoView.setOnClickListener(null);
    stuVideoView = null;
  }
}
