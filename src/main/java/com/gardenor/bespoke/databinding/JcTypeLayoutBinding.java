/*
 * Gives typed access to the jc_type_layout views under a RelativeLayout root: three ImageViews, a
 * LinearLayout, a generic View and three BaseTextViews. Both inflate methods end in bind, which
 * resolves the eight children by id in declaration order. bind builds the binding only when every
 * child is found; otherwise it throws with the resource name of the first missing id.
 */
package com.gardenor.bespoke.databinding;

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

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * Instances are created only inside bind, after every lookup has returned a view, so no public
 * field below is ever null.
 */
public final class JcTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClassPic;

  @NonNull
  public final LinearLayout jcLayout;

  /**
   * Declared as View, so the lookup accepts any view class that carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BaseTextView name;

  @NonNull
  public final ImageView next;

  @NonNull
  public final BaseTextView percent;

  @NonNull
  public final BaseTextView promotion;

  private JcTypeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivClassPic, @NonNull LinearLayout jcLayout, @NonNull View line,
      @NonNull BaseTextView name, @NonNull ImageView next, @NonNull BaseTextView percent,
      @NonNull BaseTextView promotion) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivClassPic = ivClassPic;
    this.jcLayout = jcLayout;
    this.line = line;
    this.name = name;
    this.next = next;
    this.percent = percent;
    this.promotion = promotion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JcTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JcTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. The root is added separately, so bind
    // gets the layout root rather than parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.jc_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JcTypeLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // When several views are missing, the message names only the first of them in this order,
      // starting with iv_check.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_class_pic;
      ImageView ivClassPic = ViewBindings.findChildViewById(rootView, id);
      if (ivClassPic == null) {
        break missingId;
      }

      id = R.id.jcLayout;
      LinearLayout jcLayout = ViewBindings.findChildViewById(rootView, id);
      if (jcLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The ids name, next and percent are searched among the root's children in child order, and
      // the first match is taken. Another view with one of these ids placed earlier in the tree
      // would be bound in its place.
      id = R.id.name;
      BaseTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.percent;
      BaseTextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.promotion;
      BaseTextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all eight lookups, so a root of another class fails
      // here with a ClassCastException rather than the missing-view message.
      return new JcTypeLayoutBinding((RelativeLayout) rootView, ivCheck, ivClassPic, jcLayout, line,
          name, next, percent, promotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
