/*
 * Binds the activity_course_wordsbook_main layout, exposing a ListViewFinal and the
 * PtrClassicFrameLayout with id ptr_rv_layout under a LinearLayout root. inflate creates the views
 * and passes the root to bind. bind checks lv_items first, then ptr_rv_layout, and throws naming
 * the first one it cannot find.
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

public final class WordsBookMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ListViewFinal itemList;

  @NonNull
  public final PtrClassicFrameLayout refreshLayout;

  private WordsBookMainBinding(@NonNull LinearLayout root, @NonNull ListViewFinal itemList,
      @NonNull PtrClassicFrameLayout refreshLayout) {
    this.root = root;
    this.itemList = itemList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WordsBookMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordsBookMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root; addView attaches it afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_wordsbook_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordsBookMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.lv_items;
      ListViewFinal itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // RememberBookBinding binds the same id, but each lookup searches only its own rootView's
      // children.
      id = R.id.ptr_rv_layout;
      PtrClassicFrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new WordsBookMainBinding((LinearLayout) rootView, itemList, refreshLayout);
    }
    // Example: with lv_items present but ptr_rv_layout absent, id ends as R.id.ptr_rv_layout and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
