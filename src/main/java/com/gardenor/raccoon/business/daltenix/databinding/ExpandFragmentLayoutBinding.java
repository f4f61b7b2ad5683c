/*
 * Binds the expand_fragment_layout layout, whose ConstraintLayout root holds an option-title row,
 * an EasyRecyclerView, a top view and two title texts. inflate builds the tree and passes the root
 * to bind. bind finds each child by id and either returns the binding or throws, naming the first
 * id it could not find. contentLayout is not looked up, because it is the root itself, so
 * contentLayout and getRoot return the same object.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.gardenor.raccoon.business.daltenix.R;

public final class ExpandFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlOptionTitle;

  /**
   * Same object as rootView; it is taken by casting the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EasyRecyclerView rvBook;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvOptionTitle;

  @NonNull
  public final TextView tvTitle;

  private ExpandFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlOptionTitle, @NonNull ConstraintLayout contentLayout,
      @NonNull EasyRecyclerView rvBook, @NonNull View topView, @NonNull TextView tvOptionTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlOptionTitle = rlOptionTitle;
    this.contentLayout = contentLayout;
    this.rvBook = rvBook;
    this.topView = topView;
    this.tvOptionTitle = tvOptionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.expand_fragment_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandFragmentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup just made, so a break reports the view that was absent.
    missingId: {
      id = R.id.rl_option_title;
      RelativeLayout rlOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlOptionTitle == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so it is cast instead of searched.
      // findChildViewById only looks beneath the root and would not return it. No id is set here,
      // so this step can never be the one reported as missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rv_book;
      EasyRecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_option_title;
      TextView tvOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same cast already succeeded for contentLayout above, so it cannot fail here.
      return new ExpandFragmentLayoutBinding((ConstraintLayout) rootView, rlOptionTitle,
          contentLayout, rvBook, topView, tvOptionTitle, tvTitle);
    }
    // Yields a name such as package:id/rv_book, so the exception names the layout id of the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
