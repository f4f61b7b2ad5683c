/*
 * Binds the big-course detail fragment's views and click targets from a root view and undoes it on
 * unbind. Eight fields are assigned through required lookups that throw if an id is missing or has
 * the wrong class, and four views get a debouncing listener that calls the fragment's single
 * onClick between instrumentation enter and exit calls. The replay cell is both a field and a
 * click target, so it is looked up once and then cast. Clickable views are kept here so unbind can
 * detach their listeners; unbind may run only once.
 */
package com.gardenor.coursedetail.ui.detail;

import android.view.View;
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

public class BigCourseDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private BigCourseDetailFragment target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewCourseRecord;

  private View viewEnterClass;

  private View viewCoursePre;

  private View viewHomework;

  @UiThread
  public BigCourseDetailFragment_ViewBinding(final BigCourseDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup.
    View view;
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'mTvCountDownTime'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_course_tea_pic, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_course_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mCourseDetailItemView = Utils.findRequiredViewAsType(source, R.id.course_detail_item_view, "field 'mCourseDetailItemView'", CourseDetailItemView.class);
    // One lookup serves both the field and the click, so the description names both in any error.
    view = Utils.findRequiredView(source, R.id.cell_course_record, "field 'mCourseRecordCellView' and method 'onClick'");
    // castView checks the class of the view already found instead of searching again.
    target.mCourseRecordCellView = Utils.castView(view, R.id.cell_course_record, "field 'mCourseRecordCellView'", CourseDetailCellView.class);
    viewCourseRecord = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick, which adds its
    // own throttle for some ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Click-only view with no field, so the description names only the method.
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

  /**
   * Subclass overrides must call this one so the fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    BigCourseDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvCourseTime = null;
    target.mTvCountDownTime = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mCourseDetailItemView = null;
    target.mCourseRecordCellView = null;

    // Listeners are removed so the views no longer reach the fragment through the anonymous
    // listeners.
    viewCourseRecord.setOnClickListener(null);
    viewCourseRecord = null;
    viewEnterClass.setOnClickListener(null);
    viewEnterClass = null;
    viewCoursePre.setOnClickListener(null);
    viewCoursePre = null;
    viewHomework.setOnClickListener(null);
    viewHomework = null;
  }
}
