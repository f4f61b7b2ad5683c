/*
 * Wraps the fragment_china_teacher_small_class layout: inflate builds the view tree and hands its
 * root to bind, which looks up three required children by id and stores them next to the root in
 * final fields. Callers keep one instance per inflated tree and read the public fields directly,
 * while getRoot gives the LinearLayout the host attaches or returns as its content.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChinaTeacherSmallClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BaseTextView tvTips;

  private FragmentChinaTeacherSmallClassBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView ivEmpty, @NonNull RecyclerView recyclerView,
      @NonNull BaseTextView tvTips) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChinaTeacherSmallClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChinaTeacherSmallClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_china_teacher_small_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChinaTeacherSmallClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the fixed order iv_empty, recycler_view, tv_tips, and id is set before each,
    // so a tree lacking both recycler_view and tv_tips reports recycler_view.
    missingId: {
      id = R.id.iv_empty;
      BaseTextView ivEmpty = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      BaseTextView tvTips = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here rather than the missing-view message.
      return new FragmentChinaTeacherSmallClassBinding((LinearLayout) rootView, ivEmpty,
          recyclerView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
