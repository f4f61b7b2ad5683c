/*
 * Binds a RelativeLayout-rooted layout to a plain View, two BaseTextViews and a LinearLayout.
 * inflate produces the tree and bind resolves the four ids in a fixed order, throwing
 * NullPointerException that names the first absent id, or else returning a binding whose fields
 * all point into that one tree.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class PersonBirthPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View dimView;

  @NonNull
  public final BaseTextView mTvBirthTitle;

  @NonNull
  public final LinearLayout popContent;

  @NonNull
  public final BaseTextView tvOk;

  private PersonBirthPopupBinding(@NonNull RelativeLayout rootView, @NonNull View dimView,
      @NonNull BaseTextView mTvBirthTitle, @NonNull LinearLayout popContent,
      @NonNull BaseTextView tvOk) {
    this.rootView = rootView;
    this.dimView = dimView;
    this.mTvBirthTitle = mTvBirthTitle;
    this.popContent = popContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonBirthPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonBirthPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.person_birth_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonBirthPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.dim_view;
      // Because the target type is View, this lookup cannot fail a type check; it returns null
      // only when no descendant carries dim_view.
      View dimView = ViewBindings.findChildViewById(rootView, id);
      if (dimView == null) {
        break missingId;
      }

      id = R.id.mTvBirthTitle;
      BaseTextView mTvBirthTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvBirthTitle == null) {
        break missingId;
      }

      id = R.id.pop_content;
      LinearLayout popContent = ViewBindings.findChildViewById(rootView, id);
      if (popContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BaseTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new PersonBirthPopupBinding((RelativeLayout) rootView, dimView, mTvBirthTitle,
          popContent, tvOk);
    }
    // Example: a layout lacking pop_content but holding the other three fails here after dim_view
    // and mTvBirthTitle were found, and the message names pop_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
