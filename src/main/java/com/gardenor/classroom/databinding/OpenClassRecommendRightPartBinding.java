/*
 * Binds a layout rooted in a RelativeLayout that shows two BaseTextViews, a StrikeThroughTextView
 * and a SequentialLayout, with the root also exposed as container. A binding comes either from the
 * inflate path followed by bind, or from calling bind directly on an existing view. bind looks up
 * four children in a fixed order and stops at the first one that is absent.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.classroom.R;
import com.gardenor.openclass.view.StrikeThroughTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OpenClassRecommendRightPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView nowPrice;

  @NonNull
  public final StrikeThroughTextView originPrice;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SequentialLayout tags;

  @NonNull
  public final BaseTextView title;

  private OpenClassRecommendRightPartBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView nowPrice, @NonNull StrikeThroughTextView originPrice,
      @NonNull RelativeLayout container, @NonNull SequentialLayout tags,
      @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.nowPrice = nowPrice;
    this.originPrice = originPrice;
    this.container = container;
    this.tags = tags;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassRecommendRightPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassRecommendRightPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so a true attachToParent
    // needs a non-null parent; otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.open_class_recommend_right_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassRecommendRightPartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.nowPrice;
      BaseTextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.originPrice;
      // findChildViewById's generic return takes its type from the variable. A view under
      // originPrice that is not a StrikeThroughTextView therefore fails here with
      // ClassCastException, not with a missing-id error.
      StrikeThroughTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      // container is the root itself, so it has no lookup or null check.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tags;
      SequentialLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OpenClassRecommendRightPartBinding((RelativeLayout) rootView, nowPrice, originPrice,
          container, tags, title);
    }
    // If only title is missing, the three earlier lookups succeed, id ends as R.id.title, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
