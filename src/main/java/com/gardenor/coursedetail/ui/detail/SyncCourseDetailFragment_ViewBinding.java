/*
 * Connects each field of SyncCourseDetailFragment to its view in the inflated layout. Clicks on
 * four views go to the fragment's single onClick through debouncing listeners that also wrap each
 * call in the instrumentation enter and exit hooks. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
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
import com.gardenor.coursedetail.view.CourseDetailItemView;

/**
 * Keeps the fragment and the four clickable views so that unbind can detach them later.
 */
public class SyncCourseDetailFragment_ViewBinding implements Unbinder {
  private SyncCourseDetailFragment target;

  private View viewDownloadPdf;

  private View viewCourseRecord;

  private View viewEnterClass;

  private View viewBtnCancel;

  @UiThread
  public SyncCourseDetailFragment_ViewBinding(final SyncCourseDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type; the message names the field or method being bound.
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    target.mTopCellView = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mTopCellView'");
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    viewDownloadPdf = view;
    // The debouncing listener drops rapid repeat clicks before passing the view on; the fragment's
    // onClick then picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
    target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
    viewCourseRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mViewTopCancel = Utils.findRequiredView(source, R.id.view_top_cancel, "field 'mViewTopCancel'");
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
    target.mViewTopCancelNotice = Utils.findRequiredView(source, R.id.view_top_cancel_notice, "field 'mViewTopCancelNotice'");
    // This view has no field in the fragment; it is bound only for its click, which onClick
    // recognises by id.
    view = Utils.findRequiredView(source, R.id.rl_enterclass, "method 'onClick'");
    viewEnterClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncCourseDetailFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to views that belong to a destroyed
    // layout.
    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvCourseTime = null;
    target.mTvCountDownTime = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mCourseDetailItemView = null;
    target.mTopCellView = null;
    target.mDownloadPdfCellView = null;
    target.mCourseRecordCellView = null;
    target.mViewTopCancel = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;
    target.mViewTopCancelNotice = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // anonymous click classes.
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;
    viewCourseRecord.setOnClickListener(null);
    viewCourseRecord = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
  }
}
