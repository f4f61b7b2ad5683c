/*
 * Binds the fragment_prepare_outline layout, whose root is a ScrollView, to typed fields. The
 * fields are a LinearLayout, a RelativeLayout and six BaseTextView titles and contents. inflate
 * creates the tree and hands it to bind. bind looks up all eight children by id in a fixed order
 * and returns the binding only when every one is found. A missing child makes bind throw
 * NullPointerException with the first missing id's resource name, so a layout change that drops or
 * renames one of these ids breaks every caller at runtime.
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

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class PrepareOutlineBinding implements ViewBinding {
  /**
   * This is the root of the layout. getRoot returns it as a ScrollView, so callers can scroll it
   * without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlPrepareImage;

  @NonNull
  public final BaseTextView tvStudyGrammarContent;

  @NonNull
  public final BaseTextView tvStudyGrammarTitle;

  @NonNull
  public final BaseTextView tvStudyScoreContent;

  @NonNull
  public final BaseTextView tvStudyScoreTitle;

  @NonNull
  public final BaseTextView tvStudyVideoTitle;

  @NonNull
  public final BaseTextView tvStudyWordsTitle;

  private PrepareOutlineBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llContainer,
      @NonNull RelativeLayout rlPrepareImage, @NonNull BaseTextView tvStudyGrammarContent,
      @NonNull BaseTextView tvStudyGrammarTitle, @NonNull BaseTextView tvStudyScoreContent,
      @NonNull BaseTextView tvStudyScoreTitle, @NonNull BaseTextView tvStudyVideoTitle,
      @NonNull BaseTextView tvStudyWordsTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.rlPrepareImage = rlPrepareImage;
    this.tvStudyGrammarContent = tvStudyGrammarContent;
    this.tvStudyGrammarTitle = tvStudyGrammarTitle;
    this.tvStudyScoreContent = tvStudyScoreContent;
    this.tvStudyScoreTitle = tvStudyScoreTitle;
    this.tvStudyVideoTitle = tvStudyVideoTitle;
    this.tvStudyWordsTitle = tvStudyWordsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout params come from it. Attaching is left to the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_prepare_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareOutlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // There are eight checks in declaration order. The first one that finds nothing decides which
    // id the error names.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_prepare_image;
      RelativeLayout rlPrepareImage = ViewBindings.findChildViewById(rootView, id);
      if (rlPrepareImage == null) {
        break missingId;
      }

      // Grammar and score each have a title and a content view, while video and words have only a
      // title view. All eight ids are still required.
      id = R.id.tv_study_grammar_content;
      BaseTextView tvStudyGrammarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyGrammarContent == null) {
        break missingId;
      }

      id = R.id.tv_study_grammar_title;
      BaseTextView tvStudyGrammarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyGrammarTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_score_content;
      BaseTextView tvStudyScoreContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyScoreContent == null) {
        break missingId;
      }

      id = R.id.tv_study_score_title;
      BaseTextView tvStudyScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_study_video_title;
      BaseTextView tvStudyVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyVideoTitle == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor below means all eight views were
      // found.
      id = R.id.tv_study_words_title;
      BaseTextView tvStudyWordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyWordsTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new PrepareOutlineBinding((ScrollView) rootView, llContainer, rlPrepareImage,
          tvStudyGrammarContent, tvStudyGrammarTitle, tvStudyScoreContent, tvStudyScoreTitle,
          tvStudyVideoTitle, tvStudyWordsTitle);
    }
    // Example: if tv_study_grammar_title and tv_study_words_title are both missing, the grammar
    // title is checked first. The message therefore ends in package:id/tv_study_grammar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
