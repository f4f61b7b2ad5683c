/*
 * Binds the view_tabbar_with_unread_item layout to typed fields: a ConstraintLayout root holding a
 * LottieAnimationView and two BaseTextViews, one of them the unread count. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, then hands it to bind. bind
 * checks the three ids in a fixed order. The first one that is missing stops the lookup, and its
 * resource name goes into a NullPointerException, so a layout that drops one of these views fails
 * at bind time.
 */
package com.gardenor.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.international.R;

public final class ViewTabbarWithUnreadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieTab;

  @NonNull
  public final BaseTextView tvTabName;

  @NonNull
  public final BaseTextView tvUnreadCount;

  private ViewTabbarWithUnreadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieTab, @NonNull BaseTextView tvTabName,
      @NonNull BaseTextView tvUnreadCount) {
    this.rootView = rootView;
    this.lottieTab = lottieTab;
    this.tvTabName = tvTabName;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabbarWithUnreadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabbarWithUnreadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attachToParent=true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.view_tabbar_with_unread_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabbarWithUnreadItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id set to the view
    // that was not found.
    missingId: {
      id = R.id.lottie_tab;
      LottieAnimationView lottieTab = ViewBindings.findChildViewById(rootView, id);
      if (lottieTab == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      BaseTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      BaseTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new ViewTabbarWithUnreadItemBinding((ConstraintLayout) rootView, lottieTab, tvTabName,
          tvUnreadCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
