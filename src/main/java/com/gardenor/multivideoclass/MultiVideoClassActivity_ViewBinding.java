/*
 * Connects a MultiVideoClassActivity to its layout. The constructor looks up ten views by id under
 * the given root, casts each to its field's type and assigns it to the activity, and unbind
 * releases them. The one-argument constructor uses the window's decor view as that root, so the
 * activity's content must already be set when it runs.
 */
package com.gardenor.multivideoclass;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.multivideoclass.view.MultiVideoClassBottomBar;
import com.gardenor.multivideoclass.view.MultiVideoClassMemberView;
import com.gardenor.multivideoclass.view.MultiVideoClassTitleBar;
import com.gardenor.multivideoclass.view.MultiVideoClassVideoView;

public final class MultiVideoClassActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private MultiVideoClassActivity target;

  @UiThread
  public MultiVideoClassActivity_ViewBinding(MultiVideoClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiVideoClassActivity_ViewBinding(MultiVideoClassActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butterknife throw,
    // with the quoted field name in the error message, so binding fails at the first absent view.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.multi_class_title_bar, "field 'mTitleBar'", MultiVideoClassTitleBar.class);
    target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", MultiVideoClassVideoView.class);
    target.mLayoutClassMembers = Utils.findRequiredViewAsType(source, R.id.class_members, "field 'mLayoutClassMembers'", MultiVideoClassMemberView.class);
    target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", MultiVideoClassBottomBar.class);
    target.mLottieSelfStarView = Utils.findRequiredViewAsType(source, R.id.mLottieView, "field 'mLottieSelfStarView'", LottieAnimationView.class);
    target.mTvOtherStarMsg = Utils.findRequiredViewAsType(source, R.id.mTvOtherStarMsg, "field 'mTvOtherStarMsg'", TextView.class);
    target.mIvGuide = Utils.findRequiredViewAsType(source, R.id.mIvGuide, "field 'mIvGuide'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiVideoClassActivity target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding itself no longer keeps the
    // activity reachable.
    this.target = null;

    target.mRootView = null;
    target.mTitleBar = null;
    target.mH5Area = null;
    target.mVideoArea = null;
    target.mVideoTeaArea = null;
    target.mLayoutClassMembers = null;
    target.mBottomBar = null;
    target.mLottieSelfStarView = null;
    target.mTvOtherStarMsg = null;
    target.mIvGuide = null;
  }
}
