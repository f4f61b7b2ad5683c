/*
 * Binds a layout rooted in a ConstraintLayout that holds a Lottie animation view and three text
 * views. The inflate methods create a detached root, attach it only on request and pass it to
 * bind. bind finds the four children by id in order and builds the binding only when all are
 * present; otherwise it reports the first id that is absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

/**
 * Java view binding for file: item_level_created_view_v2.xml
 */
public final class LevelCreatedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavCreated;

  @NonNull
  public final BaseTextView tvLevel;

  @NonNull
  public final BaseTextView tvLookReport;

  @NonNull
  public final BaseTextView tvTitle;

  private LevelCreatedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavCreated, @NonNull BaseTextView tvLevel,
      @NonNull BaseTextView tvLookReport, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.lavCreated = lavCreated;
    this.tvLevel = tvLevel;
    this.tvLookReport = tvLookReport;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelCreatedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LevelCreatedViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only shapes the layout params, and the
    // returned view is the item root itself.
    View view = inflater.inflate(R.layout.item_level_created_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static LevelCreatedViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of this block to the error below.
    int id;
    missingId: {
      // Order decides which id the error reports: lav_created is checked first, so if it and
      // tv_title are both absent, the message names lav_created.
      id = R.id.lav_created;
      // The result is assigned to a LottieAnimationView local, so a view of another type with this
      // id fails with ClassCastException instead of the missing-view error.
      LottieAnimationView lavCreated = ViewBindings.findChildViewById(rootView, id);
      if (lavCreated == null) {
        break missingId;
      }

      id = R.id.tv_level;
      BaseTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_look_report;
      BaseTextView tvLookReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLookReport == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; this cast is the only check on the root's type.
      return new LevelCreatedViewBinding((ConstraintLayout) rootView, lavCreated, tvLevel,
          tvLookReport, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
