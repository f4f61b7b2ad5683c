/*
 * Binds the item_language layout: a RelativeLayout root holding an ImageView, a nested
 * RelativeLayout and a BaseTextView. The inflate overloads hand off to bind, which finds the three
 * children by id in order and throws at the first absent one. rlWhole is not searched for; it is
 * the root itself, so rlWhole, getRoot() and the private rootView are one object.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final BaseTextView tvLanguage;

  @NonNull
  public final RelativeLayout rlWhole;

  /**
   * Parameters carry the m-prefixed layout ids while the public fields drop the prefix. bind is
   * the only caller and passes views it has already checked for null.
   */
  private ItemLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvRight,
      @NonNull RelativeLayout mRlItem, @NonNull BaseTextView mTvLanguage,
      @NonNull RelativeLayout rlWhole) {
    this.rootView = rootView;
    this.ivRight = mIvRight;
    this.rlItem = mRlItem;
    this.tvLanguage = mTvLanguage;
    this.rlWhole = rlWhole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.mIvRight;
      ImageView mIvRight = ViewBindings.findChildViewById(rootView, id);
      if (mIvRight == null) {
        break missingId;
      }

      id = R.id.mRlItem;
      RelativeLayout mRlItem = ViewBindings.findChildViewById(rootView, id);
      if (mRlItem == null) {
        break missingId;
      }

      id = R.id.mTvLanguage;
      BaseTextView mTvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (mTvLanguage == null) {
        break missingId;
      }

      // Assigned only after the three child lookups succeed. A root of the wrong type therefore
      // surfaces as ClassCastException after the lookups, not as the missing-view message.
      RelativeLayout rlWhole = (RelativeLayout) rootView;

      return new ItemLanguageBinding((RelativeLayout) rootView, mIvRight, mRlItem, mTvLanguage,
          rlWhole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
