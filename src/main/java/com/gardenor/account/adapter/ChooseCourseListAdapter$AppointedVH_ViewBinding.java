/*
 * Binds the item views of an AppointedVH holder from its inflated row. The constructor looks up
 * each required view by id and stores it in the holder's fields, and unbind clears them. A binding
 * is used once: unbind must follow the constructor and may be called only one time.
 */
package com.gardenor.account.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.image.WebImageView;

public class ChooseCourseListAdapter$AppointedVH_ViewBinding implements Unbinder {
  private ChooseCourseListAdapter.AppointedVH target;

  @UiThread
  public ChooseCourseListAdapter$AppointedVH_ViewBinding(ChooseCourseListAdapter.AppointedVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // field name appears in that error message.
    target.mIvSel = Utils.findRequiredViewAsType(source, R.id.cb_sel_item, "field 'mIvSel'", ImageView.class);
    target.mTvCourseStatus = Utils.findRequiredViewAsType(source, R.id.tv_course_status, "field 'mTvCourseStatus'", TextView.class);
    target.mTvCourseDate = Utils.findRequiredViewAsType(source, R.id.tv_course_date, "field 'mTvCourseDate'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvClassUnit = Utils.findRequiredViewAsType(source, R.id.tv_course_unit, "field 'mTvClassUnit'", TextView.class);
    target.mTvClassType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvClassType'", TextView.class);
    target.mIvTeaPic = Utils.findRequiredViewAsType(source, R.id.iv_teacher_avatar, "field 'mIvTeaPic'", WebImageView.class);
    target.mTvTeaName = Utils.findRequiredViewAsType(source, R.id.tv_tea_name, "field 'mTvTeaName'", TextView.class);
    target.mTvH5Tag = Utils.findRequiredViewAsType(source, R.id.tv_h5_tag, "field 'mTvH5Tag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCourseListAdapter.AppointedVH target = this.target;
    // A second unbind finds target already null and throws, which guards against releasing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views.
    target.mIvSel = null;
    target.mTvCourseStatus = null;
    target.mTvCourseDate = null;
    target.mTvCourseName = null;
    target.mTvClassUnit = null;
    target.mTvClassType = null;
    target.mIvTeaPic = null;
    target.mTvTeaName = null;
    target.mTvH5Tag = null;
  }
}
