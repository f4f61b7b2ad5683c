/*
 * Holds typed references to a RecyclerView, a SwipeRefreshLayout, a HomePageTitleBarView and other
 * children of the fragment_new_home_page layout. Both inflate methods hand the inflated root to
 * bind, which looks up each child by id in a fixed order and constructs the binding only when all
 * are present, so its public fields are never null. A missing child stops the lookup and raises an
 * exception naming that id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;
import com.gardenor.course.homepage.ui.view.HomePageTitleBarView;

public final class FragmentNewHomePageBinding implements ViewBinding {
  /**
   * Same object as clHomePageRoot; both come from the one root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHomePageRoot;

  @NonNull
  public final ConstraintLayout clServiceFloatingWindow;

  @NonNull
  public final ImageView ivServicePhoto;

  @NonNull
  public final HomePageTitleBarView layoutTitle;

  @NonNull
  public final FrameLayout notificationPermissionTipContainer;

  @NonNull
  public final RecyclerView rvHomePage;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvFloatTitle;

  /**
   * Private, so only bind creates instances, and it does so only after every child was found.
   */
  private FragmentNewHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHomePageRoot, @NonNull ConstraintLayout clServiceFloatingWindow,
      @NonNull ImageView ivServicePhoto, @NonNull HomePageTitleBarView layoutTitle,
      @NonNull FrameLayout notificationPermissionTipContainer, @NonNull RecyclerView rvHomePage,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvFloatTitle) {
    this.rootView = rootView;
    this.clHomePageRoot = clHomePageRoot;
    this.clServiceFloatingWindow = clServiceFloatingWindow;
    this.ivServicePhoto = ivServicePhoto;
    this.layoutTitle = layoutTitle;
    this.notificationPermissionTipContainer = notificationPermissionTipContainer;
    this.rvHomePage = rvHomePage;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvFloatTitle = tvFloatTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout parameters and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // clHomePageRoot is the root cast before any child lookup, so a root of another type fails
      // with ClassCastException before any id is checked; it is never searched for and so is never
      // reported as missing.
      ConstraintLayout clHomePageRoot = (ConstraintLayout) rootView;

      // If cl_service_floating_window is absent, the first check breaks out while id still holds
      // its value, so the message names it even when later views are also missing.
      id = R.id.cl_service_floating_window;
      ConstraintLayout clServiceFloatingWindow = ViewBindings.findChildViewById(rootView, id);
      if (clServiceFloatingWindow == null) {
        break missingId;
      }

      id = R.id.iv_service_photo;
      ImageView ivServicePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivServicePhoto == null) {
        break missingId;
      }

      id = R.id.layout_title;
      HomePageTitleBarView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.notification_permission_tip_container;
      FrameLayout notificationPermissionTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationPermissionTipContainer == null) {
        break missingId;
      }

      id = R.id.rv_home_page;
      RecyclerView rvHomePage = ViewBindings.findChildViewById(rootView, id);
      if (rvHomePage == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_float_title;
      TextView tvFloatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTitle == null) {
        break missingId;
      }

      // The root is passed twice: once as the binding's root and once as clHomePageRoot.
      return new FragmentNewHomePageBinding((ConstraintLayout) rootView, clHomePageRoot,
          clServiceFloatingWindow, ivServicePhoto, layoutTitle, notificationPermissionTipContainer,
          rvHomePage, swipeRefreshLayout, tvFloatTitle);
    }
    // Converts the numeric id left by the failed lookup into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
