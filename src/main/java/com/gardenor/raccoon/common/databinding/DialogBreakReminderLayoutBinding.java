/*
 * Binds the views of the common_dialog_break_reminder_layout resource to typed fields so callers
 * need no lookups of their own. Both inflate overloads lead into bind, which searches the tree for
 * sixteen child views by ID in a fixed order and passes them, with the root, to the private
 * constructor. If a lookup returns null, bind stops at that view and throws with its resource
 * name, so a binding is only built when every field holds a view.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.view.arcseekbar.ArcSeekBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogBreakReminderLayoutBinding implements ViewBinding {
  /**
   * The top-level view given to bind; each public field below is a view found beneath it by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView breakHourTv;

  @NonNull
  public final TextView breakMinuteTv;

  @NonNull
  public final ArcSeekBar breakReminderArcSeekBar;

  @NonNull
  public final ConstraintLayout breakReminderCenter;

  @NonNull
  public final ImageView breakReminderCenterCloseIv;

  @NonNull
  public final Space breakReminderCloseSpace;

  @NonNull
  public final ImageView breakReminderTmpIv;

  @NonNull
  public final Space breakReminderTmpSpace;

  @NonNull
  public final ImageView breakReminderTopCloseIv;

  @NonNull
  public final ConstraintLayout breakReminderVerify;

  @NonNull
  public final TextView breakSecondTv;

  @NonNull
  public final LottieAnimationView breakSleepIpxiuxiAnim;

  @NonNull
  public final LottieAnimationView breakSleepShuohuaAnim;

  @NonNull
  public final TextView breakSleepTv;

  @NonNull
  public final ConstraintLayout breakTimeCl;

  @NonNull
  public final TextView commonBreakReminderTitle;

  /**
   * Only stores the views, in the order bind finds them, and checks none of them, so the non-null
   * guarantee comes entirely from bind.
   */
  private DialogBreakReminderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView breakHourTv, @NonNull TextView breakMinuteTv,
      @NonNull ArcSeekBar breakReminderArcSeekBar, @NonNull ConstraintLayout breakReminderCenter,
      @NonNull ImageView breakReminderCenterCloseIv, @NonNull Space breakReminderCloseSpace,
      @NonNull ImageView breakReminderTmpIv, @NonNull Space breakReminderTmpSpace,
      @NonNull ImageView breakReminderTopCloseIv, @NonNull ConstraintLayout breakReminderVerify,
      @NonNull TextView breakSecondTv, @NonNull LottieAnimationView breakSleepIpxiuxiAnim,
      @NonNull LottieAnimationView breakSleepShuohuaAnim, @NonNull TextView breakSleepTv,
      @NonNull ConstraintLayout breakTimeCl, @NonNull TextView commonBreakReminderTitle) {
    this.rootView = rootView;
    this.breakHourTv = breakHourTv;
    this.breakMinuteTv = breakMinuteTv;
    this.breakReminderArcSeekBar = breakReminderArcSeekBar;
    this.breakReminderCenter = breakReminderCenter;
    this.breakReminderCenterCloseIv = breakReminderCenterCloseIv;
    this.breakReminderCloseSpace = breakReminderCloseSpace;
    this.breakReminderTmpIv = breakReminderTmpIv;
    this.breakReminderTmpSpace = breakReminderTmpSpace;
    this.breakReminderTopCloseIv = breakReminderTopCloseIv;
    this.breakReminderVerify = breakReminderVerify;
    this.breakSecondTv = breakSecondTv;
    this.breakSleepIpxiuxiAnim = breakSleepIpxiuxiAnim;
    this.breakSleepShuohuaAnim = breakSleepShuohuaAnim;
    this.breakSleepTv = breakSleepTv;
    this.breakTimeCl = breakTimeCl;
    this.commonBreakReminderTitle = commonBreakReminderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it or sets it as content.
   */
  @NonNull
  public static DialogBreakReminderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreakReminderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which bind needs in order to cast it to ConstraintLayout; a given parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.common_dialog_break_reminder_layout, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the sixteen IDs below, not only on one returned by inflate.
   */
  @NonNull
  public static DialogBreakReminderLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out so its resource name can be reported.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing: if
    // break_hour_tv and break_minute_tv are found but the arc seek bar is not, id is left at
    // break_reminder_arcseekbar and the later views are never searched.
    missingId: {
      id = R.id.break_hour_tv;
      TextView breakHourTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (breakHourTv == null) {
        break missingId;
      }

      id = R.id.break_minute_tv;
      TextView breakMinuteTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (breakMinuteTv == null) {
        break missingId;
      }

      id = R.id.break_reminder_arcseekbar;
      // A view found under an ID but of another class fails its cast with a ClassCastException
      // instead of reaching the missing-view message.
      ArcSeekBar breakReminderArcSeekBar = (ArcSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (breakReminderArcSeekBar == null) {
        break missingId;
      }

      id = R.id.break_reminder_center_cl;
      // Fields are matched to IDs by these lines, not by name: break_reminder_center_cl fills
      // breakReminderCenter, and further down break_reminder_verify_cl fills breakReminderVerify.
      ConstraintLayout breakReminderCenter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (breakReminderCenter == null) {
        break missingId;
      }

      id = R.id.break_reminder_center_close_iv;
      ImageView breakReminderCenterCloseIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (breakReminderCenterCloseIv == null) {
        break missingId;
      }

      id = R.id.break_reminder_close_space;
      Space breakReminderCloseSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (breakReminderCloseSpace == null) {
        break missingId;
      }

      id = R.id.break_reminder_tmp_iv;
      ImageView breakReminderTmpIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (breakReminderTmpIv == null) {
        break missingId;
      }

      id = R.id.break_reminder_tmp_space;
      Space breakReminderTmpSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (breakReminderTmpSpace == null) {
        break missingId;
      }

      id = R.id.break_reminder_top_close_iv;
      ImageView breakReminderTopCloseIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (breakReminderTopCloseIv == null) {
        break missingId;
      }

      id = R.id.break_reminder_verify_cl;
      ConstraintLayout breakReminderVerify = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (breakReminderVerify == null) {
        break missingId;
      }

      id = R.id.break_second_tv;
      TextView breakSecondTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (breakSecondTv == null) {
        break missingId;
      }

      id = R.id.break_sleep_ipxiuxi_anim;
      LottieAnimationView breakSleepIpxiuxiAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (breakSleepIpxiuxiAnim == null) {
        break missingId;
      }

      id = R.id.break_sleep_shuohua_anim;
      LottieAnimationView breakSleepShuohuaAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (breakSleepShuohuaAnim == null) {
        break missingId;
      }

      id = R.id.break_sleep_tv;
      TextView breakSleepTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (breakSleepTv == null) {
        break missingId;
      }

      id = R.id.break_time_cl;
      ConstraintLayout breakTimeCl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (breakTimeCl == null) {
        break missingId;
      }

      // The title field comes from mTvCommonBreakReminderTitle, whose spelling differs from the
      // field name, so renaming the ID in the layout means changing this line.
      id = R.id.mTvCommonBreakReminderTitle;
      TextView commonBreakReminderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commonBreakReminderTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new DialogBreakReminderLayoutBinding((ConstraintLayout) rootView, breakHourTv,
          breakMinuteTv, breakReminderArcSeekBar, breakReminderCenter, breakReminderCenterCloseIv,
          breakReminderCloseSpace, breakReminderTmpIv, breakReminderTmpSpace,
          breakReminderTopCloseIv, breakReminderVerify, breakSecondTv, breakSleepIpxiuxiAnim,
          breakSleepShuohuaAnim, breakSleepTv, breakTimeCl, commonBreakReminderTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
