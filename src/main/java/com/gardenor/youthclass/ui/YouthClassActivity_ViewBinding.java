/*
 * Binds twenty views of a YouthClassActivity layout into the activity's fields: PDF pager, page
 * controls, title and bottom bars, snack, star rating views and more. It also attaches debounced
 * click listeners to nine of them. Every click, including those on the information and help views,
 * goes to the activity's single onClick. The two-argument constructor does all lookups in order,
 * and a missing id or wrong view type stops it at that point with an exception. unbind nulls the
 * fields, detaches all nine listeners and may run only once.
 */
package com.gardenor.youthclass.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.CustomViewPager;
import com.gardenor.baseclass.view.NewStarProgressView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.youthclass.R;
import com.gardenor.youthclass.view.YouthClassRightView;

public final class YouthClassActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null here means the bindings are already gone.
   */
  private YouthClassActivity target;

  /**
   * The nine raw-view fields that follow exist only so unbind can detach each click listener; the
   * activity keeps its own typed references separately.
   */
  private View ivLeft;

  private View ivRight;

  private View ivMode;

  private View ivBack;

  private View snackView;

  private View ivUploadIssue;

  private View ivMsg;

  private View information;

  private View help;

  @UiThread
  public YouthClassActivity_ViewBinding(YouthClassActivity target) {
    // Lookups start at the decor view, so the activity must have set its content view before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YouthClassActivity_ViewBinding(final YouthClassActivity target, View source) {
    this.target = target;

    View view;
    // Views that need no click handling are found and cast in one call; a view whose class does
    // not match CustomViewPager raises an exception naming mPdfPager.
    target.mPdfPager = Utils.findRequiredViewAsType(source, R.id.pdfPager, "field 'mPdfPager'", CustomViewPager.class);
    target.mPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_pageNumber, "field 'mPageNumber'", TextView.class);
    target.mLayoutMaterial = Utils.findRequiredViewAsType(source, R.id.fl_material, "field 'mLayoutMaterial'", FrameLayout.class);
    // Views that are both fields and click sources are found untyped first, so the same View can
    // receive the listener and then be cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onClick'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    ivLeft = view;
    // The debounced listener ignores a click that lands before the previous click's re-enable post
    // runs on the main thread, so one tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The instrumentation enter and exit calls bracket every forwarded click, and the view is
        // passed on unchanged so onClick gets the real source.
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    ivRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'mIvMode' and method 'onClick'");
    target.mIvMode = Utils.castView(view, R.id.iv_mode, "field 'mIvMode'", ImageView.class);
    ivMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mLayoutBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'mLayoutBottomBar'", RelativeLayout.class);
    // This view is stored as a plain View with no cast, so any widget type at that id is accepted.
    target.mLayoutPdfPageController = Utils.findRequiredView(source, R.id.ll_pdf_page_controller, "field 'mLayoutPdfPageController'");
    target.mLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'mLayoutTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_title, "field 'mTvTitle'", TextView.class);
    target.mYouthClassRightView = Utils.findRequiredViewAsType(source, R.id.v_youth_class_right, "field 'mYouthClassRightView'", YouthClassRightView.class);
    // The snack view here uses the view_msg_snack id, not the snack id of the talk class layout.
    view = Utils.findRequiredView(source, R.id.view_msg_snack, "field 'mSnackView' and method 'onClick'");
    target.mSnackView = Utils.castView(view, R.id.view_msg_snack, "field 'mSnackView'", SnackView.class);
    snackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_upload_issue, "field 'mIvUploadIssue' and method 'onClick'");
    target.mIvUploadIssue = Utils.castView(view, R.id.iv_upload_issue, "field 'mIvUploadIssue'", ImageView.class);
    ivUploadIssue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'mIvMsg' and method 'onClick'");
    target.mIvMsg = Utils.castView(view, R.id.iv_msg, "field 'mIvMsg'", ImageView.class);
    ivMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRootView'", ViewGroup.class);
    target.mLayoutLargeVideo = Utils.findRequiredViewAsType(source, R.id.fl_video_large, "field 'mLayoutLargeVideo'", ViewGroup.class);
    // The rating container, like the page controller, is kept as an untyped View.
    target.mRatingView = Utils.findRequiredView(source, R.id.rl_star, "field 'mRatingView'");
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.star_progress_view, "field 'mStarView'", NewStarProgressView.class);
    target.mFullStarView = Utils.findRequiredViewAsType(source, R.id.star_progress_full, "field 'mFullStarView'", NewStarProgressView.class);
    // The information view is needed only for its click, so it gets no activity field; only the
    // local copy below holds it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_information, "method 'onClick'");
    information = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The help view is, like information, click-only, and a missing tv_help still stops binding
    // because the lookup is required.
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onClick'");
    help = view;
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
    YouthClassActivity target = this.target;
    // The check comes before any nulling, so calling unbind twice fails here rather than on an
    // already-nulled listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every one of the activity's bound fields is null, so code running after unbind
    // must not use them.
    target.mPdfPager = null;
    target.mPageNumber = null;
    target.mLayoutMaterial = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mIvMode = null;
    target.mLayoutBottomBar = null;
    target.mLayoutPdfPageController = null;
    target.mLayoutTitleBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mYouthClassRightView = null;
    target.mSnackView = null;
    target.mIvUploadIssue = null;
    target.mIvMsg = null;
    target.mRootView = null;
    target.mLayoutLargeVideo = null;
    target.mRatingView = null;
    target.mStarView = null;
    target.mFullStarView = null;

    // Detaching each listener removes the captured reference to the target activity that every
    // anonymous listener holds.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
    ivRight.setOnClickListener(null);
    ivRight = null;
    ivMode.setOnClickListener(null);
    ivMode = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    snackView.setOnClickListener(null);
    snackView = null;
    ivUploadIssue.setOnClickListener(null);
    ivUploadIssue = null;
    ivMsg.setOnClickListener(null);
    ivMsg = null;
    information.setOnClickListener(null);
    information = null;
    help.setOnClickListener(null);
    help = null;
  }
}
