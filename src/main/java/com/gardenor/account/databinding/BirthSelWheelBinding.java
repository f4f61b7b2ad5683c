/*
 * Binds the birth_sel_wheel layout, exposing its day, month and year WheelView children and the
 * root RelativeLayout as fields. inflate builds the views and passes the root to bind. bind finds
 * day, month and year in that order and throws a NullPointerException naming the first one that is
 * absent.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.wheel.WheelView;

public final class BirthSelWheelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final WheelView dayWheel;

  @NonNull
  public final WheelView monthWheel;

  /**
   * Same object as root: bind assigns the cast rootView instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout wrapper;

  @NonNull
  public final WheelView yearWheel;

  private BirthSelWheelBinding(@NonNull RelativeLayout root, @NonNull WheelView dayWheel,
      @NonNull WheelView monthWheel, @NonNull RelativeLayout wrapper,
      @NonNull WheelView yearWheel) {
    this.root = root;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.wrapper = wrapper;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BirthSelWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BirthSelWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the new root itself. The optional addView that follows
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.birth_sel_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BirthSelWheelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.day;
      WheelView dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      // Runs between the month and year lookups. If the root is not a RelativeLayout, the
      // ClassCastException here comes before year is checked.
      RelativeLayout wrapper = (RelativeLayout) rootView;

      id = R.id.year;
      WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      return new BirthSelWheelBinding((RelativeLayout) rootView, dayWheel, monthWheel, wrapper,
          yearWheel);
    }
    // Example: when only year is missing, day and month pass, id is left as R.id.year, and that
    // id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
