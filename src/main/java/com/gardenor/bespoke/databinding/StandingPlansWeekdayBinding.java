/*
 * Binds one weekday item layout, a LinearLayout holding a single BaseTextView with id tv_weekday;
 * inflate builds the view and bind finds that text view or throws naming its id.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * A view binding class for the layout {@code R.layout.item_standing_plans_weekday}.
 */
public final class StandingPlansWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required child; filled from id tv_weekday.
   */
  @NonNull
  public final BaseTextView weekday;

  private StandingPlansWeekdayBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTextView weekday) {
    this.rootView = rootView;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingPlansWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingPlansWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new view tree, while bind alone can wrap a view that already exists.
    View root = inflater.inflate(R.layout.item_standing_plans_weekday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingPlansWeekdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_weekday;
      BaseTextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      // Reached only when tv_weekday was found; the cast requires a LinearLayout as the layout's
      // top element.
      return new StandingPlansWeekdayBinding((LinearLayout) rootView, weekday);
    }
    // id still holds R.id.tv_weekday here, the only id this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
