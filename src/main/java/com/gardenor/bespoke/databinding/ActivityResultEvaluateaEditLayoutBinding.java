/*
 * Holds typed references to the views of the activity_result_evaluatea_edit_layout layout, so
 * callers read fields instead of repeating id lookups. An instance is only made through bind, and
 * both inflate overloads end there. bind looks up eleven ids under the root in a fixed order and
 * either builds the object or throws. Two of those ids are included layouts, which are stored as
 * their own binding objects rather than as views. Every field is final and is set once by the
 * private constructor.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityResultEvaluateaEditLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is private here and exposed only through
   * getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButtonView btnSubmit;

  @NonNull
  public final BaseEditText etContent;

  @NonNull
  public final BaseTextView ivCollectedReviews;

  @NonNull
  public final WebImageView ivTeaAvatar;

  @NonNull
  public final ImageView ivTopBlueBg;

  @NonNull
  public final LinearLayout llBottomRoot;

  /**
   * Holds the binding built from the included view at ll_top_root, not the view itself, so that
   * layout's children are reached through this object.
   */
  @NonNull
  public final ResultEvaluateTitleBinding llTopRoot;

  @NonNull
  public final RelativeLayout rlTopRoot;

  /**
   * Like llTopRoot, this is the binding of the included view at share_layout.
   */
  @NonNull
  public final ShareLayoutBinding shareLayout;

  @NonNull
  public final BaseTextView tvCollectContent;

  @NonNull
  public final BaseTextView tvCollectTitle;

  /**
   * Private so an instance only exists after bind has found every required view; it only stores
   * the references it is given.
   */
  private ActivityResultEvaluateaEditLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseButtonView btnSubmit, @NonNull BaseEditText etContent,
      @NonNull BaseTextView ivCollectedReviews, @NonNull WebImageView ivTeaAvatar,
      @NonNull ImageView ivTopBlueBg, @NonNull LinearLayout llBottomRoot,
      @NonNull ResultEvaluateTitleBinding llTopRoot, @NonNull RelativeLayout rlTopRoot,
      @NonNull ShareLayoutBinding shareLayout, @NonNull BaseTextView tvCollectContent,
      @NonNull BaseTextView tvCollectTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivCollectedReviews = ivCollectedReviews;
    this.ivTeaAvatar = ivTeaAvatar;
    this.ivTopBlueBg = ivTopBlueBg;
    this.llBottomRoot = llBottomRoot;
    this.llTopRoot = llTopRoot;
    this.rlTopRoot = rlTopRoot;
    this.shareLayout = shareLayout;
    this.tvCollectContent = tvCollectContent;
    this.tvCollectTitle = tvCollectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no LayoutParams from a container; use the other
   * overload when the target parent is known.
   */
  @NonNull
  public static ActivityResultEvaluateaEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout root rather than parent,
   * and bind needs that root; parent then only supplies LayoutParams. When attachToParent is true
   * the root is added by hand, so parent must be non-null or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityResultEvaluateaEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_result_evaluatea_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultEvaluateaEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed check breaks to the code after this block, with id left on the view that was not
    // found.
    missingId: {
      id = R.id.btn_submit;
      BaseButtonView btnSubmit = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      BaseEditText etContent = (BaseEditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_collected_Reviews;
      BaseTextView ivCollectedReviews = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivCollectedReviews == null) {
        break missingId;
      }

      id = R.id.iv_tea_avatar;
      WebImageView ivTeaAvatar = (WebImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTeaAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top_blue_bg;
      ImageView ivTopBlueBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopBlueBg == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_top_root;
      View llTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoot == null) {
        break missingId;
      }
      // The included view is bound right away, before rl_top_root and the later ids are checked.
      ResultEvaluateTitleBinding binding_llTopRoot = ResultEvaluateTitleBinding.bind(llTopRoot);

      id = R.id.rl_top_root;
      RelativeLayout rlTopRoot = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTopRoot == null) {
        break missingId;
      }

      id = R.id.share_layout;
      View shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }
      ShareLayoutBinding binding_shareLayout = ShareLayoutBinding.bind(shareLayout);

      id = R.id.tv_collect_content;
      BaseTextView tvCollectContent = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      BaseTextView tvCollectTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example when bind is given a child instead of the
      // layout root.
      return new ActivityResultEvaluateaEditLayoutBinding((ConstraintLayout) rootView, btnSubmit,
          etContent, ivCollectedReviews, ivTeaAvatar, ivTopBlueBg, llBottomRoot,
          binding_llTopRoot, rlTopRoot, binding_shareLayout, tvCollectContent, tvCollectTitle);
    }
    // getResourceName turns the int id into its package:type/entry name. Only the first missing id
    // in lookup order is reported, so if et_content and tv_collect_title are both absent the
    // message names et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
