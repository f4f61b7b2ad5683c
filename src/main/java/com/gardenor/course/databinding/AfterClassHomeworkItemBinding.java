/*
 * Holds typed references to the views of the after-class homework item layout: date, lesson names,
 * tag, unit name, review text, card, teacher avatar and teacher name. inflate builds the layout
 * and always hands its root to bind. bind looks up ten children one after another and throws on
 * the first one that is absent. Only when all are found does it call the private constructor, so
 * every public field is non-null once a binding exists. The root is also exposed as
 * afterClassHomeworkItem, and both fields refer to the same object.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

public final class AfterClassHomeworkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout afterClassHomeworkItem;

  @NonNull
  public final BaseTextView dateTextView;

  @NonNull
  public final View diver;

  @NonNull
  public final BaseTextView lessonNameTextView;

  @NonNull
  public final TextView lessonNameTextViewEn;

  @NonNull
  public final BaseTextView lessonTag;

  @NonNull
  public final BaseTextView lessonUnitNameTextView;

  @NonNull
  public final BaseTextView reviewTv;

  @NonNull
  public final CardView roundCardView;

  @NonNull
  public final WebImageView teacherAvatar;

  @NonNull
  public final BaseTextView teacherName;

  /**
   * Stores references only and creates no views; it is private, so bind's checks always run before
   * a binding exists.
   */
  private AfterClassHomeworkItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout afterClassHomeworkItem, @NonNull BaseTextView dateTextView,
      @NonNull View diver, @NonNull BaseTextView lessonNameTextView,
      @NonNull TextView lessonNameTextViewEn, @NonNull BaseTextView lessonTag,
      @NonNull BaseTextView lessonUnitNameTextView, @NonNull BaseTextView reviewTv,
      @NonNull CardView roundCardView, @NonNull WebImageView teacherAvatar,
      @NonNull BaseTextView teacherName) {
    this.root = rootView;
    this.afterClassHomeworkItem = afterClassHomeworkItem;
    this.dateTextView = dateTextView;
    this.diver = diver;
    this.lessonNameTextView = lessonNameTextView;
    this.lessonNameTextViewEn = lessonNameTextViewEn;
    this.lessonTag = lessonTag;
    this.lessonUnitNameTextView = lessonUnitNameTextView;
    this.reviewTv = reviewTv;
    this.roundCardView = roundCardView;
    this.teacherAvatar = teacherAvatar;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AfterClassHomeworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets default layout params until a caller adds it
    // to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AfterClassHomeworkItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params; attaching is left
    // to the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_after_class_homework_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AfterClassHomeworkItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Leaving this block through break means one lookup returned null; falling through to the
    // return means all ten succeeded.
    missingId: {
      // The root itself doubles as afterClassHomeworkItem and is cast before any lookup, so a root
      // that is not a ConstraintLayout fails with ClassCastException before any child is searched
      // for.
      ConstraintLayout afterClassHomeworkItem = (ConstraintLayout) rootView;

      id = R.id.date_text_view;
      BaseTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.diver;
      // Declared as a plain View, so a view of any class with this id meets the check.
      View diver = ViewBindings.findChildViewById(rootView, id);
      if (diver == null) {
        break missingId;
      }

      id = R.id.lesson_name_text_view;
      BaseTextView lessonNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonNameTextView == null) {
        break missingId;
      }

      id = R.id.lesson_name_text_view_en;
      // Unlike its neighbours this is a plain TextView; the generic lookup casts to the declared
      // type, so changing the layout's class here means changing this type too.
      TextView lessonNameTextViewEn = ViewBindings.findChildViewById(rootView, id);
      if (lessonNameTextViewEn == null) {
        break missingId;
      }

      id = R.id.lesson_tag;
      BaseTextView lessonTag = ViewBindings.findChildViewById(rootView, id);
      if (lessonTag == null) {
        break missingId;
      }

      id = R.id.lesson_unit_name_text_view;
      BaseTextView lessonUnitNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonUnitNameTextView == null) {
        break missingId;
      }

      id = R.id.review_tv;
      BaseTextView reviewTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewTv == null) {
        break missingId;
      }

      // This id uses camel case while the others use underscores; the R.id name must match the
      // layout exactly for the lookup to succeed.
      id = R.id.roundCardView;
      CardView roundCardView = ViewBindings.findChildViewById(rootView, id);
      if (roundCardView == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      // The declared type is the project's WebImageView, so the view in the layout must be of that
      // class or a subclass.
      WebImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      BaseTextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      return new AfterClassHomeworkItemBinding((ConstraintLayout) rootView,
          afterClassHomeworkItem, dateTextView, diver, lessonNameTextView, lessonNameTextViewEn,
          lessonTag, lessonUnitNameTextView, reviewTv, roundCardView, teacherAvatar, teacherName);
    }
    // id still holds the failed lookup, so a missing teacher_name, for example, puts that resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
