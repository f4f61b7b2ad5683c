/*
 * Inflates or wraps the view_bezier_ani layout and exposes its RelativeLayout root plus six
 * children as final fields, each found once at bind time so callers never search the tree again.
 * Both inflate overloads end in bind, which looks up every child by id and builds the instance
 * through the private constructor; the root itself is also published as cover. Construction
 * succeeds only if every child is present, so each field is non-null for the life of the binding.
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

public final class BezierAniViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aniBg;

  @NonNull
  public final ImageView beansIcon;

  @NonNull
  public final RelativeLayout beansBg;

  @NonNull
  public final BaseTextView beansNum;

  /**
   * Same object as the root returned by getRoot(), since bind passes the cast root in for this
   * field rather than a looked-up child.
   */
  @NonNull
  public final RelativeLayout cover;

  @NonNull
  public final ImageView boxAnimation;

  @NonNull
  public final ImageView boxBgLight;

  private BezierAniViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout aniBg,
      @NonNull ImageView beansIcon, @NonNull RelativeLayout beansBg,
      @NonNull BaseTextView beansNum, @NonNull RelativeLayout cover,
      @NonNull ImageView boxAnimation, @NonNull ImageView boxBgLight) {
    this.rootView = rootView;
    this.aniBg = aniBg;
    this.beansIcon = beansIcon;
    this.beansBg = beansBg;
    this.beansNum = beansNum;
    this.cover = cover;
    this.boxAnimation = boxAnimation;
    this.boxBgLight = boxBgLight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BezierAniViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BezierAniViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the layout's root
    // attributes; attaching is done by hand below, so attachToParent true needs a non-null parent
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_bezier_ani, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BezierAniViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      // This cast throws ClassCastException if the given root is not a RelativeLayout, before any
      // child lookup runs.
      RelativeLayout flCover = (RelativeLayout) rootView;

      id = R.id.iv_beans;
      ImageView ivBeans = ViewBindings.findChildViewById(rootView, id);
      if (ivBeans == null) {
        break missingId;
      }

      id = R.id.iv_box_ani;
      ImageView ivBoxAni = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxAni == null) {
        break missingId;
      }

      id = R.id.iv_box_bg_light;
      ImageView ivBoxBgLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxBgLight == null) {
        break missingId;
      }

      id = R.id.rl_ani_bg;
      RelativeLayout rlAniBg = ViewBindings.findChildViewById(rootView, id);
      if (rlAniBg == null) {
        break missingId;
      }

      id = R.id.rl_beans_bg;
      RelativeLayout rlBeansBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBeansBg == null) {
        break missingId;
      }

      id = R.id.tv_beans_num;
      BaseTextView tvBeansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBeansNum == null) {
        break missingId;
      }

      return new BezierAniViewBinding((RelativeLayout) rootView, rlAniBg, ivBeans, rlBeansBg,
          tvBeansNum, flCover, ivBoxAni, ivBoxBgLight);
    }
    // id still holds the last id tried, so if iv_box_ani were the first absent child the message
    // names that entry, not the earlier ones that were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
