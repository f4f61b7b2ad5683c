/*
 * Binds the item_home_module_title layout: a RelativeLayout root holding a dot ImageView and two
 * BaseTextViews, one under mTvName and one under mTvMore. inflate builds the tree unattached,
 * optionally adds it to a parent, and passes it to bind. bind finds mIvDot, mTvMore and mTvName in
 * that order and throws a NullPointerException naming the first one missing. comboLayout is the
 * root itself, not a separate child.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ItemHomeModuleTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView dotIcon;

  @NonNull
  public final BaseTextView moreText;

  @NonNull
  public final BaseTextView nameText;

  /**
   * Same object as root, because bind reuses rootView for it, so this field and getRoot can be
   * used interchangeably.
   */
  @NonNull
  public final RelativeLayout comboLayout;

  private ItemHomeModuleTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mIvDot,
      @NonNull BaseTextView mTvMore, @NonNull BaseTextView mTvName,
      @NonNull RelativeLayout rlCombo) {
    this.root = rootView;
    this.dotIcon = mIvDot;
    this.moreText = mTvMore;
    this.nameText = mTvName;
    this.comboLayout = rlCombo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_module_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeModuleTitleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The resource ids keep the m-prefixed names while the fields use plain ones, so searching
      // the layout XML needs the id names used here.
      id = R.id.mIvDot;
      ImageView mIvDot = ViewBindings.findChildViewById(rootView, id);
      if (mIvDot == null) {
        break missingId;
      }

      id = R.id.mTvMore;
      BaseTextView mTvMore = ViewBindings.findChildViewById(rootView, id);
      if (mTvMore == null) {
        break missingId;
      }

      id = R.id.mTvName;
      BaseTextView mTvName = ViewBindings.findChildViewById(rootView, id);
      if (mTvName == null) {
        break missingId;
      }

      // Assigned only after the three lookups, so a wrong root type surfaces as ClassCastException
      // only once all three children exist.
      RelativeLayout rlCombo = (RelativeLayout) rootView;

      return new ItemHomeModuleTitleBinding((RelativeLayout) rootView, mIvDot, mTvMore, mTvName,
          rlCombo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
