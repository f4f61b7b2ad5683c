/*
 * Binds MoreLessonsActivity's list and refresh-layout fields. It looks each id up in the given
 * source view, or in the window's decor view when the one-argument constructor is used, and
 * requires the stated type. unbind nulls both fields and drops the target, so calling it twice
 * throws IllegalStateException.
 */
package com.gardenor.course.schedule.ui;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.course.R;

public final class MoreLessonsActivity_ViewBinding implements Unbinder {
  private MoreLessonsActivity target;

  @UiThread
  public MoreLessonsActivity_ViewBinding(MoreLessonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreLessonsActivity_ViewBinding(MoreLessonsActivity target, View source) {
    this.target = target;

    // The list is found under the same rv_course_list id used by the course list page.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'mListView'", ListViewFinal.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_rv_layout, "field 'mPtrLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  public void unbind() {
    MoreLessonsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mPtrLayout = null;
  }
}
