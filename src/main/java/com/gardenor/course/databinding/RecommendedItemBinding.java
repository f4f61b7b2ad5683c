/*
 * Binds a recommended-course list item, a RelativeLayout root holding a divider view, two
 * BaseTextView children, a WebImageView and a SequentialLayout, kept as public final fields.
 * inflate builds the layout and passes its root to bind. bind finds the five children by id in
 * order and throws a NullPointerException naming the first one not found; only then does the
 * private constructor run.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View classDiver;

  @NonNull
  public final BaseTextView itemDate;

  @NonNull
  public final WebImageView itemImage;

  @NonNull
  public final SequentialLayout itemTags;

  @NonNull
  public final BaseTextView itemTitle;

  /**
   * The parameter names itemDateTextView and itemTitleTextView differ from the fields they fill,
   * itemDate and itemTitle.
   */
  private RecommendedItemBinding(@NonNull RelativeLayout rootView, @NonNull View classDiver,
      @NonNull BaseTextView itemDateTextView, @NonNull WebImageView itemImage,
      @NonNull SequentialLayout itemTags, @NonNull BaseTextView itemTitleTextView) {
    this.rootView = rootView;
    this.classDiver = classDiver;
    this.itemDate = itemDateTextView;
    this.itemImage = itemImage;
    this.itemTags = itemTags;
    this.itemTitle = itemTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_home_course_recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedItemBinding bind(@NonNull View rootView) {
    // id holds the latest looked-up id, so a break out of the labeled block leaves it naming the
    // child that was missing.
    int id;
    missingId: {
      id = R.id.class_diver;
      View classDiver = ViewBindings.findChildViewById(rootView, id);
      if (classDiver == null) {
        break missingId;
      }

      // The id item_date_text_view fills the field itemDate, and item_title_text_view fills
      // itemTitle, so field names and id names do not match here.
      id = R.id.item_date_text_view;
      BaseTextView itemDate = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_image;
      WebImageView itemImage = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_tags;
      SequentialLayout itemTags = (SequentialLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemTags == null) {
        break missingId;
      }

      id = R.id.item_title_text_view;
      BaseTextView itemTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new RecommendedItemBinding((RelativeLayout) rootView, classDiver, itemDate, itemImage,
          itemTags, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
