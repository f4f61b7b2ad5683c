/*
 * Binds the share-reward dialog layout to typed fields. inflate loads the layout resource and
 * passes its root to bind, which looks up each required child by resource id and hands them all to
 * the private constructor. Callers then reach the dialog's two reward slots, title, close icon and
 * use button through the final fields without searching the tree again. An instance exists only if
 * every listed view is present; the first one absent stops binding with a NullPointerException
 * naming its id.
 */
package com.gardenor.achievement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.achievement.R;

public final class DialogAchievementShareRewardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as ViewBinding requires; the remaining views
   * are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivRewardClose;

  /**
   * The First and Second fields come in matching sets of item container, icon, amount and name, so
   * each reward slot is filled through its own group of views.
   */
  @NonNull
  public final ImageView ivRewardIconFirst;

  @NonNull
  public final ImageView ivRewardIconSecond;

  @NonNull
  public final ImageView rewardCardBg;

  @NonNull
  public final ConstraintLayout rewardCenterGroup;

  @NonNull
  public final LinearLayout rewardContentGroup;

  @NonNull
  public final LinearLayout rewardItemFirst;

  @NonNull
  public final LinearLayout rewardItemSecond;

  @NonNull
  public final ConstraintLayout rewardMainCardArea;

  @NonNull
  public final TextView tvRewardAmountFirst;

  @NonNull
  public final TextView tvRewardAmountSecond;

  @NonNull
  public final TextView tvRewardNameFirst;

  @NonNull
  public final TextView tvRewardNameSecond;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvUseNow;

  /**
   * Private so that instances come only from bind, which has checked that each of the sixteen
   * arguments is non-null.
   */
  private DialogAchievementShareRewardBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivRewardClose, @NonNull ImageView ivRewardIconFirst,
      @NonNull ImageView ivRewardIconSecond, @NonNull ImageView rewardCardBg,
      @NonNull ConstraintLayout rewardCenterGroup, @NonNull LinearLayout rewardContentGroup,
      @NonNull LinearLayout rewardItemFirst, @NonNull LinearLayout rewardItemSecond,
      @NonNull ConstraintLayout rewardMainCardArea, @NonNull TextView tvRewardAmountFirst,
      @NonNull TextView tvRewardAmountSecond, @NonNull TextView tvRewardNameFirst,
      @NonNull TextView tvRewardNameSecond, @NonNull TextView tvRewardTitle,
      @NonNull TextView tvUseNow) {
    this.rootLayout = rootLayout;
    this.ivRewardClose = ivRewardClose;
    this.ivRewardIconFirst = ivRewardIconFirst;
    this.ivRewardIconSecond = ivRewardIconSecond;
    this.rewardCardBg = rewardCardBg;
    this.rewardCenterGroup = rewardCenterGroup;
    this.rewardContentGroup = rewardContentGroup;
    this.rewardItemFirst = rewardItemFirst;
    this.rewardItemSecond = rewardItemSecond;
    this.rewardMainCardArea = rewardMainCardArea;
    this.tvRewardAmountFirst = tvRewardAmountFirst;
    this.tvRewardAmountSecond = tvRewardAmountSecond;
    this.tvRewardNameFirst = tvRewardNameFirst;
    this.tvRewardNameSecond = tvRewardNameSecond;
    this.tvRewardTitle = tvRewardTitle;
    this.tvUseNow = tvUseNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogAchievementShareRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's XML layout attributes unresolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchievementShareRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attachment is done by addView below,
    // which throws a NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_achievement_share_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchievementShareRewardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed,
    // letting the code after the block report that exact view; lookups run in field order,
    // stopping at the first missing one.
    missingId: {
      id = R.id.ivRewardClose;
      // findChildViewById returns null instead of throwing when the id is absent, and each null
      // check below turns that into a break.
      ImageView ivRewardClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardClose == null) {
        break missingId;
      }

      id = R.id.ivRewardIconFirst;
      ImageView ivRewardIconFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIconFirst == null) {
        break missingId;
      }

      id = R.id.ivRewardIconSecond;
      ImageView ivRewardIconSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardIconSecond == null) {
        break missingId;
      }

      id = R.id.rewardCardBg;
      ImageView rewardCardBg = ViewBindings.findChildViewById(rootView, id);
      if (rewardCardBg == null) {
        break missingId;
      }

      id = R.id.rewardCenterGroup;
      ConstraintLayout rewardCenterGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardCenterGroup == null) {
        break missingId;
      }

      id = R.id.rewardContentGroup;
      LinearLayout rewardContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardContentGroup == null) {
        break missingId;
      }

      id = R.id.rewardItemFirst;
      LinearLayout rewardItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (rewardItemFirst == null) {
        break missingId;
      }

      id = R.id.rewardItemSecond;
      LinearLayout rewardItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (rewardItemSecond == null) {
        break missingId;
      }

      id = R.id.rewardMainCardArea;
      ConstraintLayout rewardMainCardArea = ViewBindings.findChildViewById(rootView, id);
      if (rewardMainCardArea == null) {
        break missingId;
      }

      id = R.id.tvRewardAmountFirst;
      TextView tvRewardAmountFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountFirst == null) {
        break missingId;
      }

      id = R.id.tvRewardAmountSecond;
      TextView tvRewardAmountSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmountSecond == null) {
        break missingId;
      }

      id = R.id.tvRewardNameFirst;
      TextView tvRewardNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNameFirst == null) {
        break missingId;
      }

      id = R.id.tvRewardNameSecond;
      TextView tvRewardNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNameSecond == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvUseNow;
      TextView tvUseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNow == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeed; the cast requires the layout's top element
      // to be a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new DialogAchievementShareRewardBinding((ConstraintLayout) rootView, ivRewardClose,
          ivRewardIconFirst, ivRewardIconSecond, rewardCardBg, rewardCenterGroup,
          rewardContentGroup, rewardItemFirst, rewardItemSecond, rewardMainCardArea,
          tvRewardAmountFirst, tvRewardAmountSecond, tvRewardNameFirst, tvRewardNameSecond,
          tvRewardTitle, tvUseNow);
    }
    // getResourceName converts the numeric id to package:type/name form, for example
    // com.gardenor.achievement:id/tvUseNow if the use button is absent, so the error names the
    // layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
