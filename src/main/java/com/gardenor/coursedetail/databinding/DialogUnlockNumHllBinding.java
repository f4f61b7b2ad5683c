/*
 * Gives typed, final references to the children of the dialog_unlock_num_hll_layout layout: one
 * dismiss ImageView and fifteen BaseTextView labels. The labels include ten numbered ones, an add
 * label and two result labels. inflate builds the tree and hands the root to bind, which looks up
 * all sixteen children by id in a fixed order and only then calls the private constructor. A
 * missing child ends bind with an exception naming the first absent id, so a partial binding is
 * never returned.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class DialogUnlockNumHllBinding implements ViewBinding {
  /**
   * This is always the LinearLayout root. bind casts the supplied view to this type once all
   * lookups pass, so a different root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final BaseTextView tvError;

  /**
   * tvNum1 through tvNum10 are ten separate fields, not an array. Code that picks a label by
   * number has to map each number to its field itself.
   */
  @NonNull
  public final BaseTextView tvNum1;

  @NonNull
  public final BaseTextView tvNum10;

  @NonNull
  public final BaseTextView tvNum2;

  @NonNull
  public final BaseTextView tvNum3;

  @NonNull
  public final BaseTextView tvNum4;

  @NonNull
  public final BaseTextView tvNum5;

  @NonNull
  public final BaseTextView tvNum6;

  @NonNull
  public final BaseTextView tvNum7;

  @NonNull
  public final BaseTextView tvNum8;

  @NonNull
  public final BaseTextView tvNum9;

  @NonNull
  public final BaseTextView tvNumAdd;

  @NonNull
  public final BaseTextView tvNumResult1;

  @NonNull
  public final BaseTextView tvNumResult2;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Every parameter after ivDismiss is a BaseTextView, so the compiler cannot catch two of them
   * being swapped at the call in bind. That call must follow this order exactly, with tvNum10
   * between tvNum1 and tvNum2.
   */
  private DialogUnlockNumHllBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull BaseTextView tvError, @NonNull BaseTextView tvNum1, @NonNull BaseTextView tvNum10,
      @NonNull BaseTextView tvNum2, @NonNull BaseTextView tvNum3, @NonNull BaseTextView tvNum4,
      @NonNull BaseTextView tvNum5, @NonNull BaseTextView tvNum6, @NonNull BaseTextView tvNum7,
      @NonNull BaseTextView tvNum8, @NonNull BaseTextView tvNum9, @NonNull BaseTextView tvNumAdd,
      @NonNull BaseTextView tvNumResult1, @NonNull BaseTextView tvNumResult2,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.tvError = tvError;
    this.tvNum1 = tvNum1;
    this.tvNum10 = tvNum10;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
    this.tvNumAdd = tvNumAdd;
    this.tvNumResult1 = tvNumResult1;
    this.tvNumResult2 = tvNumResult2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockNumHllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockNumHllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that container
    // without adding it to it. A null parent leaves those params unresolved.
    View root = inflater.inflate(R.layout.dialog_unlock_num_hll_layout, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockNumHllBinding bind(@NonNull View rootView) {
    // This is reassigned before each lookup, so after a break it names the view that was missing.
    int id;
    // Any break leaves this block and skips the constructor. Lookups stop at the first null, so
    // later views are never searched and only one missing id is ever reported.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tv_error;
      BaseTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      BaseTextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      // tv_num10 is checked right after tv_num1, so if tv_num10 and tv_num5 are both absent, the
      // error names tv_num10.
      id = R.id.tv_num10;
      BaseTextView tvNum10 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum10 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      BaseTextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num3;
      BaseTextView tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num4;
      BaseTextView tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num5;
      BaseTextView tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num6;
      BaseTextView tvNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_num7;
      BaseTextView tvNum7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum7 == null) {
        break missingId;
      }

      id = R.id.tv_num8;
      BaseTextView tvNum8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum8 == null) {
        break missingId;
      }

      id = R.id.tv_num9;
      BaseTextView tvNum9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum9 == null) {
        break missingId;
      }

      id = R.id.tv_num_add;
      BaseTextView tvNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumAdd == null) {
        break missingId;
      }

      id = R.id.tv_num_result1;
      BaseTextView tvNumResult1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumResult1 == null) {
        break missingId;
      }

      id = R.id.tv_num_result2;
      BaseTextView tvNumResult2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumResult2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all sixteen lookups returned a view.
      return new DialogUnlockNumHllBinding((LinearLayout) rootView, ivDismiss, tvError, tvNum1,
          tvNum10, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9, tvNumAdd,
          tvNumResult1, tvNumResult2, tvTitle);
    }
    // getResourceName yields the package-qualified name, such as package:id/tv_title, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception; it propagates out of bind and out of either inflate
    // overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
