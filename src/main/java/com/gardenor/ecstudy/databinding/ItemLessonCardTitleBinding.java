/*
 * Wraps the title row layout R.layout.item_lesson_card_title and exposes its one required
 * TextView. inflate builds the tree, and bind checks that the view is there, throwing if it is
 * absent.
 */
package com.gardenor.ecstudy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.ecstudy.R;

public final class ItemLessonCardTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLineTitle;

  private ItemLessonCardTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLineTitle) {
    this.rootView = rootView;
    this.tvLineTitle = tvLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_card_title, parent, false);
    // With attachToParent true, the root is added to parent here, so parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonCardTitleBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup in this block, so a break always means tv_line_title was not found,
    // and id names it for the message below.
    missingId: {
      id = R.id.tv_line_title;
      TextView tvLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so the layout's top view must be a ConstraintLayout.
      return new ItemLessonCardTitleBinding((ConstraintLayout) rootView, tvLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
