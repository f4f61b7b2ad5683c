/*
 * Binds the pop-loop view layout to its two required children, a BaseTextView and an ImageView,
 * under a RelativeLayout root. inflate expands the layout detached, adds it to parent only when
 * asked, and delegates to bind. bind checks favContent before favTop and throws on the first one
 * that is absent.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class PreparePopLoopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView favContent;

  @NonNull
  public final ImageView favTop;

  private PreparePopLoopBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView favContent, @NonNull ImageView favTop) {
    this.rootView = rootView;
    this.favContent = favContent;
    this.favTop = favTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreparePopLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreparePopLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent is used only for layout params. Attaching is done by addView, so the
    // returned binding always wraps the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.view_prepare_pop_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreparePopLoopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Each break skips the return, so id keeps the ID that failed. A layout with neither child
    // reports fav_content, because it is checked first.
    missingId: {
      id = R.id.fav_content;
      BaseTextView favContent = ViewBindings.findChildViewById(rootView, id);
      if (favContent == null) {
        break missingId;
      }

      id = R.id.fav_top;
      ImageView favTop = ViewBindings.findChildViewById(rootView, id);
      if (favTop == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException rather than a missing-view error.
      return new PreparePopLoopBinding((RelativeLayout) rootView, favContent, favTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
