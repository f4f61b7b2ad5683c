/*
 * Binds the itemview_youth_tools layout to four child views: a spacer view, an icon and two text
 * views. The layout is inflated straight into a required parent, and that parent becomes the
 * binding's root, so getRoot() returns the caller's container. bind then looks up each child by id
 * under that root and throws naming the first one missing.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.cocosclass.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemviewYouthToolsBinding implements ViewBinding {
  /**
   * A plain View: bind stores whatever view it receives, with no cast, so any container type works
   * as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View centerView1;

  @NonNull
  public final ImageView imToolsIcon;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final BaseTextView tvTitleEn;

  private ItemviewYouthToolsBinding(@NonNull View rootView, @NonNull View centerView1,
      @NonNull ImageView imToolsIcon, @NonNull BaseTextView tvTitle,
      @NonNull BaseTextView tvTitleEn) {
    this.rootView = rootView;
    this.centerView1 = centerView1;
    this.imToolsIcon = imToolsIcon;
    this.tvTitle = tvTitle;
    this.tvTitleEn = tvTitleEn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemviewYouthToolsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at run time; this check makes a null parent fail
    // here with the message parent instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to a non-null parent, so the layout's views
    // become descendants of parent.
    inflater.inflate(R.layout.itemview_youth_tools, parent);
    // bind receives parent rather than the inflated view, so getRoot returns parent and the
    // lookups search everything under it.
    return bind(parent);
  }

  @NonNull
  public static ItemviewYouthToolsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the exception below reports the first id whose view is
      // missing; center_view_1 is checked first.
      id = R.id.center_view_1;
      View centerView1 = ViewBindings.findChildViewById(rootView, id);
      if (centerView1 == null) {
        break missingId;
      }

      id = R.id.im_tools_icon;
      ImageView imToolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imToolsIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_en;
      BaseTextView tvTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEn == null) {
        break missingId;
      }

      // No cast is made, so unlike the other bindings this step cannot throw ClassCastException.
      return new ItemviewYouthToolsBinding(rootView, centerView1, imToolsIcon, tvTitle, tvTitleEn);
    }
    // Reached only by break; getResourceName turns the failing id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
