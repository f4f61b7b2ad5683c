/*
 * Wraps the input-code dialog layout in an object exposing its title area, content panels, code
 * entry field and two buttons as typed fields. Both inflate methods finish in bind, which looks up
 * ten children by id in a fixed order and throws naming the first one absent. The root serves
 * twice, as the private root and as the public container field, so only the ten lookups can fail.
 * Each call makes a new instance and nothing is shared between instances.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.common.R;

public final class InputCodeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view whose id is alertTitle, not from one named title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final LinearLayout parentPanel;

  /**
   * Holds the same object as the root, so code using container and getRoot works on one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final LinearLayout topPanel;

  /**
   * Only bind calls this, passing the root both as rootView and as container.
   */
  private InputCodeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView title,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout contentPanel,
      @NonNull FrameLayout customPanel, @NonNull EditText editCode,
      @NonNull LinearLayout parentPanel, @NonNull RelativeLayout container,
      @NonNull View titleDivider, @NonNull RelativeLayout titleTemplate,
      @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.title = title;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.contentPanel = contentPanel;
    this.customPanel = customPanel;
    this.editCode = editCode;
    this.parentPanel = parentPanel;
    this.container = container;
    this.titleDivider = titleDivider;
    this.titleTemplate = titleTemplate;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater, so bind always receives the inflated
    // root; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.common_dialog_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCodeDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Each lookup that comes back null breaks out with id set to the id just tried, which the
    // error path after the block reports.
    missingId: {
      id = R.id.alertTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = ViewBindings.findChildViewById(rootView, id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself, so this step cannot break
      // out and id is not updated for it.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_template;
      RelativeLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = ViewBindings.findChildViewById(rootView, id);
      if (topPanel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException before a binding
      // is built.
      return new InputCodeDialogBinding((RelativeLayout) rootView, title, btnCancel, btnOk,
          contentPanel, customPanel, editCode, parentPanel, container, titleDivider, titleTemplate,
          topPanel);
    }
    // Resolves the failing id to a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
