/*
 * Binds the item_home_image_card layout, whose root is itself an ImageCountdownCardView, so the
 * binding holds only that root and has no child fields to look up.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.basiclib.view.imagecard.ImageCountdownCardView;
import com.gardenor.course.R;

public final class HomeImageCardBinding implements ViewBinding {
  @NonNull
  private final ImageCountdownCardView rootView;

  private HomeImageCardBinding(@NonNull ImageCountdownCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageCountdownCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeImageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeImageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so bind always gets the card itself
    // rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_image_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeImageCardBinding bind(@NonNull View rootView) {
    // With no children to find, the only check is on the root itself. A root that is not an
    // ImageCountdownCardView still fails, at the cast below, with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeImageCardBinding((ImageCountdownCardView) rootView);
  }
}
