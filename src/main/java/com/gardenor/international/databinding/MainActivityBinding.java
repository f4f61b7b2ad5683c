/*
 * Gives typed access to the main screen's views once the activity_main layout is inflated, or once
 * an existing view tree is handed over. The inflate overloads build the tree and pass its root to
 * bind. bind looks up each required child by id, casts it to its widget type and builds the
 * binding. It throws a NullPointerException naming the first id it cannot find. Each call returns
 * a new binding over the given tree, and nothing is shared between instances.
 */
package com.gardenor.international.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.international.R;
import com.gardenor.international.view.TabbarViewNew;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every field is final and the private constructor is called only from
 * bind.
 */
public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Not looked up: this is the root view itself cast to RelativeLayout, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TabbarViewNew tabBarView;

  /**
   * The stub is held exactly as found; this binding never inflates it.
   */
  @NonNull
  public final ViewStub tabCourseGuideViewstub;

  private MainActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flContent,
      @NonNull RelativeLayout rlRoot, @NonNull TabbarViewNew tabBarView,
      @NonNull ViewStub tabCourseGuideViewstub) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rlRoot = rlRoot;
    this.tabBarView = tabBarView;
    this.tabCourseGuideViewstub = tabCourseGuideViewstub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false together with the parent lets the parent supply layout params without
    // attaching the view, so attaching happens only through the addView below; the parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the tab bar and
      // stub lookups run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tab_bar_view;
      TabbarViewNew tabBarView = (TabbarViewNew) ViewBindings.findChildViewById(rootView, id);
      if (tabBarView == null) {
        break missingId;
      }

      id = R.id.tab_course_guide_viewstub;
      ViewStub tabCourseGuideViewstub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (tabCourseGuideViewstub == null) {
        break missingId;
      }

      return new MainActivityBinding((RelativeLayout) rootView, flContent, rlRoot, tabBarView,
          tabCourseGuideViewstub);
    }
    // id still holds the value set just before the failed lookup; for example, if fl_content is
    // found but tab_bar_view is not, the message carries the resource name of tab_bar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
