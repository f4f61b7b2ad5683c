/*
 * Binds the common_fragment_base_no_title layout, a LinearLayout root holding two ViewStubs. bind
 * looks up the error stub and then the loading animation stub by ID and throws at the first one
 * missing, naming its resource, while the container field is the root view itself.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBaseNoTitleBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind fills it with the root, so container and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Holds the stub itself; once a ViewStub is inflated it leaves the tree, and this field still
   * refers to the stub, not to the view that replaced it.
   */
  @NonNull
  public final ViewStub linkFragmentErrorStub;

  @NonNull
  public final ViewStub loadingAnimationStub;

  private FragmentBaseNoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub linkFragmentErrorStub, @NonNull LinearLayout container,
      @NonNull ViewStub loadingAnimationStub) {
    this.rootView = rootView;
    this.linkFragmentErrorStub = linkFragmentErrorStub;
    this.container = container;
    this.loadingAnimationStub = loadingAnimationStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_base_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseNoTitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.link_fragment_error_stub;
      ViewStub linkFragmentErrorStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (linkFragmentErrorStub == null) {
        break missingId;
      }

      // This cast needs no lookup and cannot yield null, so nothing is checked here; it does
      // require the root to be a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loading_animation_stub;
      ViewStub loadingAnimationStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationStub == null) {
        break missingId;
      }

      // The constructor takes the error stub before the container, unlike the field order, so
      // arguments must be passed by position exactly as here.
      return new FragmentBaseNoTitleBinding((LinearLayout) rootView, linkFragmentErrorStub, container,
          loadingAnimationStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
