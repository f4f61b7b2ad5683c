/*
 * Binds the views of the guide study layout to typed final fields. The inflate overloads create
 * the tree from activity_guide_study and call bind, which resolves nine required children in
 * order. A missing id stops the process with a NullPointerException naming it. When all are found,
 * they go with the root to the private constructor. Field names mostly follow their ids, but two
 * do not, so search by id when matching a field to the layout.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.RoundImageView;

/**
 * This class holds a reference to the {@link ConstraintLayout} root view hierarchy
 * It is {@link ViewBinding} and provides a direct reference to each view (direct children)
 * which are defined in the root and specific parent views which have an ID defined in the layout file.
 * This prevents repeated casts of views found by findViewById()
 */
public final class GuideStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bookBackIv;

  @NonNull
  public final RelativeLayout bookBackTitleRl;

  @NonNull
  public final ConstraintLayout bookGuideLeftCl;

  /**
   * Typed as RoundImageView, so the view under book_guide_left_cover_iv must be that class or a
   * subclass, not a plain ImageView.
   */
  @NonNull
  public final RoundImageView bookGuideLeftCoverIv;

  @NonNull
  public final TextView bookGuideLeftNameTv;

  @NonNull
  public final RecyclerView bookGuideRightRv;

  /**
   * Space here is the androidx.legacy class, so a framework android.widget.Space under
   * guide_tmp_space would fail the cast in bind.
   */
  @NonNull
  public final Space guideTmpSpace;

  /**
   * Unlike the other bindings, this field keeps the m prefix of its id mIvGuideLeftBg.
   */
  @NonNull
  public final ImageView mIvGuideLeftBg;

  /**
   * Bound from the id daltenix_cut_to_lottie despite the differing spelling of this field name.
   * The same id appears in other layouts, but bind searches only this root, so there is no clash.
   */
  @NonNull
  public final LottieAnimationView dalteNixCutToLottie;

  /**
   * Private; only bind constructs instances, after every lookup has succeeded.
   */
  private GuideStudyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookBackIv,
      @NonNull RelativeLayout bookBackTitleRl, @NonNull ConstraintLayout bookGuideLeftCl,
      @NonNull RoundImageView bookGuideLeftCoverIv, @NonNull TextView bookGuideLeftNameTv,
      @NonNull RecyclerView bookGuideRightRv, @NonNull Space guideTmpSpace,
      @NonNull ImageView mIvGuideLeftBg, @NonNull LottieAnimationView dalteNixCutToLottie) {
    this.root = rootView;
    this.bookBackIv = bookBackIv;
    this.bookBackTitleRl = bookBackTitleRl;
    this.bookGuideLeftCl = bookGuideLeftCl;
    this.bookGuideLeftCoverIv = bookGuideLeftCoverIv;
    this.bookGuideLeftNameTv = bookGuideLeftNameTv;
    this.bookGuideRightRv = bookGuideRightRv;
    this.guideTmpSpace = guideTmpSpace;
    this.mIvGuideLeftBg = mIvGuideLeftBg;
    this.dalteNixCutToLottie = dalteNixCutToLottie;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding below, keeps the return value the layout's own root
    // while still using the parent for layout params.
    View root = inflater.inflate(R.layout.activity_guide_study, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideStudyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported in the exception.
    int id;
    // Checks run in the listed order. For example, if book_guide_right_rv and guide_tmp_space are
    // both missing, only book_guide_right_rv is reported.
    missingId: {
      id = R.id.book_back_iv;
      ImageView bookBackIv = ViewBindings.findChildViewById(rootView, id);
      if (bookBackIv == null) {
        break missingId;
      }

      id = R.id.book_back_title_rl;
      RelativeLayout bookBackTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (bookBackTitleRl == null) {
        break missingId;
      }

      id = R.id.book_guide_left_cl;
      ConstraintLayout bookGuideLeftCl = ViewBindings.findChildViewById(rootView, id);
      if (bookGuideLeftCl == null) {
        break missingId;
      }

      id = R.id.book_guide_left_cover_iv;
      RoundImageView bookGuideLeftCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (bookGuideLeftCoverIv == null) {
        break missingId;
      }

      id = R.id.book_guide_left_name_tv;
      TextView bookGuideLeftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bookGuideLeftNameTv == null) {
        break missingId;
      }

      id = R.id.book_guide_right_rv;
      RecyclerView bookGuideRightRv = ViewBindings.findChildViewById(rootView, id);
      if (bookGuideRightRv == null) {
        break missingId;
      }

      id = R.id.guide_tmp_space;
      Space guideTmpSpace = ViewBindings.findChildViewById(rootView, id);
      if (guideTmpSpace == null) {
        break missingId;
      }

      id = R.id.mIvGuideLeftBg;
      ImageView mIvGuideLeftBg = ViewBindings.findChildViewById(rootView, id);
      if (mIvGuideLeftBg == null) {
        break missingId;
      }

      id = R.id.daltenix_cut_to_lottie;
      // The local name follows the field, not the id daltenix_cut_to_lottie that is looked up
      // here.
      LottieAnimationView dalteNixCutToLottie = ViewBindings.findChildViewById(rootView, id);
      if (dalteNixCutToLottie == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, so a root of another class throws
      // ClassCastException after all nine lookups pass.
      return new GuideStudyBinding((ConstraintLayout) rootView, bookBackIv, bookBackTitleRl,
          bookGuideLeftCl, bookGuideLeftCoverIv, bookGuideLeftNameTv, bookGuideRightRv,
          guideTmpSpace, mIvGuideLeftBg, dalteNixCutToLottie);
    }
    // Only a break reaches here, with id holding the failing lookup, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
