/*
 * Binds the activity_update_birth layout, whose RelativeLayout root is also exposed as
 * rlContainer. bind looks up a RelativeLayout, a BaseButtonView and two BaseTextViews below the
 * root and fails on the first one that is missing.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

public final class UpdateBirthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlUpdateBirth;

  /**
   * A BaseButtonView from the project's view library; the view carrying the save id must be that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseButtonView save;

  @NonNull
  public final BaseTextView textEdit;

  @NonNull
  public final BaseTextView tvBir;

  private UpdateBirthBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlUpdateBirth, @NonNull BaseButtonView save,
      @NonNull BaseTextView textEdit, @NonNull BaseTextView tvBir) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rlUpdateBirth = rlUpdateBirth;
    this.save = save;
    this.textEdit = textEdit;
    this.tvBir = tvBir;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateBirthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_update_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateBirthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken first by casting the root rather than by id, since findChildViewById searches only
      // below the root. No break can happen before id is first assigned below, which keeps id
      // definitely assigned on the error path.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.rl_update_birth;
      RelativeLayout rlUpdateBirth = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateBirth == null) {
        break missingId;
      }

      id = R.id.save;
      BaseButtonView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.text_edit;
      BaseTextView textEdit = ViewBindings.findChildViewById(rootView, id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.tv_bir;
      BaseTextView tvBir = ViewBindings.findChildViewById(rootView, id);
      if (tvBir == null) {
        break missingId;
      }

      return new UpdateBirthBinding((RelativeLayout) rootView, rlContainer, rlUpdateBirth, save,
          textEdit, tvBir);
    }
    // If tv_bir is the only view absent, the three lookups before it succeed and the message names
    // tv_bir.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
