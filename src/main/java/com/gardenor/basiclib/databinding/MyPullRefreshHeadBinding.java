/*
 * Binds the views of the my_pull_refresh_head layout: an arrow image, a content layout, a progress
 * bar and two text views under a LinearLayout root. inflate builds the layout and hands it to
 * bind. bind finds each view by id in declaration order and throws a NullPointerException naming
 * the first one missing. The binding keeps the root and the five views as fields for callers.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class MyPullRefreshHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headArrowImage;

  @NonNull
  public final RelativeLayout headContentLayout;

  @NonNull
  public final BaseTextView headLastUpdatedText;

  @NonNull
  public final ProgressBar headProgressBar;

  @NonNull
  public final BaseTextView headTipsText;

  /**
   * The constructor only receives views that bind has already checked, so no field is null once an
   * instance exists.
   */
  private MyPullRefreshHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView headArrowImage, @NonNull RelativeLayout headContentLayout,
      @NonNull BaseTextView headLastUpdatedText, @NonNull ProgressBar headProgressBar,
      @NonNull BaseTextView headTipsText) {
    this.rootView = rootView;
    this.headArrowImage = headArrowImage;
    this.headContentLayout = headContentLayout;
    this.headLastUpdatedText = headLastUpdatedText;
    this.headProgressBar = headProgressBar;
    this.headTipsText = headTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPullRefreshHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPullRefreshHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the parent only supplies layout parameters. It is
    // added by hand afterward, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_pull_refresh_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPullRefreshHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. When a lookup returns null, the break leaves id
    // naming that view for the error below.
    missingId: {
      id = R.id.my_head_arrowImageView;
      ImageView headArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (headArrowImage == null) {
        break missingId;
      }

      id = R.id.my_head_contentLayout;
      RelativeLayout headContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (headContentLayout == null) {
        break missingId;
      }

      id = R.id.my_head_lastUpdatedTextView;
      BaseTextView headLastUpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (headLastUpdatedText == null) {
        break missingId;
      }

      id = R.id.my_head_progressBar;
      ProgressBar headProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (headProgressBar == null) {
        break missingId;
      }

      id = R.id.my_head_tipsTextView;
      BaseTextView headTipsText = ViewBindings.findChildViewById(rootView, id);
      if (headTipsText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyPullRefreshHeadBinding((LinearLayout) rootView, headArrowImage,
          headContentLayout, headLastUpdatedText, headProgressBar, headTipsText);
    }
    // The id from the failed step is turned into its resource name, so the exception message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
