/*
 * Gives typed access to the root of the fragment_h5_question_machine tree, which must be a
 * MaterialCardView. No child views are bound, so the binding only holds that root. Both inflate
 * overloads build the tree and defer to bind.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.gardenor.baseclass.R;

/**
 * H5问题机fragment布局的view绑定
 */
public final class FragmentH5QuestionMachineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private FragmentH5QuestionMachineBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentH5QuestionMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentH5QuestionMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes parent's layout params but stays detached until the addView below, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_h5_question_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentH5QuestionMachineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException, so a layout change to the root
    // type breaks every caller of bind.
    return new FragmentH5QuestionMachineBinding((MaterialCardView) rootView);
  }
}
