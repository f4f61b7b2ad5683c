/*
 * Binds the pop_elf_treasure_chest layout: a ConstraintLayout root with background and icon
 * images, a Lottie animation, a Space used as a top guide, and name, button and bean-count texts.
 * Callers get a binding from inflate, which builds the views and calls bind, or from bind on an
 * already inflated view; bind checks seven children in a fixed order and throws on the first one
 * not found.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.ecstudy.R;

public final class ElfTreasureChestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView ivTreasureBg;

  @NonNull
  public final ImageView ivTreasureIcon;

  /**
   * Lottie view for the chest animation; this binding only holds the reference and starts no
   * playback.
   */
  @NonNull
  public final LottieAnimationView lottieTreasure;

  /**
   * The view found under space_top_guide must be this androidx.legacy.widget.Space; a view of a
   * different class fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final Space spaceTopGuide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopOneBtn;

  @NonNull
  public final TextView tvTreasureBeanNum;

  private ElfTreasureChestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView ivTreasureBg,
      @NonNull ImageView ivTreasureIcon, @NonNull LottieAnimationView lottieTreasure,
      @NonNull Space spaceTopGuide, @NonNull TextView tvName, @NonNull TextView tvPopOneBtn,
      @NonNull TextView tvTreasureBeanNum) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivTreasureBg = ivTreasureBg;
    this.ivTreasureIcon = ivTreasureIcon;
    this.lottieTreasure = lottieTreasure;
    this.spaceTopGuide = spaceTopGuide;
    this.tvName = tvName;
    this.tvPopOneBtn = tvPopOneBtn;
    this.tvTreasureBeanNum = tvTreasureBeanNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElfTreasureChestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElfTreasureChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; the view is attached by the addView step, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_elf_treasure_chest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElfTreasureChestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root that is not a ConstraintLayout fails with
      // ClassCastException before any child lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Lookups run in declaration order; with several children absent, only the first,
      // iv_treasure_bg before the rest, is reported.
      id = R.id.iv_treasure_bg;
      ImageView ivTreasureBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureBg == null) {
        break missingId;
      }

      id = R.id.iv_treasure_icon;
      ImageView ivTreasureIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTreasureIcon == null) {
        break missingId;
      }

      id = R.id.lottie_treasure;
      LottieAnimationView lottieTreasure = ViewBindings.findChildViewById(rootView, id);
      if (lottieTreasure == null) {
        break missingId;
      }

      id = R.id.space_top_guide;
      Space spaceTopGuide = ViewBindings.findChildViewById(rootView, id);
      if (spaceTopGuide == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pop_one_btn;
      TextView tvPopOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvPopOneBtn == null) {
        break missingId;
      }

      id = R.id.tv_treasure_bean_num;
      TextView tvTreasureBeanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTreasureBeanNum == null) {
        break missingId;
      }

      return new ElfTreasureChestBinding((ConstraintLayout) rootView, layout, ivTreasureBg,
          ivTreasureIcon, lottieTreasure, spaceTopGuide, tvName, tvPopOneBtn, tvTreasureBeanNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, e.g.
    // one ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
