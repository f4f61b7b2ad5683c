/*
 * Binds activity_test_course_seletime, a LinearLayout root with eight required children: a
 * BaseButtonView, two GridViews, a LinearLayout, a Material TabLayout, a BaseTextView, a
 * ViewPager2 and a plain View. inflate loads the layout and forwards it to bind. bind resolves the
 * children one by one in field order and only constructs the binding after all eight are found.
 * Any absent child stops the sequence and raises a NullPointerException carrying that child's
 * resource name, so callers can rely on every public field being non-null.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

/**
 * 时间选择界面
 */
public final class TestCourseSeletimeBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final BaseButtonView btnNext;

  @androidx.annotation.NonNull
  public final GridView gvDate;

  @androidx.annotation.NonNull
  public final GridView gvWeek;

  @androidx.annotation.NonNull
  public final LinearLayout llController;

  @androidx.annotation.NonNull
  public final TabLayout llTabDate;

  @androidx.annotation.NonNull
  public final BaseTextView tvYyr;

  /**
   * Typed as plain View, so a widget of any class with the id v_indication satisfies the lookup.
   */
  @androidx.annotation.NonNull
  public final View vIndication;

  @androidx.annotation.NonNull
  public final ViewPager2 vpItems;

  private TestCourseSeletimeBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull BaseButtonView btnNext, @androidx.annotation.NonNull GridView gvDate,
      @androidx.annotation.NonNull GridView gvWeek, @androidx.annotation.NonNull LinearLayout llController,
      @androidx.annotation.NonNull TabLayout llTabDate, @androidx.annotation.NonNull BaseTextView tvYyr,
      @androidx.annotation.NonNull View vIndication, @androidx.annotation.NonNull ViewPager2 vpItems) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.gvDate = gvDate;
    this.gvWeek = gvWeek;
    this.llController = llController;
    this.llTabDate = llTabDate;
    this.tvYyr = tvYyr;
    this.vIndication = vIndication;
    this.vpItems = vpItems;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static TestCourseSeletimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Without a parent, layout_* attributes on the root element are dropped, since the inflater
    // has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TestCourseSeletimeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView on the next line attaches the view and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_course_seletime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TestCourseSeletimeBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Eight lookups run in this fixed order; for a layout lacking ll_controller, the first three
    // succeed, the message names ll_controller, and ll_tab_date onward is never searched.
    missingId: {
      id = R.id.btn_next;
      BaseButtonView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.gv_date;
      GridView gvDate = ViewBindings.findChildViewById(rootView, id);
      if (gvDate == null) {
        break missingId;
      }

      id = R.id.gv_week;
      GridView gvWeek = ViewBindings.findChildViewById(rootView, id);
      if (gvWeek == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.ll_tab_date;
      // The generic findChildViewById returns whatever type the variable asks for, so a view with
      // this id that is not a TabLayout fails with ClassCastException rather than the missing-id
      // message.
      TabLayout llTabDate = ViewBindings.findChildViewById(rootView, id);
      if (llTabDate == null) {
        break missingId;
      }

      id = R.id.tv_yyr;
      BaseTextView tvYyr = ViewBindings.findChildViewById(rootView, id);
      if (tvYyr == null) {
        break missingId;
      }

      id = R.id.v_indication;
      View vIndication = ViewBindings.findChildViewById(rootView, id);
      if (vIndication == null) {
        break missingId;
      }

      id = R.id.vp_items;
      ViewPager2 vpItems = ViewBindings.findChildViewById(rootView, id);
      if (vpItems == null) {
        break missingId;
      }

      return new TestCourseSeletimeBinding((LinearLayout) rootView, btnNext, gvDate, gvWeek,
          llController, llTabDate, tvYyr, vIndication, vpItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
