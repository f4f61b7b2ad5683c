/*
 * Binds the H5 class activity's views onto its fields: mostly view groups and video containers,
 * plus title-bar icons and tip labels. Clicks on the message snack view go to the activity's
 * onClick. All lookups happen in the constructor and are required, so a missing id or mismatched
 * type throws at bind time and names the field. unbind nulls every bound field, detaches the one
 * listener and throws if called again.
 */
package com.gardenor.youthclass.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.NewYouthClassVideoView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.view.SpiritTipView;

public final class NewH5YouthClassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NewH5YouthClassActivity target;

  /**
   * Only the snack view gets a click listener here, so it is the only view unbind must detach.
   */
  private View viewSnack;

  /**
   * Searches the window's decor view, so it must run after the activity has set its content view,
   * or the required lookups throw.
   */
  @UiThread
  public NewH5YouthClassActivity_ViewBinding(NewH5YouthClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewH5YouthClassActivity_ViewBinding(final NewH5YouthClassActivity target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.youth_class_title_bar, "field 'titleBar'", ConstraintLayout.class);
    target.mH5Area = Utils.findRequiredViewAsType(source, R.id.h5_area, "field 'mH5Area'", ViewGroup.class);
    target.mH5AreaCard = Utils.findRequiredViewAsType(source, R.id.h5_area_card, "field 'mH5AreaCard'", ViewGroup.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ViewGroup.class);
    // Both video views are looked up as NewYouthClassVideoView; a layout that uses a different
    // class at these ids fails the type check.
    target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", NewYouthClassVideoView.class);
    target.mVideoStuArea = Utils.findRequiredViewAsType(source, R.id.stu_video_view, "field 'mVideoStuArea'", NewYouthClassVideoView.class);
    target.mVideoStuCard = Utils.findRequiredViewAsType(source, R.id.stu_video_view_card, "field 'mVideoStuCard'", CardView.class);
    target.mVideoTeaCard = Utils.findRequiredViewAsType(source, R.id.tea_video_view_card, "field 'mVideoTeaCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.view_msg_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.view_msg_snack, "field 'mSnackView'", SnackView.class);
    viewSnack = view;
    // The debouncing base ignores clicks that follow the first until it re-enables on the main
    // thread; each click passes through the instrumentation hooks before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The title-bar icons are bound as plain fields with no listeners, so this binding does not
    // handle their clicks.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.imgQuestion = Utils.findRequiredViewAsType(source, R.id.imgQuestion, "field 'imgQuestion'", ImageView.class);
    target.imgFeedback = Utils.findRequiredViewAsType(source, R.id.imgFeedback, "field 'imgFeedback'", ImageView.class);
    target.imgRefreshH5 = Utils.findRequiredViewAsType(source, R.id.imgRefreshH5, "field 'imgRefreshH5'", ImageView.class);
    target.spiritTipView = Utils.findRequiredViewAsType(source, R.id.spirit_tip_view, "field 'spiritTipView'", SpiritTipView.class);
    target.mIvNetworkQuality = Utils.findRequiredViewAsType(source, R.id.iv_network_quality, "field 'mIvNetworkQuality'", ImageView.class);
    target.tvTeaOnWallTip = Utils.findRequiredViewAsType(source, R.id.tv_tea_on_wall_tip, "field 'tvTeaOnWallTip'", TextView.class);
    target.tvStuOnWallTip = Utils.findRequiredViewAsType(source, R.id.tv_stu_on_wall_tip, "field 'tvStuOnWallTip'", TextView.class);
  }

  @Override
  public void unbind() {
    NewH5YouthClassActivity target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.titleBar = null;
    target.mH5Area = null;
    target.mH5AreaCard = null;
    target.mVideoArea = null;
    target.mVideoTeaArea = null;
    target.mVideoStuArea = null;
    target.mVideoStuCard = null;
    target.mVideoTeaCard = null;
    target.mSnackView = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgQuestion = null;
    target.imgFeedback = null;
    target.imgRefreshH5 = null;
    target.spiritTipView = null;
    target.mIvNetworkQuality = null;
    target.tvTeaOnWallTip = null;
    target.tvStuOnWallTip = null;

    // Removing the listener drops the snack view's reference to the activity, which runs through
    // the captured target.
    viewSnack.setOnClickListener(null);
    viewSnack = null;
  }
}
