/*
 * Binds twelve child views of a layout, along with its RelativeLayout root, to final fields. Both
 * inflate overloads build the tree from the layout resource and hand the root to bind. bind looks
 * each view up by id in a fixed order and stops at the first id it cannot find. It then throws a
 * NullPointerException carrying that id's resource name; otherwise it passes everything to the
 * private constructor. Nothing changes after construction, and the root can be reached both
 * through getRoot and through contentRoot.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.openclass.view.TriangleView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class GrowthContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout newContent;

  @NonNull
  public final LinearLayout total;

  /**
   * Not a child view: bind assigns it by casting the root, so it is the same instance that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout contentRoot;

  /**
   * Bound as a TriangleView from another module's view package, so the layout's triangle_view must
   * be of that type.
   */
  @NonNull
  public final TriangleView triangleView;

  @NonNull
  public final BaseTextView tvCourseName;

  @NonNull
  public final BaseTextView tvSencences;

  @NonNull
  public final BaseTextView tvSencencesTitle;

  @NonNull
  public final BaseTextView tvTotalChat;

  @NonNull
  public final BaseTextView tvTotalCourse;

  @NonNull
  public final BaseTextView tvTotalSentence;

  @NonNull
  public final BaseTextView tvTotalWord;

  @NonNull
  public final BaseTextView tvWord;

  @NonNull
  public final BaseTextView tvWordTitle;

  private GrowthContentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout newContent,
      @NonNull LinearLayout total, @NonNull RelativeLayout contentRoot,
      @NonNull TriangleView triangleView, @NonNull BaseTextView tvCourseName,
      @NonNull BaseTextView tvSencences, @NonNull BaseTextView tvSencencesTitle,
      @NonNull BaseTextView tvTotalChat, @NonNull BaseTextView tvTotalCourse,
      @NonNull BaseTextView tvTotalSentence, @NonNull BaseTextView tvTotalWord,
      @NonNull BaseTextView tvWord, @NonNull BaseTextView tvWordTitle) {
    this.rootView = rootView;
    this.newContent = newContent;
    this.total = total;
    this.contentRoot = contentRoot;
    this.triangleView = triangleView;
    this.tvCourseName = tvCourseName;
    this.tvSencences = tvSencences;
    this.tvSencencesTitle = tvSencencesTitle;
    this.tvTotalChat = tvTotalChat;
    this.tvTotalCourse = tvTotalCourse;
    this.tvTotalSentence = tvTotalSentence;
    this.tvTotalWord = tvTotalWord;
    this.tvWord = tvWord;
    this.tvWordTitle = tvWordTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root gets no parent-derived layout params and stays
   * unattached.
   */
  @NonNull
  public static GrowthContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; attaching happens through
   * addView, so a non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static GrowthContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_growth_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. For example,
    // if only tv_word is absent, ten lookups succeed and the message names tv_word, while
    // tv_word_title is never checked.
    missingId: {
      id = R.id.ll_new_content;
      LinearLayout newContent = ViewBindings.findChildViewById(rootView, id);
      if (newContent == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast sits after the first two lookups. If ll_new_content or ll_total is missing, the
      // missing-view error wins. If both are present but the root is not a RelativeLayout, a
      // ClassCastException is thrown here instead.
      RelativeLayout contentRoot = (RelativeLayout) rootView;

      id = R.id.triangle_view;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      BaseTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_sencences;
      BaseTextView tvSencences = ViewBindings.findChildViewById(rootView, id);
      if (tvSencences == null) {
        break missingId;
      }

      id = R.id.tv_sencences_title;
      BaseTextView tvSencencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSencencesTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_chat;
      BaseTextView tvTotalChat = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChat == null) {
        break missingId;
      }

      id = R.id.tv_total_course;
      BaseTextView tvTotalCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCourse == null) {
        break missingId;
      }

      id = R.id.tv_total_sentence;
      BaseTextView tvTotalSentence = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSentence == null) {
        break missingId;
      }

      id = R.id.tv_total_word;
      BaseTextView tvTotalWord = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWord == null) {
        break missingId;
      }

      id = R.id.tv_word;
      BaseTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.tv_word_title;
      BaseTextView tvWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWordTitle == null) {
        break missingId;
      }

      // The root goes in twice, once as rootView and once as the already cast contentRoot, which
      // keeps the two fields identical.
      return new GrowthContentBinding((RelativeLayout) rootView, newContent, total, contentRoot,
          triangleView, tvCourseName, tvSencences, tvSencencesTitle, tvTotalChat, tvTotalCourse,
          tvTotalSentence, tvTotalWord, tvWord, tvWordTitle);
    }
    // Converts the integer id into its package:id/name form so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
