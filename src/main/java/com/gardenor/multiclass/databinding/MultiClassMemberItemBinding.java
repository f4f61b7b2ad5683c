/*
 * Binds layout_multi_class_member_item, a LinearLayout row, to its avatar, name and star views.
 * inflate creates the row and bind finds the three children by id. bind either returns a binding
 * or throws with the missing view's resource name.
 */
package com.gardenor.multiclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.multiclass.R;
import com.gardenor.multiclass.view.MultiClassAvatarItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiClassMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiClassAvatarItemView avatarView;

  @NonNull
  public final BaseTextView nameText;

  @NonNull
  public final BaseTextView starText;

  private MultiClassMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull MultiClassAvatarItemView avatarView, @NonNull BaseTextView nameText,
      @NonNull BaseTextView starText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.starText = starText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiClassMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to inflate so layout parameters come from parent without attaching, then attaches
   * by hand when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MultiClassMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_multi_class_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiClassMemberItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Checks run avatar, name, then star; the first null breaks out, and id then names that view
    // in the exception.
    missingId: {
      id = R.id.iv_avatar;
      MultiClassAvatarItemView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BaseTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_star;
      BaseTextView starText = ViewBindings.findChildViewById(rootView, id);
      if (starText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new MultiClassMemberItemBinding((LinearLayout) rootView, avatarView, nameText,
          starText);
    }
    // Resolves the id to its resource name so the exception message names the view, such as the
    // tv_star entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
