/*
 * Inflates activity_result_evaluatea_negetive_layout and holds typed references to its eight
 * required child views, one of which is wrapped in a ResultEvaluateTitleBinding. Both inflate
 * overloads end in bind, which looks each id up under the root in a fixed order. It builds an
 * instance only when all are found; the first missing id is turned into its resource name and
 * thrown as a NullPointerException. Fields are final and set once in the private constructor, so
 * an instance always reflects the hierarchy it was bound to and none of its fields is null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class ActivityResultEvaluateNegativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButtonView btnSubmit;

  @NonNull
  public final BaseEditText etContent;

  @NonNull
  public final ImageView ivCollectedReviews;

  @NonNull
  public final LinearLayout llBottomRoot;

  /**
   * Not a View but the nested binding for the included title layout; use llTopRoot.getRoot() to
   * reach its root view.
   */
  @NonNull
  public final ResultEvaluateTitleBinding llTopRoot;

  @NonNull
  public final RelativeLayout rlTopRoot;

  @NonNull
  public final BaseTextView tvCollectContent;

  @NonNull
  public final BaseTextView tvCollectTitle;

  private ActivityResultEvaluateNegativeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseButtonView btnSubmit, @NonNull BaseEditText etContent,
      @NonNull ImageView ivCollectedReviews, @NonNull LinearLayout llBottomRoot,
      @NonNull ResultEvaluateTitleBinding llTopRoot, @NonNull RelativeLayout rlTopRoot,
      @NonNull BaseTextView tvCollectContent, @NonNull BaseTextView tvCollectTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.ivCollectedReviews = ivCollectedReviews;
    this.llBottomRoot = llBottomRoot;
    this.llTopRoot = llTopRoot;
    this.rlTopRoot = rlTopRoot;
    this.tvCollectContent = tvCollectContent;
    this.tvCollectTitle = tvCollectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultEvaluateNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultEvaluateNegativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching is left
    // false and done by hand below, so the same root view is always what reaches bind.
    View root = inflater.inflate(R.layout.activity_result_evaluatea_negetive_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultEvaluateNegativeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. With several
    // views missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_submit;
      BaseButtonView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      BaseEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_collected_Reviews;
      ImageView ivCollectedReviews = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectedReviews == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_top_root;
      View llTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTopRoot == null) {
        break missingId;
      }
      // The nested bind does its own checks, so a missing iv_close or iv_title throws from there
      // with that inner id rather than reaching the report below.
      ResultEvaluateTitleBinding binding_llTopRoot = ResultEvaluateTitleBinding.bind(llTopRoot);

      id = R.id.rl_top_root;
      RelativeLayout rlTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTopRoot == null) {
        break missingId;
      }

      id = R.id.tv_collect_content;
      BaseTextView tvCollectContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectContent == null) {
        break missingId;
      }

      id = R.id.tv_collect_title;
      BaseTextView tvCollectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectTitle == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException even after every lookup succeeded.
      return new ActivityResultEvaluateNegativeBinding((ConstraintLayout) rootView, btnSubmit,
          etContent, ivCollectedReviews, llBottomRoot, binding_llTopRoot, rlTopRoot,
          tvCollectContent, tvCollectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
