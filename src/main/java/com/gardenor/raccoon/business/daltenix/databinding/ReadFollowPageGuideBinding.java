/*
 * Binds the view_read_follow_page_ver_guide layout, a page with a page number, a play icon,
 * picture and background images, a scrollable word area holding a CustomTagGroup, two guide views
 * and a root guideline. inflate produces the tree and passes its root to bind. bind resolves
 * eleven child IDs in a fixed order and returns a binding only if all are present; otherwise it
 * throws naming the first absent ID. The root is also exposed as contentLayout, so that field and
 * getRoot return the same object.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gardenor.daltenix.customview.tag.CustomTagGroup;
import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReadFollowPageGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared only as View, so bind does no cast and any widget type at this ID is accepted.
   */
  @NonNull
  public final View guideViewLeft;

  @NonNull
  public final View guideViewRight;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final ImageView playIcon;

  /**
   * Alias of rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Plain ImageView here, unlike read_pic_iv in ReadFollowPageVerBinding, which needs a
   * RoundImageView.
   */
  @NonNull
  public final ImageView picImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final Guideline rootGuideline;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTagGroup wordContainer;

  @NonNull
  public final ConstraintLayout wordContainerLayout;

  private ReadFollowPageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideViewLeft, @NonNull View guideViewRight,
      @NonNull ConstraintLayout bgLayout, @NonNull TextView pageNum,
      @NonNull ImageView playIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView picImage, @NonNull ImageView bgImage, @NonNull Guideline rootGuideline,
      @NonNull ScrollView scrollView, @NonNull CustomTagGroup wordContainer,
      @NonNull ConstraintLayout wordContainerLayout) {
    this.rootView = rootView;
    this.guideViewLeft = guideViewLeft;
    this.guideViewRight = guideViewRight;
    this.bgLayout = bgLayout;
    this.pageNum = pageNum;
    this.playIcon = playIcon;
    this.contentLayout = contentLayout;
    this.picImage = picImage;
    this.bgImage = bgImage;
    this.rootGuideline = rootGuideline;
    this.scrollView = scrollView;
    this.wordContainer = wordContainer;
    this.wordContainerLayout = wordContainerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadFollowPageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadFollowPageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_read_follow_page_ver_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadFollowPageGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the ID that was just searched, so the exception names the first
    // missing view in the order below.
    missingId: {
      id = R.id.guide_view_left;
      // No cast is applied, so only absence can fail this step.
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
      ConstraintLayout bgLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.page_num_tv;
      TextView pageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pageNum == null) {
        break missingId;
      }

      id = R.id.daltenix_play_iv;
      ImageView playIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A root that is not a ConstraintLayout
      // therefore passes the first five child checks, then throws ClassCastException here rather
      // than a missing-ID error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.read_pic_iv;
      ImageView picImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.read_view_bg_iv;
      ImageView bgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.root_guideline;
      Guideline rootGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rootGuideline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // findChildViewById searches the whole subtree under the root, so the scroll view is found
      // however deeply it is nested.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.word_container;
      // The view at word_container must be a CustomTagGroup or a subclass; otherwise the cast
      // throws before the null check.
      CustomTagGroup wordContainer = (CustomTagGroup) ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      id = R.id.word_container_cl;
      ConstraintLayout wordContainerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wordContainerLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already held as contentLayout.
      return new ReadFollowPageGuideBinding((ConstraintLayout) rootView, guideViewLeft,
          guideViewRight, bgLayout, pageNum, playIcon, contentLayout, picImage, bgImage,
          rootGuideline, scrollView, wordContainer, wordContainerLayout);
    }
    // Reached only through a break; getResourceName converts the stored ID into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
