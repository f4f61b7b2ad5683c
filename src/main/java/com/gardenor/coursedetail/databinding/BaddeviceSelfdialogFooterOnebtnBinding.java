/*
 * Wraps the one-button footer layout, a LinearLayout root with a single required BaseButtonView,
 * in typed fields. Both inflate overloads inflate the layout and pass its root to bind, which also
 * accepts a tree inflated elsewhere. bind returns a binding only when the button is found;
 * otherwise it throws a NullPointerException naming the id.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.coursedetail.R;

public final class BaddeviceSelfdialogFooterOnebtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView footerOkButton;

  private BaddeviceSelfdialogFooterOnebtnBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView footerOkButton) {
    this.rootView = rootView;
    this.footerOkButton = footerOkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaddeviceSelfdialogFooterOnebtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaddeviceSelfdialogFooterOnebtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply the root's layout params,
    // while the inflater still returns the root itself. Attaching is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.baddevice_selfdialog_footer_onebtn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaddeviceSelfdialogFooterOnebtnBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.footer_ok_button;
      // findChildViewById searches only the root's descendants and returns null when none has
      // footer_ok_button.
      BaseButtonView footerOkButton = ViewBindings.findChildViewById(rootView, id);
      if (footerOkButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BaddeviceSelfdialogFooterOnebtnBinding((LinearLayout) rootView, footerOkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
