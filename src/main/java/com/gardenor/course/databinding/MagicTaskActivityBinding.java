/*
 * Binds the magic_task_activity layout to fourteen typed child references (five ImageViews, three
 * LinearLayouts, two RelativeLayouts, a ScrollView and three BaseTextViews) plus its LinearLayout
 * root. Both inflate overloads create the layout and send its root to bind, the single place where
 * children are resolved. Callers with a view inflated elsewhere use bind directly. An instance
 * exists only when every lookup succeeded, so all fields are non-null for its whole life, and no
 * field is reassigned after construction.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class MagicTaskActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAns;

  @NonNull
  public final ImageView ivBottomBoxLight;

  @NonNull
  public final ImageView ivBoxUnder;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMagicTop;

  @NonNull
  public final LinearLayout llTasks;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBottomBox;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final BaseTextView tvBoxDec;

  @NonNull
  public final BaseTextView tvMagicTaskTitle;

  @NonNull
  public final BaseTextView tvMagicTime;

  private MagicTaskActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAns,
      @NonNull ImageView ivBottomBoxLight, @NonNull ImageView ivBoxUnder,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRight, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llMagicTop, @NonNull LinearLayout llTasks,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlBottomBox,
      @NonNull ScrollView scrollview, @NonNull BaseTextView tvBoxDec,
      @NonNull BaseTextView tvMagicTaskTitle, @NonNull BaseTextView tvMagicTime) {
    this.rootView = rootView;
    this.ivAns = ivAns;
    this.ivBottomBoxLight = ivBottomBoxLight;
    this.ivBoxUnder = ivBoxUnder;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llContent = llContent;
    this.llMagicTop = llMagicTop;
    this.llTasks = llTasks;
    this.rlBottom = rlBottom;
    this.rlBottomBox = rlBottomBox;
    this.scrollview = scrollview;
    this.tvBoxDec = tvBoxDec;
    this.tvMagicTaskTitle = tvMagicTaskTitle;
    this.tvMagicTime = tvMagicTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicTaskActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicTaskActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can create matching layout params, but attachToRoot is false
    // so it returns the inflated root rather than parent. Adding to parent is done separately and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.magic_task_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicTaskActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id left at the id being searched,
    // so the code after it can report exactly that resource. Lookups run in alphabetical order of
    // id and stop at the first miss: if rl_bottom and tv_box_dec were both absent, id would equal
    // R.id.rl_bottom and only that name would appear in the message.
    missingId: {
      id = R.id.iv_ans;
      ImageView ivAns = ViewBindings.findChildViewById(rootView, id);
      if (ivAns == null) {
        break missingId;
      }

      id = R.id.iv_bottom_box_light;
      ImageView ivBottomBoxLight = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBoxLight == null) {
        break missingId;
      }

      id = R.id.iv_box_under;
      ImageView ivBoxUnder = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxUnder == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_magic_top;
      LinearLayout llMagicTop = ViewBindings.findChildViewById(rootView, id);
      if (llMagicTop == null) {
        break missingId;
      }

      id = R.id.ll_tasks;
      LinearLayout llTasks = ViewBindings.findChildViewById(rootView, id);
      if (llTasks == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_bottom_box;
      RelativeLayout rlBottomBox = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBox == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_box_dec;
      BaseTextView tvBoxDec = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxDec == null) {
        break missingId;
      }

      id = R.id.tv_magic_task_title;
      BaseTextView tvMagicTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMagicTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_magic_time;
      BaseTextView tvMagicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMagicTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed in is not a LinearLayout, even
      // when all children were found.
      return new MagicTaskActivityBinding((LinearLayout) rootView, ivAns, ivBottomBoxLight,
          ivBoxUnder, ivLeft, ivRight, llContent, llMagicTop, llTasks, rlBottom, rlBottomBox,
          scrollview, tvBoxDec, tvMagicTaskTitle, tvMagicTime);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; the
    // exception thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
