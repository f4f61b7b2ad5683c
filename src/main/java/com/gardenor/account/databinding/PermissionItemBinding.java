/*
 * Binds v_permission_item: the root LinearLayout, exposed as layout, plus one required
 * BaseTextView with id tv_group_title. Both inflate overloads end in bind, which casts the root
 * first and then searches below it for the title. If the title is absent, its resource name is
 * reported in a NullPointerException.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class PermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final BaseTextView tvGroupTitle;

  private PermissionItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull BaseTextView tvGroupTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root for bind. The root is added to
    // parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.v_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionItemBinding bind(@NonNull View rootView) {
    // Casting before any lookup means a wrong root type throws ClassCastException before the title
    // is searched for.
    LinearLayout layout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.tv_group_title;
      // The inferred type makes a view with this id that is not a BaseTextView throw
      // ClassCastException rather than count as missing.
      BaseTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The one cast reference fills both the private root and the public layout field.
      return new PermissionItemBinding(layout, layout, tvGroupTitle);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
