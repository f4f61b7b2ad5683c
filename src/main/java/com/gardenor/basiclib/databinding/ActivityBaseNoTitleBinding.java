/*
 * Binds the views of the activity_base_no_title layout. inflate builds the layout and bind looks
 * up the two required view stubs, throwing if either is missing. The base layout field is the root
 * view itself cast to LinearLayout, not a looked-up child.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;

public final class ActivityBaseNoTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub leaves the hierarchy once it is inflated, so bind expects both stubs to still be in
   * place.
   */
  @NonNull
  public final ViewStub linkErrorStub;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ViewStub loadingAnimationStub;

  private ActivityBaseNoTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub linkErrorStub, @NonNull LinearLayout baseLayout,
      @NonNull ViewStub loadingAnimationStub) {
    this.rootView = rootView;
    this.linkErrorStub = linkErrorStub;
    this.baseLayout = baseLayout;
    this.loadingAnimationStub = loadingAnimationStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseNoTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseNoTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout parameters. It is
    // added by hand afterward, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_no_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseNoTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. When a lookup fails, the break leaves id holding the
    // missing view's id for the error message.
    missingId: {
      id = R.id.link_error_stub;
      ViewStub linkErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (linkErrorStub == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.loading_animation_stub;
      ViewStub loadingAnimationStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationStub == null) {
        break missingId;
      }

      return new ActivityBaseNoTitleBinding((LinearLayout) rootView, linkErrorStub, baseLayout,
          loadingAnimationStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
