/*
 * Binds the evaluation item layout to typed fields: a LinearLayout root holding a divider view, a
 * tag layout and a title. inflate always inflates unattached and then calls bind. bind looks up
 * the three children in order and either builds the binding or throws with the resource name of
 * the first child it cannot find.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.RecommendLayout;
import com.gardenor.bespoke.R;

public final class ItemEvaluateNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecommendLayout rlTags;

  @NonNull
  public final BaseTextView tvTitle;

  private ItemEvaluateNewBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecommendLayout rlTags, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rlTags = rlTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take its layout params from parent.
    // Attaching is then done by hand, so a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_evaluate_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, leaving id set to
    // the view that was missing.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_tags;
      RecommendLayout rlTags = ViewBindings.findChildViewById(rootView, id);
      if (rlTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new ItemEvaluateNewBinding((LinearLayout) rootView, line, rlTags, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
