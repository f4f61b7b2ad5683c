/*
 * Holds typed references to the views of the item_big_screen_guide layout, so callers reach them
 * as fields instead of repeated id lookups. Both inflate overloads turn the layout resource into a
 * view tree and hand its root to bind. bind locates 28 child views by id and wraps one of them in
 * a nested LayoutItemTitleBinding. An instance exists only once every lookup has succeeded, so
 * each public field is non-null for the binding's lifetime. A missing view stops construction with
 * a NullPointerException naming that id.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.gardenor.basiclib.view.customtextview.BodySemiboldTextView;
import com.gardenor.basiclib.view.customtextview.CalloutRegularTextView;
import com.gardenor.basiclib.view.customtextview.CalloutSemiboldTextView;
import com.gardenor.basiclib.view.customtextview.Caption1RegularTextView;
import com.gardenor.basiclib.view.customtextview.FootnoteRegularTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable because every reference is fixed in the constructor, and since the
 * constructor is private, bind is the only way to obtain one.
 */
public final class ItemBigScreenGuideBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is not looked up by id and is exposed
   * through getRoot rather than as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGuideLine;

  @NonNull
  public final MaterialCardView cvGuideBtn;

  @NonNull
  public final CardView cvGuideCard;

  @NonNull
  public final CardView cvMenuCard;

  @NonNull
  public final MaterialCardView cvNumberOne;

  @NonNull
  public final MaterialCardView cvNumberThree;

  @NonNull
  public final MaterialCardView cvNumberTwo;

  @NonNull
  public final CardView cvPcBtn;

  @NonNull
  public final CardView cvTableBtn;

  @NonNull
  public final View guideSplitLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGuideBack;

  @NonNull
  public final ImageView ivGuideChevron;

  @NonNull
  public final ImageView ivGuideClose;

  @NonNull
  public final ImageView ivGuideIcon;

  @NonNull
  public final ImageView ivGuideTv;

  /**
   * This is a nested binding built from the included view, not the view itself, so its children
   * are reached as layoutItemTitle.tvItemTitle and so on, and the included view is
   * layoutItemTitle.getRoot().
   */
  @NonNull
  public final LayoutItemTitleBinding layoutItemTitle;

  @NonNull
  public final View splitLine;

  @NonNull
  public final FootnoteRegularTextView tvContent;

  @NonNull
  public final CalloutSemiboldTextView tvGuideBtnText;

  @NonNull
  public final Caption1RegularTextView tvGuideLine;

  @NonNull
  public final FootnoteRegularTextView tvGuideOne;

  @NonNull
  public final FootnoteRegularTextView tvGuideThree;

  @NonNull
  public final BodySemiboldTextView tvGuideTitle;

  @NonNull
  public final FootnoteRegularTextView tvGuideTwo;

  @NonNull
  public final CalloutRegularTextView tvPcBtnText;

  @NonNull
  public final CalloutRegularTextView tvTableBtnText;

  @NonNull
  public final BodySemiboldTextView tvTitle;

  /**
   * Only stores references and performs no checks, relying on bind to have rejected any null
   * before calling it.
   */
  private ItemBigScreenGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGuideLine, @NonNull MaterialCardView cvGuideBtn,
      @NonNull CardView cvGuideCard, @NonNull CardView cvMenuCard,
      @NonNull MaterialCardView cvNumberOne, @NonNull MaterialCardView cvNumberThree,
      @NonNull MaterialCardView cvNumberTwo, @NonNull CardView cvPcBtn,
      @NonNull CardView cvTableBtn, @NonNull View guideSplitLine, @NonNull ImageView ivClose,
      @NonNull ImageView ivGuideBack, @NonNull ImageView ivGuideChevron,
      @NonNull ImageView ivGuideClose, @NonNull ImageView ivGuideIcon, @NonNull ImageView ivGuideTv,
      @NonNull LayoutItemTitleBinding layoutItemTitle, @NonNull View splitLine,
      @NonNull FootnoteRegularTextView tvContent, @NonNull CalloutSemiboldTextView tvGuideBtnText,
      @NonNull Caption1RegularTextView tvGuideLine, @NonNull FootnoteRegularTextView tvGuideOne,
      @NonNull FootnoteRegularTextView tvGuideThree, @NonNull BodySemiboldTextView tvGuideTitle,
      @NonNull FootnoteRegularTextView tvGuideTwo, @NonNull CalloutRegularTextView tvPcBtnText,
      @NonNull CalloutRegularTextView tvTableBtnText, @NonNull BodySemiboldTextView tvTitle) {
    this.rootView = rootView;
    this.clGuideLine = clGuideLine;
    this.cvGuideBtn = cvGuideBtn;
    this.cvGuideCard = cvGuideCard;
    this.cvMenuCard = cvMenuCard;
    this.cvNumberOne = cvNumberOne;
    this.cvNumberThree = cvNumberThree;
    this.cvNumberTwo = cvNumberTwo;
    this.cvPcBtn = cvPcBtn;
    this.cvTableBtn = cvTableBtn;
    this.guideSplitLine = guideSplitLine;
    this.ivClose = ivClose;
    this.ivGuideBack = ivGuideBack;
    this.ivGuideChevron = ivGuideChevron;
    this.ivGuideClose = ivGuideClose;
    this.ivGuideIcon = ivGuideIcon;
    this.ivGuideTv = ivGuideTv;
    this.layoutItemTitle = layoutItemTitle;
    this.splitLine = splitLine;
    this.tvContent = tvContent;
    this.tvGuideBtnText = tvGuideBtnText;
    this.tvGuideLine = tvGuideLine;
    this.tvGuideOne = tvGuideOne;
    this.tvGuideThree = tvGuideThree;
    this.tvGuideTitle = tvGuideTitle;
    this.tvGuideTwo = tvGuideTwo;
    this.tvPcBtnText = tvPcBtnText;
    this.tvTableBtnText = tvTableBtnText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout on every call, namely the view that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and it stays detached; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ItemBigScreenGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * view; with attachToParent false, parent may be null.
   */
  @NonNull
  public static ItemBigScreenGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent, but the inflated root stays detached. The inflater therefore returns the layout's
    // own root rather than parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.item_big_screen_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 28 child views one at a time, in alphabetical order of their id names, and builds
   * the binding only if all are found. Because it stops at the first absence, the order decides
   * which id is reported: if tv_guide_one and tv_guide_two are both missing, the error names
   * tv_guide_one. rootView must be a LinearLayout, but that cast runs only after every lookup
   * succeeds, so a missing child is reported before a wrong root type.
   */
  @NonNull
  public static ItemBigScreenGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Falling off the end of this labeled block means some view was absent, because every success
    // path leaves through the return inside it.
    missingId: {
      id = R.id.cl_guide_line;
      ConstraintLayout clGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (clGuideLine == null) {
        break missingId;
      }

      id = R.id.cv_guide_btn;
      MaterialCardView cvGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvGuideBtn == null) {
        break missingId;
      }

      id = R.id.cv_guide_card;
      CardView cvGuideCard = ViewBindings.findChildViewById(rootView, id);
      if (cvGuideCard == null) {
        break missingId;
      }

      id = R.id.cv_menu_card;
      CardView cvMenuCard = ViewBindings.findChildViewById(rootView, id);
      if (cvMenuCard == null) {
        break missingId;
      }

      id = R.id.cv_number_one;
      MaterialCardView cvNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (cvNumberOne == null) {
        break missingId;
      }

      id = R.id.cv_number_three;
      MaterialCardView cvNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (cvNumberThree == null) {
        break missingId;
      }

      id = R.id.cv_number_two;
      MaterialCardView cvNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (cvNumberTwo == null) {
        break missingId;
      }

      id = R.id.cv_pc_btn;
      CardView cvPcBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvPcBtn == null) {
        break missingId;
      }

      id = R.id.cv_table_btn;
      CardView cvTableBtn = ViewBindings.findChildViewById(rootView, id);
      if (cvTableBtn == null) {
        break missingId;
      }

      id = R.id.guide_split_line;
      View guideSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (guideSplitLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_guide_back;
      ImageView ivGuideBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBack == null) {
        break missingId;
      }

      id = R.id.iv_guide_chevron;
      ImageView ivGuideChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideChevron == null) {
        break missingId;
      }

      id = R.id.iv_guide_close;
      ImageView ivGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideClose == null) {
        break missingId;
      }

      id = R.id.iv_guide_icon;
      ImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      id = R.id.iv_guide_tv;
      ImageView ivGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTv == null) {
        break missingId;
      }

      // Found as a plain View because only its nested binding is kept; this lookup only checks
      // that the included view exists.
      id = R.id.layout_item_title;
      View layoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemTitle == null) {
        break missingId;
      }
      // Binding the include here means a child missing from it throws from
      // LayoutItemTitleBinding.bind with that child's id, before splitLine and the later views are
      // checked. The included view must also be a ConstraintLayout for that call's cast.
      LayoutItemTitleBinding binding_layoutItemTitle = LayoutItemTitleBinding.bind(layoutItemTitle);

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FootnoteRegularTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_guide_btn_text;
      CalloutSemiboldTextView tvGuideBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideBtnText == null) {
        break missingId;
      }

      id = R.id.tv_guide_line;
      Caption1RegularTextView tvGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLine == null) {
        break missingId;
      }

      id = R.id.tv_guide_one;
      FootnoteRegularTextView tvGuideOne = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideOne == null) {
        break missingId;
      }

      id = R.id.tv_guide_three;
      FootnoteRegularTextView tvGuideThree = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideThree == null) {
        break missingId;
      }

      id = R.id.tv_guide_title;
      BodySemiboldTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tv_guide_two;
      FootnoteRegularTextView tvGuideTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTwo == null) {
        break missingId;
      }

      id = R.id.tv_pc_btn_text;
      CalloutRegularTextView tvPcBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvPcBtnText == null) {
        break missingId;
      }

      id = R.id.tv_table_btn_text;
      CalloutRegularTextView tvTableBtnText = ViewBindings.findChildViewById(rootView, id);
      if (tvTableBtnText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BodySemiboldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // At this point all 28 references are non-null, which is what makes the @NonNull fields
      // hold; a root that is not a LinearLayout fails here with ClassCastException.
      return new ItemBigScreenGuideBinding((LinearLayout) rootView, clGuideLine, cvGuideBtn,
          cvGuideCard, cvMenuCard, cvNumberOne, cvNumberThree, cvNumberTwo, cvPcBtn, cvTableBtn,
          guideSplitLine, ivClose, ivGuideBack, ivGuideChevron, ivGuideClose, ivGuideIcon, ivGuideTv,
          binding_layoutItemTitle, splitLine, tvContent, tvGuideBtnText, tvGuideLine, tvGuideOne,
          tvGuideThree, tvGuideTitle, tvGuideTwo, tvPcBtnText, tvTableBtnText, tvTitle);
    }
    // getResourceName turns the numeric id into its full name, so the message reads
    // package:id/iv_close rather than a bare number when iv_close was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure the caller gets no binding at all; nothing partially filled is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
