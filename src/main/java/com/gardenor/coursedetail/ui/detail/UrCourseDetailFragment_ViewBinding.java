/*
 * Connects the fragment's annotated fields and click handler to views in an inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type, and keeps the three
 * clickable views so that their listeners can be removed later. Each of these views gets a
 * debouncing listener that calls the fragment's onClick between the instrumentation enter and exit
 * calls. unbind clears every field and listener once, and a second call throws.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
import android.widget.Button;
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

public class UrCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the flag that says the bindings are cleared.
   */
  private UrCourseDetailFragment target;

  /**
   * Kept only so that unbind can remove its listener.
   */
  private View viewCellDownloadPdf;

  private View viewCellEnterClass;

  private View viewBtnCancel;

  @UiThread
  public UrCourseDetailFragment_ViewBinding(final UrCourseDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_ur, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_ur, "field 'mTvDate'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_tea_pic_ur, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name_ur, "field 'mTvTeaName'", TextView.class);
    target.mTvCourseCost = Utils.findRequiredViewAsType(source, R.id.tv_course_cost_ur, "field 'mTvCourseCost'", TextView.class);
    // If the id is missing from the layout, findRequiredView fails with this description, so a
    // layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mCellDownloadPdf' and method 'onClick'");
    target.mCellDownloadPdf = Utils.castView(view, R.id.cell_download_pdf, "field 'mCellDownloadPdf'", CourseDetailCellView.class);
    viewCellDownloadPdf = view;
    // ButterKnife's debouncing listener ignores rapid repeated taps before it passes one on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's single onClick runs between the instrumentation enter and exit calls and
        // tells the three views apart by id.
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_enter_class, "field 'mCellEnterClass' and method 'onClick'");
    target.mCellEnterClass = Utils.castView(view, R.id.cell_enter_class, "field 'mCellEnterClass'", CourseDetailCellView.class);
    viewCellEnterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvCancelNotice = Utils.findRequiredViewAsType(source, R.id.tv_cancel_notice, "field 'mTvCancelNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrCourseDetailFragment target = this.target;
    // A second unbind throws instead of passing silently; the fragment nulls its Unbinder after
    // the first call so that this does not happen.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvCourseCost = null;
    target.mCellDownloadPdf = null;
    target.mCellEnterClass = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;

    // Removing the listeners means these views no longer reference this binding or the fragment.
    viewCellDownloadPdf.setOnClickListener(null);
    viewCellDownloadPdf = null;
    viewCellEnterClass.setOnClickListener(null);
    viewCellEnterClass = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
