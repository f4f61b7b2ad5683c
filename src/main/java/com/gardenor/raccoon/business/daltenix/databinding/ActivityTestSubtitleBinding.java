/*
 * Binds the activity_test_subtitle layout. inflate builds the tree and passes its root to bind,
 * which finds the star-group container, the pager, the star group and the page-number text by id.
 * bind returns a binding holding all four, or throws if any is absent. The root must be a
 * ConstraintLayout, because bind casts it. The views at pager_content and tab_star_group must be
 * InterceptorViewPager and StarGroup, or the typed assignments in bind throw ClassCastException.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.customview.InterceptorViewPager;
import com.gardenor.daltenix.customview.stargroup.StarGroup;
import com.gardenor.raccoon.business.daltenix.R;

public final class ActivityTestSubtitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutStarGroup;

  @NonNull
  public final InterceptorViewPager pagerContent;

  @NonNull
  public final StarGroup tabStarGroup;

  @NonNull
  public final TextView tvPageNum;

  private ActivityTestSubtitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutStarGroup, @NonNull InterceptorViewPager pagerContent,
      @NonNull StarGroup tabStarGroup, @NonNull TextView tvPageNum) {
    this.rootView = rootView;
    this.layoutStarGroup = layoutStarGroup;
    this.pagerContent = pagerContent;
    this.tabStarGroup = tabStarGroup;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies layout params here. Attaching is left to the next step so that the
    // inflated view, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_test_subtitle, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestSubtitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported when several views are missing: layout_star_group
    // is checked first and tv_page_num last.
    missingId: {
      id = R.id.layout_star_group;
      FrameLayout layoutStarGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutStarGroup == null) {
        break missingId;
      }

      id = R.id.pager_content;
      InterceptorViewPager pagerContent = ViewBindings.findChildViewById(rootView, id);
      if (pagerContent == null) {
        break missingId;
      }

      id = R.id.tab_star_group;
      StarGroup tabStarGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabStarGroup == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      TextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityTestSubtitleBinding((ConstraintLayout) rootView, layoutStarGroup,
          pagerContent, tabStarGroup, tvPageNum);
    }
    // Builds a readable name such as package:id/tv_page_num for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
