/*
 * Wraps the dialog_harmony_menu layout: inflate builds the tree and bind collects a list, a cancel
 * text view and a divider view, failing fast if any is absent. Unlike the other children,
 * dialogLayout is the RelativeLayout root itself, so rootView and dialogLayout refer to the same
 * object and either serves for root-level changes.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HarmonyMenuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final BaseTextView tvCancel;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private HarmonyMenuDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout dialogLayout,
      @NonNull BaseTextView tvCancel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.dialogLayout = dialogLayout;
    this.tvCancel = tvCancel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HarmonyMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HarmonyMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_harmony_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarmonyMenuDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run recycler_view, tv_cancel, view_line; id always names the lookup in progress when
    // a break happens.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root of another type throws
      // ClassCastException before tv_cancel is searched.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      BaseTextView tvCancel = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new HarmonyMenuDialogBinding((RelativeLayout) rootView, recyclerView, dialogLayout,
          tvCancel, viewLine);
    }
    // id is the first missing one, e.g. tv_cancel when the list exists but the cancel view does
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
