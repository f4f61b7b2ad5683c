/*
 * Binds the fragment_download layout to typed fields: a LinearLayout root holding a divider, a
 * ViewStub for the empty state, a RecyclerView list and four BaseTextView controls. Both inflate
 * overloads end in bind, which looks up each required child by id and builds the instance only
 * when all seven are found. Lookups run in field order, and the first absent id stops the search
 * and is reported by resource name in a NullPointerException.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class DownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View downloadDivider;

  /**
   * Refers to the stub itself, not to any view it later inflates into, so the stub must still be
   * in the hierarchy when bind runs or its lookup returns null.
   */
  @NonNull
  public final ViewStub downloadEmptyStub;

  @NonNull
  public final RecyclerView downloadList;

  @NonNull
  public final BaseTextView tvDeleteAll;

  @NonNull
  public final BaseTextView tvPauseAll;

  @NonNull
  public final BaseTextView tvSpace;

  @NonNull
  public final BaseTextView tvStartAll;

  private DownloadFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View downloadDivider, @NonNull ViewStub downloadEmptyStub,
      @NonNull RecyclerView downloadList, @NonNull BaseTextView tvDeleteAll,
      @NonNull BaseTextView tvPauseAll, @NonNull BaseTextView tvSpace,
      @NonNull BaseTextView tvStartAll) {
    this.rootView = rootView;
    this.downloadDivider = downloadDivider;
    this.downloadEmptyStub = downloadEmptyStub;
    this.downloadList = downloadList;
    this.tvDeleteAll = tvDeleteAll;
    this.tvPauseAll = tvPauseAll;
    this.tvSpace = tvSpace;
    this.tvStartAll = tvStartAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is what bind needs, while a non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of this block leaves id holding the first
    // missing view's id, and later views are never searched.
    missingId: {
      id = R.id.download_divider;
      View downloadDivider = ViewBindings.findChildViewById(rootView, id);
      if (downloadDivider == null) {
        break missingId;
      }

      id = R.id.download_empty_stub;
      // The lookup's type is inferred from the variable, so a view with this id but of another
      // type throws ClassCastException here instead of yielding null.
      ViewStub downloadEmptyStub = ViewBindings.findChildViewById(rootView, id);
      if (downloadEmptyStub == null) {
        break missingId;
      }

      id = R.id.download_list;
      RecyclerView downloadList = ViewBindings.findChildViewById(rootView, id);
      if (downloadList == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      BaseTextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_pause_all;
      BaseTextView tvPauseAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseAll == null) {
        break missingId;
      }

      id = R.id.tv_space;
      BaseTextView tvSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.tv_start_all;
      BaseTextView tvStartAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStartAll == null) {
        break missingId;
      }

      // The root cast comes only after every child is found, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new DownloadFragmentBinding((LinearLayout) rootView, downloadDivider,
          downloadEmptyStub, downloadList, tvDeleteAll, tvPauseAll, tvSpace, tvStartAll);
    }
    // Turns the numeric id into its package:type/entry name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
