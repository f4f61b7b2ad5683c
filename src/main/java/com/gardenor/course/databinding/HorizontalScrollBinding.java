/*
 * Binds a LinearLayout row made of an included title layout and a RecyclerView. bind resolves the
 * included view, wraps it in its own binding, then finds the list. It throws naming the first
 * required id it cannot find. The inflate overloads inflate detached and route through bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

/**
 * 横向滑动view
 *
 */
public final class HorizontalScrollBinding implements ViewBinding {

  @NonNull private final LinearLayout rootView;

  /**
   * Nested binding for the included title, built from the view found under layout_item_title.
   */
  @NonNull public final LayoutItemTitleBinding itemTitle;

  @NonNull public final RecyclerView scrollCards;

  private HorizontalScrollBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutItemTitleBinding layoutItemTitle, @NonNull RecyclerView rvScrollCards) {
    this.rootView = rootView;
    this.itemTitle = layoutItemTitle;
    this.scrollCards = rvScrollCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalScrollBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the parent only lends layout parameters. addView attaches it when
    // requested and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_horizontal_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalScrollBinding bind(@NonNull View rootView) {
    int id;

    View layoutItemTitle;
    id = R.id.layout_item_title;
    layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
    if (layoutItemTitle != null) {
      // Runs before the RecyclerView lookup, so this call on the title view happens even when
      // rvScrollCards turns out to be missing.
      LayoutItemTitleBinding itemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

      RecyclerView rvScrollCards;
      id = R.id.rvScrollCards;
      rvScrollCards = ViewBindings.findChildViewById(rootView, id);
      if (rvScrollCards != null) {
        return new HorizontalScrollBinding((LinearLayout) rootView, itemTitle, rvScrollCards);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
