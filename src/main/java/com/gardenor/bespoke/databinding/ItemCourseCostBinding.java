/*
 * Exposes the views of the item_course_cost layout: a ConstraintLayout holding a title, two
 * title/value text pairs, a generic view and a Barrier. inflate builds the view tree and passes
 * its root to bind. bind resolves all seven children by id in order and, if the set is complete,
 * creates the binding through the private constructor. The first id that cannot be resolved ends
 * bind with an exception carrying its resource name, so every public field of an existing instance
 * is non-null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ItemCourseCostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, unlike courseCostTitle, which is a BaseTextView. The declared class
   * must be the view's class in the layout or a superclass of it, otherwise bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TextView courseCostFinishedTitle;

  @NonNull
  public final TextView courseCostFinishedValue;

  @NonNull
  public final TextView courseCostTimesTitle;

  @NonNull
  public final TextView courseCostTimesValue;

  @NonNull
  public final BaseTextView courseCostTitle;

  /**
   * Typed as View, so the lookup accepts whatever view class carries this id in the layout.
   */
  @NonNull
  public final View split;

  /**
   * A Barrier is a ConstraintLayout helper view. bind resolves it by id like the other children,
   * so it must stay in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier titleBottomBarrier;

  private ItemCourseCostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView courseCostFinishedTitle, @NonNull TextView courseCostFinishedValue,
      @NonNull TextView courseCostTimesTitle, @NonNull TextView courseCostTimesValue,
      @NonNull BaseTextView courseCostTitle, @NonNull View split,
      @NonNull Barrier titleBottomBarrier) {
    this.rootView = rootView;
    this.courseCostFinishedTitle = courseCostFinishedTitle;
    this.courseCostFinishedValue = courseCostFinishedValue;
    this.courseCostTimesTitle = courseCostTimesTitle;
    this.courseCostTimesValue = courseCostTimesValue;
    this.courseCostTitle = courseCostTitle;
    this.split = split;
    this.titleBottomBarrier = titleBottomBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root. When attachToParent is true, parent
    // must be non-null, and the root is added after inflation but before bind runs.
    View root = inflater.inflate(R.layout.item_course_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCostBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.course_cost_finished_title;
      TextView courseCostFinishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseCostFinishedTitle == null) {
        break missingId;
      }

      id = R.id.course_cost_finished_value;
      TextView courseCostFinishedValue = ViewBindings.findChildViewById(rootView, id);
      if (courseCostFinishedValue == null) {
        break missingId;
      }

      id = R.id.course_cost_times_title;
      TextView courseCostTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseCostTimesTitle == null) {
        break missingId;
      }

      id = R.id.course_cost_times_value;
      TextView courseCostTimesValue = ViewBindings.findChildViewById(rootView, id);
      if (courseCostTimesValue == null) {
        break missingId;
      }

      id = R.id.course_cost_title;
      BaseTextView courseCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseCostTitle == null) {
        break missingId;
      }

      // findChildViewById returns the first match among the root's children, in child order, so
      // the split id must be unique in this tree for the intended view to be bound.
      id = R.id.split;
      View split = ViewBindings.findChildViewById(rootView, id);
      if (split == null) {
        break missingId;
      }

      id = R.id.title_bottom_barrier;
      Barrier titleBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBottomBarrier == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all seven lookups. A root of the wrong class
      // therefore surfaces as a ClassCastException, not as the missing-view message.
      return new ItemCourseCostBinding((ConstraintLayout) rootView, courseCostFinishedTitle,
          courseCostFinishedValue, courseCostTimesTitle, courseCostTimesValue, courseCostTitle,
          split, titleBottomBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
