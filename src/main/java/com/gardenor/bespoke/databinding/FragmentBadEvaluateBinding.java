/*
 * Binds the fragment_bad_evaluate layout, exposing seven required children of its ConstraintLayout
 * root: four containers and three text views. Either inflate method inflates the layout and hands
 * the root to bind. bind checks each id in a fixed order and constructs the binding only when
 * every lookup succeeds; otherwise it throws, naming the first missing id. The binding holds only
 * final references and does nothing to the views themselves.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means every instance comes from bind and so has all seven views.
 */
public final class FragmentBadEvaluateBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * The field is declared as FrameLayout, so the ll_tags_container element must be a FrameLayout
   * or a subclass. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout llTagsContainer;

  @NonNull
  public final BaseTextView tvBadTitle;

  @NonNull
  public final BaseTextView tvBottomText;

  @NonNull
  public final BaseTextView tvNoBadComment;

  /**
   * Performs no checks of its own; non-null arguments are guaranteed by bind.
   */
  private FragmentBadEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull FrameLayout llTagsContainer, @NonNull BaseTextView tvBadTitle,
      @NonNull BaseTextView tvBottomText, @NonNull BaseTextView tvNoBadComment) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTagsContainer = llTagsContainer;
    this.tvBadTitle = tvBadTitle;
    this.tvBottomText = tvBottomText;
    this.tvNoBadComment = tvNoBadComment;
  }

  /**
   * Returns the root exactly as it was passed to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is detached and its layout_ attributes are not turned into
   * layout params.
   */
  @NonNull
  public static FragmentBadEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the layout params. If attachToParent is true, the parent must be
   * non-null or addView fails.
   */
  @NonNull
  public static FragmentBadEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from LayoutInflater, so the returned view is the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.fragment_bad_evaluate, parent, false);
    // The root is attached manually after inflation, using the layout params built for this
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadEvaluateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Example: if ll_right is missing, content_ll and ll_left are found, id remains R.id.ll_right,
    // and the four later ids are skipped.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_tags_container;
      FrameLayout llTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagsContainer == null) {
        break missingId;
      }

      id = R.id.tv_bad_title;
      BaseTextView tvBadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_text;
      BaseTextView tvBottomText = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomText == null) {
        break missingId;
      }

      id = R.id.tv_no_bad_comment;
      BaseTextView tvNoBadComment = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBadComment == null) {
        break missingId;
      }

      // Runs only when all seven lookups were non-null. The cast fails if the root is not a
      // ConstraintLayout.
      return new FragmentBadEvaluateBinding((ConstraintLayout) rootView, contentLl, llLeft, llRight,
          llTagsContainer, tvBadTitle, tvBottomText, tvNoBadComment);
    }
    // The resource name in package:type/entry form lets the message identify the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
