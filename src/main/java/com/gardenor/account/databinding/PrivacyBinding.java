/*
 * Binds the R.layout.activity_privacy tree: a LinearLayout root, the noti_authority layout, a
 * SwitchView and a privacy text view. bind resolves the three child ids in order and throws naming
 * the first absent one. The contentLayout field needs no lookup because it is the root itself.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.ielse.view.SwitchView;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class PrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds the same object as root, so getRoot() and contentLayout can be used interchangeably.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout authorityLayout;

  @NonNull
  public final SwitchView itemSwitch;

  @NonNull
  public final BaseTextView privacyText;

  private PrivacyBinding(@NonNull LinearLayout root, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout authorityLayout, @NonNull SwitchView itemSwitch,
      @NonNull BaseTextView privacyText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.authorityLayout = authorityLayout;
    this.itemSwitch = itemSwitch;
    this.privacyText = privacyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      // Taken from rootView by cast rather than by id, so it can never be reported missing. A root
      // that is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // From here on each null lookup breaks to the throw. With the authority layout and the
      // switch both absent, noti_authority is the id named.
      id = R.id.noti_authority;
      LinearLayout authorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (authorityLayout == null) {
        break missingId;
      }

      id = R.id.sb_item;
      SwitchView itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      BaseTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as contentLayout, which keeps the two
      // fields pointing at one view.
      return new PrivacyBinding((LinearLayout) rootView, contentLayout, authorityLayout,
          itemSwitch, privacyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
