/*
 * Binds the item_evaluate_result_new row layout, resolving a group-name label, a tags label and
 * two plain views under a LinearLayout root. Both inflate overloads funnel into bind. bind either
 * returns a fully populated holder or throws, naming the first id it could not find.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ItemEvaluateResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView groupName;

  @NonNull
  public final BaseTextView tags;

  /**
   * vBottomLine and vLeft are typed as plain View, so only generic View calls such as
   * setVisibility are available on them without a cast.
   */
  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vLeft;

  private ItemEvaluateResultBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView groupName, @NonNull BaseTextView tags, @NonNull View vBottomLine,
      @NonNull View vLeft) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.tags = tags;
    this.vBottomLine = vBottomLine;
    this.vLeft = vLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params suited to that
    // parent. When attachToParent is true, the row is added explicitly, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_evaluate_result_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names drop the tv_ prefix of the ids, so groupName comes from tv_group_name and tags
      // from tv_tags.
      id = R.id.tv_group_name;
      BaseTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      BaseTextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind is handed a row whose root is of
      // another type.
      return new ItemEvaluateResultBinding((LinearLayout) rootView, groupName, tags, vBottomLine,
          vLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
