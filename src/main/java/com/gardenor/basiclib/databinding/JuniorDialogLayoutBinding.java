/*
 * Binds the junior_dialog_layout tree: a RelativeLayout root holding title and message texts, two
 * button views, an image, another text and four container layouts. Callers either inflate the
 * layout or bind an existing tree, then read the public fields. bind looks up all ten child ids in
 * order and builds the object only if none of them is missing.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

public final class JuniorDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView alertTitle;

  @NonNull
  public final BaseButtonView button1;

  @NonNull
  public final BaseButtonView button2;

  /**
   * Typed as a plain ImageView, which has no checked property, so any on/off state for this view
   * lives outside it.
   */
  @NonNull
  public final ImageView cbNoRemind;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final LinearLayout llCbRemind;

  @NonNull
  public final BaseTextView message;

  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final RelativeLayout titleTemplate;

  @NonNull
  public final BaseTextView tvNoRemind;

  /**
   * Private; bind supplies each argument only after finding it.
   */
  private JuniorDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView alertTitle, @NonNull BaseButtonView button1,
      @NonNull BaseButtonView button2, @NonNull ImageView cbNoRemind,
      @NonNull LinearLayout contentPanel, @NonNull LinearLayout llCbRemind,
      @NonNull BaseTextView message, @NonNull LinearLayout parentPanel,
      @NonNull RelativeLayout titleTemplate, @NonNull BaseTextView tvNoRemind) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.button1 = button1;
    this.button2 = button2;
    this.cbNoRemind = cbNoRemind;
    this.contentPanel = contentPanel;
    this.llCbRemind = llCbRemind;
    this.message = message;
    this.parentPanel = parentPanel;
    this.titleTemplate = titleTemplate;
    this.tvNoRemind = tvNoRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JuniorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the view by hand when asked, so bind gets the inflated root.
   * If attachToParent is true, parent must not be null.
   */
  @NonNull
  public static JuniorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.junior_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order listed. If both button2 and tv_no_remind are missing, button2 is
   * reported because it comes first.
   */
  @NonNull
  public static JuniorDialogLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids mix camel case and underscores. Each constant must match the layout's id exactly, or
      // the lookup returns null and bind throws.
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

      id = R.id.cb_no_remind;
      ImageView cbNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbNoRemind == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.ll_cb_remind;
      LinearLayout llCbRemind = ViewBindings.findChildViewById(rootView, id);
      if (llCbRemind == null) {
        break missingId;
      }

      id = R.id.message;
      BaseTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.parentPanel;
      LinearLayout parentPanel = ViewBindings.findChildViewById(rootView, id);
      if (parentPanel == null) {
        break missingId;
      }

      id = R.id.title_template;
      RelativeLayout titleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.tv_no_remind;
      BaseTextView tvNoRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRemind == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even though every child was found.
      return new JuniorDialogLayoutBinding((RelativeLayout) rootView, alertTitle, button1, button2,
          cbNoRemind, contentPanel, llCbRemind, message, parentPanel, titleTemplate, tvNoRemind);
    }
    // id is the last value written before the break, that is, the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
