/*
 * Gives typed, final references to the children of the fragment_task_down layout. Under a
 * RelativeLayout root these are two ImageViews, two BaseTextView labels, a RecycleImageView, a
 * nested RelativeLayout and a BaseTalkTopBar. inflate builds the tree, and bind resolves all seven
 * children by id before the private constructor stores them, throwing at the first one not found.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.RecycleImageView;

public final class FragmentTaskDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gifViewLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BaseTextView tvLoading;

  /**
   * This is typed as RecycleImageView, so the view under riv_bg must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RecycleImageView rivBg;

  @NonNull
  public final RelativeLayout rlDownPb;

  @NonNull
  public final BaseTalkTopBar topBar;

  @NonNull
  public final BaseTextView tvProgress;

  private FragmentTaskDownBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView gifViewLoading, @NonNull ImageView ivBack,
      @NonNull BaseTextView tvLoading, @NonNull RecycleImageView rivBg,
      @NonNull RelativeLayout rlDownPb, @NonNull BaseTalkTopBar topBar,
      @NonNull BaseTextView tvProgress) {
    this.rootView = rootView;
    this.gifViewLoading = gifViewLoading;
    this.ivBack = ivBack;
    this.tvLoading = tvLoading;
    this.rivBg = rivBg;
    this.rlDownPb = rlDownPb;
    this.topBar = topBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root is attached only by the explicit addView, and only
    // when attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_task_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskDownBinding bind(@NonNull View rootView) {
    // This holds the id being searched, so after an early break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.gif_view_loading;
      ImageView gifViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (gifViewLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The id is mTvLoading, which does not match the field name tvLoading. Renaming the id in
      // the layout means changing this constant.
      id = R.id.mTvLoading;
      BaseTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.riv_bg;
      RecycleImageView rivBg = ViewBindings.findChildViewById(rootView, id);
      if (rivBg == null) {
        break missingId;
      }

      id = R.id.rl_down_pb;
      RelativeLayout rlDownPb = ViewBindings.findChildViewById(rootView, id);
      if (rlDownPb == null) {
        break missingId;
      }

      id = R.id.top_bar;
      BaseTalkTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      BaseTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeeded. The root is cast to RelativeLayout
      // here, after the searches.
      return new FragmentTaskDownBinding((RelativeLayout) rootView, gifViewLoading, ivBack,
          tvLoading, rivBg, rlDownPb, topBar, tvProgress);
    }
    // This turns the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
