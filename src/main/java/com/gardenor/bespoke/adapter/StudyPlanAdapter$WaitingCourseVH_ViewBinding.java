/*
 * Binds the icon, title, content text and button of a waiting-course row to a
 * StudyPlanAdapter.WaitingCourseVH. unbind nulls them so the holder drops its view references. The
 * constructor runs on the UI thread when the holder is created.
 */
package com.gardenor.bespoke.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.R;

public class StudyPlanAdapter$WaitingCourseVH_ViewBinding implements Unbinder {
  private StudyPlanAdapter.WaitingCourseVH target;

  @UiThread
  public StudyPlanAdapter$WaitingCourseVH_ViewBinding(StudyPlanAdapter.WaitingCourseVH target, View source) {
    this.target = target;

    // A required lookup throws if the row layout has no view with this id or if that view is not
    // of the given class.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemButton = Utils.findRequiredViewAsType(source, R.id.item_button, "field 'itemButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanAdapter.WaitingCourseVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemTitle = null;
    target.itemContent = null;
    target.itemButton = null;
  }
}
