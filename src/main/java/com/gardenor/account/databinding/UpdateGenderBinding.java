/*
 * Gives typed access to the activity_update_gender layout: two CheckBoxes, the two RelativeLayouts
 * and two BaseTextViews that go with them, and a BaseButtonView. inflate creates the view tree and
 * passes its root to bind. bind looks up all seven views by ID in order and returns a binding only
 * when every one is present; otherwise it throws with the first missing ID.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

public final class UpdateGenderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type, which fails with
   * ClassCastException for any other root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public views are final and non-null; the binding only stores them and adds no behaviour
   * between the check boxes, layouts and texts.
   */
  @NonNull
  public final CheckBox manCheckBox;

  @NonNull
  public final CheckBox womanCheckBox;

  @NonNull
  public final RelativeLayout manLayout;

  @NonNull
  public final RelativeLayout womanLayout;

  @NonNull
  public final BaseButtonView saveButton;

  @NonNull
  public final BaseTextView manText;

  @NonNull
  public final BaseTextView womanText;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private UpdateGenderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox manCheckBox,
      @NonNull CheckBox womanCheckBox, @NonNull RelativeLayout manLayout,
      @NonNull RelativeLayout womanLayout, @NonNull BaseButtonView saveButton,
      @NonNull BaseTextView manText, @NonNull BaseTextView womanText) {
    this.rootView = rootView;
    this.manCheckBox = manCheckBox;
    this.womanCheckBox = womanCheckBox;
    this.manLayout = manLayout;
    this.womanLayout = womanLayout;
    this.saveButton = saveButton;
    this.manText = manText;
    this.womanText = womanText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater creates no layout parameters for the root, so its layout_*
   * attributes are ignored.
   */
  @NonNull
  public static UpdateGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding checked by bind; with attachToParent true, addView is called on parent, so
   * parent must then be non-null.
   */
  @NonNull
  public static UpdateGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, which would otherwise return parent instead of the inflated
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_update_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateGenderBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before searching, so a failed lookup breaks out with id naming
    // the missing view. For example, if only rl_woman is absent, cb_man, cb_woman and rl_man are
    // found first, and the exception names R.id.rl_woman.
    int id;
    missingId: {
      id = R.id.cb_man;
      CheckBox manCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (manCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_woman;
      CheckBox womanCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (womanCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_man;
      RelativeLayout manLayout = ViewBindings.findChildViewById(rootView, id);
      if (manLayout == null) {
        break missingId;
      }

      id = R.id.rl_woman;
      RelativeLayout womanLayout = ViewBindings.findChildViewById(rootView, id);
      if (womanLayout == null) {
        break missingId;
      }

      id = R.id.save;
      BaseButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textView_man;
      BaseTextView manText = ViewBindings.findChildViewById(rootView, id);
      if (manText == null) {
        break missingId;
      }

      id = R.id.textView_woman;
      BaseTextView womanText = ViewBindings.findChildViewById(rootView, id);
      if (womanText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast is the last thing that can
      // fail.
      return new UpdateGenderBinding((LinearLayout) rootView, manCheckBox, womanCheckBox,
          manLayout, womanLayout, saveButton, manText, womanText);
    }
    // Only the first missing ID in lookup order appears in the message, as a package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
