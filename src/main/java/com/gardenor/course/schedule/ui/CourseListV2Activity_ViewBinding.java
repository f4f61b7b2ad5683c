/*
 * Binds CourseListV2Activity's two view fields and clears them again. The one-argument constructor
 * passes the window's decor view as the source, and each id is looked up with its type checked.
 * unbind nulls both fields and forgets the target, so a second call throws.
 */
package com.gardenor.course.schedule.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;

public class CourseListV2Activity_ViewBinding implements Unbinder {
  private CourseListV2Activity target;

  @UiThread
  public CourseListV2Activity_ViewBinding(CourseListV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseListV2Activity_ViewBinding(CourseListV2Activity target, View source) {
    this.target = target;

    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mRecycler'", ListViewFinal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListV2Activity target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPtrLayout = null;
    target.mRecycler = null;
  }
}
