/*
 * Binds the activity_login_debug layout, whose root is itself the only exposed view. bind does no
 * id lookups: it checks the root for null and casts it to ColumnLayout, so columnLayout and
 * getRoot return the same object.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;

public final class LoginDebugBinding implements ViewBinding {
  @NonNull
  private final ColumnLayout rootView;

  @NonNull
  public final ColumnLayout columnLayout;

  private LoginDebugBinding(@NonNull ColumnLayout rootView, @NonNull ColumnLayout columnLayout) {
    this.rootView = rootView;
    this.columnLayout = columnLayout;
  }

  @Override
  @NonNull
  public ColumnLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDebugBinding bind(@NonNull View rootView) {
    // No lookup runs here that would fail on a null root, and a cast of null succeeds, so without
    // this check a null would reach both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than ColumnLayout or a subclass throws ClassCastException here.
    ColumnLayout columnLayout = (ColumnLayout) rootView;

    return new LoginDebugBinding((ColumnLayout) rootView, columnLayout);
  }
}
