/*
 * Binds the repeat hands-up popup layout: a LinearLayout root with a timer BaseTextView and a
 * triangle View. inflate expands the layout detached, attaches it to parent only when asked, and
 * passes the root to bind. bind requires both children and throws naming the first one missing.
 */
package com.gardenor.bigclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bigclass.R;

public final class ClassBigHandsupAgainPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTextView handsupTimerTv;

  @NonNull
  public final View triangleView;

  private ClassBigHandsupAgainPopBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView handsupTimerTv, @NonNull View triangleView) {
    this.rootView = rootView;
    this.handsupTimerTv = handsupTimerTv;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassBigHandsupAgainPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassBigHandsupAgainPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by addView rather than through the inflater keeps root as the inflated
    // LinearLayout. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_class_big_handsupagain_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassBigHandsupAgainPopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // handsup_timer_tv is checked first, so it is the ID reported when both children are absent.
    missingId: {
      id = R.id.handsup_timer_tv;
      BaseTextView handsupTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (handsupTimerTv == null) {
        break missingId;
      }

      id = R.id.triangle_view;
      View triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      return new ClassBigHandsupAgainPopBinding((LinearLayout) rootView, handsupTimerTv,
          triangleView);
    }
    // getResourceName turns the int ID into its full resource name, so the message ends in, for
    // example, id/triangle_view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
