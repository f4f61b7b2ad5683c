/*
 * Gives typed access to the cnpre_appoint_entry layout: a WebImageView, the RelativeLayout root
 * and two text views. Inflation goes through the three-argument inflate overload and ends in bind,
 * which resolves the children by ID and builds the instance. The cnpreLayout field is not looked
 * up separately but is the root itself. bind can also wrap an already inflated view.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CnpreAppointEntryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebImageView image;

  /**
   * Same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout cnpreLayout;

  @NonNull
  public final BaseTextView tipText;

  @NonNull
  public final BaseTextView titleText;

  /**
   * Private, so only bind creates instances, after every child has been found.
   */
  private CnpreAppointEntryBinding(@NonNull RelativeLayout rootView, @NonNull WebImageView ivImg,
      @NonNull RelativeLayout rlCnpre, @NonNull BaseTextView tvTip, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.image = ivImg;
    this.cnpreLayout = rlCnpre;
    this.tipText = tvTip;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CnpreAppointEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the caller owns adding the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CnpreAppointEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned value the entry root; attaching is done separately below.
    View root = inflater.inflate(R.layout.cnpre_appoint_entry, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CnpreAppointEntryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      // Resolved as a WebImageView; a view with this ID of another type causes a
      // ClassCastException at this assignment.
      WebImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast here, after iv_img is found and before tv_tip and tv_title are checked; a
      // non-RelativeLayout root fails at this point.
      RelativeLayout rlCnpre = (RelativeLayout) rootView;

      id = R.id.tv_tip;
      BaseTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CnpreAppointEntryBinding((RelativeLayout) rootView, ivImg, rlCnpre, tvTip,
          tvTitle);
    }
    // id names the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
