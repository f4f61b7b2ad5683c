/*
 * Binds the quick_adapter_load_more_view layout: a FrameLayout root with three containers (two
 * FrameLayouts and one LinearLayout) plus three TextViews. Callers go through either inflate
 * overload, which delegates to bind, or call bind on a tree they already hold. bind resolves the
 * six children in a fixed order and keeps them in final fields. Nothing in the binding changes
 * visibility or text; it only hands out the references.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

public final class QuickAdapterLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Bound to load_more_load_end_view. The assignment in bind checks the FrameLayout type, so a
   * different widget class in the layout fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout loadEndView;

  @NonNull
  public final FrameLayout loadFailView;

  /**
   * loadingView is the only LinearLayout among the three containers and is bound to
   * load_more_loading_view.
   */
  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView loadEndText;

  @NonNull
  public final TextView loadFailedText;

  @NonNull
  public final TextView loadingText;

  private QuickAdapterLoadMoreBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout loadEndView, @NonNull FrameLayout loadFailView,
      @NonNull LinearLayout loadingView, @NonNull TextView loadEndText,
      @NonNull TextView loadFailedText, @NonNull TextView loadingText) {
    this.rootLayout = rootLayout;
    this.loadEndView = loadEndView;
    this.loadFailView = loadFailView;
    this.loadingView = loadingView;
    this.loadEndText = loadEndText;
    this.loadFailedText = loadFailedText;
    this.loadingText = loadingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QuickAdapterLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickAdapterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; it only decides the addView call below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.quick_adapter_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickAdapterLoadMoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order, and the first gap wins: with load_more_loading_view and
    // tv_loading both missing, the message names load_more_loading_view.
    missingId: {
      id = R.id.load_more_load_end_view;
      FrameLayout loadEndView = ViewBindings.findChildViewById(rootView, id);
      if (loadEndView == null) {
        break missingId;
      }

      id = R.id.load_more_load_fail_view;
      FrameLayout loadFailView = ViewBindings.findChildViewById(rootView, id);
      if (loadFailView == null) {
        break missingId;
      }

      id = R.id.load_more_loading_view;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_load_end;
      TextView loadEndText = ViewBindings.findChildViewById(rootView, id);
      if (loadEndText == null) {
        break missingId;
      }

      id = R.id.tv_load_failed;
      TextView loadFailedText = ViewBindings.findChildViewById(rootView, id);
      if (loadFailedText == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several arguments share a type (two
      // FrameLayouts, three TextViews), so swapping two of them still compiles but binds the wrong
      // views.
      return new QuickAdapterLoadMoreBinding((FrameLayout) rootView, loadEndView, loadFailView,
          loadingView, loadEndText, loadFailedText, loadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
