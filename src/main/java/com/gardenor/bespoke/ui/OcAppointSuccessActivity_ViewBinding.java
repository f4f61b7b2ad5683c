/*
 * Wires the eight annotated view fields of OcAppointSuccessActivity to their views by id and
 * clears them again on unbind. Construction resolves every view at once and fails if any is
 * missing or has the wrong type. unbind can succeed only once per binding.
 */
package com.gardenor.bespoke.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

public class OcAppointSuccessActivity_ViewBinding implements Unbinder {
  private OcAppointSuccessActivity target;

  @UiThread
  public OcAppointSuccessActivity_ViewBinding(OcAppointSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OcAppointSuccessActivity_ViewBinding(OcAppointSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.mScOcAppointSuc = Utils.findRequiredViewAsType(source, R.id.sc_oc_appoint_suc, "field 'mScOcAppointSuc'", NestedScrollView.class);
    target.mIvOcTeaAvatar = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_tea_avatar, "field 'mIvOcTeaAvatar'", WebImageView.class);
    target.mTvOcTeaName = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_tea_name, "field 'mTvOcTeaName'", TextView.class);
    target.mTvCourseTime = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_course_time, "field 'mTvCourseTime'", TextView.class);
    target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_course_title, "field 'mTvCourseTitle'", TextView.class);
    target.mTvCourseUnit = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_course_unit, "field 'mTvCourseUnit'", TextView.class);
    target.mTvOcHint = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_hint, "field 'mTvOcHint'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_oc_suc_course_type, "field 'mTvCourseType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OcAppointSuccessActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind finds null and throws
    // instead of running again. @CallSuper makes subclasses keep this step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they cannot be used
    // through it after unbinding.
    target.mScOcAppointSuc = null;
    target.mIvOcTeaAvatar = null;
    target.mTvOcTeaName = null;
    target.mTvCourseTime = null;
    target.mTvCourseTitle = null;
    target.mTvCourseUnit = null;
    target.mTvOcHint = null;
    target.mTvCourseType = null;
  }
}
