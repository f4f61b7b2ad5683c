/*
 * Binds the R.layout.item_assets_text tree, whose single required child is the tv_title text view.
 * With only one lookup, bind skips the labeled-block pattern and throws directly when that view is
 * missing, naming it by its resource name.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class AssetsTextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final BaseTextView titleText;

  private AssetsTextItemBinding(@NonNull RelativeLayout root, @NonNull BaseTextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssetsTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetsTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent. The view is added only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_assets_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetsTextItemBinding bind(@NonNull View rootView) {
    int id = R.id.tv_title;
    BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root other than a RelativeLayout fails this cast with ClassCastException.
    return new AssetsTextItemBinding((RelativeLayout) rootView, titleText);
  }
}
