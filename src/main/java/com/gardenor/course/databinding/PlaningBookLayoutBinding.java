/*
 * Binds a RelativeLayout that holds a title text, an enter icon, an image and a second text. bind
 * looks each of the four up in a fixed order and constructs the binding only when all are present;
 * otherwise it throws naming the first missing id. The inflate overloads build the tree detached
 * and pass its root to bind, optionally adding it to the parent first.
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

/**
 * view_planing_book_layout
 *
 */
public final class PlaningBookLayoutBinding implements ViewBinding {

  @NonNull private final RelativeLayout rootView;

  /**
   * Found under the id plan_a; the field name and the id differ, so search the layout by the id.
   */
  @NonNull public final BaseTextView planTitle;

  @NonNull public final ImageView bookEnterIcon;

  @NonNull public final ImageView planImage;

  @NonNull public final BaseTextView planText;

  private PlaningBookLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView planA, @NonNull ImageView planBookEnter,
      @NonNull ImageView planImg, @NonNull BaseTextView planText) {
    this.rootView = rootView;
    this.planTitle = planA;
    this.bookEnterIcon = planBookEnter;
    this.planImage = planImg;
    this.planText = planText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaningBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaningBookLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_planing_book_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaningBookLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being checked so the exception reports the view that stopped the chain.
    int id;

    BaseTextView planA;
    id = R.id.plan_a;
    planA = ViewBindings.findChildViewById(rootView, id);
    if (planA != null) {
      ImageView planBookEnter;
      id = R.id.plan_book_enter;
      planBookEnter = ViewBindings.findChildViewById(rootView, id);
      if (planBookEnter != null) {
        ImageView planImg;
        id = R.id.plan_img;
        planImg = ViewBindings.findChildViewById(rootView, id);
        if (planImg != null) {
          BaseTextView planText;
          id = R.id.plan_text;
          planText = ViewBindings.findChildViewById(rootView, id);
          if (planText != null) {
            // The root is cast to RelativeLayout last, after all four children are found.
            return new PlaningBookLayoutBinding((RelativeLayout) rootView, planA, planBookEnter,
                planImg, planText);
          }
        }
      }
    }
    // Example: with plan_a and plan_book_enter present but plan_img absent, id still equals
    // R.id.plan_img when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
