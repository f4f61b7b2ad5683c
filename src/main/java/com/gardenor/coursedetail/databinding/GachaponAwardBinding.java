/*
 * Wraps the layout_gachapon_award layout. inflate builds it, and bind collects the award views by
 * id and hands them, with the root, to the private constructor. The root ConstraintLayout is bound
 * twice, as the private root returned by getRoot and as the public clContent, so both refer to the
 * same object. The looked-up views are four TextViews, two ImageViews, a nested ConstraintLayout
 * and three Lottie animation views. If any of them is missing, bind throws instead of returning a
 * partial binding.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GachaponAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; it is taken from the root itself rather than looked up by id, so this
   * field does not depend on an id on the layout's top element.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final ImageView ivApertureBg;

  @NonNull
  public final ImageView ivAwardType;

  @NonNull
  public final ConstraintLayout llAwardType;

  @NonNull
  public final LottieAnimationView lottieBjdDuo;

  @NonNull
  public final LottieAnimationView lottieBjdShao;

  @NonNull
  public final LottieAnimationView lottieOpenEgg;

  @NonNull
  public final TextView tvAwardName;

  @NonNull
  public final TextView tvAwardNum;

  @NonNull
  public final TextView tvCongratulations;

  /**
   * The constructor lists btnAccept before clContent, while the fields are assigned by name, so
   * only the call in bind must follow this parameter order. There are two ConstraintLayout
   * parameters and several TextViews, so a swap would compile unnoticed.
   */
  private GachaponAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAccept, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivApertureBg, @NonNull ImageView ivAwardType,
      @NonNull ConstraintLayout llAwardType, @NonNull LottieAnimationView lottieBjdDuo,
      @NonNull LottieAnimationView lottieBjdShao, @NonNull LottieAnimationView lottieOpenEgg,
      @NonNull TextView tvAwardName, @NonNull TextView tvAwardNum,
      @NonNull TextView tvCongratulations) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.btnAccept = btnAccept;
    this.ivApertureBg = ivApertureBg;
    this.ivAwardType = ivAwardType;
    this.llAwardType = llAwardType;
    this.lottieBjdDuo = lottieBjdDuo;
    this.lottieBjdShao = lottieBjdShao;
    this.lottieOpenEgg = lottieOpenEgg;
    this.tvAwardName = tvAwardName;
    this.tvAwardNum = tvAwardNum;
    this.tvCongratulations = tvCongratulations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GachaponAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GachaponAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gachapon_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GachaponAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_accept;
      TextView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.iv_aperture_bg;
      ImageView ivApertureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivApertureBg == null) {
        break missingId;
      }

      id = R.id.iv_award_type;
      ImageView ivAwardType = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardType == null) {
        break missingId;
      }

      id = R.id.ll_award_type;
      ConstraintLayout llAwardType = ViewBindings.findChildViewById(rootView, id);
      if (llAwardType == null) {
        break missingId;
      }

      id = R.id.lottie_bjd_duo;
      LottieAnimationView lottieBjdDuo = ViewBindings.findChildViewById(rootView, id);
      if (lottieBjdDuo == null) {
        break missingId;
      }

      id = R.id.lottie_bjd_shao;
      LottieAnimationView lottieBjdShao = ViewBindings.findChildViewById(rootView, id);
      if (lottieBjdShao == null) {
        break missingId;
      }

      id = R.id.lottie_open_egg;
      LottieAnimationView lottieOpenEgg = ViewBindings.findChildViewById(rootView, id);
      if (lottieOpenEgg == null) {
        break missingId;
      }

      id = R.id.tv_award_name;
      TextView tvAwardName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardName == null) {
        break missingId;
      }

      id = R.id.tv_award_num;
      TextView tvAwardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardNum == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
        break missingId;
      }

      // The root was already cast once for clContent, so a root that is not a ConstraintLayout has
      // already failed with ClassCastException, after btn_accept was found but before the
      // remaining lookups.
      return new GachaponAwardBinding((ConstraintLayout) rootView, btnAccept, clContent,
          ivApertureBg, ivAwardType, llAwardType, lottieBjdDuo, lottieBjdShao, lottieOpenEgg,
          tvAwardName, tvAwardNum, tvCongratulations);
    }
    // Converts the saved id into its resource name for the exception message; only the first
    // missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
