/*
 * Binds the view_tabbar layout, whose six tab children are wrapped in nested bindings of three
 * item types. bind finds each tab's view by id and immediately calls the matching nested bind on
 * it, so a tab's inner views are checked before the next tab is looked up. A missing tab view
 * throws a NullPointerException naming the tab id here. A failure inside a nested bind propagates
 * from that call and stops binding. The root is cast to LinearLayout last.
 */
package com.gardenor.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.international.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTabbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores a nested binding rather than a view; the tab's own view is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final ViewTabbarWithDotItemBinding tabAccount;

  /**
   * Four tabs share this binding type, and each wraps a different child view found under its own
   * id.
   */
  @NonNull
  public final ViewTabbarItemBinding tabBespoke;

  @NonNull
  public final ViewTabbarItemBinding tabCourse;

  @NonNull
  public final ViewTabbarItemBinding tabEcstudy;

  @NonNull
  public final ViewTabbarItemBinding tabSchedule;

  @NonNull
  public final ViewTabbarWithUnreadItemBinding tabSchool;

  private ViewTabbarBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTabbarWithDotItemBinding tabAccount,
      @NonNull ViewTabbarItemBinding tabBespoke, @NonNull ViewTabbarItemBinding tabCourse,
      @NonNull ViewTabbarItemBinding tabEcstudy, @NonNull ViewTabbarItemBinding tabSchedule,
      @NonNull ViewTabbarWithUnreadItemBinding tabSchool) {
    this.rootView = rootView;
    this.tabAccount = tabAccount;
    this.tabBespoke = tabBespoke;
    this.tabCourse = tabCourse;
    this.tabEcstudy = tabEcstudy;
    this.tabSchedule = tabSchedule;
    this.tabSchool = tabSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tab bar; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the nested tab views are bound before anything is added to the
    // parent.
    View root = inflater.inflate(R.layout.view_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabbarBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tab_account;
      // Read as a plain View because only its nested binding is kept, not the view itself.
      View tabAccount = ViewBindings.findChildViewById(rootView, id);
      if (tabAccount == null) {
        break missingId;
      }
      // The nested bind runs before the next tab is searched, so an error inside this tab surfaces
      // ahead of any missing later tab.
      ViewTabbarWithDotItemBinding binding_tabAccount = ViewTabbarWithDotItemBinding.bind(tabAccount);

      id = R.id.tab_bespoke;
      View tabBespoke = ViewBindings.findChildViewById(rootView, id);
      if (tabBespoke == null) {
        break missingId;
      }
      // Each plain tab gets its own ViewTabbarItemBinding, which requires lottie_tab and
      // tv_tab_name under that tab's view.
      ViewTabbarItemBinding binding_tabBespoke = ViewTabbarItemBinding.bind(tabBespoke);

      id = R.id.tab_course;
      View tabCourse = ViewBindings.findChildViewById(rootView, id);
      if (tabCourse == null) {
        break missingId;
      }
      ViewTabbarItemBinding binding_tabCourse = ViewTabbarItemBinding.bind(tabCourse);

      id = R.id.tab_ecstudy;
      View tabEcstudy = ViewBindings.findChildViewById(rootView, id);
      if (tabEcstudy == null) {
        break missingId;
      }
      ViewTabbarItemBinding binding_tabEcstudy = ViewTabbarItemBinding.bind(tabEcstudy);

      id = R.id.tab_schedule;
      View tabSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tabSchedule == null) {
        break missingId;
      }
      ViewTabbarItemBinding binding_tabSchedule = ViewTabbarItemBinding.bind(tabSchedule);

      id = R.id.tab_school;
      View tabSchool = ViewBindings.findChildViewById(rootView, id);
      if (tabSchool == null) {
        break missingId;
      }
      ViewTabbarWithUnreadItemBinding binding_tabSchool = ViewTabbarWithUnreadItemBinding.bind(tabSchool);

      // The LinearLayout cast comes after all six tabs and their nested bindings have succeeded.
      return new ViewTabbarBinding((LinearLayout) rootView, binding_tabAccount, binding_tabBespoke,
          binding_tabCourse, binding_tabEcstudy, binding_tabSchedule, binding_tabSchool);
    }
    // id only ever names a tab view; for example, if tab_course is missing, the account and
    // bespoke tabs are already bound and the message names tab_course.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
