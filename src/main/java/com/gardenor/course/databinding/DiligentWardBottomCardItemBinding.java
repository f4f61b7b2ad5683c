/*
 * Wraps the item_diligent_student_ward_bottom_card_item layout in an object that holds its root
 * LinearLayout, a bottom line view and two BaseTextView fields. Each inflate overload builds the
 * tree and delegates to bind. bind resolves the three children once, in a fixed order, or throws
 * naming the first one it cannot find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class DiligentWardBottomCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final BaseTextView tvTarget;

  @NonNull
  public final BaseTextView tvTargetValue;

  private DiligentWardBottomCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull View lineBottom, @NonNull BaseTextView tvTarget,
      @NonNull BaseTextView tvTargetValue) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvTarget = tvTarget;
    this.tvTargetValue = tvTargetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiligentWardBottomCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiligentWardBottomCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, and a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_diligent_student_ward_bottom_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiligentWardBottomCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported by name.
    int id;
    // The checks run line_bottom, tv_target, tv_target_value in turn. If tv_target and
    // tv_target_value are both absent, only tv_target is reported.
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_target;
      BaseTextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_value;
      BaseTextView tvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetValue == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed in is a LinearLayout.
      return new DiligentWardBottomCardItemBinding((LinearLayout) rootView, lineBottom, tvTarget,
          tvTargetValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
