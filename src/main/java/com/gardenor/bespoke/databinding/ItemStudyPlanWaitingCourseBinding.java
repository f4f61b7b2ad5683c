/*
 * Gives typed access to the four children of the item_study_plan_waiting_course layout: a
 * BaseButtonView, two BaseTextViews and an ImageView. inflate builds the layout and passes its
 * root to bind. bind looks up each id in order and returns an instance only when all four exist;
 * otherwise it throws, naming the first absent id.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 待上课程
 */
public final class ItemStudyPlanWaitingCourseBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot(); the four public fields are views found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButtonView itemButton;

  @NonNull
  public final BaseTextView itemContent;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final BaseTextView itemTitle;

  /**
   * Private so that the only way to get an instance is through bind's checks.
   */
  private ItemStudyPlanWaitingCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseButtonView itemButton, @NonNull BaseTextView itemContent,
      @NonNull ImageView itemIcon, @NonNull BaseTextView itemTitle) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemContent = itemContent;
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no LayoutParams from a container.
   */
  @NonNull
  public static ItemStudyPlanWaitingCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled here with addView rather than by the inflater, so the returned
   * binding always wraps the layout root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemStudyPlanWaitingCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_study_plan_waiting_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyPlanWaitingCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_button;
      BaseButtonView itemButton = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.item_content;
      BaseTextView itemContent = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_title;
      BaseTextView itemTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      return new ItemStudyPlanWaitingCourseBinding((ConstraintLayout) rootView, itemButton,
          itemContent, itemIcon, itemTitle);
    }
    // For example, a missing item_icon leaves id at R.id.item_icon, because item_title is never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
