/*
 * Binds the class activity's views onto its fields: the page pager with its number labels, the
 * material frame, the video views, the title bar, the paint tools and the tip labels. Seven views
 * send their clicks to the activity's single onClick: the left and right arrows and the back,
 * snack, upload-issue, paint and message views. Every lookup in the constructor is required and
 * type-checked, so a missing id or wrong widget class fails at bind time and names the field in
 * the message. unbind clears all fields, detaches the seven listeners and may be called only once.
 */
package com.gardenor.youthclass.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.NewYouthClassVideoView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.view.SpiritTipView;

public final class NewYouthClassActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; nulling it in unbind marks the binding as released.
   */
  private NewYouthClassActivity target;

  /**
   * These seven hold the clickable views solely so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View viewLeft;
  private View viewRight;
  private View viewBack;
  private View viewSnack;
  private View viewUploadIssue;
  private View viewPaint;
  private View viewMsg;

  /**
   * Uses the window decor view as the search root, so it has to be called after setContentView.
   */
  @UiThread
  public NewYouthClassActivity_ViewBinding(NewYouthClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order below; the first missing or mistyped view aborts the constructor and
   * leaves the earlier fields already assigned.
   */
  @UiThread
  public NewYouthClassActivity_ViewBinding(final NewYouthClassActivity target, View source) {
    this.target = target;

    View view;
    // The pager must be the project's CustomViewPager; the page number and the page total are
    // separate text views.
    target.mPdfPager = Utils.findRequiredViewAsType(source, R.id.pdfPager, "field 'mPdfPager'", CustomViewPager.class);
    target.mPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_pageNumber, "field 'mPageNumber'", TextView.class);
    target.mPageTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_pageTotal, "field 'mPageTotalNumber'", TextView.class);
    target.mLayoutMaterial = Utils.findRequiredViewAsType(source, R.id.fl_material, "field 'mLayoutMaterial'", FrameLayout.class);
    // Each clickable view is looked up once as a plain View and then cast to the field's type; one
    // local variable is reused for all seven.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    viewLeft = view;
    // The anonymous listener captures the final target; its debouncing base drops clicks that
    // arrive before it re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners send the clicked view to the same target.onClick, which must tell
        // them apart by view id.
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The teacher and student video views are both NewYouthClassVideoView; neither is clickable
    // here.
    target.mVideoTeaArea = Utils.findRequiredViewAsType(source, R.id.tea_video_view, "field 'mVideoTeaArea'", NewYouthClassVideoView.class);
    target.mVideoStuArea = Utils.findRequiredViewAsType(source, R.id.stu_video_view, "field 'mVideoStuArea'", NewYouthClassVideoView.class);
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'mLayoutTitleBar'", ConstraintLayout.class);
    // The back view follows the same pattern, so a tap reaches onClick rather than any dedicated
    // back handler in this binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'mTvTitle'", TextView.class);
    // The snack view is bound the same way as in the H5 activity, with its click sent to onClick.
    view = Utils.findRequiredView(source, R.id.view_msg_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.view_msg_snack, "field 'mSnackView'", SnackView.class);
    viewSnack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The upload-issue, paint and message views each get their own listener, yet all three end in
    // the same handler.
    view = Utils.findRequiredView(source, R.id.iv_upload_issue, "field 'mIvUploadIssue' and method 'onClick'");
    target.mIvUploadIssue = Utils.castView(view, R.id.iv_upload_issue, "field 'mIvUploadIssue'", ImageView.class);
    viewUploadIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paint, "field 'mIvPaint' and method 'onClick'");
    target.mIvPaint = Utils.castView(view, R.id.iv_paint, "field 'mIvPaint'", ImageView.class);
    viewPaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onClick'");
    target.mIvMsg = Utils.castView(view, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    viewMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The remaining containers are bound without listeners; at these ids, mH5AreaCard must be a
    // CardView and mVideoArea a ConstraintLayout.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mLayoutLargeVideo = Utils.findRequiredViewAsType(source, R.id.fl_video_large, "field 'mLayoutLargeVideo'", ViewGroup.class);
    target.mLayoutPaintArea = Utils.findRequiredViewAsType(source, R.id.ll_bottom_paint_area, "field 'mLayoutPaintArea'", ViewGroup.class);
    target.mH5AreaCard = Utils.findRequiredViewAsType(source, R.id.h5_area_card, "field 'mH5AreaCard'", CardView.class);
    target.mVideoArea = Utils.findRequiredViewAsType(source, R.id.video_area, "field 'mVideoArea'", ConstraintLayout.class);
    // The paint and eraser controls are CheckBox fields with no listener added here, so any
    // checked-state handling is not part of this binding.
    target.mCBPaint = Utils.findRequiredViewAsType(source, R.id.cb_paint, "field 'mCBPaint'", CheckBox.class);
    target.mCBEraser = Utils.findRequiredViewAsType(source, R.id.cb_eraser, "field 'mCBEraser'", CheckBox.class);
    target.spiritTipView = Utils.findRequiredViewAsType(source, R.id.spirit_tip_view, "field 'spiritTipView'", SpiritTipView.class);
    target.tvTeaOnWallTip = Utils.findRequiredViewAsType(source, R.id.tv_tea_on_wall_tip, "field 'tvTeaOnWallTip'", TextView.class);
    target.tvStuOnWallTip = Utils.findRequiredViewAsType(source, R.id.tv_stu_on_wall_tip, "field 'tvStuOnWallTip'", TextView.class);
    target.mIvNetworkQuality = Utils.findRequiredViewAsType(source, R.id.iv_network_quality, "field 'mIvNetworkQuality'", ImageView.class);
  }

  /**
   * Must run at most once; afterwards the activity's view fields are null and its views no longer
   * hold listeners.
   */
  @Override
  public void unbind() {
    NewYouthClassActivity target = this.target;
    // target is read into a local and cleared before the fields, so a repeated call always fails
    // at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound, which releases the activity's references
    // into the view tree.
    target.mPdfPager = null;
    target.mPageNumber = null;
    target.mPageTotalNumber = null;
    target.mLayoutMaterial = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mVideoTeaArea = null;
    target.mVideoStuArea = null;
    target.mLayoutTitleBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mSnackView = null;
    target.mIvUploadIssue = null;
    target.mIvPaint = null;
    target.mIvMsg = null;
    target.mRootView = null;
    target.mLayoutLargeVideo = null;
    target.mLayoutPaintArea = null;
    target.mH5AreaCard = null;
    target.mVideoArea = null;
    target.mCBPaint = null;
    target.mCBEraser = null;
    target.spiritTipView = null;
    target.tvTeaOnWallTip = null;
    target.tvStuOnWallTip = null;
    target.mIvNetworkQuality = null;

    // Each listener holds the captured activity, so leaving one attached would keep the activity
    // reachable from its view.
    viewLeft.setOnClickListener(null);
    viewLeft = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSnack.setOnClickListener(null);
    viewSnack = null;
    viewUploadIssue.setOnClickListener(null);
    viewUploadIssue = null;
    viewPaint.setOnClickListener(null);
    viewPaint = null;
    viewMsg.setOnClickListener(null);
    viewMsg = null;
  }
}
