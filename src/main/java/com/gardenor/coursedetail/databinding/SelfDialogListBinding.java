/*
 * Binds the selfdialog_listview_holder layout, whose LinearLayout root holds header and footer
 * FrameLayouts and a ListView. inflate creates the tree and bind finds the three children by ID.
 * bind exposes the root a second time as container and throws a NullPointerException naming the
 * first missing child ID.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;

/**
 * Based on layout file : {@link R.layout#selfdialog_listview_holder}
 */
public final class SelfDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ListView dialogList;

  /**
   * Same object as the root returned by getRoot, offered as a public field alongside the looked-up
   * children.
   */
  @NonNull
  public final LinearLayout container;

  private SelfDialogListBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout footerContainer,
      @NonNull FrameLayout headerContainer, @NonNull ListView dialogList,
      @NonNull LinearLayout container) {
    this.root = root;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.dialogList = dialogList;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelfDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back; attaching with attachToParent true then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.selfdialog_listview_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfDialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fields drop the dialogplus_ prefix: footerContainer comes from
      // dialogplus_footer_container, and likewise for header and list.
      id = R.id.dialogplus_footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.dialogplus_header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.dialogplus_list;
      ListView dialogList = ViewBindings.findChildViewById(rootView, id);
      if (dialogList == null) {
        break missingId;
      }

      // Not looked up by ID, because findChildViewById only searches below rootView; the root
      // itself is reused, so a non-LinearLayout root throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // The root and container arguments are the same cast of rootView, so both fields reference
      // one view.
      return new SelfDialogListBinding((LinearLayout) rootView, footerContainer, headerContainer,
          dialogList, container);
    }
    // Only reached after a child lookup failed; a missing dialogplus_list, for example, gives a
    // message ending in id/dialogplus_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
