/*
 * Wraps an inflated layout_picture_library_desc layout, exposing its ConstraintLayout root and
 * twenty child views as typed final fields. The children include image views, text views, nested
 * ConstraintLayouts, a RecyclerView, a TagSelectView and a LibPicLandscapeGroup. Both inflate
 * overloads feed bind, which looks every child up by id in a fixed order and stops at the first
 * one that is absent. It then throws NullPointerException with that id's resource name. The
 * constructor runs only when all twenty lookups succeed, so any instance holds a non-null
 * reference in every field.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.daltenix.customview.quiz.LibPicLandscapeGroup;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.TagSelectView;
import com.gardenor.raccoon.common.view.image.DifferentCornerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PictureLibraryDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DifferentCornerImageView ivCover;

  @NonNull
  public final ImageView ivCoverBg;

  @NonNull
  public final LibPicLandscapeGroup libWordGroup;

  @NonNull
  public final ConstraintLayout libraryCoreWordEmptyCl;

  @NonNull
  public final ImageView libraryCoreWordEmptyIv;

  @NonNull
  public final TextView libraryCoreWordTv;

  @NonNull
  public final ConstraintLayout libraryLansiCl;

  @NonNull
  public final TextView libraryLansiTv;

  /**
   * libraryLansiTvTmp and libraryLevelTvTmp are bound like every other child and are just as
   * required. A layout without them cannot be bound.
   */
  @NonNull
  public final TextView libraryLansiTvTmp;

  @NonNull
  public final ConstraintLayout libraryLevelCl;

  @NonNull
  public final TextView libraryLevelTv;

  @NonNull
  public final TextView libraryLevelTvTmp;

  @NonNull
  public final ConstraintLayout libraryRoundCl;

  @NonNull
  public final RecyclerView libraryRoundRl;

  @NonNull
  public final TagSelectView libraryTipGv;

  @NonNull
  public final TextView libraryTitleTv;

  @NonNull
  public final TextView libraryVipOrNoTv;

  /**
   * The last three fields are named differently from their ids: pbCl comes from mClPb, backIv from
   * mIvBack and wordEmptyTv from mTvWordEmpty.
   */
  @NonNull
  public final ConstraintLayout pbCl;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView wordEmptyTv;

  /**
   * Parameters are assigned by position, and many share a type: eight are TextView and six
   * ConstraintLayout. A reordered argument list in bind would still compile while wiring views to
   * the wrong fields, so this order must match the call in bind.
   */
  private PictureLibraryDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull DifferentCornerImageView ivCover, @NonNull ImageView ivCoverBg,
      @NonNull LibPicLandscapeGroup libWordGroup,
      @NonNull ConstraintLayout libraryCoreWordEmptyCl, @NonNull ImageView libraryCoreWordEmptyIv,
      @NonNull TextView libraryCoreWordTv, @NonNull ConstraintLayout libraryLansiCl,
      @NonNull TextView libraryLansiTv, @NonNull TextView libraryLansiTvTmp,
      @NonNull ConstraintLayout libraryLevelCl, @NonNull TextView libraryLevelTv,
      @NonNull TextView libraryLevelTvTmp, @NonNull ConstraintLayout libraryRoundCl,
      @NonNull RecyclerView libraryRoundRl, @NonNull TagSelectView libraryTipGv,
      @NonNull TextView libraryTitleTv, @NonNull TextView libraryVipOrNoTv,
      @NonNull ConstraintLayout pbCl, @NonNull ImageView backIv, @NonNull TextView wordEmptyTv) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverBg = ivCoverBg;
    this.libWordGroup = libWordGroup;
    this.libraryCoreWordEmptyCl = libraryCoreWordEmptyCl;
    this.libraryCoreWordEmptyIv = libraryCoreWordEmptyIv;
    this.libraryCoreWordTv = libraryCoreWordTv;
    this.libraryLansiCl = libraryLansiCl;
    this.libraryLansiTv = libraryLansiTv;
    this.libraryLansiTvTmp = libraryLansiTvTmp;
    this.libraryLevelCl = libraryLevelCl;
    this.libraryLevelTv = libraryLevelTv;
    this.libraryLevelTvTmp = libraryLevelTvTmp;
    this.libraryRoundCl = libraryRoundCl;
    this.libraryRoundRl = libraryRoundRl;
    this.libraryTipGv = libraryTipGv;
    this.libraryTitleTv = libraryTitleTv;
    this.libraryVipOrNoTv = libraryVipOrNoTv;
    this.pbCl = pbCl;
    this.backIv = backIv;
    this.wordEmptyTv = wordEmptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureLibraryDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureLibraryDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. With a non-null
    // parent the root still gets layout params from that parent, and it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_picture_library_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureLibraryDescBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and read only after a break, so at the throw it holds the
    // id of the lookup that returned null.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor parameters. For example, if both
      // library_level_tv and mTvWordEmpty were absent, the checks would stop at library_level_tv
      // and only that name would be reported.
      id = R.id.iv_cover;
      DifferentCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_bg;
      ImageView ivCoverBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBg == null) {
        break missingId;
      }

      id = R.id.lib_word_group;
      LibPicLandscapeGroup libWordGroup = ViewBindings.findChildViewById(rootView, id);
      if (libWordGroup == null) {
        break missingId;
      }

      id = R.id.library_core_word_empty_cl;
      ConstraintLayout libraryCoreWordEmptyCl = ViewBindings.findChildViewById(rootView, id);
      if (libraryCoreWordEmptyCl == null) {
        break missingId;
      }

      id = R.id.library_core_word_empty_iv;
      ImageView libraryCoreWordEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (libraryCoreWordEmptyIv == null) {
        break missingId;
      }

      id = R.id.library_core_word_tv;
      TextView libraryCoreWordTv = ViewBindings.findChildViewById(rootView, id);
      if (libraryCoreWordTv == null) {
        break missingId;
      }

      id = R.id.library_lansi_cl;
      ConstraintLayout libraryLansiCl = ViewBindings.findChildViewById(rootView, id);
      if (libraryLansiCl == null) {
        break missingId;
      }

      id = R.id.library_lansi_tv;
      TextView libraryLansiTv = ViewBindings.findChildViewById(rootView, id);
      if (libraryLansiTv == null) {
        break missingId;
      }

      id = R.id.library_lansi_tv_tmp;
      TextView libraryLansiTvTmp = ViewBindings.findChildViewById(rootView, id);
      if (libraryLansiTvTmp == null) {
        break missingId;
      }

      id = R.id.library_level_cl;
      ConstraintLayout libraryLevelCl = ViewBindings.findChildViewById(rootView, id);
      if (libraryLevelCl == null) {
        break missingId;
      }

      id = R.id.library_level_tv;
      TextView libraryLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (libraryLevelTv == null) {
        break missingId;
      }

      id = R.id.library_level_tv_tmp;
      TextView libraryLevelTvTmp = ViewBindings.findChildViewById(rootView, id);
      if (libraryLevelTvTmp == null) {
        break missingId;
      }

      id = R.id.library_round_cl;
      ConstraintLayout libraryRoundCl = ViewBindings.findChildViewById(rootView, id);
      if (libraryRoundCl == null) {
        break missingId;
      }

      id = R.id.library_round_rl;
      // libraryRoundRl is only located here. bind sets no adapter or layout manager on it.
      RecyclerView libraryRoundRl = ViewBindings.findChildViewById(rootView, id);
      if (libraryRoundRl == null) {
        break missingId;
      }

      id = R.id.library_tip_gv;
      TagSelectView libraryTipGv = ViewBindings.findChildViewById(rootView, id);
      if (libraryTipGv == null) {
        break missingId;
      }

      id = R.id.library_title_tv;
      TextView libraryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (libraryTitleTv == null) {
        break missingId;
      }

      id = R.id.library_vip_or_no_tv;
      TextView libraryVipOrNoTv = ViewBindings.findChildViewById(rootView, id);
      if (libraryVipOrNoTv == null) {
        break missingId;
      }

      id = R.id.mClPb;
      ConstraintLayout pbCl = ViewBindings.findChildViewById(rootView, id);
      if (pbCl == null) {
        break missingId;
      }

      id = R.id.mIvBack;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.mTvWordEmpty;
      TextView wordEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (wordEmptyTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, after all twenty lookups. A root
      // of another type therefore fails with ClassCastException rather than a missing-view error.
      return new PictureLibraryDescBinding((ConstraintLayout) rootView, ivCover, ivCoverBg,
          libWordGroup, libraryCoreWordEmptyCl, libraryCoreWordEmptyIv, libraryCoreWordTv,
          libraryLansiCl, libraryLansiTv, libraryLansiTvTmp, libraryLevelCl, libraryLevelTv,
          libraryLevelTvTmp, libraryRoundCl, libraryRoundRl, libraryTipGv, libraryTitleTv,
          libraryVipOrNoTv, pbCl, backIv, wordEmptyTv);
    }
    // getResourceName produces the package-qualified name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
