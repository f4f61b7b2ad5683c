/*
 * Wraps the item_ai_course_list layout, a RelativeLayout root with a WebImageView cover and three
 * BaseTextViews for count, label and name, and the root doubles as the layout field. Both inflate
 * overloads end in bind, which performs the lookups in a fixed order and builds the holder only
 * when all of them succeed. Any missing id stops the sequence and produces a NullPointerException
 * naming that id.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZenbeZaListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Looked up under item_cover before any other view, so its absence is reported ahead of the
   * rest.
   */
  @NonNull
  public final WebImageView itemCover;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final BaseTextView tvCourseCount;

  @NonNull
  public final BaseTextView tvCourseLabel;

  @NonNull
  public final BaseTextView tvCourseName;

  private ZenbeZaListBinding(@NonNull RelativeLayout root, @NonNull WebImageView itemCover,
      @NonNull RelativeLayout layout, @NonNull BaseTextView tvCourseCount,
      @NonNull BaseTextView tvCourseLabel, @NonNull BaseTextView tvCourseName) {
    this.root = root;
    this.itemCover = itemCover;
    this.layout = layout;
    this.tvCourseCount = tvCourseCount;
    this.tvCourseLabel = tvCourseLabel;
    this.tvCourseName = tvCourseName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZenbeZaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenbeZaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToParent false, and the root is then added to parent by hand.
    // Callers passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenbeZaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of lookups is item_cover, then the root cast, then tv_course_count, tv_course_label
      // and tv_course_name. With both item_cover and tv_course_name absent, the error names
      // item_cover.
      id = R.id.item_cover;
      WebImageView itemCover = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      // layout is the root itself, so it needs no id lookup. A non-RelativeLayout root throws
      // ClassCastException here, after item_cover has been found.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_course_count;
      BaseTextView tvCourseCount = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCount == null) {
        break missingId;
      }

      id = R.id.tv_course_label;
      BaseTextView tvCourseLabel = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLabel == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BaseTextView tvCourseName = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      // The root is passed as both root and layout, so getRoot() and layout are the same view.
      return new ZenbeZaListBinding((RelativeLayout) rootView, itemCover, layout, tvCourseCount,
          tvCourseLabel, tvCourseName);
    }
    // getResourceName yields the id's full name, such as one ending in id/tv_course_label, which
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
