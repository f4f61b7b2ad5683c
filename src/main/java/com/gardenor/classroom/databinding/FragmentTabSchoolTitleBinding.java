/*
 * Binds the fragement_tab_school_title layout, whose root is a single BaseTextView. No child
 * lookup is done, and the root doubles as the title field.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentTabSchoolTitleBinding implements ViewBinding {
  @NonNull
  private final BaseTextView rootView;

  @NonNull
  public final BaseTextView title;

  private FragmentTabSchoolTitleBinding(@NonNull BaseTextView rootView, @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public BaseTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSchoolTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabSchoolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragement_tab_school_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabSchoolTitleBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // title and getRoot return the same object. A root that is not a BaseTextView fails here with
    // ClassCastException.
    BaseTextView title = (BaseTextView) rootView;

    return new FragmentTabSchoolTitleBinding((BaseTextView) rootView, title);
  }
}
