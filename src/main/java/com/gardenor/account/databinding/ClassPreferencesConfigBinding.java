/*
 * Binds the activity_class_preferences_config layout, rooted in a RelativeLayout, to a
 * BaseButtonView, a FrameLayout and a ListView. inflate inflates the layout and hands the root to
 * bind, which checks the three ids in order and either returns an instance holding all of them or
 * throws naming the first one missing.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseButtonView;

public final class ClassPreferencesConfigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseButtonView methodOkButton;

  @NonNull
  public final FrameLayout methodOkButtonContainer;

  @NonNull
  public final ListView listView;

  /**
   * Private so instances come only from bind, whose checks guarantee none of the three view
   * arguments is null.
   */
  private ClassPreferencesConfigBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView methodOkButton, @NonNull FrameLayout methodOkButtonContainer,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.methodOkButton = methodOkButton;
    this.methodOkButtonContainer = methodOkButtonContainer;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassPreferencesConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassPreferencesConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView below, so
    // the returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.activity_class_preferences_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassPreferencesConfigBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still naming the failed view; btn_method_ok is checked
    // before fl_btn_method_ok, so if both are absent the button's id is reported.
    missingId: {
      id = R.id.btn_method_ok;
      BaseButtonView methodOkButton = ViewBindings.findChildViewById(rootView, id);
      if (methodOkButton == null) {
        break missingId;
      }

      id = R.id.fl_btn_method_ok;
      FrameLayout methodOkButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (methodOkButtonContainer == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ClassPreferencesConfigBinding((RelativeLayout) rootView, methodOkButton,
          methodOkButtonContainer, listView);
    }
    // getResourceName gives the package:type/entry name of the failing id, so the exception names
    // the view rather than printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
