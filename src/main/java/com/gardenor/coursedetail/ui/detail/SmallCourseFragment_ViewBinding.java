/*
 * Connects SmallCourseFragment's annotated fields and click method to the views of its layout. The
 * constructor finds each view in the given root by resource id, fails if one is missing or of the
 * wrong type, and assigns it to the fragment's field. For the three clickable views it installs a
 * debouncing listener that forwards to the fragment's onClick inside instrumentation enter and
 * exit calls. It keeps those three views so unbind can remove their listeners. unbind clears every
 * field and can succeed only once.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;

public class SmallCourseFragment_ViewBinding implements Unbinder {
  /**
   * Set from the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SmallCourseFragment target;

  /**
   * Each clickable view is kept only so unbind can detach its listener.
   */
  private View downloadPdfView;

  private View enterClassView;

  private View cancelView;

  /**
   * ButterKnife.bind(this, root) in the fragment's initView creates this on the UI thread.
   */
  @UiThread
  public SmallCourseFragment_ViewBinding(final SmallCourseFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, so the cast, the stored reference and the
    // listener all come from the same lookup.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.sm_title, "field 'mTvTitle'", TextView.class);
    target.mTvNewSkill = Utils.findRequiredViewAsType(source, R.id.sm_new_skill, "field 'mTvNewSkill'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.sm_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mIvClassImg = Utils.findRequiredViewAsType(source, R.id.sm_class_img, "field 'mIvClassImg'", ImageView.class);
    target.mTvCourseDesc = Utils.findRequiredViewAsType(source, R.id.sm_detail_desc, "field 'mTvCourseDesc'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.sm_iv_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.sm_tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvClassTools = Utils.findRequiredViewAsType(source, R.id.sm_tv_tools, "field 'mTvClassTools'", TextView.class);
    // The description string goes into the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    downloadPdfView = view;
    // ButterKnife's debouncing listener ignores further clicks until its reset has run on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_enter_class, "field 'mEnterClassCellView' and method 'onClick'");
    target.mEnterClassCellView = Utils.castView(view, R.id.cell_enter_class, "field 'mEnterClassCellView'", CourseDetailCellView.class);
    enterClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallCourseFragment target = this.target;
    // A second unbind fails here instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches any bound view sees null.
    target.mTvTitle = null;
    target.mTvNewSkill = null;
    target.mTvCourseTime = null;
    target.mIvClassImg = null;
    target.mTvCourseDesc = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvClassTools = null;
    target.mDownloadPdfCellView = null;
    target.mEnterClassCellView = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;

    // Removing the listeners stops the views from holding on to the fragment through the anonymous
    // listeners.
    downloadPdfView.setOnClickListener(null);
    downloadPdfView = null;
    enterClassView.setOnClickListener(null);
    enterClassView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
