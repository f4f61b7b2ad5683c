/*
 * Binds the fragment_prepare_grammar layout: a LinearLayout root with a title, a subtitle, a
 * description text and two LinearLayouts, one for examples and one named viewDivider. inflate
 * builds the view tree and passes its root to bind. bind resolves the five children in order and
 * returns the holder only if all are present. The fields are final and set once in the private
 * constructor, so a holder keeps the views of the tree it was bound to.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class FragmentPrepareGrammarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final BaseTextView tvDesc;

  @NonNull
  public final BaseTextView tvSubtitle;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final LinearLayout viewDivider;

  private FragmentPrepareGrammarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExample, @NonNull BaseTextView tvDesc,
      @NonNull BaseTextView tvSubtitle, @NonNull BaseTextView tvTitle,
      @NonNull LinearLayout viewDivider) {
    this.rootView = rootView;
    this.llExample = llExample;
    this.tvDesc = tvDesc;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepareGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepareGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens in the next step, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prepare_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepareGrammarBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // The lookups run in field order. The first null breaks out with id still holding that child's
    // resource, so each call reports only one missing view even if several are absent.
    missingId: {
      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BaseTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      BaseTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // A view with id view_divider that is not a LinearLayout fails with ClassCastException at
      // this assignment, not with the missing-view error.
      LinearLayout viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new FragmentPrepareGrammarBinding((LinearLayout) rootView, llExample, tvDesc,
          tvSubtitle, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
