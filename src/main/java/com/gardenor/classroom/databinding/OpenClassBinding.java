/*
 * Wires the views of the fragment_openclass layout to typed final fields, so callers reach the
 * avatar, call button, tab strip, PDF containers and course pager without their own lookups.
 * Either inflate overload creates the tree and passes its root to bind. bind resolves the nine
 * required children in a fixed order and builds the instance only when every one of them is
 * present. A missing child stops binding with a NullPointerException that names that child's
 * resource id, so a constructed instance never holds a null field.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.classroom.R;

public final class OpenClassBinding implements ViewBinding {
  /**
   * This is the same object as the view handed to bind, cast to RelativeLayout, and getRoot
   * returns it. A layout whose top view is some other class fails that cast with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final OpenClassAvatarView avatarView;

  @NonNull
  public final BaseButtonView callButton;

  @NonNull
  public final View divideLine;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final RelativeLayout pdfLayout;

  @NonNull
  public final RelativeLayout pdfRootLayout;

  @NonNull
  public final RelativeLayout qmHalfLayout;

  @NonNull
  public final View pdfNoScroll;

  @NonNull
  public final ViewPager courseViewPager;

  /**
   * Private, so every instance comes from bind after all nine children have been checked for null.
   */
  private OpenClassBinding(@NonNull RelativeLayout root, @NonNull OpenClassAvatarView avatarView,
      @NonNull BaseButtonView callButton, @NonNull View divideLine,
      @NonNull SlidingTabLayout tabLayout, @NonNull RelativeLayout pdfLayout,
      @NonNull RelativeLayout pdfRootLayout, @NonNull RelativeLayout qmHalfLayout,
      @NonNull View pdfNoScroll, @NonNull ViewPager courseViewPager) {
    this.root = root;
    this.avatarView = avatarView;
    this.callButton = callButton;
    this.divideLine = divideLine;
    this.tabLayout = tabLayout;
    this.pdfLayout = pdfLayout;
    this.pdfRootLayout = pdfRootLayout;
    this.qmHalfLayout = qmHalfLayout;
    this.pdfNoScroll = pdfNoScroll;
    this.courseViewPager = courseViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // the parent without adding it to the parent. The add happens only when attachToParent asks
    // for it, and then parent must not be null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_openclass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if avatar_view is found but btn_ac_call is not, the message names btn_ac_call and
    // the views after it are never looked up.
    missingId: {
      id = R.id.avatar_view;
      // findChildViewById searches below rootView, not rootView itself. It returns null when
      // rootView is not a ViewGroup, which sends that case to the error path too.
      OpenClassAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.btn_ac_call;
      BaseButtonView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.line_divide;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      RelativeLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.rl_pdf_root;
      RelativeLayout pdfRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfRootLayout == null) {
        break missingId;
      }

      id = R.id.rl_qm_half;
      RelativeLayout qmHalfLayout = ViewBindings.findChildViewById(rootView, id);
      if (qmHalfLayout == null) {
        break missingId;
      }

      id = R.id.view_pdf_no_scroll;
      View pdfNoScroll = ViewBindings.findChildViewById(rootView, id);
      if (pdfNoScroll == null) {
        break missingId;
      }

      id = R.id.vp_open_course;
      ViewPager courseViewPager = ViewBindings.findChildViewById(rootView, id);
      if (courseViewPager == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views, in the same order as the
      // constructor parameters.
      return new OpenClassBinding((RelativeLayout) rootView, avatarView, callButton, divideLine,
          tabLayout, pdfLayout, pdfRootLayout, qmHalfLayout, pdfNoScroll, courseViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
