/*
 * Holds the views of the unregistered picture item: the root LinearLayout, found by casting, plus
 * an ImageView and a title text view found by id in bind. bind throws, naming the first missing
 * one.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class UnregisteredPicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  /**
   * Alias of rootView and getRoot(); changes made through it apply to the whole item.
   */
  @NonNull
  public final LinearLayout llUnregisteredPic;

  @NonNull
  public final BaseTextView mTvTitle;

  private UnregisteredPicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llUnregisteredPic, @NonNull BaseTextView mTvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llUnregisteredPic = llUnregisteredPic;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnregisteredPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnregisteredPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below instead of by the inflater, so the view passed to
    // bind is always the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_unregistered_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnregisteredPicItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Cast rather than looked up because findChildViewById does not match the root itself; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llUnregisteredPic = (LinearLayout) rootView;

      id = R.id.mTvTitle;
      BaseTextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      return new UnregisteredPicItemBinding((LinearLayout) rootView, ivPic, llUnregisteredPic,
          mTvTitle);
    }
    // id holds R.id.iv_pic or R.id.mTvTitle, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
