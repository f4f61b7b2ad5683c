/*
 * Holds typed references to the views of the cell_openclass_bottom_part layout, whose root is a
 * RelativeLayout, so callers reach the image, teacher, time, line and yuyue views without looking
 * them up by id. Either inflate method builds the view tree and hands it to bind, which finds each
 * required child in a fixed order and throws on the first one that is absent. bind can also be
 * called directly on a tree built elsewhere, as OpenClassSchoolTabBinding does with its relBottom
 * child. All references are final and set once in the private constructor.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.classroom.R;

public final class OpenClassBottomPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebImageView ivBookClassImg;

  @NonNull
  public final RelativeLayout rlBookClassPic;

  @NonNull
  public final BaseTextView teacher;

  @NonNull
  public final BaseTextView time;

  @NonNull
  public final View viewLine;

  @NonNull
  public final BaseTextView yuyue;

  private OpenClassBottomPartBinding(@NonNull RelativeLayout rootView,
      @NonNull WebImageView ivBookClassImg, @NonNull RelativeLayout rlBookClassPic,
      @NonNull BaseTextView teacher, @NonNull BaseTextView time, @NonNull View viewLine,
      @NonNull BaseTextView yuyue) {
    this.rootView = rootView;
    this.ivBookClassImg = ivBookClassImg;
    this.rlBookClassPic = rlBookClassPic;
    this.teacher = teacher;
    this.time = time;
    this.viewLine = viewLine;
    this.yuyue = yuyue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassBottomPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached
    // anywhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassBottomPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is done separately below so that bind always receives the layout's own root rather
    // than the parent. If attachToParent is true, parent must not be null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.cell_openclass_bottom_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassBottomPartBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // Checks run in field order, so if both time and yuyue are absent the message names time, and
    // yuyue is never searched.
    missingId: {
      id = R.id.iv_bookClass_img;
      WebImageView ivBookClassImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBookClassImg == null) {
        break missingId;
      }

      id = R.id.rl_bookClass_pic;
      RelativeLayout rlBookClassPic = ViewBindings.findChildViewById(rootView, id);
      if (rlBookClassPic == null) {
        break missingId;
      }

      id = R.id.teacher;
      BaseTextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.time;
      BaseTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.yuyue;
      BaseTextView yuyue = ViewBindings.findChildViewById(rootView, id);
      if (yuyue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new OpenClassBottomPartBinding((RelativeLayout) rootView, ivBookClassImg,
          rlBookClassPic, teacher, time, viewLine, yuyue);
    }
    // getResourceName gives the id in package:type/entry form, so the message names the missing
    // view's id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
