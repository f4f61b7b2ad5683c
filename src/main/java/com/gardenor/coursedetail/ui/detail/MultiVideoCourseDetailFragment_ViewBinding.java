/*
 * Connects MultiVideoCourseDetailFragment to the views of its layout and later breaks that
 * connection. The constructor runs when the fragment calls ButterKnife.bind in initView. It looks
 * up each view by id, stores the views the fragment declares as fields, and gives eight views a
 * click listener that forwards to the fragment's onClick. unbind clears those fields and listeners
 * and may run only once per binding.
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

public class MultiVideoCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks a binding that has already been
   * released.
   */
  private MultiVideoCourseDetailFragment target;

  /**
   * The eight clickable views are kept so that unbind can remove their listeners, including views
   * with no matching fragment field.
   */
  private View viewCourseRecord;

  private View viewTeaPic;

  private View viewDownloadPdf;

  private View viewEnterClass;

  private View viewCancel;

  private View viewPreVideoImg;

  private View viewCoursePre;

  private View viewHomework;

  @UiThread
  public MultiVideoCourseDetailFragment_ViewBinding(final MultiVideoCourseDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field when the id is missing from
    // the layout, so every id listed here must exist.
    target.mLayoutPreVideo = Utils.findRequiredView(source, R.id.layout_pre_video, "field 'mLayoutPreVideo'");
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type by
    // castView (which throws on a type mismatch), and then given its listener.
    view = Utils.findRequiredView(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic' and method 'onClick'");
    target.mIvTeaPic = Utils.castView(view, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    viewTeaPic = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the re-enable it
    // posts to the main thread runs. doClick wraps the fragment call in instrumentation enter and
    // exit hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mCostText = Utils.findRequiredViewAsType(source, R.id.tv_course_cost, "field 'mCostText'", TextView.class);
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    target.mTopCellView = Utils.findRequiredView(source, R.id.coursedetailcellview_divider, "field 'mTopCellView'");
    view = Utils.findRequiredView(source, R.id.cell_download_pdf, "field 'mDownloadPdfCellView' and method 'onClick'");
    target.mDownloadPdfCellView = Utils.castView(view, R.id.cell_download_pdf, "field 'mDownloadPdfCellView'", CourseDetailCellView.class);
    viewDownloadPdf = view;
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
    viewCancel = view;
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
    target.mTvPreVideoExp = Utils.findRequiredViewAsType(source, R.id.tv_pre_video_exp_value, "field 'mTvPreVideoExp'", TextView.class);
    // These four ids have no fragment field; they are looked up only to attach the forwarding
    // listener.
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
    view = Utils.findRequiredView(source, R.id.iv_pre_video_img, "method 'onClick'");
    viewPreVideoImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_pre, "method 'onClick'");
    viewCoursePre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_homework, "method 'onClick'");
    viewHomework = view;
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
    MultiVideoCourseDetailFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping references to views from a layout that
    // has been torn down.
    target.mLayoutPreVideo = null;
    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvCourseTime = null;
    target.mTvCountDownTime = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mCostText = null;
    target.mCourseDetailItemView = null;
    target.mTopCellView = null;
    target.mDownloadPdfCellView = null;
    target.mCourseRecordCellView = null;
    target.mViewTopCancel = null;
    target.mBtnCancel = null;
    target.mTvCancelNotice = null;
    target.mViewTopCancelNotice = null;
    target.mTvPreVideoExp = null;

    // Each listener is removed so the view no longer reaches the fragment through its forwarding
    // listener. This relies on the constructor having finished, since every saved view is
    // dereferenced here.
    viewTeaPic.setOnClickListener(null);
    viewTeaPic = null;
    viewDownloadPdf.setOnClickListener(null);
    viewDownloadPdf = null;
    viewCourseRecord.setOnClickListener(null);
    viewCourseRecord = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
    viewPreVideoImg.setOnClickListener(null);
    viewPreVideoImg = null;
    viewCoursePre.setOnClickListener(null);
    viewCoursePre = null;
    viewHomework.setOnClickListener(null);
    viewHomework = null;
  }
}
