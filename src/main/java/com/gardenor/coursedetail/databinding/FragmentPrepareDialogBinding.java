/*
 * Binds the fragment_prepare_dialog layout: a LinearLayout root with eight required children,
 * including a scroll view, a content container, a state text, and a play-whole control with its
 * image. inflate creates the tree and forwards the root to bind. bind checks each child in a fixed
 * order, stops at the first one missing and throws an exception naming it. Callers then read the
 * children from public final fields and the root from getRoot().
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class FragmentPrepareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields follow the order in which bind looks them up and the constructor receives them.
   * Adding a view means changing the field list, the constructor and the lookup sequence together.
   */
  @NonNull
  public final ImageView ivLoop;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final BaseTextView prepareStateText;

  @NonNull
  public final ImageView playWholeImg;

  @NonNull
  public final RelativeLayout playWholeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View topLine;

  private FragmentPrepareDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoop,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout llContainer,
      @NonNull BaseTextView prepareStateText, @NonNull ImageView playWholeImg,
      @NonNull RelativeLayout playWholeLayout, @NonNull ScrollView scrollView,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.ivLoop = ivLoop;
    this.contentLayout = contentLayout;
    this.llContainer = llContainer;
    this.prepareStateText = prepareStateText;
    this.playWholeImg = playWholeImg;
    this.playWholeLayout = playWholeLayout;
    this.scrollView = scrollView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrepareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prepare_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepareDialogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv_loop;
      ImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      // contentLayout is bound to the id named layout, so searching the layout resource for
      // contentLayout will not find it by that name.
      id = R.id.layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // prepareStateText comes from the id mTvPrePareState; the field name and the id differ in
      // form.
      id = R.id.mTvPrePareState;
      BaseTextView prepareStateText = ViewBindings.findChildViewById(rootView, id);
      if (prepareStateText == null) {
        break missingId;
      }

      id = R.id.play_whole_img;
      ImageView playWholeImg = ViewBindings.findChildViewById(rootView, id);
      if (playWholeImg == null) {
        break missingId;
      }

      id = R.id.play_whole_layout;
      RelativeLayout playWholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (playWholeLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // topLine is typed as plain View, so a view of any kind with this id satisfies the lookup.
      // The other lookups assign to narrower types and fail with ClassCastException on a type
      // mismatch.
      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new FragmentPrepareDialogBinding((LinearLayout) rootView, ivLoop, contentLayout,
          llContainer, prepareStateText, playWholeImg, playWholeLayout, scrollView, topLine);
    }
    // Reached only via a break. Because id was reassigned before each lookup, the message names
    // the first missing child, for example scroll_view when every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
