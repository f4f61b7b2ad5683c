/*
 * Binds the fragment_task_flop_match layout: a RelativeLayout root with two RelativeLayout
 * children and a CustomTextView. Callers either inflate through one of the two overloads or call
 * bind on an existing root; both paths end in bind. bind resolves card_list, rl_top and
 * tv_task_title in that order. It fails fast with a NullPointerException naming the first id it
 * cannot find.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;

public final class TaskFlopMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a plain RelativeLayout; anything placed inside it at run time is reached through that
   * layout's own child methods, not through this binding.
   */
  @NonNull
  public final RelativeLayout cardList;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final CustomTextView tvTaskTitle;

  private TaskFlopMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardList, @NonNull RelativeLayout rlTop,
      @NonNull CustomTextView tvTaskTitle) {
    this.rootView = rootView;
    this.cardList = cardList;
    this.rlTop = rlTop;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFlopMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFlopMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for the check below.
    View root = inflater.inflate(R.layout.fragment_task_flop_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFlopMatchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.card_list;
      // The lookup searches below rootView for the id, so an id that sits only on the root itself
      // would not satisfy it.
      RelativeLayout cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // tv_task_title is checked last, so a layout missing both rl_top and tv_task_title reports
      // rl_top.
      id = R.id.tv_task_title;
      CustomTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root and both children share the RelativeLayout type. The cast on the root is checked
      // only after all three children are found.
      return new TaskFlopMatchBinding((RelativeLayout) rootView, cardList, rlTop, tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
