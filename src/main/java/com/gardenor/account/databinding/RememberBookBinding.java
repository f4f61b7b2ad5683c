/*
 * Binds the activity_course_rememberbook layout, exposing a ListViewFinal and the
 * PtrClassicFrameLayout with id ptr_rv_layout under a LinearLayout root. inflate builds the views
 * and hands the root to bind. bind finds lv_words first, then ptr_rv_layout, and throws naming
 * whichever is missing first.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.basiclib.widget.loadingviewfinal.PtrClassicFrameLayout;

public final class RememberBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListViewFinal wordList;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  private RememberBookBinding(@NonNull LinearLayout root, @NonNull ListViewFinal wordList,
      @NonNull PtrClassicFrameLayout refreshLayout) {
    this.root = root;
    this.wordList = wordList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RememberBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RememberBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the new root comes back directly; addView attaches it afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_rememberbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RememberBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lv_words;
      ListViewFinal wordList = ViewBindings.findChildViewById(rootView, id);
      if (wordList == null) {
        break missingId;
      }

      // The same id is bound in WordsBookMainBinding; each search is limited to its own rootView,
      // so the two do not collide.
      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new RememberBookBinding((LinearLayout) rootView, wordList, refreshLayout);
    }
    // Example: if lv_words is missing, ptr_rv_layout is never checked and the message names
    // lv_words.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
