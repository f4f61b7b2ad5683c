/*
 * Binds the video surface, share and status texts, loading animation and active video view of a
 * WonderfulShareView by id from a source view, and nulls them in unbind. Each lookup throws if its
 * id is missing or its type differs from the one expected here.
 */
package com.gardenor.coursedetail.view;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;

public class WonderfulShareView_ViewBinding implements Unbinder {
  private WonderfulShareView target;

  @UiThread
  public WonderfulShareView_ViewBinding(WonderfulShareView target) {
    // The view is searched as its own source, so its layout must be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public WonderfulShareView_ViewBinding(WonderfulShareView target, View source) {
    this.target = target;

    // The surface must exist before the view adds its SurfaceHolder callback.
    target.mDisplayView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'mDisplayView'", SurfaceView.class);
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.iv_loading_anim, "field 'mLoadingView'", LottieAnimationView.class);
    target.mActiveView = Utils.findRequiredViewAsType(source, R.id.active_view, "field 'mActiveView'", ActiveVideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WonderfulShareView target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDisplayView = null;
    target.mTvShare = null;
    target.mTvStatus = null;
    target.mLoadingView = null;
    target.mActiveView = null;
  }
}
