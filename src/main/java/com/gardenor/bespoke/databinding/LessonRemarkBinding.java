/*
 * Binds the sixteen child views of activity_lesson_remark under a ScrollView root: one
 * WebImageView, seven LinearLayout sections and containers for grammar, performance, pronunciation
 * and words, and eight BaseTextView fields. inflate creates the layout and hands the root to bind.
 * bind looks up each child in the order the fields are declared and builds the instance only if
 * all sixteen are present. Callers therefore never receive a partially bound instance.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

public final class LessonRemarkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final WebImageView ivTeaRemarkImg;

  @NonNull
  public final LinearLayout llGrammar;

  @NonNull
  public final LinearLayout llGrammarContainer;

  @NonNull
  public final LinearLayout llPerformance;

  @NonNull
  public final LinearLayout llPronounce;

  @NonNull
  public final LinearLayout llPronounceContainer;

  @NonNull
  public final LinearLayout llWordContainer;

  @NonNull
  public final LinearLayout llWords;

  @NonNull
  public final BaseTextView tvGoRemark;

  @NonNull
  public final BaseTextView tvGrammarHint;

  @NonNull
  public final BaseTextView tvPerformance;

  @NonNull
  public final BaseTextView tvPerformanceHint;

  @NonNull
  public final BaseTextView tvPronounceHint;

  @NonNull
  public final BaseTextView tvTearemarkName;

  @NonNull
  public final BaseTextView tvTime;

  @NonNull
  public final BaseTextView tvWordsHint;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the parameters follow the same order as the fields and the lookups.
   */
  private LessonRemarkBinding(@NonNull ScrollView rootView, @NonNull WebImageView ivTeaRemarkImg,
      @NonNull LinearLayout llGrammar, @NonNull LinearLayout llGrammarContainer,
      @NonNull LinearLayout llPerformance, @NonNull LinearLayout llPronounce,
      @NonNull LinearLayout llPronounceContainer, @NonNull LinearLayout llWordContainer,
      @NonNull LinearLayout llWords, @NonNull BaseTextView tvGoRemark,
      @NonNull BaseTextView tvGrammarHint, @NonNull BaseTextView tvPerformance,
      @NonNull BaseTextView tvPerformanceHint, @NonNull BaseTextView tvPronounceHint,
      @NonNull BaseTextView tvTearemarkName, @NonNull BaseTextView tvTime,
      @NonNull BaseTextView tvWordsHint) {
    this.rootView = rootView;
    this.ivTeaRemarkImg = ivTeaRemarkImg;
    this.llGrammar = llGrammar;
    this.llGrammarContainer = llGrammarContainer;
    this.llPerformance = llPerformance;
    this.llPronounce = llPronounce;
    this.llPronounceContainer = llPronounceContainer;
    this.llWordContainer = llWordContainer;
    this.llWords = llWords;
    this.tvGoRemark = tvGoRemark;
    this.tvGrammarHint = tvGrammarHint;
    this.tvPerformance = tvPerformance;
    this.tvPerformanceHint = tvPerformanceHint;
    this.tvPronounceHint = tvPronounceHint;
    this.tvTearemarkName = tvTearemarkName;
    this.tvTime = tvTime;
    this.tvWordsHint = tvWordsHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root has no layout params
    // from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching happens in the next step when requested,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonRemarkBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // Labeled block: any break jumps past the return straight to the error path, so one error path
    // serves all sixteen lookups.
    missingId: {
      // Lookups stop at the first miss, so when several views are missing only the earliest in
      // this order is reported, starting with iv_tea_remark_img.
      id = R.id.iv_tea_remark_img;
      WebImageView ivTeaRemarkImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeaRemarkImg == null) {
        break missingId;
      }

      id = R.id.ll_grammar;
      LinearLayout llGrammar = ViewBindings.findChildViewById(rootView, id);
      if (llGrammar == null) {
        break missingId;
      }

      id = R.id.ll_grammar_container;
      LinearLayout llGrammarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGrammarContainer == null) {
        break missingId;
      }

      id = R.id.ll_performance;
      LinearLayout llPerformance = ViewBindings.findChildViewById(rootView, id);
      if (llPerformance == null) {
        break missingId;
      }

      id = R.id.ll_pronounce;
      LinearLayout llPronounce = ViewBindings.findChildViewById(rootView, id);
      if (llPronounce == null) {
        break missingId;
      }

      // The section and its container have separate ids, so llPronounce and llPronounceContainer
      // are distinct views and both must exist.
      id = R.id.ll_pronounce_container;
      LinearLayout llPronounceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPronounceContainer == null) {
        break missingId;
      }

      id = R.id.ll_word_container;
      LinearLayout llWordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWordContainer == null) {
        break missingId;
      }

      id = R.id.ll_words;
      LinearLayout llWords = ViewBindings.findChildViewById(rootView, id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.tv_go_remark;
      BaseTextView tvGoRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRemark == null) {
        break missingId;
      }

      id = R.id.tv_grammar_hint;
      BaseTextView tvGrammarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammarHint == null) {
        break missingId;
      }

      id = R.id.tv_performance;
      BaseTextView tvPerformance = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformance == null) {
        break missingId;
      }

      id = R.id.tv_performance_hint;
      BaseTextView tvPerformanceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceHint == null) {
        break missingId;
      }

      id = R.id.tv_pronounce_hint;
      BaseTextView tvPronounceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPronounceHint == null) {
        break missingId;
      }

      id = R.id.tv_tearemark_name;
      BaseTextView tvTearemarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvTearemarkName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      BaseTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_words_hint;
      BaseTextView tvWordsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsHint == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new LessonRemarkBinding((ScrollView) rootView, ivTeaRemarkImg, llGrammar,
          llGrammarContainer, llPerformance, llPronounce, llPronounceContainer, llWordContainer,
          llWords, tvGoRemark, tvGrammarHint, tvPerformance, tvPerformanceHint, tvPronounceHint,
          tvTearemarkName, tvTime, tvWordsHint);
    }
    // getResourceName maps the remembered id to its full name. For example, a layout lacking
    // tv_time gives a message ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any view fails here, at bind time, rather than later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
