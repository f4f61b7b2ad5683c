/*
 * Wraps the task_choice_spell layout. inflate builds it, and bind finds six views below the
 * RelativeLayout root, including two FlowLabelLayouts, a CustomTextView and a RecycleImageView,
 * then passes them to the private constructor. The public final fields let callers reach these
 * views directly, and getRoot yields the root for display. A missing id stops bind with an
 * exception naming that id.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;
import com.gardenor.coursedetail.view.FlowLabelLayout;
import com.gardenor.coursedetail.view.RecycleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskChoiceSpellBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * flLetterBreak and flLetterSort share the FlowLabelLayout type, so the constructor call in bind
   * must keep them in this order, or each field would hold the other's view.
   */
  @NonNull
  public final FlowLabelLayout flLetterBreak;

  @NonNull
  public final FlowLabelLayout flLetterSort;

  @NonNull
  public final CustomTextView mTaskTitle;

  /**
   * 图片
   */
  @NonNull
  public final RecycleImageView rivWord;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final View viewLine;

  private TaskChoiceSpellBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLabelLayout flLetterBreak, @NonNull FlowLabelLayout flLetterSort,
      @NonNull CustomTextView mTaskTitle, @NonNull RecycleImageView rivWord,
      @NonNull RelativeLayout rlTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.flLetterBreak = flLetterBreak;
    this.flLetterSort = flLetterSort;
    this.mTaskTitle = mTaskTitle;
    this.rivWord = rivWord;
    this.rlTitle = rlTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskChoiceSpellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskChoiceSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_choice_spell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskChoiceSpellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_letter_break;
      FlowLabelLayout flLetterBreak = ViewBindings.findChildViewById(rootView, id);
      if (flLetterBreak == null) {
        break missingId;
      }

      id = R.id.fl_letter_sort;
      FlowLabelLayout flLetterSort = ViewBindings.findChildViewById(rootView, id);
      if (flLetterSort == null) {
        break missingId;
      }

      id = R.id.mTaskTitle;
      CustomTextView mTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTaskTitle == null) {
        break missingId;
      }

      id = R.id.riv_word;
      RecycleImageView rivWord = ViewBindings.findChildViewById(rootView, id);
      if (rivWord == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout, otherwise it
      // throws ClassCastException even after all six lookups succeed.
      return new TaskChoiceSpellBinding((RelativeLayout) rootView, flLetterBreak, flLetterSort,
          mTaskTitle, rivWord, rlTitle, viewLine);
    }
    // Reached only through a break, since the success path returns inside the block;
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
