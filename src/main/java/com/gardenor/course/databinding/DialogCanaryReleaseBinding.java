/*
 * Holds typed references to the views of the dialog_canary_release layout, so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout and hands its root to
 * bind. bind finds each required child by ID, then either returns a filled-in binding or throws if
 * a child is absent. Only bind calls the private constructor, so every public field of an instance
 * is non-null.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class DialogCanaryReleaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView alertTitle;

  @NonNull
  public final BaseButtonView button1;

  @NonNull
  public final BaseButtonView button2;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final ScrollView svUpdateMsg;

  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final BaseTextView tvContentPanel;

  @NonNull
  public final BaseTextView tvUpdateMsg;

  /**
   * Private so that only bind can build an instance, and bind calls it only after every lookup has
   * returned a non-null view.
   */
  private DialogCanaryReleaseBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView alertTitle, @NonNull BaseButtonView button1,
      @NonNull BaseButtonView button2, @NonNull LinearLayout contentPanel,
      @NonNull LinearLayout parentPanel, @NonNull ScrollView svUpdateMsg,
      @NonNull RelativeLayout titleTemplate, @NonNull BaseTextView tvContentPanel,
      @NonNull BaseTextView tvUpdateMsg) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.button1 = button1;
    this.button2 = button2;
    this.contentPanel = contentPanel;
    this.parentPanel = parentPanel;
    this.svUpdateMsg = svUpdateMsg;
    this.titleTemplate = titleTemplate;
    this.tvContentPanel = tvContentPanel;
    this.tvUpdateMsg = tvUpdateMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanaryReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCanaryReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but never attaches here. The parent lets the root's layout params be built for
    // it, while attachToRoot false makes inflate return the layout's own root, which bind needs,
    // rather than parent. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.dialog_canary_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCanaryReleaseBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id holds the ID of
    // the lookup in progress, so after a break it names the first missing view in this order.
    missingId: {
      id = R.id.alertTitle;
      BaseTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.button1;
      BaseButtonView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      BaseButtonView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.sv_update_msg;
      ScrollView svUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (svUpdateMsg == null) {
        break missingId;
      }

      id = R.id.title_template;
      RelativeLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.tv_content_panel;
      BaseTextView tvContentPanel = ViewBindings.findChildViewById(rootView, id);
      if (tvContentPanel == null) {
        break missingId;
      }

      id = R.id.tv_update_msg;
      BaseTextView tvUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      return new DialogCanaryReleaseBinding((RelativeLayout) rootView, alertTitle, button1, button2,
          contentPanel, parentPanel, svUpdateMsg, titleTemplate, tvContentPanel, tvUpdateMsg);
    }
    // Example: if alertTitle and button1 are found but button2 is not, the break happens with id
    // equal to R.id.button2. The message then ends with the full resource name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
