/*
 * Binds the item_email_suggestion layout, whose root is itself the only view: a single TextView
 * with no children to look up. Both inflate overloads end in bind, so no missing-id error can
 * arise, and bind rejects only a null view.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardenor.basiclib.R;

public final class ItemEmailSuggestionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvEmailSuggestion;

  private ItemEmailSuggestionBinding(@NonNull TextView rootView,
      @NonNull TextView tvEmailSuggestion) {
    this.rootView = rootView;
    this.tvEmailSuggestion = tvEmailSuggestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_email_suggestion, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailSuggestionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and getRoot() refer to the same TextView; the cast throws ClassCastException if
    // bind receives another view type.
    TextView tvEmailSuggestion = (TextView) rootView;

    return new ItemEmailSuggestionBinding((TextView) rootView, tvEmailSuggestion);
  }
}
