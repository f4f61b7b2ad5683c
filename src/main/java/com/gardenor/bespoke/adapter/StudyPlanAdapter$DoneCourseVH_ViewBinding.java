/*
 * Binds the seven views of a completed-course row to a StudyPlanAdapter.DoneCourseVH and releases
 * them again. It mirrors the appointed-course binding without the button and arrow, so this row's
 * layout needs only the ids looked up here. unbind nulls every field it set and may be called
 * once.
 */
package com.gardenor.bespoke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.bespoke.R;

public class StudyPlanAdapter$DoneCourseVH_ViewBinding implements Unbinder {
  private StudyPlanAdapter.DoneCourseVH target;

  @UiThread
  public StudyPlanAdapter$DoneCourseVH_ViewBinding(StudyPlanAdapter.DoneCourseVH target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing or mistyped id throws, leaving the later
    // fields unset.
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'itemIcon'", ImageView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemType'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", TextView.class);
    target.itemPreview = Utils.findRequiredViewAsType(source, R.id.item_preview, "field 'itemPreview'", TextView.class);
    target.itemReview = Utils.findRequiredViewAsType(source, R.id.item_review, "field 'itemReview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPlanAdapter.DoneCourseVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call trips the check above.
    this.target = null;

    target.itemIcon = null;
    target.itemTitle = null;
    target.itemType = null;
    target.itemTime = null;
    target.itemContent = null;
    target.itemPreview = null;
    target.itemReview = null;
  }
}
