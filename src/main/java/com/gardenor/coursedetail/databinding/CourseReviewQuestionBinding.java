/*
 * Binds the course_review_question layout, giving typed fields for the answer container and
 * layout, the question layout, scroll view and text, an open-question icon and two style lines.
 * The inflate overloads inflate the layout and pass its root to bind, which can also be called on
 * an existing view. bind looks up the required children in a fixed order and throws for the first
 * one absent, so a returned binding has no null field.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.coursedetail.R;

public final class CourseReviewQuestionBinding implements ViewBinding {
  /**
   * Exposed through getRoot; contentLayout refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ColumnLayout answerContainer;

  @NonNull
  public final ImageView openQuestionIcon;

  @NonNull
  public final ImageView styleLine;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView questionScroll;

  @NonNull
  public final BaseTextView questionText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View styleTopLine;

  private CourseReviewQuestionBinding(@NonNull LinearLayout root,
      @NonNull ColumnLayout answerContainer, @NonNull ImageView openQuestionIcon,
      @NonNull ImageView styleLine, @NonNull LinearLayout answerLayout,
      @NonNull LinearLayout questionLayout, @NonNull LinearLayout contentLayout,
      @NonNull ScrollView questionScroll, @NonNull BaseTextView questionText,
      @NonNull View styleTopLine) {
    this.root = root;
    this.answerContainer = answerContainer;
    this.openQuestionIcon = openQuestionIcon;
    this.styleLine = styleLine;
    this.answerLayout = answerLayout;
    this.questionLayout = questionLayout;
    this.contentLayout = contentLayout;
    this.questionScroll = questionScroll;
    this.questionText = questionText;
    this.styleTopLine = styleTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseReviewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's XML layout params are not resolved against one and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseReviewQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind expects. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.course_review_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseReviewQuestionBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break out of missingId, it identifies
    // the absent view.
    int id;
    missingId: {
      id = R.id.cl_image_answer;
      // findChildViewById returns null when no view under rootView has the id. A view of another
      // type instead fails the cast on assignment with ClassCastException.
      ColumnLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.iv_open_question;
      ImageView openQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (openQuestionIcon == null) {
        break missingId;
      }

      id = R.id.iv_style2_line;
      ImageView styleLine = ViewBindings.findChildViewById(rootView, id);
      if (styleLine == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      // The root itself, cast rather than searched for. A root that is not a LinearLayout throws
      // ClassCastException here, once the five earlier lookups have passed.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.sc_question;
      ScrollView questionScroll = ViewBindings.findChildViewById(rootView, id);
      if (questionScroll == null) {
        break missingId;
      }

      id = R.id.tv_question;
      BaseTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.view_style1_line;
      View styleTopLine = ViewBindings.findChildViewById(rootView, id);
      if (styleTopLine == null) {
        break missingId;
      }

      // Returning inside the labeled block is the only success path, and it skips the throw below.
      return new CourseReviewQuestionBinding((LinearLayout) rootView, answerContainer,
          openQuestionIcon, styleLine, answerLayout, questionLayout, contentLayout, questionScroll,
          questionText, styleTopLine);
    }
    // Example: if iv_open_question is present but iv_style2_line is not, id holds
    // R.id.iv_style2_line and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
