/*
 * Holds typed references to the views of the title_base layout, whose root is a LinearLayout. The
 * inflate methods inflate the layout and hand its root to bind. bind looks up each required child
 * by id in a fixed order and builds the binding only when all of them are found; otherwise it
 * throws, naming the first missing id. getRoot returns that root, and the public fields give
 * direct access to the left and right icons, texts and containers and to the title text.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class TitleBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout llTitleNormal;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final BaseTextView tvLeft;

  @NonNull
  public final BaseTextView tvRight;

  @NonNull
  public final BaseTextView tvTitle;

  private TitleBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout left, @NonNull LinearLayout llTitle,
      @NonNull RelativeLayout llTitleNormal, @NonNull LinearLayout right,
      @NonNull BaseTextView tvLeft, @NonNull BaseTextView tvRight, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.left = left;
    this.llTitle = llTitle;
    this.llTitleNormal = llTitleNormal;
    this.right = right;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached to any container.
   */
  @NonNull
  public static TitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the root returned
    // is the layout's own root rather than the parent; passing attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the view that was not
    // found. For example, a layout without tv_right breaks right after that lookup with id set to
    // R.id.tv_right.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      // llTitle is the root itself rather than a looked-up child, so it can never be reported
      // missing; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llTitle = (LinearLayout) rootView;

      id = R.id.ll_title_normal;
      RelativeLayout llTitleNormal = ViewBindings.findChildViewById(rootView, id);
      if (llTitleNormal == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_left;
      BaseTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      BaseTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBaseBinding((LinearLayout) rootView, ivLeft, ivRight, left, llTitle,
          llTitleNormal, right, tvLeft, tvRight, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
