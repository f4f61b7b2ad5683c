/*
 * Binds the view_tabbar_with_dot_item layout to typed fields: a ConstraintLayout root holding an
 * ImageView, a LottieAnimationView and a BaseTextView. inflate always inflates without attaching,
 * adds the root to the parent itself when asked, then passes it to bind. bind looks each child up
 * by id in a fixed order. The first id not found stops the lookup and is reported by its resource
 * name in a NullPointerException, so a layout that loses one of these views fails at bind time.
 */
package com.gardenor.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.international.R;

public final class ViewTabbarWithDotItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageRemind;

  @NonNull
  public final LottieAnimationView lottieTab;

  @NonNull
  public final BaseTextView tvTabName;

  private ViewTabbarWithDotItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageRemind, @NonNull LottieAnimationView lottieTab,
      @NonNull BaseTextView tvTabName) {
    this.rootView = rootView;
    this.ivMessageRemind = ivMessageRemind;
    this.lottieTab = lottieTab;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabbarWithDotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabbarWithDotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach=false still gives the root parent-generated layout
    // params; attachToParent=true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_tabbar_with_dot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabbarWithDotItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can name it.
    int id;
    // break leaves the labeled block before the return and falls through to the error, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.iv_message_remind;
      ImageView ivMessageRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageRemind == null) {
        break missingId;
      }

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

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new ViewTabbarWithDotItemBinding((ConstraintLayout) rootView, ivMessageRemind,
          lottieTab, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
