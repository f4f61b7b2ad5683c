/*
 * Binds the core function slots item: a title section bound by its own binding class, a
 * LinearLayout for slots, and a spacer. inflate builds the layout and passes it to bind. bind
 * locates the title view, wraps it with LayoutItemTitleBinding.bind, then finds the slots
 * container and the spacer. The first id found absent is reported by name. The title binding is
 * stored as a field, so callers reach its views through this binding.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class CoreFunctionSlotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * A nested binding rather than a view, created from the child found under layout_item_title.
   */
  @NonNull
  public final LayoutItemTitleBinding layoutItemTitle;

  @NonNull
  public final LinearLayout llSlots;

  @NonNull
  public final Space viewSpace;

  private CoreFunctionSlotsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemTitleBinding layoutItemTitle, @NonNull LinearLayout llSlots,
      @NonNull Space viewSpace) {
    this.root = rootView;
    this.layoutItemTitle = layoutItemTitle;
    this.llSlots = llSlots;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoreFunctionSlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreFunctionSlotsBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches the view when asked, so a
    // parent must be given in that case.
    View root = inflater.inflate(R.layout.item_core_function_slots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreFunctionSlotsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layout_item_title;
      // Looked up as a plain View because it is only handed to the nested binding and is not kept
      // itself.
      View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTitle == null) {
        break missingId;
      }
      // Runs only after the null check, since the nested bind takes a non-null view; any failure
      // inside it comes from that method, not from this block.
      LayoutItemTitleBinding binding_layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

      id = R.id.llSlots;
      LinearLayout llSlots = ViewBindings.findChildViewById(rootView, id);
      if (llSlots == null) {
        break missingId;
      }

      id = R.id.view_space;
      // The Space comes from androidx.legacy.widget, so the layout must use that class, not the
      // framework Space, or the cast fails.
      Space viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new CoreFunctionSlotsBinding((LinearLayout) rootView, binding_layoutItemTitle,
          llSlots, viewSpace);
    }
    // id names whichever of the three lookups failed, in the order title, slots, spacer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
