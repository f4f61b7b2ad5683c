/*
 * Binds the view_read_follow_page_ver layout. Besides the page number, play icon and word area, it
 * holds a translation icon, a local-content text, a rounded picture and separate left and right
 * background images. inflate creates the tree and hands its root to bind. bind checks fourteen
 * child IDs in a fixed order, builds the binding only when every one is found, and otherwise
 * throws with the first missing ID. Many IDs match those in ReadFollowPageGuideBinding, but this
 * layout needs the extra translation, local-content and split background views.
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
import com.gardenor.raccoon.common.view.RoundImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReadFollowPageVerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideViewLeft;

  /**
   * Typed as plain View, so any widget at this ID satisfies the lookup.
   */
  @NonNull
  public final View guideViewRight;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final ImageView translationIcon;

  @NonNull
  public final TextView localContent;

  @NonNull
  public final TextView pageNum;

  @NonNull
  public final ImageView playIcon;

  /**
   * Refers to the root itself, not a child, so contentLayout and getRoot return the same instance.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Typed as RoundImageView, while the guide binding takes the same read_pic_iv ID as a plain
   * ImageView; this layout must declare the rounded class under that ID.
   */
  @NonNull
  public final RoundImageView picImage;

  /**
   * This layout splits the background into left and right images, where the guide binding has a
   * single read_view_bg_iv.
   */
  @NonNull
  public final ImageView bgLeftImage;

  @NonNull
  public final ImageView bgRightImage;

  @NonNull
  public final Guideline rootGuideline;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTagGroup wordContainer;

  @NonNull
  public final ConstraintLayout wordContainerLayout;

  private ReadFollowPageVerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View guideViewLeft, @NonNull View guideViewRight,
      @NonNull ConstraintLayout bgLayout, @NonNull ImageView translationIcon,
      @NonNull TextView localContent, @NonNull TextView pageNum, @NonNull ImageView playIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull RoundImageView picImage,
      @NonNull ImageView bgLeftImage, @NonNull ImageView bgRightImage,
      @NonNull Guideline rootGuideline, @NonNull ScrollView scrollView,
      @NonNull CustomTagGroup wordContainer, @NonNull ConstraintLayout wordContainerLayout) {
    this.rootView = rootView;
    this.guideViewLeft = guideViewLeft;
    this.guideViewRight = guideViewRight;
    this.bgLayout = bgLayout;
    this.translationIcon = translationIcon;
    this.localContent = localContent;
    this.pageNum = pageNum;
    this.playIcon = playIcon;
    this.contentLayout = contentLayout;
    this.picImage = picImage;
    this.bgLeftImage = bgLeftImage;
    this.bgRightImage = bgRightImage;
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
  public static ReadFollowPageVerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller must add getRoot to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadFollowPageVerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens through addView;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_read_follow_page_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadFollowPageVerBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control breaks here with id still set to the ID that failed, so the
    // message names the first missing view.
    missingId: {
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
      ConstraintLayout bgLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      // Checked after mClBg and before page_num_tv; a layout lacking both this and mTvLocalContent
      // is reported as mIvTranslation.
      id = R.id.mIvTranslation;
      ImageView translationIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (translationIcon == null) {
        break missingId;
      }

      id = R.id.mTvLocalContent;
      TextView localContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (localContent == null) {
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

      // The root is cast after seven successful lookups, so a root of another type throws
      // ClassCastException here rather than being reported as a missing ID.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.read_pic_iv;
      // A plain ImageView at read_pic_iv fails this cast with ClassCastException, not with a
      // missing-view error.
      RoundImageView picImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.read_view_bg_iv_left;
      ImageView bgLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgLeftImage == null) {
        break missingId;
      }

      id = R.id.read_view_bg_iv_right;
      ImageView bgRightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgRightImage == null) {
        break missingId;
      }

      id = R.id.root_guideline;
      Guideline rootGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rootGuideline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The lookup searches every descendant of the root, so nesting depth inside the layout does
      // not matter.
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.word_container;
      // The view must be a CustomTagGroup or a subclass of it; any other type throws
      // ClassCastException before the null check.
      CustomTagGroup wordContainer = (CustomTagGroup) ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      id = R.id.word_container_cl;
      ConstraintLayout wordContainerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wordContainerLayout == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already stored as contentLayout.
      return new ReadFollowPageVerBinding((ConstraintLayout) rootView, guideViewLeft,
          guideViewRight, bgLayout, translationIcon, localContent, pageNum, playIcon, contentLayout,
          picImage, bgLeftImage, bgRightImage, rootGuideline, scrollView, wordContainer,
          wordContainerLayout);
    }
    // Reached only by break; getResourceName turns the remembered ID into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
