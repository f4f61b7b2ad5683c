/*
 * Binds layout recycle_view_error_layout, a LinearLayout holding one required TextView,
 * tv_error_msg. bind is the only builder: it looks up that one ID and either returns the binding
 * or throws with the ID's resource name. Both inflate overloads just inflate the layout and call
 * it.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

/**
 * A view binding class for the layout {@code recycle_view_error_layout}.
 */
public final class RecycleViewErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one child exposed here; the root itself is reached through getRoot.
   */
  @NonNull
  public final TextView tvErrorMsg;

  private RecycleViewErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleViewErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_view_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleViewErrorLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, its ID is reported below.
    int id;
    missingId: {
      id = R.id.tv_error_msg;
      TextView tvErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new RecycleViewErrorLayoutBinding((LinearLayout) rootView, tvErrorMsg);
    }
    // With a single lookup, the only way to get here is tv_error_msg being absent, so id is always
    // R.id.tv_error_msg at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
