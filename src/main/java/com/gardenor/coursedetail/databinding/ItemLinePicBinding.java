/*
 * Binds two RecycleImageView children and a plain background View of the item_line_pic layout,
 * under a RelativeLayout root, to typed fields. inflate turns the layout into a view tree and
 * hands it to bind, which can also be called on a view inflated elsewhere. bind requires all three
 * children and stops at the first one it cannot find.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class ItemLinePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecycleImageView ivAnswer;

  @NonNull
  public final RecycleImageView ivItem;

  /**
   * Typed as a plain View, so bind accepts any view class under mViewPicBg.
   */
  @NonNull
  public final View picBgView;

  private ItemLinePicBinding(@NonNull RelativeLayout rootView, @NonNull RecycleImageView ivAnswer,
      @NonNull RecycleImageView ivItem, @NonNull View picBgView) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.ivItem = ivItem;
    this.picBgView = picBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLinePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinePicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids keep their layout names: mIvAnswer feeds ivAnswer, mIvItem feeds ivItem
      // and mViewPicBg feeds picBgView.
      id = R.id.mIvAnswer;
      RecycleImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.mIvItem;
      RecycleImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.mViewPicBg;
      View picBgView = ViewBindings.findChildViewById(rootView, id);
      if (picBgView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when all three
      // children were found.
      return new ItemLinePicBinding((RelativeLayout) rootView, ivAnswer, ivItem, picBgView);
    }
    // Reached only through a break, when id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
