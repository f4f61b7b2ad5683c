/*
 * Wraps the views of the activity_record_growth_share layout in typed fields, so callers need no
 * id lookups of their own. Both inflate overloads create the layout and pass its new root to bind.
 * bind finds ll_share, wraps it in a nested ShareContentBinding, then finds rl_share_content, and
 * builds the instance only when both views exist. If a view is missing, it throws a
 * NullPointerException that names the first missing id. The root must be a RelativeLayout, or the
 * cast in bind fails.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.ShareGrowthView;

public final class ActivityRecordGrowthShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a ShareContentBinding built over the ll_share view rather than the raw view itself.
   */
  @NonNull
  public final ShareContentBinding llShare;

  @NonNull
  public final ShareGrowthView rlShareContent;

  private ActivityRecordGrowthShareBinding(@NonNull RelativeLayout rootView,
      @NonNull ShareContentBinding llShare, @NonNull ShareGrowthView rlShareContent) {
    this.rootView = rootView;
    this.llShare = llShare;
    this.rlShareContent = rlShareContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordGrowthShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordGrowthShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it supply layout params only; attaching
    // happens by hand below, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.activity_record_growth_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordGrowthShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ll_share;
      View llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }
      // This nested bind runs before rl_share_content is checked, so it has already run even when
      // the second lookup then fails.
      ShareContentBinding binding_llShare = ShareContentBinding.bind(llShare);

      id = R.id.rl_share_content;
      ShareGrowthView rlShareContent = ViewBindings.findChildViewById(rootView, id);
      if (rlShareContent == null) {
        break missingId;
      }

      return new ActivityRecordGrowthShareBinding((RelativeLayout) rootView, binding_llShare,
          rlShareContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
