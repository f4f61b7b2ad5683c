/*
 * Binds the view_beans_animation layout: a ConstraintLayout root holding an ImageView, a
 * LottieAnimationView and a TextView. Both inflate overloads end in bind, which resolves the three
 * children by id and throws, naming the first one missing. clRoot is not looked up but is the root
 * itself, the same object that getRoot() returns.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.R;

public final class ViewBeansAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivElfSystem;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvBeanNum;

  private ViewBeansAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivElfSystem,
      @NonNull LottieAnimationView lottieAnim, @NonNull TextView tvBeanNum) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivElfSystem = ivElfSystem;
    this.lottieAnim = lottieAnim;
    this.tvBeanNum = tvBeanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeansAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBeansAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent; attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_beans_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBeansAnimationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_elf_system;
      ImageView ivElfSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivElfSystem == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      // The helper's generic result is cast to LottieAnimationView at this assignment, so a view
      // of another class with the lottie_anim id throws ClassCastException before the null check.
      LottieAnimationView lottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_bean_num;
      TextView tvBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanNum == null) {
        break missingId;
      }

      return new ViewBeansAnimationBinding((ConstraintLayout) rootView, clRoot, ivElfSystem,
          lottieAnim, tvBeanNum);
    }
    // Reached only via break. For example, if tv_bean_num is missing, the image and animation
    // views were found and the exception names tv_bean_num's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
