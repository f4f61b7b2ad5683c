/*
 * Binds the activity_unit_knowledge layout, a LinearLayout root with two LinearLayouts, a
 * ScrollView and a BaseTextView looked up by id. All four are required, and bind either returns a
 * full holder or throws, naming the first view that is missing.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class UnitKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llContainer and scrollView are both found by a search that runs from the root's children
   * downward, so either may sit inside the other without affecting bind.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llUnitLevel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final BaseTextView tvUnitName;

  private UnitKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llUnitLevel, @NonNull ScrollView scrollView,
      @NonNull BaseTextView tvUnitName) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.llUnitLevel = llUnitLevel;
    this.scrollView = scrollView;
    this.tvUnitName = tvUnitName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from that parent without
    // adding it; the addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.activity_unit_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, not layout order: a missing ll_container is reported even if
      // scroll_view is also absent.
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_unit_level;
      LinearLayout llUnitLevel = ViewBindings.findChildViewById(rootView, id);
      if (llUnitLevel == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_unit_name;
      BaseTextView tvUnitName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitName == null) {
        break missingId;
      }

      // The root itself is cast here and is not checked by id, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-view error.
      return new UnitKnowledgeBinding((LinearLayout) rootView, llContainer, llUnitLevel,
          scrollView, tvUnitName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
