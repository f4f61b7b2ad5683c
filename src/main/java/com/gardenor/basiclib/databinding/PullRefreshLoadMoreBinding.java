/*
 * Binds the my_pull_refresh_load_more layout to typed fields for its progress bar and prompt text.
 * inflate builds the tree without attaching it, optionally adds it to a parent, then calls bind,
 * which looks up both children under the root and throws if either is absent. Both fields can then
 * be shown or updated without further lookups.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PullRefreshLoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BaseTextView promptText;

  private PullRefreshLoadMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar myProgressBar, @NonNull BaseTextView myPromptTextView) {
    this.rootView = rootView;
    this.progressBar = myProgressBar;
    this.promptText = myPromptTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PullRefreshLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PullRefreshLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards means parent is used for layout parameters
    // only; attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.my_pull_refresh_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullRefreshLoadMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.my_progressBar;
      ProgressBar myProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (myProgressBar == null) {
        break missingId;
      }

      id = R.id.my_prompt_textView;
      BaseTextView myPromptTextView = ViewBindings.findChildViewById(rootView, id);
      if (myPromptTextView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException even when both children exist.
      return new PullRefreshLoadMoreBinding((RelativeLayout) rootView, myProgressBar,
          myPromptTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
