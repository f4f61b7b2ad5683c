/*
 * Gives typed access to the views of the competition catalog layout: a list, a start area with its
 * text, and a description text. Both inflate methods end in bind, and bind can also wrap a root
 * inflated elsewhere. bind looks up every required child by id in a fixed order and throws on the
 * first one that is absent, so any binding it returns has all fields set.
 */
package com.gardenor.competition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.competition.R;

public final class CompetitionCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final RelativeLayout startLayout;

  @NonNull
  public final BaseTextView descText;

  @NonNull
  public final BaseTextView startText;

  private CompetitionCatalogBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull RelativeLayout startLayout, @NonNull BaseTextView descText,
      @NonNull BaseTextView startText) {
    this.rootView = rootView;
    this.listView = listView;
    this.startLayout = startLayout;
    this.descText = descText;
    this.startText = startText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent,
    // while a non-null parent still shapes its layout params. Attaching is then done by hand, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_competition_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionCatalogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rl_start;
      RelativeLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BaseTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BaseTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all four lookups
      // have succeeded.
      return new CompetitionCatalogBinding((RelativeLayout) rootView, listView, startLayout,
          descText, startText);
    }
    // Only a break gets here, with id left at the failed lookup: if list_view exists but rl_start
    // does not, the message names rl_start.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
