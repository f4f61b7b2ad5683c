/*
 * Binds the item_treasure_record layout: a RelativeLayout root with three required BaseTextView
 * children and one divider View, exposed as credit, time, title and line. inflate creates the row
 * detached and hands it to bind, which resolves credit, line1, time and title in that order and
 * throws on the first one absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class TreasureRecordItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView credit;

  /**
   * Filled from the child whose id is line1, not line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final BaseTextView time;

  @NonNull
  public final BaseTextView title;

  private TreasureRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView credit,
      @NonNull View line, @NonNull BaseTextView time, @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.credit = credit;
    this.line = line;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_treasure_record, parent, false);
    // Only attached when asked; attachToParent true with a null parent throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureRecordItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.credit;
      BaseTextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      // Lookup order matters for reporting: with both line1 and title absent, the break happens
      // here, so the message names line1.
      id = R.id.line1;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.time;
      BaseTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all four lookups succeed; another root type
      // raises ClassCastException.
      return new TreasureRecordItemBinding((RelativeLayout) rootView, credit, line, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
