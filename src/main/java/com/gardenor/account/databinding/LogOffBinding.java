/*
 * Inflates or binds R.layout.activity_log_off, a ScrollView-rooted screen, and exposes six views:
 * the log-off button, a check image with its text, the tip layout and its content, and a title.
 * Both inflate overloads pass through bind, which resolves the views by ID one after another and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * ID not found. Fields are final and set once in the private constructor, so a binding never
 * changes which views it points to.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class LogOffBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BaseTextView logOffButton;

  @NonNull
  public final ImageView check;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final LinearLayout tipContent;

  @NonNull
  public final BaseTextView checkText;

  @NonNull
  public final BaseTextView logOffTitle;

  private LogOffBinding(@NonNull ScrollView rootView, @NonNull BaseTextView logOffButton,
      @NonNull ImageView check, @NonNull LinearLayout tipLayout, @NonNull LinearLayout tipContent,
      @NonNull BaseTextView checkText, @NonNull BaseTextView logOffTitle) {
    this.rootView = rootView;
    this.logOffButton = logOffButton;
    this.check = check;
    this.tipLayout = tipLayout;
    this.tipContent = tipContent;
    this.checkText = checkText;
    this.logOffTitle = logOffTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; attaching
    // is then done by hand, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_log_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogOffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The result type comes from the variable, so a view with this ID that is not a BaseTextView
      // fails with a ClassCastException rather than the missing-ID error.
      id = R.id.btn_logoff;
      BaseTextView logOffButton = ViewBindings.findChildViewById(rootView, id);
      if (logOffButton == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.ll_tip_content;
      LinearLayout tipContent = ViewBindings.findChildViewById(rootView, id);
      if (tipContent == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      BaseTextView checkText = ViewBindings.findChildViewById(rootView, id);
      if (checkText == null) {
        break missingId;
      }

      id = R.id.tv_logoff_title;
      BaseTextView logOffTitle = ViewBindings.findChildViewById(rootView, id);
      if (logOffTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView.
      return new LogOffBinding((ScrollView) rootView, logOffButton, check, tipLayout, tipContent,
          checkText, logOffTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
