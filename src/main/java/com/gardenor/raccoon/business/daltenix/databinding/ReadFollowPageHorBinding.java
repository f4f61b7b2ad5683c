/*
 * Binds the view_read_follow_page_hor layout, whose root is a ConstraintLayout. The binding
 * exposes that root twice: as the private containerLayout returned by getRoot, and as the public
 * rootLayout. inflate builds the tree and always ends in bind. bind looks up eleven required
 * children in a fixed order, including a Guideline, a Space, a ScrollView, a RoundImageView and a
 * CustomTagGroup. A missing child is reported by resource name, and a wrongly typed child or root
 * fails with ClassCastException.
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

public final class ReadFollowPageHorBinding implements ViewBinding {
  /**
   * This is the root view given to bind. The public rootLayout field refers to the same object, so
   * changes made through either field affect the same view.
   */
  @NonNull
  private final ConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivTranslation;

  @NonNull
  public final TextView tvLocalContent;

  @NonNull
  public final TextView pageNumTv;

  @NonNull
  public final ImageView daltenixPlayIv;

  /**
   * This field is not found by id. bind fills it with the root cast to ConstraintLayout, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView readPicIv;

  @NonNull
  public final ImageView readViewBgIvLeft;

  @NonNull
  public final ImageView readViewBgIvRight;

  @NonNull
  public final Guideline rootGuideline;

  @NonNull
  public final Space rootGuidelineRight;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTagGroup wordContainer;

  private ReadFollowPageHorBinding(@NonNull ConstraintLayout containerLayout,
      @NonNull ImageView ivTranslation, @NonNull TextView tvLocalContent,
      @NonNull TextView pageNumTv, @NonNull ImageView daltenixPlayIv,
      @NonNull ConstraintLayout rootLayout, @NonNull RoundImageView readPicIv,
      @NonNull ImageView readViewBgIvLeft, @NonNull ImageView readViewBgIvRight,
      @NonNull Guideline rootGuideline, @NonNull Space rootGuidelineRight,
      @NonNull ScrollView scrollView, @NonNull CustomTagGroup wordContainer) {
    this.containerLayout = containerLayout;
    this.ivTranslation = ivTranslation;
    this.tvLocalContent = tvLocalContent;
    this.pageNumTv = pageNumTv;
    this.daltenixPlayIv = daltenixPlayIv;
    this.rootLayout = rootLayout;
    this.readPicIv = readPicIv;
    this.readViewBgIvLeft = readViewBgIvLeft;
    this.readViewBgIvRight = readViewBgIvRight;
    this.rootGuideline = rootGuideline;
    this.rootGuidelineRight = rootGuidelineRight;
    this.scrollView = scrollView;
    this.wordContainer = wordContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return containerLayout;
  }

  @NonNull
  public static ReadFollowPageHorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from a container. The caller
    // must set them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadFollowPageHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. With attachToParent true the view is added below, and
    // a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_read_follow_page_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadFollowPageHorBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break leaves it naming the first
    // missing view. The order written here decides which id is reported when several are absent.
    int id;
    missingId: {
      id = R.id.mIvTranslation;
      ImageView ivTranslation = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslation == null) {
        break missingId;
      }

      id = R.id.mTvLocalContent;
      TextView tvLocalContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalContent == null) {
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

      // The root is cast here, after the first four lookups and before the rest. With a
      // non-ConstraintLayout root and all ids present, ClassCastException is thrown at this line.
      // If, say, page_num_tv is missing, the NullPointerException for that id comes first and the
      // cast is never reached.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.read_pic_iv;
      RoundImageView readPicIv = ViewBindings.findChildViewById(rootView, id);
      if (readPicIv == null) {
        break missingId;
      }

      id = R.id.read_view_bg_iv_left;
      ImageView readViewBgIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (readViewBgIvLeft == null) {
        break missingId;
      }

      id = R.id.read_view_bg_iv_right;
      ImageView readViewBgIvRight = ViewBindings.findChildViewById(rootView, id);
      if (readViewBgIvRight == null) {
        break missingId;
      }

      id = R.id.root_guideline;
      // Guideline and Space are assigned from the same generic lookup. The layout must use exactly
      // these classes, or subclasses, under root_guideline and root_guideline_right, otherwise
      // ClassCastException occurs here.
      Guideline rootGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rootGuideline == null) {
        break missingId;
      }

      id = R.id.root_guideline_right;
      // The field type is the Space class from androidx.legacy. A Space of a different class under
      // this id also fails the cast.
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
      CustomTagGroup wordContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument. containerLayout and rootLayout
      // therefore end up as the same object.
      return new ReadFollowPageHorBinding((ConstraintLayout) rootView, ivTranslation,
          tvLocalContent, pageNumTv, daltenixPlayIv, rootLayout, readPicIv, readViewBgIvLeft,
          readViewBgIvRight, rootGuideline, rootGuidelineRight, scrollView, wordContainer);
    }
    // Reached only by a break, so id is the first missing child. getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
