/*
 * Binds the view_read_follow_page_ver_guide_tab layout to typed fields. inflate creates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up eleven
 * children by id in a fixed order and hands them, together with the root, to the private
 * constructor. The root is used twice, as rootView and as contentLayout, so it must be a
 * ConstraintLayout. If any lookup returns null, bind stops at that id and throws
 * NullPointerException naming it, so a caller gets either every field filled or no binding at all.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gardenor.daltenix.customview.tag.CustomTagGroup;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReadFollowPageVerGuideTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideViewLeft;

  @NonNull
  public final View guideViewRight;

  /**
   * Looked up by the id mClBg.
   */
  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView pageNumTv;

  /**
   * Looked up by the id daltenix_play_iv.
   */
  @NonNull
  public final ImageView playIv;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView readPicIv;

  @NonNull
  public final ImageView readViewBgIv;

  @NonNull
  public final Guideline rootGuideline;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTagGroup wordContainer;

  @NonNull
  public final ConstraintLayout wordContainerCl;

  private ReadFollowPageVerGuideTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideViewLeft, @NonNull View guideViewRight, @NonNull ConstraintLayout bgLayout,
      @NonNull TextView pageNumTv, @NonNull ImageView playIv, @NonNull ConstraintLayout contentLayout,
      @NonNull RoundImageView readPicIv, @NonNull ImageView readViewBgIv,
      @NonNull Guideline rootGuideline, @NonNull ScrollView scrollView,
      @NonNull CustomTagGroup wordContainer, @NonNull ConstraintLayout wordContainerCl) {
    this.rootView = rootView;
    this.guideViewLeft = guideViewLeft;
    this.guideViewRight = guideViewRight;
    this.bgLayout = bgLayout;
    this.pageNumTv = pageNumTv;
    this.playIv = playIv;
    this.contentLayout = contentLayout;
    this.readPicIv = readPicIv;
    this.readViewBgIv = readViewBgIv;
    this.rootGuideline = rootGuideline;
    this.scrollView = scrollView;
    this.wordContainer = wordContainer;
    this.wordContainerCl = wordContainerCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadFollowPageVerGuideTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadFollowPageVerGuideTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added manually, so root is always the inflated
    // layout rather than the parent; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_read_follow_page_ver_guide_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadFollowPageVerGuideTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so the code after the block can name the one that
      // failed; the order of these lookups decides which id is reported when several are missing.
      id = R.id.guide_view_left;
      View guideViewLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideViewLeft == null) {
        break missingId;
      }

      id = R.id.guide_view_right;
      View guideViewRight = ViewBindings.findChildViewById(rootView, id);
      if (guideViewRight == null) {
        break missingId;
      }

      id = R.id.mClBg;
      ConstraintLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.page_num_tv;
      TextView pageNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pageNumTv == null) {
        break missingId;
      }

      id = R.id.daltenix_play_iv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      // The root stands in for contentLayout without a lookup, and this cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.read_pic_iv;
      RoundImageView readPicIv = ViewBindings.findChildViewById(rootView, id);
      if (readPicIv == null) {
        break missingId;
      }

      id = R.id.read_view_bg_iv;
      ImageView readViewBgIv = ViewBindings.findChildViewById(rootView, id);
      if (readViewBgIv == null) {
        break missingId;
      }

      id = R.id.root_guideline;
      Guideline rootGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rootGuideline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.word_container;
      CustomTagGroup wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      id = R.id.word_container_cl;
      ConstraintLayout wordContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (wordContainerCl == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The argument order must match the
      // constructor exactly, because several parameters share a type (View, ConstraintLayout,
      // ImageView) and a swap would still compile.
      return new ReadFollowPageVerGuideTabBinding((ConstraintLayout) rootView, guideViewLeft,
          guideViewRight, bgLayout, pageNumTv, playIv, contentLayout, readPicIv, readViewBgIv,
          rootGuideline, scrollView, wordContainer, wordContainerCl);
    }
    // Reached only via break; the last id assigned is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
