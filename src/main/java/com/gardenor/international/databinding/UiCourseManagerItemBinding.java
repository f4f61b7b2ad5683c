/*
 * Maps the ui_course_manager_item layout onto typed fields, so callers can set its text, icons and
 * divider without their own id lookups. inflate creates the view detached or attached and then
 * delegates to bind. bind checks seven children in a fixed order and throws a NullPointerException
 * naming the first id it does not find under the root. The root must be a LinearLayout, and that
 * cast happens only in the final constructor call. Because bind accepts any already built view, an
 * existing tree can be wrapped without inflating again.
 */
package com.gardenor.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.international.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind constructs instances, so every field is guaranteed non-null once a binding exists.
 */
public final class UiCourseManagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView skinButton;

  @NonNull
  public final ImageView finishedIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final BaseTextView itemText;

  @NonNull
  public final BaseTextView unfinishedText;

  /**
   * Typed as a plain View because its lookup applies no cast, so a view of any class with this id
   * is accepted.
   */
  @NonNull
  public final View divider;

  private UiCourseManagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView skinButton, @NonNull ImageView finishedIcon,
      @NonNull ImageView rightIcon, @NonNull ImageView tagIcon, @NonNull BaseTextView itemText,
      @NonNull BaseTextView unfinishedText, @NonNull View divider) {
    this.rootView = rootView;
    this.skinButton = skinButton;
    this.finishedIcon = finishedIcon;
    this.rightIcon = rightIcon;
    this.tagIcon = tagIcon;
    this.itemText = itemText;
    this.unfinishedText = unfinishedText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; a caller that places it in a container must add getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.ui_course_manager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseManagerItemBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btn_skin;
      // A null result passes the cast, so the null test still catches an absent view; a present
      // view of another class throws ClassCastException instead.
      BaseButtonView skinButton = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (skinButton == null) {
        break missingId;
      }

      id = R.id.iv_finished;
      ImageView finishedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (finishedIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.tv_item;
      BaseTextView itemText = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.tv_un_finished;
      BaseTextView unfinishedText = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (unfinishedText == null) {
        break missingId;
      }

      // The only lookup with no cast, so it can fail only by being absent.
      id = R.id.view_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: for a LinearLayout root holding all seven ids, this returns a binding whose
      // fields refer to those same views; a root of any other type throws ClassCastException here.
      return new UiCourseManagerItemBinding((LinearLayout) rootView, skinButton, finishedIcon,
          rightIcon, tagIcon, itemText, unfinishedText, divider);
    }
    // If tv_item is absent after the four earlier lookups succeed, id is R.id.tv_item and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
