/*
 * Wraps an inflated item_library_home_lv_item layout, exposing its ConstraintLayout root and three
 * children as typed fields. The inflate overloads produce the view and hand it to bind. bind
 * resolves every child by id in a fixed order and throws NullPointerException naming the first one
 * that is absent, so a returned binding never holds a null child.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.raccoon.business.daltenix.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibraryHomeLvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lvItemCl;

  @NonNull
  public final ImageView lvBg;

  @NonNull
  public final BaseTextView lvName;

  private LibraryHomeLvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lvItemCl, @NonNull ImageView lvBg, @NonNull BaseTextView lvName) {
    this.rootView = rootView;
    this.lvItemCl = lvItemCl;
    this.lvBg = lvBg;
    this.lvName = lvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryHomeLvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryHomeLvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is the view bind needs. Attaching, when asked for, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.item_library_home_lv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryHomeLvItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids: mClLvItem feeds lvItemCl, mIvLvBg feeds lvBg and
      // mTvLvName feeds lvName.
      id = R.id.mClLvItem;
      ConstraintLayout lvItemCl = ViewBindings.findChildViewById(rootView, id);
      if (lvItemCl == null) {
        break missingId;
      }

      id = R.id.mIvLvBg;
      ImageView lvBg = ViewBindings.findChildViewById(rootView, id);
      if (lvBg == null) {
        break missingId;
      }

      id = R.id.mTvLvName;
      BaseTextView lvName = ViewBindings.findChildViewById(rootView, id);
      if (lvName == null) {
        break missingId;
      }

      return new LibraryHomeLvItemBinding((ConstraintLayout) rootView, lvItemCl, lvBg, lvName);
    }
    // Reached only by a break. The numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
