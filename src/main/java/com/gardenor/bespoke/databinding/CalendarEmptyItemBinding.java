/*
 * Holds typed references to the calendar_empty_item_layout views: the LinearLayout root and two
 * TextView children. Both inflate overloads inflate that layout and hand the result to bind, and
 * bind can also wrap a view tree the caller already has. Either way each child is looked up once
 * and kept in a final field.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.bespoke.R;

public final class CalendarEmptyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView emptyContentText;

  @NonNull
  public final TextView emptyHintText;

  private CalendarEmptyItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView emptyContentText, @NonNull TextView emptyHintText) {
    this.rootLayout = rootLayout;
    this.emptyContentText = emptyContentText;
    this.emptyHintText = emptyHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CalendarEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops inflation from attaching the root, so the parent only supplies layout
    // parameters. Attaching happens below, which means attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.calendar_empty_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarEmptyItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block and skips the constructor. id still holds that
    // lookup's ID, so with txtEmptyContent found and txtEmptyHint absent the message names
    // txtEmptyHint.
    missingId: {
      id = R.id.txtEmptyContent;
      TextView emptyContentText = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentText == null) {
        break missingId;
      }

      id = R.id.txtEmptyHint;
      TextView emptyHintText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintText == null) {
        break missingId;
      }

      return new CalendarEmptyItemBinding((LinearLayout) rootView, emptyContentText, emptyHintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
