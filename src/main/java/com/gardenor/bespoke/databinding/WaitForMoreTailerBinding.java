/*
 * Binds the wait_for_more_tailer layout, a LinearLayout root with one required BaseTextView child.
 * inflate creates the view and hands it to bind. bind either returns a binding holding both
 * references or throws, naming the missing id.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class WaitForMoreTailerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView waitForMore;

  private WaitForMoreTailerBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView waitForMore) {
    this.rootView = rootView;
    this.waitForMore = waitForMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitForMoreTailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitForMoreTailerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.wait_for_more_tailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitForMoreTailerBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.wait_for_more;
      BaseTextView waitForMore = ViewBindings.findChildViewById(rootView, id);
      if (waitForMore == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WaitForMoreTailerBinding((LinearLayout) rootView, waitForMore);
    }
    // Here id can only be R.id.wait_for_more, so the message always ends in id/wait_for_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
