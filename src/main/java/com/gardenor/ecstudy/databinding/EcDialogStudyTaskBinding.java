/*
 * Binds the ec_dialog_study_task layout, a ConstraintLayout root with twenty-four required child
 * views: four containers, three ImageViews, sixteen TextViews and one StyledTextView. inflate
 * creates the tree and always passes it to bind. bind looks each child up beneath the root in a
 * fixed order, stops at the first one absent and throws a NullPointerException naming its id. When
 * every lookup succeeds, the root is cast to ConstraintLayout and all views go to the private
 * constructor, so each public field is final and non-null for the instance's life.
 */
package com.gardenor.ecstudy.databinding;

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

import com.gardenor.basiclib.view.customtextview.StyledTextView;
import com.gardenor.ecstudy.R;

/**
 * Binding类：{@code ec_dialog_study_task.xml}
 * <p>
 * 作用：学习任务弹窗布局绑定类
 */
public final class EcDialogStudyTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view passed to bind, cast to ConstraintLayout, not a child
   * found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /** 弹窗内容容器 */
  @NonNull
  public final ConstraintLayout clContent;

  /** 倒计时容器 */
  @NonNull
  public final LinearLayout clCountdown;

  /**
   * ConstraintLayout found under id cl_countdown_timer. It is looked up separately from
   * cl_countdown, which is typed as a LinearLayout despite the cl prefix in the name.
   */
  @NonNull
  public final ConstraintLayout clCountdownTimer;

  /**
   * Looked up under cl_dialog_panel after cl_countdown_timer and before the images, making it the
   * last container checked.
   */
  @NonNull
  public final ConstraintLayout clDialogPanel;

  /**
   * Image under id iv_bean_reward, the first of the three ImageView lookups; tvBeanReward is a
   * separate TextView found under tv_bean_reward.
   */
  @NonNull
  public final ImageView ivBeanReward;

  /** 关闭按钮 */
  @NonNull
  public final ImageView ivClose;

  /** 经验值奖励图标 */
  @NonNull
  public final ImageView ivExpReward;

  /** 豆奖励数值 */
  @NonNull
  public final TextView tvBeanReward;

  /** 挑战文案 */
  @NonNull
  public final TextView tvChallenge;

  /** 天数数值 */
  @NonNull
  public final TextView tvCountdownDay;

  /**
   * Text view under tv_countdown_day_split. The split fields are required just like the value
   * fields, so a layout that drops a separator fails bind as surely as one that drops a number.
   */
  @NonNull
  public final TextView tvCountdownDaySplit;

  /** 小时数值 */
  @NonNull
  public final TextView tvCountdownHour;

  @NonNull
  public final TextView tvCountdownHourSplit;

  /** 倒计时文案 */
  @NonNull
  public final TextView tvCountdownLabel;

  /**
   * The four per-unit label fields (day, hour, minute, second) are separate from tvCountdownLabel;
   * each is looked up under its own tv_countdown_label_* id, in that order.
   */
  @NonNull
  public final TextView tvCountdownLabelDay;

  @NonNull
  public final TextView tvCountdownLabelHour;

  @NonNull
  public final TextView tvCountdownLabelMinute;

  @NonNull
  public final TextView tvCountdownLabelSecond;

  /** 分钟数值 */
  @NonNull
  public final TextView tvCountdownMinute;

  @NonNull
  public final TextView tvCountdownMinuteSplit;

  /** 秒数值 */
  @NonNull
  public final TextView tvCountdownSecond;

  /** 经验值奖励数值 */
  @NonNull
  public final TextView tvExpReward;

  /** 奖励标题 */
  @NonNull
  public final TextView tvRewardTitle;

  /** 弹窗主标题 */
  @NonNull
  public final StyledTextView tvTitle;

  /**
   * Parameter order matches the lookup order in bind, which is alphabetical by field name. With
   * many same-typed views in a row, swapping two arguments of one type still compiles, so keep
   * this constructor and the call in bind in step.
   */
  private EcDialogStudyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout clCountdown,
      @NonNull ConstraintLayout clCountdownTimer, @NonNull ConstraintLayout clDialogPanel,
      @NonNull ImageView ivBeanReward, @NonNull ImageView ivClose, @NonNull ImageView ivExpReward,
      @NonNull TextView tvBeanReward, @NonNull TextView tvChallenge, @NonNull TextView tvCountdownDay,
      @NonNull TextView tvCountdownDaySplit, @NonNull TextView tvCountdownHour,
      @NonNull TextView tvCountdownHourSplit, @NonNull TextView tvCountdownLabel,
      @NonNull TextView tvCountdownLabelDay, @NonNull TextView tvCountdownLabelHour,
      @NonNull TextView tvCountdownLabelMinute, @NonNull TextView tvCountdownLabelSecond,
      @NonNull TextView tvCountdownMinute, @NonNull TextView tvCountdownMinuteSplit,
      @NonNull TextView tvCountdownSecond, @NonNull TextView tvExpReward,
      @NonNull TextView tvRewardTitle, @NonNull StyledTextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clCountdown = clCountdown;
    this.clCountdownTimer = clCountdownTimer;
    this.clDialogPanel = clDialogPanel;
    this.ivBeanReward = ivBeanReward;
    this.ivClose = ivClose;
    this.ivExpReward = ivExpReward;
    this.tvBeanReward = tvBeanReward;
    this.tvChallenge = tvChallenge;
    this.tvCountdownDay = tvCountdownDay;
    this.tvCountdownDaySplit = tvCountdownDaySplit;
    this.tvCountdownHour = tvCountdownHour;
    this.tvCountdownHourSplit = tvCountdownHourSplit;
    this.tvCountdownLabel = tvCountdownLabel;
    this.tvCountdownLabelDay = tvCountdownLabelDay;
    this.tvCountdownLabelHour = tvCountdownLabelHour;
    this.tvCountdownLabelMinute = tvCountdownLabelMinute;
    this.tvCountdownLabelSecond = tvCountdownLabelSecond;
    this.tvCountdownMinute = tvCountdownMinute;
    this.tvCountdownMinuteSplit = tvCountdownMinuteSplit;
    this.tvCountdownSecond = tvCountdownSecond;
    this.tvExpReward = tvExpReward;
    this.tvRewardTitle = tvRewardTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcDialogStudyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EcDialogStudyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog's own ConstraintLayout root rather than the
    // parent; a given parent only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.ec_dialog_study_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. bind runs after attaching, so
      // if a child is missing the exception is thrown with the tree already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcDialogStudyTaskBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // Worked case: if the layout lacks tv_countdown_hour, the eleven lookups before it succeed and
    // id is left at R.id.tv_countdown_hour when the break fires. The message then reads "Missing
    // required view with ID:" followed by a name of the form <package>:id/tv_countdown_hour.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_countdown;
      // The declared type here is LinearLayout, matching the field, so a ConstraintLayout under
      // cl_countdown would throw ClassCastException on this assignment.
      LinearLayout clCountdown = ViewBindings.findChildViewById(rootView, id);
      if (clCountdown == null) {
        break missingId;
      }

      id = R.id.cl_countdown_timer;
      ConstraintLayout clCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (clCountdownTimer == null) {
        break missingId;
      }

      id = R.id.cl_dialog_panel;
      ConstraintLayout clDialogPanel = ViewBindings.findChildViewById(rootView, id);
      if (clDialogPanel == null) {
        break missingId;
      }

      id = R.id.iv_bean_reward;
      ImageView ivBeanReward = ViewBindings.findChildViewById(rootView, id);
      if (ivBeanReward == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_exp_reward;
      ImageView ivExpReward = ViewBindings.findChildViewById(rootView, id);
      if (ivExpReward == null) {
        break missingId;
      }

      id = R.id.tv_bean_reward;
      TextView tvBeanReward = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanReward == null) {
        break missingId;
      }

      id = R.id.tv_challenge;
      TextView tvChallenge = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenge == null) {
        break missingId;
      }

      id = R.id.tv_countdown_day;
      TextView tvCountdownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownDay == null) {
        break missingId;
      }

      id = R.id.tv_countdown_day_split;
      TextView tvCountdownDaySplit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownDaySplit == null) {
        break missingId;
      }

      id = R.id.tv_countdown_hour;
      TextView tvCountdownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHour == null) {
        break missingId;
      }

      id = R.id.tv_countdown_hour_split;
      TextView tvCountdownHourSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHourSplit == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label;
      TextView tvCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabel == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label_day;
      TextView tvCountdownLabelDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabelDay == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label_hour;
      TextView tvCountdownLabelHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabelHour == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label_minute;
      TextView tvCountdownLabelMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabelMinute == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label_second;
      TextView tvCountdownLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabelSecond == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minute;
      TextView tvCountdownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinute == null) {
        break missingId;
      }

      id = R.id.tv_countdown_minute_split;
      TextView tvCountdownMinuteSplit = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownMinuteSplit == null) {
        break missingId;
      }

      id = R.id.tv_countdown_second;
      TextView tvCountdownSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSecond == null) {
        break missingId;
      }

      id = R.id.tv_exp_reward;
      TextView tvExpReward = ViewBindings.findChildViewById(rootView, id);
      if (tvExpReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_title;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // This is the last lookup; the view under tv_title must be a StyledTextView or a subclass,
      // or the assignment's cast fails.
      StyledTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the root cast throws
      // ClassCastException if bind is given a view that is not a ConstraintLayout.
      return new EcDialogStudyTaskBinding((ConstraintLayout) rootView, clContent, clCountdown,
          clCountdownTimer, clDialogPanel, ivBeanReward, ivClose, ivExpReward, tvBeanReward,
          tvChallenge, tvCountdownDay, tvCountdownDaySplit, tvCountdownHour, tvCountdownHourSplit,
          tvCountdownLabel, tvCountdownLabelDay, tvCountdownLabelHour, tvCountdownLabelMinute,
          tvCountdownLabelSecond, tvCountdownMinute, tvCountdownMinuteSplit, tvCountdownSecond,
          tvExpReward, tvRewardTitle, tvTitle);
    }
    // Runs only after a break, so id is the first missing view's id; getResourceName turns it into
    // the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
