/*
 * Binds the two text views of the "more" card by id and, on unbind, nulls them and drops the
 * target, so a second unbind throws.
 */
package com.gardenor.course.testcourse.view.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class ExpCourseUnStartAfterMoreViewV2_ViewBinding implements Unbinder {
  private ExpCourseUnStartAfterMoreViewV2 target;

  @UiThread
  public ExpCourseUnStartAfterMoreViewV2_ViewBinding(ExpCourseUnStartAfterMoreViewV2 target) {
    // Searches the card itself, since the card inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public ExpCourseUnStartAfterMoreViewV2_ViewBinding(ExpCourseUnStartAfterMoreViewV2 target,
      View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view is not a TextView.
    target.mTVMoreHint = Utils.findRequiredViewAsType(source, R.id.tv_course_more_hint, "field 'mTVMoreHint'", TextView.class);
    target.mTVMore = Utils.findRequiredViewAsType(source, R.id.tv_course_more, "field 'mTVMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpCourseUnStartAfterMoreViewV2 target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVMoreHint = null;
    target.mTVMore = null;
  }
}
