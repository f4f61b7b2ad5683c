/*
 * Binds the three text views of a UnitTestView by id from a source view and clears them again in
 * unbind. Each lookup throws if its id is missing or the view is not a TextView, and unbind throws
 * when it is called a second time.
 */
package com.gardenor.coursedetail.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.coursedetail.R;

public class UnitTestView_ViewBinding implements Unbinder {
  private UnitTestView target;

  @UiThread
  public UnitTestView_ViewBinding(UnitTestView target) {
    // The view acts as its own source, so ids are searched among its inflated children.
    this(target, target);
  }

  @UiThread
  public UnitTestView_ViewBinding(UnitTestView target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.iur_detail_ut_title_tv, "field 'titleTextView'", TextView.class);
    target.courseNameTextView = Utils.findRequiredViewAsType(source, R.id.iur_detail_ut_course_name, "field 'courseNameTextView'", TextView.class);
    target.gotoTestTextView = Utils.findRequiredViewAsType(source, R.id.iur_detail_ut_test_tv, "field 'gotoTestTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitTestView target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.courseNameTextView = null;
    target.gotoTestTextView = null;
  }
}
