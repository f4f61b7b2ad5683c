/*
 * Maps the item_standing_plans_tea layout onto a ConstraintLayout root and seven typed children:
 * two ImageViews, one WebImageView and four text views. Whichever entry point is used, the object
 * is built in bind only after every child is found. Its fields then stay fixed to those view
 * instances, so reusing a binding reuses the same views without looking them up again.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

public final class ItemStandingPlansTeaBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers that inflate with attachToParent false must add this view to a
   * container themselves.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPushPin;

  @NonNull
  public final WebImageView ivTeaPic;

  @NonNull
  public final BaseTextView tvPlanStartDate;

  @NonNull
  public final BaseTextView tvPlanTimes;

  @NonNull
  public final BaseTextView tvPlanWeek;

  @NonNull
  public final BaseTextView tvTeaName;

  private ItemStandingPlansTeaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull ImageView ivPushPin, @NonNull WebImageView ivTeaPic,
      @NonNull BaseTextView tvPlanStartDate, @NonNull BaseTextView tvPlanTimes,
      @NonNull BaseTextView tvPlanWeek, @NonNull BaseTextView tvTeaName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.ivPushPin = ivPushPin;
    this.ivTeaPic = ivTeaPic;
    this.tvPlanStartDate = tvPlanStartDate;
    this.tvPlanTimes = tvPlanTimes;
    this.tvPlanWeek = tvPlanWeek;
    this.tvTeaName = tvTeaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandingPlansTeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandingPlansTeaBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; the inflater never attaches, so this
    // call returns the item root itself in both cases.
    View root = inflater.inflate(R.layout.item_standing_plans_tea, parent, false);
    if (attachToParent) {
      // Attaches only when asked; a null parent combined with attachToParent true fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStandingPlansTeaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup jumps past the return to the code after the block, where id identifies
    // which view was absent.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_push_pin;
      ImageView ivPushPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPushPin == null) {
        break missingId;
      }

      id = R.id.iv_tea_pic;
      WebImageView ivTeaPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaPic == null) {
        break missingId;
      }

      id = R.id.tv_plan_start_date;
      BaseTextView tvPlanStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanStartDate == null) {
        break missingId;
      }

      id = R.id.tv_plan_times;
      BaseTextView tvPlanTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTimes == null) {
        break missingId;
      }

      id = R.id.tv_plan_week;
      BaseTextView tvPlanWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanWeek == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      BaseTextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemStandingPlansTeaBinding((ConstraintLayout) rootView, ivMore, ivPushPin,
          ivTeaPic, tvPlanStartDate, tvPlanTimes, tvPlanWeek, tvTeaName);
    }
    // With iv_push_pin absent, for example, the message is "Missing required view with ID: "
    // followed by the package-qualified name ending in id/iv_push_pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
