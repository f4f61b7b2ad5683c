/*
 * Binds the R.layout.item_class_preferences_config_layout tree to twelve child views held in final
 * public fields. Ten of them form two matching sets under use and no-use names: icon, inner
 * LinearLayout, outer RelativeLayout, title text and description text. The other two are the
 * tv_title and tv_title_new text views. inflate hands the new tree to bind, which resolves every
 * id in a fixed order and either builds the binding in one constructor call or throws naming the
 * first absent id. No field is reassigned, so a binding stays tied to the tree it was built from.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class ClassPreferencesConfigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView noUseIcon;

  @NonNull
  public final ImageView useIcon;

  @NonNull
  public final LinearLayout noUseLayout;

  /**
   * noUseRootLayout and useRootLayout are RelativeLayouts, unlike the LinearLayouts noUseLayout
   * and useLayout. If a view's type changes in the layout but the field type here does not, the
   * typed assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout noUseRootLayout;

  @NonNull
  public final LinearLayout useLayout;

  @NonNull
  public final RelativeLayout useRootLayout;

  @NonNull
  public final BaseTextView noUseDescText;

  @NonNull
  public final BaseTextView noUseTitleText;

  @NonNull
  public final BaseTextView titleText;

  @NonNull
  public final BaseTextView newTitleText;

  @NonNull
  public final BaseTextView useDescText;

  @NonNull
  public final BaseTextView useTitleText;

  /**
   * Many parameters share a type, so the compiler cannot catch swapped arguments. Exchanging
   * noUseIcon and useIcon, or any two of the six BaseTextView parameters, in the call from bind
   * would silently point each field at the other's view.
   */
  private ClassPreferencesConfigItemBinding(@NonNull LinearLayout root,
      @NonNull ImageView noUseIcon, @NonNull ImageView useIcon, @NonNull LinearLayout noUseLayout,
      @NonNull RelativeLayout noUseRootLayout, @NonNull LinearLayout useLayout,
      @NonNull RelativeLayout useRootLayout, @NonNull BaseTextView noUseDescText,
      @NonNull BaseTextView noUseTitleText, @NonNull BaseTextView titleText,
      @NonNull BaseTextView newTitleText, @NonNull BaseTextView useDescText,
      @NonNull BaseTextView useTitleText) {
    this.root = root;
    this.noUseIcon = noUseIcon;
    this.useIcon = useIcon;
    this.noUseLayout = noUseLayout;
    this.noUseRootLayout = noUseRootLayout;
    this.useLayout = useLayout;
    this.useRootLayout = useRootLayout;
    this.noUseDescText = noUseDescText;
    this.noUseTitleText = noUseTitleText;
    this.titleText = titleText;
    this.newTitleText = newTitleText;
    this.useDescText = useDescText;
    this.useTitleText = useTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClassPreferencesConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassPreferencesConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so the inflater only borrows parent for layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_class_preferences_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassPreferencesConfigItemBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Twelve lookups run one after another, and the first null breaks to the throw. If ll_use and
    // tv_title were both absent, only ll_use would be reported because it is checked earlier.
    missingId: {
      id = R.id.iv_no_use;
      ImageView noUseIcon = ViewBindings.findChildViewById(rootView, id);
      if (noUseIcon == null) {
        break missingId;
      }

      id = R.id.iv_use;
      ImageView useIcon = ViewBindings.findChildViewById(rootView, id);
      if (useIcon == null) {
        break missingId;
      }

      id = R.id.ll_no_use;
      LinearLayout noUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (noUseLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_use_root;
      RelativeLayout noUseRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (noUseRootLayout == null) {
        break missingId;
      }

      id = R.id.ll_use;
      LinearLayout useLayout = ViewBindings.findChildViewById(rootView, id);
      if (useLayout == null) {
        break missingId;
      }

      id = R.id.ll_use_root;
      RelativeLayout useRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (useRootLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_use_desc;
      BaseTextView noUseDescText = ViewBindings.findChildViewById(rootView, id);
      if (noUseDescText == null) {
        break missingId;
      }

      id = R.id.tv_no_use_title;
      BaseTextView noUseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (noUseTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title_new;
      BaseTextView newTitleText = ViewBindings.findChildViewById(rootView, id);
      if (newTitleText == null) {
        break missingId;
      }

      id = R.id.tv_use_desc;
      BaseTextView useDescText = ViewBindings.findChildViewById(rootView, id);
      if (useDescText == null) {
        break missingId;
      }

      id = R.id.tv_use_title;
      BaseTextView useTitleText = ViewBindings.findChildViewById(rootView, id);
      if (useTitleText == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The root cast throws
      // ClassCastException if the top view is not a LinearLayout.
      return new ClassPreferencesConfigItemBinding((LinearLayout) rootView, noUseIcon, useIcon,
          noUseLayout, noUseRootLayout, useLayout, useRootLayout, noUseDescText, noUseTitleText,
          titleText, newTitleText, useDescText, useTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
