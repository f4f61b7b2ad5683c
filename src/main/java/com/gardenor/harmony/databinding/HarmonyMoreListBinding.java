/*
 * Wraps the activity_harmony_more_list layout, which pairs a pull-to-refresh container and its
 * list with empty-state views: an icon, a text and a ConstraintLayout Group. bind resolves all
 * five children in declaration order and stops at the first absent id; the instance then holds
 * fixed references to them for the life of the tree.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;
import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HarmonyMoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final BaseTextView emptyText;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references.
   */
  @NonNull
  public final Group emptyView;

  @NonNull
  public final PtrClassicFrameLayout ptrRvLayout;

  @NonNull
  public final RecyclerViewFinal rvHarmonyMore;

  private HarmonyMoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull BaseTextView emptyText, @NonNull Group emptyView,
      @NonNull PtrClassicFrameLayout ptrRvLayout, @NonNull RecyclerViewFinal rvHarmonyMore) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.ptrRvLayout = ptrRvLayout;
    this.rvHarmonyMore = rvHarmonyMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HarmonyMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with parent.addView
   * after inflation.
   */
  @NonNull
  public static HarmonyMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_harmony_more_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HarmonyMoreListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Five lookups in the order empty_icon, empty_text, empty_view, ptr_rv_layout,
    // rv_harmony_more; if only rv_harmony_more is missing, the first four succeed and the message
    // names rv_harmony_more.
    missingId: {
      id = R.id.empty_icon;
      ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      BaseTextView emptyText = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      Group emptyView = (Group) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ptr_rv_layout;
      // The cast checks the Java type; a view with this id but a different class throws
      // ClassCastException instead of reaching the null check.
      PtrClassicFrameLayout ptrRvLayout = (PtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ptrRvLayout == null) {
        break missingId;
      }

      id = R.id.rv_harmony_more;
      RecyclerViewFinal rvHarmonyMore = (RecyclerViewFinal) ViewBindings.findChildViewById(rootView, id);
      if (rvHarmonyMore == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what lets the fields keep
      // their @NonNull promise.
      return new HarmonyMoreListBinding((ConstraintLayout) rootView, emptyIcon, emptyText,
          emptyView, ptrRvLayout, rvHarmonyMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
