/*
 * Binds the root, title bar, H5 area, video areas, teacher and student video views, bottom bar and
 * snack view of a YouthClassV2Activity into the activity's fields. Only the snack view gets a
 * click listener, and it sends taps to the activity's onClick. The constructor does all lookups in
 * order and throws at the first missing or mistyped view. unbind reverses it once.
 */
package com.gardenor.youthclass.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.baseclass.view.YouthClassVideoView;
import com.gardenor.baseclass.view.YouthTitleBarView;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.view.YouthBottomBarView;

public final class YouthClassV2Activity_ViewBinding implements Unbinder {
  private YouthClassV2Activity target;

  /**
   * Kept so unbind can detach the snack listener; it is the only view here with a click listener.
   */
  private View snackView;

  @UiThread
  public YouthClassV2Activity_ViewBinding(YouthClassV2Activity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthClassV2Activity_ViewBinding(final YouthClassV2Activity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is absent or the view's class does not match, naming the
    // field in the message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.youth_class_title_bar, "field 'mTitleBar'", YouthTitleBarView.class);
    target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", YouthClassVideoView.class);
    target.mVideoStuArea = Utils.findRequiredViewAsType(source, R.id.stu_video_view, "field 'mVideoStuArea'", YouthClassVideoView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", YouthBottomBarView.class);
    // The untyped lookup comes before the cast so the same view can also receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.view_msg_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.view_msg_snack, "field 'mSnackView'", SnackView.class);
    snackView = view;
    // Debouncing drops a click that arrives before the previous one's main-thread re-enable, so a
    // double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    YouthClassV2Activity target = this.target;
    // Failing here on a second call comes before snackView, already null then, would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mTitleBar = null;
    target.mH5Area = null;
    target.mVideoArea = null;
    target.mVideoTeaArea = null;
    target.mVideoStuArea = null;
    target.mBottomBar = null;
    target.mSnackView = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    snackView.setOnClickListener(null);
    snackView = null;
  }
}
