/*
 * Binds a sticky header layout rooted in a RelativeLayout, with three BaseTextViews, two plain
 * Views and the root again as container. The inflate overloads create the tree from
 * layout_openclass_sticky_header and defer to bind. bind walks five required ids in order and
 * builds the binding only when all are present. Field names do not all match the ids:
 * tvSchoolHeader comes from mTvSchoolHeader, and the dividers come from divider_1 and divider_2.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OpenClassStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView btnFilterOpenclass;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseTextView tvSchoolHeader;

  @NonNull
  public final BaseTextView tvAppointed;

  private OpenClassStickyHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseTextView btnFilterOpenclass, @NonNull View divider1, @NonNull View divider2,
      @NonNull RelativeLayout container, @NonNull BaseTextView tvSchoolHeader,
      @NonNull BaseTextView tvAppointed) {
    this.rootView = rootView;
    this.btnFilterOpenclass = btnFilterOpenclass;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.container = container;
    this.tvSchoolHeader = tvSchoolHeader;
    this.tvAppointed = tvAppointed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater use it to build the root's layout
    // params, which a null parent would not.
    View root = inflater.inflate(R.layout.layout_openclass_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassStickyHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_filter_openclass;
      BaseTextView btnFilterOpenclass = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterOpenclass == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // The dividers are typed as plain View, so any view class under these ids is accepted.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // container needs no lookup because it is the root cast to RelativeLayout. The cast throws
      // if the root is another type.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.mTvSchoolHeader;
      BaseTextView tvSchoolHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolHeader == null) {
        break missingId;
      }

      id = R.id.tv_appointed;
      BaseTextView tvAppointed = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointed == null) {
        break missingId;
      }

      return new OpenClassStickyHeaderBinding((RelativeLayout) rootView, btnFilterOpenclass,
          divider1, divider2, container, tvSchoolHeader, tvAppointed);
    }
    // With divider_2 absent, btn_filter_openclass and divider_1 pass, and id holds R.id.divider_2
    // at the break. Only that first missing id is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
