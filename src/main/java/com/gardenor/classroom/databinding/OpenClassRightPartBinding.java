/*
 * Binds the cell_openclass_right_part layout, whose RelativeLayout root holds a count label,
 * current and original price labels and a tag layout. bind finds each child in order and throws
 * naming the first missing id, and the root is exposed again as container.
 * OpenClassSchoolTabBinding calls bind on its relRight child to reach these views.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.classroom.R;
import com.gardenor.openclass.view.StrikeThroughTextView;

public final class OpenClassRightPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView baoingNum;

  @NonNull
  public final BaseTextView nowPrice;

  /**
   * Typed as StrikeThroughTextView, so a plain text view with this id fails with
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final StrikeThroughTextView originPrice;

  /**
   * Same object as rootView, needing no lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SequentialLayout tags;

  private OpenClassRightPartBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView baoingNum, @NonNull BaseTextView nowPrice,
      @NonNull StrikeThroughTextView originPrice, @NonNull RelativeLayout container,
      @NonNull SequentialLayout tags) {
    this.rootView = rootView;
    this.baoingNum = baoingNum;
    this.nowPrice = nowPrice;
    this.originPrice = originPrice;
    this.container = container;
    this.tags = tags;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassRightPartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassRightPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.cell_openclass_right_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassRightPartBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      // The id is all lowercase, baoingnum, while the field is baoingNum.
      id = R.id.baoingnum;
      BaseTextView baoingNum = ViewBindings.findChildViewById(rootView, id);
      if (baoingNum == null) {
        break missingId;
      }

      id = R.id.nowPrice;
      BaseTextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.originPrice;
      StrikeThroughTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      // The cast runs before the tags lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if tags is also missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tags;
      SequentialLayout tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      // rootView and container are the same instance passed twice.
      return new OpenClassRightPartBinding((RelativeLayout) rootView, baoingNum, nowPrice,
          originPrice, container, tags);
    }
    // The failing id is reported in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
