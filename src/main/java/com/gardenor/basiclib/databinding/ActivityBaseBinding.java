/*
 * Holds typed references to the views of the activity_base layout: a LinearLayout root, a top bar
 * and two ViewStubs. inflate builds the layout and hands its root to bind. bind looks up each
 * required child by id and either returns a binding or throws, naming the first missing id. The
 * root also serves as baseLayout, so that field and getRoot return the same view.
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
import com.gardenor.basiclib.widget.BaseTalkTopBar;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTalkTopBar defTitle;

  @NonNull
  public final ViewStub linkErrorStub;

  @NonNull
  public final LinearLayout baseLayout;

  @NonNull
  public final ViewStub loadingAnimationStub;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull BaseTalkTopBar defTitle,
      @NonNull ViewStub linkErrorStub, @NonNull LinearLayout baseLayout,
      @NonNull ViewStub loadingAnimationStub) {
    this.rootView = rootView;
    this.defTitle = defTitle;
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
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own, so the parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id, which the code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.def_title;
      BaseTalkTopBar defTitle = ViewBindings.findChildViewById(rootView, id);
      if (defTitle == null) {
        break missingId;
      }

      id = R.id.link_error_stub;
      ViewStub linkErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (linkErrorStub == null) {
        break missingId;
      }

      // The layout root is itself baseLayout, so no lookup is needed. A root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout baseLayout = (LinearLayout) rootView;

      id = R.id.loading_animation_stub;
      ViewStub loadingAnimationStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimationStub == null) {
        break missingId;
      }

      return new ActivityBaseBinding((LinearLayout) rootView, defTitle, linkErrorStub, baseLayout,
          loadingAnimationStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
