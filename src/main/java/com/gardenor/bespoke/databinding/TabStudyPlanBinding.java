/*
 * Binds layout_tab_study_plan, a LinearLayout holding an ImageView and a BaseTextView. inflate
 * creates the layout and calls bind, which finds iv_tab_icon and then tv_tab_week by id. It
 * returns a binding only when both exist; otherwise it throws a NullPointerException naming the
 * missing one.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class TabStudyPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final BaseTextView tabWeek;

  private TabStudyPlanBinding(@NonNull LinearLayout rootView, @NonNull ImageView tabIcon,
      @NonNull BaseTextView tabWeek) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabWeek = tabWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabStudyPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabStudyPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation; attaching follows when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_study_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabStudyPlanBinding bind(@NonNull View rootView) {
    // Set before each lookup. For example, if the icon exists but tv_tab_week does not, id equals
    // R.id.tv_tab_week when the error path reads it.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_week;
      BaseTextView tabWeek = ViewBindings.findChildViewById(rootView, id);
      if (tabWeek == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new TabStudyPlanBinding((LinearLayout) rootView, tabIcon, tabWeek);
    }
    // Reached only by a break out of the labeled block; the message carries the full resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
