/*
 * Binds activity_language_spoken, whose RelativeLayout root carries a ListView, a LinearLayout and
 * three BaseTextView children. inflate loads the layout and hands the root to bind. bind looks the
 * five children up by id in declaration order and builds the binding only when all are present.
 * The instance keeps those references for the life of the view tree, so screens read them as
 * fields instead of repeating findViewById.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.bespoke.R;

public final class LanguageSpokenBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final ListView listView;

  @androidx.annotation.NonNull
  public final LinearLayout llTop;

  @androidx.annotation.NonNull
  public final BaseTextView tvStart;

  @androidx.annotation.NonNull
  public final BaseTextView tvSubtitle;

  @androidx.annotation.NonNull
  public final BaseTextView tvTitle;

  private LanguageSpokenBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ListView listView, @androidx.annotation.NonNull LinearLayout llTop,
      @androidx.annotation.NonNull BaseTextView tvStart, @androidx.annotation.NonNull BaseTextView tvSubtitle,
      @androidx.annotation.NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.listView = listView;
    this.llTop = llTop;
    this.tvStart = tvStart;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LanguageSpokenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root's own layout attributes from XML are
    // not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LanguageSpokenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language_spoken, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LanguageSpokenBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Because ids are checked in this order, a layout missing both list_view and tv_title
      // reports only list_view; the second gap surfaces only after the first is fixed.
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_start;
      BaseTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      BaseTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast, not checked, so a root other than RelativeLayout throws
      // ClassCastException after all five lookups succeed.
      return new LanguageSpokenBinding((RelativeLayout) rootView, listView, llTop, tvStart,
          tvSubtitle, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup, so getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
