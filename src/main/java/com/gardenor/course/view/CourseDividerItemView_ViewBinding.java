/*
 * Assigns the single text view of CourseDividerItemView by id and clears it in unbind. The lookup
 * throws if the id is missing or the view is not a TextView. A second unbind throws
 * IllegalStateException.
 */
package com.gardenor.course.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.course.R;

public class CourseDividerItemView_ViewBinding implements Unbinder {
  private CourseDividerItemView target;

  @UiThread
  public CourseDividerItemView_ViewBinding(CourseDividerItemView target) {
    // Uses the target as its own source, so the id is searched within the row itself.
    this(target, target);
  }

  @UiThread
  public CourseDividerItemView_ViewBinding(CourseDividerItemView target, View source) {
    this.target = target;

    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_divider_day_text, "field 'mTvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDividerItemView target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvText = null;
  }
}
