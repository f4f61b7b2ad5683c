/*
 * Binds the view_read_follow_page_hor_guide layout, whose root is a ConstraintLayout stored both
 * as the private rootLayout returned by getRoot and as the public containerLayout. inflate builds
 * the view tree and always delegates to bind. bind resolves ten required children in a fixed
 * order, starting with mClBg. The first missing child ends binding with a NullPointerException
 * carrying its resource name, and once all are found the root and children go to the private
 * constructor.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.customview.tag.CustomTagGroup;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;

public final class ReadFollowPageHorGuideBinding implements ViewBinding {
  /**
   * This is the root passed to bind. The public containerLayout field points to the same object,
   * so getRoot and containerLayout are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final TextView pageNumTv;

  @NonNull
  public final ImageView daltenixPlayIv;

  /**
   * This field is filled by casting the root, not by an id lookup. No child view is involved.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final RoundImageView readPicIv;

  @NonNull
  public final ImageView readViewBgIv;

  @NonNull
  public final Guideline rootGuideline;

  @NonNull
  public final Space rootGuidelineRight;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTagGroup wordContainer;

  @NonNull
  public final ConstraintLayout wordContainerCl;

  private ReadFollowPageHorGuideBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clBg, @NonNull TextView pageNumTv,
      @NonNull ImageView daltenixPlayIv, @NonNull ConstraintLayout containerLayout,
      @NonNull RoundImageView readPicIv, @NonNull ImageView readViewBgIv,
      @NonNull Guideline rootGuideline, @NonNull Space rootGuidelineRight,
      @NonNull ScrollView scrollView, @NonNull CustomTagGroup wordContainer,
      @NonNull ConstraintLayout wordContainerCl) {
    this.rootLayout = rootLayout;
    this.clBg = clBg;
    this.pageNumTv = pageNumTv;
    this.daltenixPlayIv = daltenixPlayIv;
    this.containerLayout = containerLayout;
    this.readPicIv = readPicIv;
    this.readViewBgIv = readViewBgIv;
    this.rootGuideline = rootGuideline;
    this.rootGuidelineRight = rootGuidelineRight;
    this.scrollView = scrollView;
    this.wordContainer = wordContainer;
    this.wordContainerCl = wordContainerCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ReadFollowPageHorGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root without layout params from a container. They must be
    // supplied when the view is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadFollowPageHorGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled apart from the inflater, which never attaches. A true flag with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_read_follow_page_hor_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadFollowPageHorGuideBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id of the first view not
    // found. If mClBg and page_num_tv exist but daltenix_play_iv does not, the exception names
    // daltenix_play_iv.
    int id;
    missingId: {
      id = R.id.mClBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.page_num_tv;
      TextView pageNumTv = ViewBindings.findChildViewById(rootView, id);
      if (pageNumTv == null) {
        break missingId;
      }

      id = R.id.daltenix_play_iv;
      ImageView daltenixPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (daltenixPlayIv == null) {
        break missingId;
      }

      // The root is cast after three lookups and before the remaining seven. A
      // non-ConstraintLayout root with mClBg, page_num_tv and daltenix_play_iv present throws
      // ClassCastException here, before any later id is checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;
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
      // Guideline and the androidx.legacy Space are assigned from a generic lookup. A different
      // view class under root_guideline or root_guideline_right throws ClassCastException instead
      // of reporting a missing view.
      Guideline rootGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rootGuideline == null) {
        break missingId;
      }

      id = R.id.root_guideline_right;
      Space rootGuidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (rootGuidelineRight == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.word_container;
      // The view under word_container must be a CustomTagGroup. It is looked up before
      // word_container_cl, so if both are absent the message names word_container.
      CustomTagGroup wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      id = R.id.word_container_cl;
      ConstraintLayout wordContainerCl = ViewBindings.findChildViewById(rootView, id);
      if (wordContainerCl == null) {
        break missingId;
      }

      // The root is cast again for the first argument, making rootLayout and containerLayout the
      // same object. Arguments must stay in the constructor's order, because several share the
      // ConstraintLayout type and a swap would still compile.
      return new ReadFollowPageHorGuideBinding((ConstraintLayout) rootView, clBg, pageNumTv,
          daltenixPlayIv, containerLayout, readPicIv, readViewBgIv, rootGuideline,
          rootGuidelineRight, scrollView, wordContainer, wordContainerCl);
    }
    // getResourceName converts the missing id to its package:type/entry name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
