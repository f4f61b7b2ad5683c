/*
 * Binds the views of fragment_test_course_time: the root LinearLayout, a ListView and a no data
 * label. Either inflate overload creates the layout and passes its root to bind. bind casts the
 * root to LinearLayout, finds the two children by id in order, and throws with the first absent
 * view's resource name if either cannot be found.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class FragmentTestCourseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; both come from the single root view that bind receives.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final BaseTextView tvNoData;

  private FragmentTestCourseTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ListView lvItems, @NonNull BaseTextView tvNoData) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.lvItems = lvItems;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given container layout params.
   */
  @NonNull
  public static FragmentTestCourseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, since addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentTestCourseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_course_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestCourseTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is obtained by cast, not by an id lookup; a root of another type throws
      // ClassCastException before any child is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // lv_items is checked before tv_no_data, so if both are absent the message names lv_items.
      id = R.id.lv_items;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      BaseTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentTestCourseTimeBinding((LinearLayout) rootView, rootLayout, lvItems,
          tvNoData);
    }
    // id still holds the id of the failed lookup; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
