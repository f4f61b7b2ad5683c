/*
 * Binds the small-class list screen's inflated layout: a linear root holding a sliding tab bar, a
 * recent-tab label, a divider line and a view pager. Either inflate overload inflates the layout
 * and passes its root to bind. bind looks each child up by id and builds the binding only when all
 * four are found; otherwise it throws with the name of the first missing id.
 */
package com.gardenor.harmony.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.harmony.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChinaTeacherSmallClassListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final BaseTextView recentTab;

  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager viewPager;

  private ChinaTeacherSmallClassListBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull BaseTextView recentTab, @NonNull View lineView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.recentTab = recentTab;
    this.lineView = lineView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChinaTeacherSmallClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChinaTeacherSmallClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that it still takes its layout params from
    // parent; when asked, addView then does the attaching.
    View root = inflater.inflate(R.layout.activity_china_tercher_small_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChinaTeacherSmallClassListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_tab;
      // Ids are checked in layout order: ll_tab, tv_recent, v_line, view_pager. If, say, tv_recent
      // is absent, id still holds it when the block is left, so the message names that id.
      SlidingTabLayout tabLayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      BaseTextView recentTab = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (recentTab == null) {
        break missingId;
      }

      id = R.id.v_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up: bind needs a LinearLayout root view and throws
      // ClassCastException for any other type.
      return new ChinaTeacherSmallClassListBinding((LinearLayout) rootView, tabLayout, recentTab,
          lineView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
