/*
 * Binds the two buttons of the baddevice_selfdialog_footer layout to typed fields, so callers can
 * reach them without doing their own lookups. Callers get an instance from inflate, which builds
 * the layout and passes it to bind, or by calling bind on a view that is already inflated. bind
 * checks both buttons and fails fast if either is absent.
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

public final class BaddeviceSelfdialogFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView footerCloseButton;

  @NonNull
  public final BaseButtonView footerConfirmButton;

  private BaddeviceSelfdialogFooterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView footerCloseButton, @NonNull BaseButtonView footerConfirmButton) {
    this.rootView = rootView;
    this.footerCloseButton = footerCloseButton;
    this.footerConfirmButton = footerConfirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaddeviceSelfdialogFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaddeviceSelfdialogFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout parameters suited to it. Attaching is done by
    // hand below, so calling this with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.baddevice_selfdialog_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaddeviceSelfdialogFooterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was not found. For example, a missing confirm button leaves id at
    // R.id.footer_confirm_button.
    missingId: {
      id = R.id.footer_close_button;
      BaseButtonView footerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (footerCloseButton == null) {
        break missingId;
      }

      id = R.id.footer_confirm_button;
      BaseButtonView footerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (footerConfirmButton == null) {
        break missingId;
      }

      return new BaddeviceSelfdialogFooterBinding((LinearLayout) rootView, footerCloseButton,
          footerConfirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
