/*
 * Binds six required child views of a task layout with a RelativeLayout root to final fields.
 * inflate builds the tree from the layout resource and gives the root to bind. bind looks up the
 * edit field, options container, title, title row, scroll container and question text by id, in
 * that order. It throws a NullPointerException naming the first id it cannot find, or else builds
 * the binding through the private constructor.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;

public final class ReadingComprehensionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as BaseEditText, so the layout's edit_content must be that class or a subclass.
   */
  @NonNull
  public final BaseEditText editContent;

  @NonNull
  public final LinearLayout llOptions;

  /**
   * Both this and tvQuestion are bound as CustomTextView, so the layout must use that class for
   * both ids.
   */
  @NonNull
  public final CustomTextView mTvTaskTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final CustomTextView tvQuestion;

  private ReadingComprehensionBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseEditText editContent,
      @NonNull LinearLayout llOptions, @NonNull CustomTextView mTvTaskTitle,
      @NonNull RelativeLayout rlTitle, @NonNull ScrollView scContent,
      @NonNull CustomTextView tvQuestion) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.llOptions = llOptions;
    this.mTvTaskTitle = mTvTaskTitle;
    this.rlTitle = rlTitle;
    this.scContent = scContent;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root is inflated without parent layout params and left
   * unattached.
   */
  @NonNull
  public static ReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; attaching is done by
   * addView, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ReadingComprehensionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_reading_comprehension, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadingComprehensionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup so that, after a break, it still names the missing view.
    // For example, if sc_content is absent, four lookups succeed, the block exits there, and
    // tv_question is never searched for.
    missingId: {
      id = R.id.edit_content;
      BaseEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ll_options;
      LinearLayout llOptions = ViewBindings.findChildViewById(rootView, id);
      if (llOptions == null) {
        break missingId;
      }

      id = R.id.mTvTaskTitle;
      CustomTextView mTvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTaskTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sc_content;
      ScrollView scContent = ViewBindings.findChildViewById(rootView, id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tv_question;
      CustomTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The root cast to RelativeLayout happens only after every lookup succeeds, so missing views
      // are reported before a wrong root type could throw ClassCastException.
      return new ReadingComprehensionBinding((RelativeLayout) rootView, editContent,
          llOptions, mTvTaskTitle, rlTitle, scContent, tvQuestion);
    }
    // Resolves the id to its package:id/name resource name so the exception identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
