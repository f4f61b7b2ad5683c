/*
 * Binds the views of the activity_filter_bespoke layout to typed fields so callers avoid repeated
 * lookups. Either inflate overload creates the layout and hands its root to bind. bind looks up
 * each required child by id and throws a NullPointerException naming the first one that is absent.
 * Otherwise it builds the immutable holder. The root view is itself the title bar, so getRoot and
 * mLayTitleBar return the same object.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.BespokeFilterEditView;

public final class ActivityFilterBespokeBinding implements ViewBinding {
  @NonNull
  private final BaseTalkTopBar rootView;

  @NonNull
  public final FrameLayout bespokeFilterContent;

  @NonNull
  public final BespokeFilterEditView bespokeFilterTitle;

  /**
   * This is not a child lookup: bind fills it with the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final BaseTalkTopBar mLayTitleBar;

  @NonNull
  public final BaseTextView mTvTip;

  private ActivityFilterBespokeBinding(@NonNull BaseTalkTopBar rootView,
      @NonNull FrameLayout bespokeFilterContent, @NonNull BespokeFilterEditView bespokeFilterTitle,
      @NonNull BaseTextView mTvTip, @NonNull BaseTalkTopBar mLayTitleBar) {
    this.rootView = rootView;
    this.bespokeFilterContent = bespokeFilterContent;
    this.bespokeFilterTitle = bespokeFilterTitle;
    this.mLayTitleBar = mLayTitleBar;
    this.mTvTip = mTvTip;
  }

  @Override
  @NonNull
  public BaseTalkTopBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBespokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBespokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root from
    // the parent's type without adding the root to it. Attaching is then done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter_bespoke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBespokeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to that view's id.
    // The error below therefore names the first missing view rather than a later one.
    missingId: {
      id = R.id.bespoke_filter_content;
      FrameLayout bespokeFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (bespokeFilterContent == null) {
        break missingId;
      }

      id = R.id.bespoke_filter_title;
      BespokeFilterEditView bespokeFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (bespokeFilterTitle == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      BaseTextView mTvTip = ViewBindings.findChildViewById(rootView, id);
      if (mTvTip == null) {
        break missingId;
      }

      // The root must be a BaseTalkTopBar; any other root type fails here with ClassCastException
      // instead of the NullPointerException used for missing children.
      BaseTalkTopBar mLayTitleBar = (BaseTalkTopBar) rootView;

      return new ActivityFilterBespokeBinding((BaseTalkTopBar) rootView, bespokeFilterContent,
          bespokeFilterTitle, mTvTip, mLayTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
