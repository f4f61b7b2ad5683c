/*
 * View binding for activity_main_p, whose root is a ScrollView and which exposes two required
 * buttons. bind searches below the root for both buttons in order, and the root is cast to
 * ScrollView only once both have been found.
 */
package com.gardenor.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.chatgpt.R;

public final class ActivityMainPBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnDragon;

  @NonNull
  public final Button btnGoblin;

  private ActivityMainPBinding(@NonNull ScrollView rootView, @NonNull Button btnDragon,
      @NonNull Button btnGoblin) {
    this.rootView = rootView;
    this.btnDragon = btnDragon;
    this.btnGoblin = btnGoblin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainPBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its search, so after a break id is the first missing button; for
    // example, if btn_dragon is present but btn_goblin is not, the message names btn_goblin.
    missingId: {
      id = R.id.btn_dragon;
      Button btnDragon = ViewBindings.findChildViewById(rootView, id);
      if (btnDragon == null) {
        break missingId;
      }

      id = R.id.btn_goblin;
      Button btnGoblin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoblin == null) {
        break missingId;
      }

      // A root that is not a ScrollView throws ClassCastException here, after both lookups have
      // succeeded.
      return new ActivityMainPBinding((ScrollView) rootView, btnDragon, btnGoblin);
    }
    // Only reached by a break, so id always holds a looked-up id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
