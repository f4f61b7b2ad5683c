/*
 * Binds item_teacher_evaluation_option, a LinearLayout holding a FrameLayout, an image and a text
 * view. bind finds these children by id in field order and uses the root itself as llOptionRoot.
 * It either returns a binding with every field set or throws a NullPointerException naming the
 * first missing id. Both inflate overloads end in bind.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.customtextview.Caption1MediumTextView;
import com.gardenor.course.R;

public final class TeacherEvaluationOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cvOptionIcon;

  @NonNull
  public final ImageView ivOptionIcon;

  /**
   * The same object that getRoot returns, because bind fills it by casting the root rather than by
   * lookup.
   */
  @NonNull
  public final LinearLayout llOptionRoot;

  @NonNull
  public final Caption1MediumTextView tvOptionText;

  /**
   * Private, so bind is the only caller, and it passes rootView and llOptionRoot from the same
   * root view.
   */
  private TeacherEvaluationOptionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cvOptionIcon, @NonNull ImageView ivOptionIcon,
      @NonNull LinearLayout llOptionRoot, @NonNull Caption1MediumTextView tvOptionText) {
    this.rootView = rootView;
    this.cvOptionIcon = cvOptionIcon;
    this.ivOptionIcon = ivOptionIcon;
    this.llOptionRoot = llOptionRoot;
    this.tvOptionText = tvOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeacherEvaluationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeacherEvaluationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView attaches afterwards. attachToParent true
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_teacher_evaluation_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeacherEvaluationOptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run as cv_option_icon, iv_option_icon, tv_option_text. If iv_option_icon and
    // tv_option_text are both missing, id holds R.id.iv_option_icon at the break, so only that id
    // is reported.
    missingId: {
      id = R.id.cv_option_icon;
      FrameLayout cvOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionIcon == null) {
        break missingId;
      }

      id = R.id.iv_option_icon;
      ImageView ivOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionIcon == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by cast. This
      // cast runs before the text lookup, so a root that is not a LinearLayout throws a
      // ClassCastException before tv_option_text is checked.
      LinearLayout llOptionRoot = (LinearLayout) rootView;

      id = R.id.tv_option_text;
      Caption1MediumTextView tvOptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionText == null) {
        break missingId;
      }

      return new TeacherEvaluationOptionBinding((LinearLayout) rootView, cvOptionIcon, ivOptionIcon,
          llOptionRoot, tvOptionText);
    }
    // The int id of the failed lookup becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
