/*
 * Gives typed access to every view the competition detail binding requires: image views, layout
 * containers, a scroll view, a RadarViewPro and many BaseTextView labels. A binding comes from
 * inflating the layout through either inflate method, or from bind on a root inflated elsewhere,
 * and both inflate paths end in bind. bind fetches each child by id in one fixed sequence, casts
 * the root to RelativeLayout, and hands everything positionally to the private constructor. If any
 * lookup returns null, construction stops and an exception naming that id is thrown, so no partly
 * filled binding is ever returned.
 */
package com.gardenor.competition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.RadarViewPro;
import com.gardenor.competition.R;

public final class CompetitionDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind stores this same object in rootRelative
   * as well.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and is set once by the constructor from a result of bind.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final ImageView ivDemo;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivFinishBg;

  @NonNull
  public final ImageView ivMargin;

  @NonNull
  public final ImageView ivPlayRecord;

  @NonNull
  public final ImageView ivScrollArrow;

  @NonNull
  public final LinearLayout llContentTips;

  @NonNull
  public final LinearLayout llCountdown;

  /**
   * Typed RelativeLayout despite the ll prefix it shares with the LinearLayout fields; bind
   * fetches ll_finish as a RelativeLayout, so changing this type means changing that lookup too.
   */
  @NonNull
  public final RelativeLayout llFinish;

  @NonNull
  public final LinearLayout llRecordTime;

  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContentRoot;

  @NonNull
  public final RelativeLayout rlDemo;

  @NonNull
  public final RelativeLayout rlNext;

  @NonNull
  public final RelativeLayout rlPlayRecord;

  @NonNull
  public final RelativeLayout rlRestart;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always the same object as
   * rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final RelativeLayout rlScrollArrow;

  @NonNull
  public final RelativeLayout rlSkipTipsAudio;

  @NonNull
  public final RelativeLayout rlStartQuestion;

  @NonNull
  public final RelativeLayout rlStop;

  @NonNull
  public final RelativeLayout rlSv;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Typed as the basiclib RadarViewPro; a view of another class under the rv_record id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RadarViewPro rvRecord;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvContentTips;

  @NonNull
  public final BaseTextView tvCountdown;

  @NonNull
  public final BaseTextView tvCountdownTips;

  @NonNull
  public final BaseTextView tvCurTime;

  @NonNull
  public final BaseTextView tvDemoTips;

  @NonNull
  public final BaseTextView tvFinishTips;

  @NonNull
  public final BaseTextView tvMyRecord;

  @NonNull
  public final BaseTextView tvNext;

  @NonNull
  public final BaseTextView tvPlayRecord;

  @NonNull
  public final BaseTextView tvRestart;

  @NonNull
  public final BaseTextView tvSkipTips;

  @NonNull
  public final BaseTextView tvStart;

  @NonNull
  public final BaseTextView tvStartQuestion;

  @NonNull
  public final BaseTextView tvStartTimeTips;

  @NonNull
  public final BaseTextView tvStopTips;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final BaseTextView tvTotalTime;

  /**
   * Private, so bind is the only way to build one. Parameters are positional and many share a
   * type, so the argument list in bind must follow this exact order; swapping two BaseTextView
   * arguments still compiles but silently puts views in the wrong fields.
   */
  private CompetitionDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivContent, @NonNull ImageView ivDemo, @NonNull ImageView ivFinish,
      @NonNull ImageView ivFinishBg, @NonNull ImageView ivMargin, @NonNull ImageView ivPlayRecord,
      @NonNull ImageView ivScrollArrow, @NonNull LinearLayout llContentTips,
      @NonNull LinearLayout llCountdown, @NonNull RelativeLayout llFinish,
      @NonNull LinearLayout llRecordTime, @NonNull LinearLayout llSkip,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlContentRoot,
      @NonNull RelativeLayout rlDemo, @NonNull RelativeLayout rlNext,
      @NonNull RelativeLayout rlPlayRecord, @NonNull RelativeLayout rlRestart,
      @NonNull RelativeLayout rootRelative, @NonNull RelativeLayout rlScrollArrow,
      @NonNull RelativeLayout rlSkipTipsAudio, @NonNull RelativeLayout rlStartQuestion,
      @NonNull RelativeLayout rlStop, @NonNull RelativeLayout rlSv, @NonNull RelativeLayout rlTitle,
      @NonNull RadarViewPro rvRecord, @NonNull NestedScrollView svContent,
      @NonNull BaseTextView tvContent, @NonNull BaseTextView tvContentTips,
      @NonNull BaseTextView tvCountdown, @NonNull BaseTextView tvCountdownTips,
      @NonNull BaseTextView tvCurTime, @NonNull BaseTextView tvDemoTips,
      @NonNull BaseTextView tvFinishTips, @NonNull BaseTextView tvMyRecord,
      @NonNull BaseTextView tvNext, @NonNull BaseTextView tvPlayRecord,
      @NonNull BaseTextView tvRestart, @NonNull BaseTextView tvSkipTips,
      @NonNull BaseTextView tvStart, @NonNull BaseTextView tvStartQuestion,
      @NonNull BaseTextView tvStartTimeTips,
      @NonNull BaseTextView tvStopTips, @NonNull BaseTextView tvTitle,
      @NonNull BaseTextView tvTotalTime) {
    // References are stored as given with no null checks; the non-null guarantee comes from bind
    // breaking out before construction whenever a lookup fails.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivContent = ivContent;
    this.ivDemo = ivDemo;
    this.ivFinish = ivFinish;
    this.ivFinishBg = ivFinishBg;
    this.ivMargin = ivMargin;
    this.ivPlayRecord = ivPlayRecord;
    this.ivScrollArrow = ivScrollArrow;
    this.llContentTips = llContentTips;
    this.llCountdown = llCountdown;
    this.llFinish = llFinish;
    this.llRecordTime = llRecordTime;
    this.llSkip = llSkip;
    this.rlBottom = rlBottom;
    this.rlContentRoot = rlContentRoot;
    this.rlDemo = rlDemo;
    this.rlNext = rlNext;
    this.rlPlayRecord = rlPlayRecord;
    this.rlRestart = rlRestart;
    this.rootRelative = rootRelative;
    this.rlScrollArrow = rlScrollArrow;
    this.rlSkipTipsAudio = rlSkipTipsAudio;
    this.rlStartQuestion = rlStartQuestion;
    this.rlStop = rlStop;
    this.rlSv = rlSv;
    this.rlTitle = rlTitle;
    this.rvRecord = rvRecord;
    this.svContent = svContent;
    this.tvContent = tvContent;
    this.tvContentTips = tvContentTips;
    this.tvCountdown = tvCountdown;
    this.tvCountdownTips = tvCountdownTips;
    this.tvCurTime = tvCurTime;
    this.tvDemoTips = tvDemoTips;
    this.tvFinishTips = tvFinishTips;
    this.tvMyRecord = tvMyRecord;
    this.tvNext = tvNext;
    this.tvPlayRecord = tvPlayRecord;
    this.tvRestart = tvRestart;
    this.tvSkipTips = tvSkipTips;
    this.tvStart = tvStart;
    this.tvStartQuestion = tvStartQuestion;
    this.tvStartTimeTips = tvStartTimeTips;
    this.tvStopTips = tvStopTips;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that the rootRelative field holds.
    return rootView;
  }

  @NonNull
  public static CompetitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the inflated root rather than the
    // parent, while a non-null parent still supplies matching layout params; this keeps bind
    // working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_competition_detail, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; calling with attachToParent true and a null
      // parent throws NullPointerException here, before any binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step writes its id before searching, so id always names the lookup in progress. The
    // return at the end of the block is its only normal exit, so falling past the block always
    // means a lookup returned null.
    missingId: {
      // The lookup order decides which id is reported when several views are missing: only the
      // first in this sequence is named, so a layout lacking both iv_back and tv_title reports
      // iv_back.
      id = R.id.iv_back;
      // findChildViewById returns null when no view with this id is found under rootView, and that
      // null triggers the break. Its generic result is cast to the declared type on assignment, so
      // a view of a different class under this id throws ClassCastException instead of reaching
      // the missing-view message.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_demo;
      ImageView ivDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivDemo == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_finish_bg;
      ImageView ivFinishBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishBg == null) {
        break missingId;
      }

      id = R.id.iv_margin;
      ImageView ivMargin = ViewBindings.findChildViewById(rootView, id);
      if (ivMargin == null) {
        break missingId;
      }

      id = R.id.iv_play_record;
      ImageView ivPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayRecord == null) {
        break missingId;
      }

      id = R.id.iv_scroll_arrow;
      ImageView ivScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollArrow == null) {
        break missingId;
      }

      id = R.id.ll_content_tips;
      LinearLayout llContentTips = ViewBindings.findChildViewById(rootView, id);
      if (llContentTips == null) {
        break missingId;
      }

      id = R.id.ll_countdown;
      LinearLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      id = R.id.ll_finish;
      // Fetched as a RelativeLayout to match the type of the llFinish field, although its
      // neighbours in the ll group are LinearLayouts.
      RelativeLayout llFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFinish == null) {
        break missingId;
      }

      id = R.id.ll_record_time;
      LinearLayout llRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTime == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_content_root;
      RelativeLayout rlContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlContentRoot == null) {
        break missingId;
      }

      id = R.id.rl_demo;
      RelativeLayout rlDemo = ViewBindings.findChildViewById(rootView, id);
      if (rlDemo == null) {
        break missingId;
      }

      id = R.id.rl_next;
      RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
      if (rlNext == null) {
        break missingId;
      }

      id = R.id.rl_play_record;
      RelativeLayout rlPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayRecord == null) {
        break missingId;
      }

      id = R.id.rl_restart;
      RelativeLayout rlRestart = ViewBindings.findChildViewById(rootView, id);
      if (rlRestart == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, between the rl_restart and
      // rl_scroll_arrow lookups. A root that is not a RelativeLayout throws ClassCastException at
      // this point, so the remaining lookups never run and no missing-view message appears.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      id = R.id.rl_scroll_arrow;
      RelativeLayout rlScrollArrow = ViewBindings.findChildViewById(rootView, id);
      if (rlScrollArrow == null) {
        break missingId;
      }

      id = R.id.rl_skip_tips_audio;
      RelativeLayout rlSkipTipsAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlSkipTipsAudio == null) {
        break missingId;
      }

      id = R.id.rl_start_question;
      RelativeLayout rlStartQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rlStartQuestion == null) {
        break missingId;
      }

      id = R.id.rl_stop;
      RelativeLayout rlStop = ViewBindings.findChildViewById(rootView, id);
      if (rlStop == null) {
        break missingId;
      }

      id = R.id.rl_sv;
      RelativeLayout rlSv = ViewBindings.findChildViewById(rootView, id);
      if (rlSv == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RadarViewPro rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.sv_content;
      // Fetched as androidx NestedScrollView, so the view under sv_content must be that class or a
      // subclass, or the assignment throws ClassCastException.
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BaseTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_tips;
      BaseTextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      BaseTextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_tips;
      BaseTextView tvCountdownTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTips == null) {
        break missingId;
      }

      id = R.id.tv_cur_time;
      BaseTextView tvCurTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurTime == null) {
        break missingId;
      }

      id = R.id.tv_demo_tips;
      BaseTextView tvDemoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoTips == null) {
        break missingId;
      }

      id = R.id.tv_finish_tips;
      BaseTextView tvFinishTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTips == null) {
        break missingId;
      }

      id = R.id.tv_my_record;
      BaseTextView tvMyRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRecord == null) {
        break missingId;
      }

      id = R.id.tv_next;
      BaseTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_play_record;
      BaseTextView tvPlayRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayRecord == null) {
        break missingId;
      }

      id = R.id.tv_restart;
      BaseTextView tvRestart = ViewBindings.findChildViewById(rootView, id);
      if (tvRestart == null) {
        break missingId;
      }

      id = R.id.tv_skip_tips;
      BaseTextView tvSkipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipTips == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BaseTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_question;
      BaseTextView tvStartQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvStartQuestion == null) {
        break missingId;
      }

      id = R.id.tv_start_time_tips;
      BaseTextView tvStartTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTips == null) {
        break missingId;
      }

      id = R.id.tv_stop_tips;
      BaseTextView tvStopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      BaseTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // rootRelative is passed twice, once as rootView and once for its own field. Each lookup
      // result goes to the constructor parameter at the same position, so this list and the
      // constructor signature must be edited together.
      return new CompetitionDetailBinding(rootRelative, ivBack, ivContent, ivDemo, ivFinish,
          ivFinishBg, ivMargin, ivPlayRecord, ivScrollArrow, llContentTips, llCountdown, llFinish,
          llRecordTime, llSkip, rlBottom, rlContentRoot, rlDemo, rlNext, rlPlayRecord, rlRestart,
          rootRelative, rlScrollArrow, rlSkipTipsAudio, rlStartQuestion, rlStop, rlSv, rlTitle,
          rvRecord, svContent, tvContent, tvContentTips, tvCountdown, tvCountdownTips, tvCurTime,
          tvDemoTips, tvFinishTips, tvMyRecord, tvNext, tvPlayRecord, tvRestart, tvSkipTips,
          tvStart, tvStartQuestion, tvStartTimeTips, tvStopTips, tvTitle, tvTotalTime);
    }
    // id still holds the failed lookup: if every view up to tv_title exists but tv_total_time does
    // not, the message ends with the resource name of tv_total_time. getResourceName throws
    // Resources.NotFoundException of its own if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
