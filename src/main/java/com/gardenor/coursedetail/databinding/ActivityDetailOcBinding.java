/*
 * Holds typed references to the views of the activity_detail_oc layout, whose root must be a
 * RelativeLayout. Both inflate overloads inflate that layout and hand the tree to bind. bind looks
 * up each required child by ID, binds the included top section through CourseDetailOcTopBinding,
 * and only then calls the private constructor. A missing child stops the lookup at the first gap
 * and raises a NullPointerException naming that ID, so a returned instance has every field set.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.OcDatePickerView;
import com.gardenor.coursedetail.view.OcTimePickerView;

/**
 * Based on layout file : {@link R.layout#activity_detail_oc}
 */
public final class ActivityDetailOcBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is the view passed to bind, not one of the views looked up
   * inside it.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the binding for the section found under R.id.activity_detail_oc_top rather than the raw
   * view, so that section's children are reached through this object.
   */
  @NonNull
  public final CourseDetailOcTopBinding includedTop;

  @NonNull
  public final BaseButtonView btnDoFollow;

  @NonNull
  public final FrameLayout flBottomBar;

  /**
   * ocDatePickerBar and ocDatePickerView share the OcDatePickerView type but are looked up under
   * separate IDs, each wrapped by its own MyHorizontalScrollView field below.
   */
  @NonNull
  public final OcDatePickerView ocDatePickerBar;

  @NonNull
  public final OcDatePickerView ocDatePickerView;

  @NonNull
  public final OcTimePickerView ocTimePickerView;

  @NonNull
  public final MyHorizontalScrollView scOcDatePickerBar;

  @NonNull
  public final MyHorizontalScrollView scOcDatePickerView;

  @NonNull
  public final MyVerticalScrollView scOcTop;

  private ActivityDetailOcBinding(@NonNull RelativeLayout root,
      @NonNull CourseDetailOcTopBinding includedTop,
      @NonNull BaseButtonView btnDoFollow, @NonNull FrameLayout flBottomBar,
      @NonNull OcDatePickerView ocDatePickerBar,
      @NonNull OcDatePickerView ocDatePickerView,
      @NonNull OcTimePickerView ocTimePickerView,
      @NonNull MyHorizontalScrollView scOcDatePickerBar,
      @NonNull MyHorizontalScrollView scOcDatePickerView,
      @NonNull MyVerticalScrollView scOcTop) {
    this.root = root;
    this.includedTop = includedTop;
    this.btnDoFollow = btnDoFollow;
    this.flBottomBar = flBottomBar;
    this.ocDatePickerBar = ocDatePickerBar;
    this.ocDatePickerView = ocDatePickerView;
    this.ocTimePickerView = ocTimePickerView;
    this.scOcDatePickerBar = scOcDatePickerBar;
    this.scOcDatePickerView = scOcDatePickerView;
    this.scOcTop = scOcTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDetailOcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailOcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the layout's own root comes back instead of the
    // parent; a non-null parent still supplies layout params, and attachment is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_detail_oc, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the one-argument overload passes null
      // together with false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailOcBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup failed, which the message below reports.
    int id;
    missingId: {
      id = R.id.activity_detail_oc_top;
      // findChildViewById searches only below rootView, so a view with the same ID elsewhere in
      // the window is not picked up.
      View includedTop = ViewBindings.findChildViewById(rootView, id);
      if (includedTop == null) {
        break missingId;
      }
      // Runs only after the include view was found, so CourseDetailOcTopBinding.bind never
      // receives null.
      CourseDetailOcTopBinding binding_includedTop = CourseDetailOcTopBinding.bind(includedTop);

      id = R.id.btn_do_follow;
      BaseButtonView btnDoFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnDoFollow == null) {
        break missingId;
      }

      id = R.id.fl_bottom_bar;
      FrameLayout flBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBar == null) {
        break missingId;
      }

      id = R.id.oc_date_picker_bar;
      OcDatePickerView ocDatePickerBar = ViewBindings.findChildViewById(rootView, id);
      if (ocDatePickerBar == null) {
        break missingId;
      }

      id = R.id.oc_date_picker_view;
      OcDatePickerView ocDatePickerView = ViewBindings.findChildViewById(rootView, id);
      if (ocDatePickerView == null) {
        break missingId;
      }

      id = R.id.oc_time_picker_view;
      OcTimePickerView ocTimePickerView = ViewBindings.findChildViewById(rootView, id);
      if (ocTimePickerView == null) {
        break missingId;
      }

      id = R.id.sc_oc_date_picker_bar;
      MyHorizontalScrollView scOcDatePickerBar = ViewBindings.findChildViewById(rootView, id);
      if (scOcDatePickerBar == null) {
        break missingId;
      }

      id = R.id.sc_oc_date_picker_view;
      MyHorizontalScrollView scOcDatePickerView = ViewBindings.findChildViewById(rootView, id);
      if (scOcDatePickerView == null) {
        break missingId;
      }

      id = R.id.sc_oc_top;
      MyVerticalScrollView scOcTop = ViewBindings.findChildViewById(rootView, id);
      if (scOcTop == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; a root of another type fails here
      // with ClassCastException even though every lookup succeeded.
      return new ActivityDetailOcBinding((RelativeLayout) rootView, binding_includedTop,
          btnDoFollow, flBottomBar, ocDatePickerBar, ocDatePickerView, ocTimePickerView,
          scOcDatePickerBar, scOcDatePickerView, scOcTop);
    }
    // Reached only through a break; getResourceName turns the failed integer ID into its
    // package:type/entry name, so a missing btn_do_follow gives a message ending in
    // id/btn_do_follow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
