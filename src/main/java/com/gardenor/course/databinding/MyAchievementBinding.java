/*
 * Binds the my_achievement layout, whose RelativeLayout root contains a single required GridView,
 * and exposes the root twice: through getRoot() and as achievementRoot. inflate delegates to bind,
 * which finds my_achievement_grid and throws a NullPointerException naming it when it is absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.course.R;

public final class MyAchievementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView achievementGrid;

  /**
   * Same object as getRoot(); bind assigns the cast root view here instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout achievementRoot;

  private MyAchievementBinding(@NonNull RelativeLayout rootView, @NonNull GridView achievementGrid,
      @NonNull RelativeLayout achievementRoot) {
    this.rootView = rootView;
    this.achievementGrid = achievementGrid;
    this.achievementRoot = achievementRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView below.
    View root = inflater.inflate(R.layout.my_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAchievementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.my_achievement_grid;
      GridView achievementGrid = ViewBindings.findChildViewById(rootView, id);
      if (achievementGrid == null) {
        break missingId;
      }

      // This cast and the one in the constructor call both throw ClassCastException if the root is
      // not a RelativeLayout; neither runs when the grid is missing.
      RelativeLayout achievementRoot = (RelativeLayout) rootView;

      return new MyAchievementBinding((RelativeLayout) rootView, achievementGrid, achievementRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
