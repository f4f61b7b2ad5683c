/*
 * Wraps the achievement list item layout so callers reach its children through typed fields
 * instead of repeated lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required child, stops with the name of the first absent one, and otherwise calls
 * the private constructor. Every field is final and set once, so a binding stays tied to the
 * single view tree it was built from.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class AchieveListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BaseTextView achieveNumber;

  @NonNull
  public final ImageView achieveThumbnail;

  @NonNull
  public final BaseTextView achieveTitle;

  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final RelativeLayout llAchieveThumbnail;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * child has been found non-null.
   */
  private AchieveListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView achieveNumber, @NonNull ImageView achieveThumbnail,
      @NonNull BaseTextView achieveTitle, @NonNull RelativeLayout itemRoot,
      @NonNull RelativeLayout llAchieveThumbnail) {
    this.root = rootView;
    this.achieveNumber = achieveNumber;
    this.achieveThumbnail = achieveThumbnail;
    this.achieveTitle = achieveTitle;
    this.itemRoot = itemRoot;
    this.llAchieveThumbnail = llAchieveThumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AchieveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AchieveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching, and the attach is done separately below; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.achieve_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AchieveListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first null leaves this block with id still naming that
    // view; for example, a missing achieve_thumbnail skips the title and thumbnail-layout checks.
    missingId: {
      id = R.id.achieve_number;
      BaseTextView achieveNumber = ViewBindings.findChildViewById(rootView, id);
      if (achieveNumber == null) {
        break missingId;
      }

      id = R.id.achieve_thumbnail;
      ImageView achieveThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (achieveThumbnail == null) {
        break missingId;
      }

      id = R.id.achieve_title;
      BaseTextView achieveTitle = ViewBindings.findChildViewById(rootView, id);
      if (achieveTitle == null) {
        break missingId;
      }

      // itemRoot is the root view itself, so it needs no lookup and can never be the missing view;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.ll_achieve_thumbnail;
      RelativeLayout llAchieveThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (llAchieveThumbnail == null) {
        break missingId;
      }

      return new AchieveListItemBinding((RelativeLayout) rootView, achieveNumber, achieveThumbnail,
          achieveTitle, itemRoot, llAchieveThumbnail);
    }
    // getResourceName returns the package:type/entry form, so the message names the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
