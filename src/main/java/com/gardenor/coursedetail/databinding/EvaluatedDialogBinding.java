/*
 * Exposes the fifteen required child views of dialog_evaluated_layout as public fields next to its
 * LinearLayout root. inflate creates the view tree and delegates to bind, which resolves every id
 * in turn and constructs the binding only when all of them resolve. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first absent view. Field names drop the
 * iv_, ll_ and tv_ prefixes of their ids. tv_course, tv_parent and tv_teacher become courseText,
 * parentText and teacherText, because course, parent and teacher already name the ll_
 * LinearLayouts.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvaluatedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout course;

  @NonNull
  public final BaseTextView courseText;

  @NonNull
  public final BaseTextView courseTitle;

  @NonNull
  public final ImageView face;

  @NonNull
  public final BaseTextView exp;

  /**
   * Field for the ll_parent LinearLayout; it is unrelated to the ViewGroup parameter named parent
   * in inflate.
   */
  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final BaseTextView parentText;

  @NonNull
  public final BaseTextView parentTitle;

  @NonNull
  public final ImageView star;

  @NonNull
  public final LinearLayout teacher;

  @NonNull
  public final BaseTextView teacherText;

  @NonNull
  public final BaseTextView teacherTip;

  @NonNull
  public final BaseTextView teacherTitle;

  @NonNull
  public final BaseTextView tip;

  private EvaluatedDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout course, @NonNull BaseTextView courseText,
      @NonNull BaseTextView courseTitle, @NonNull ImageView face, @NonNull BaseTextView exp,
      @NonNull LinearLayout parent, @NonNull BaseTextView parentText,
      @NonNull BaseTextView parentTitle, @NonNull ImageView star,
      @NonNull LinearLayout teacher, @NonNull BaseTextView teacherText,
      @NonNull BaseTextView teacherTip, @NonNull BaseTextView teacherTitle,
      @NonNull BaseTextView tip) {
    // The constructor is private, so instances come only from bind after every view has been
    // checked, which keeps each @NonNull field non-null.
    this.rootView = rootView;
    this.close = close;
    this.course = course;
    this.courseText = courseText;
    this.courseTitle = courseTitle;
    this.face = face;
    this.exp = exp;
    this.parent = parent;
    this.parentText = parentText;
    this.parentTitle = parentTitle;
    this.star = star;
    this.teacher = teacher;
    this.teacherText = teacherText;
    this.teacherTip = teacherTip;
    this.teacherTitle = teacherTitle;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level LinearLayout that bind cast from the inflated view; this is the view a
    // caller attaches or sets as content.
    return rootView;
  }

  @NonNull
  public static EvaluatedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluatedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the ViewGroup argument, not the parent field. It is passed with attach set to
    // false, so it only lends layout params. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_evaluated_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluatedDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      // Lookups follow the id names (iv_, then ll_, then tv_), not the constructor's argument
      // order. This order decides which id is reported when several views are missing: with both
      // iv_star and tv_tip absent, the error names iv_star.
      id = R.id.iv_close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView face = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView star = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.ll_course;
      LinearLayout course = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (course == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout parent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      LinearLayout teacher = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.tv_course;
      BaseTextView courseText = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseText == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      BaseTextView courseTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      BaseTextView exp = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      BaseTextView parentText = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (parentText == null) {
        break missingId;
      }

      id = R.id.tv_parent_title;
      BaseTextView parentTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      BaseTextView teacherText = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.tv_teacher_tip;
      BaseTextView teacherTip = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (teacherTip == null) {
        break missingId;
      }

      id = R.id.tv_teacher_title;
      BaseTextView teacherTitle = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (teacherTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      BaseTextView tip = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The arguments are reordered here to match the constructor. Many of them share the
      // BaseTextView type, so swapping two would still compile but would wire the wrong labels to
      // fields.
      return new EvaluatedDialogBinding((LinearLayout) rootView, close, course, courseText,
          courseTitle, face, exp, parent, parentText, parentTitle, star, teacher, teacherText,
          teacherTip, teacherTitle, tip);
    }
    // This line is reached only through a break, so id holds the value assigned just before the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
