/*
 * Gives typed access to eight views of the item_task_result_head layout under a LinearLayout root:
 * three LinearLayout rows, a FlowLabelLayout and four CustomTextView instances. inflate builds the
 * tree and delegates to bind. bind resolves each id in order and throws a NullPointerException
 * naming the first one missing; otherwise it creates the binding through the private constructor.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.FlowLabelLayout;

public final class TaskResultHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id ll_Letters, whose capital L differs from the ll_sentence and ll_words ids;
   * resource ids are case-sensitive, so the layout must match it exactly.
   */
  @NonNull
  public final LinearLayout llLetters;

  @NonNull
  public final LinearLayout llSentence;

  @NonNull
  public final LinearLayout llWords;

  /**
   * Field names differ from their ids here: flow is bound from mFlow and the tv fields from the
   * mTv ids, so searching the layout for a field name will not find it.
   */
  @NonNull
  public final FlowLabelLayout flow;

  @NonNull
  public final CustomTextView tvLetters;

  @NonNull
  public final CustomTextView tvLettersNum;

  @NonNull
  public final CustomTextView tvSentenceNum;

  @NonNull
  public final CustomTextView tvWordNum;

  private TaskResultHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLetters,
      @NonNull LinearLayout llSentence, @NonNull LinearLayout llWords,
      @NonNull FlowLabelLayout flow, @NonNull CustomTextView tvLetters,
      @NonNull CustomTextView tvLettersNum, @NonNull CustomTextView tvSentenceNum,
      @NonNull CustomTextView tvWordNum) {
    this.rootView = rootView;
    this.llLetters = llLetters;
    this.llSentence = llSentence;
    this.llWords = llWords;
    this.flow = flow;
    this.tvLetters = tvLetters;
    this.tvLettersNum = tvLettersNum;
    this.tvSentenceNum = tvSentenceNum;
    this.tvWordNum = tvWordNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached root without its XML layout
    // parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskResultHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_task_result_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskResultHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // When several ids are missing, the earliest in this order is the one reported; for instance,
    // ll_words missing alongside mTvWordNum reports ll_words.
    missingId: {
      id = R.id.ll_Letters;
      LinearLayout llLetters = ViewBindings.findChildViewById(rootView, id);
      if (llLetters == null) {
        break missingId;
      }

      id = R.id.ll_sentence;
      LinearLayout llSentence = ViewBindings.findChildViewById(rootView, id);
      if (llSentence == null) {
        break missingId;
      }

      id = R.id.ll_words;
      LinearLayout llWords = ViewBindings.findChildViewById(rootView, id);
      if (llWords == null) {
        break missingId;
      }

      id = R.id.mFlow;
      FlowLabelLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.mTvLetters;
      CustomTextView tvLetters = ViewBindings.findChildViewById(rootView, id);
      if (tvLetters == null) {
        break missingId;
      }

      id = R.id.mTvLettersNum;
      CustomTextView tvLettersNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLettersNum == null) {
        break missingId;
      }

      id = R.id.mTvSentenceNum;
      CustomTextView tvSentenceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSentenceNum == null) {
        break missingId;
      }

      id = R.id.mTvWordNum;
      CustomTextView tvWordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNum == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TaskResultHeadBinding((LinearLayout) rootView, llLetters, llSentence, llWords,
          flow, tvLetters, tvLettersNum, tvSentenceNum, tvWordNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
