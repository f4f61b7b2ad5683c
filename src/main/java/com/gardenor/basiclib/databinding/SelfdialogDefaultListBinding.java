/*
 * Exposes the selfdialog_default_list layout as typed fields: a header container, a list, a footer
 * container and the outer container. Callers obtain an instance through inflate, which builds the
 * tree detached and then delegates to bind, or they call bind directly on an existing tree. bind
 * checks the three children in order and throws on the first absent one, so every field of a
 * returned binding is non-null.
 */
package com.gardenor.basiclib.databinding;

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

import com.gardenor.basiclib.R;

public final class SelfdialogDefaultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout selfdialogFooterContainer;

  @NonNull
  public final FrameLayout selfdialogHeaderContainer;

  @NonNull
  public final ListView selfdialogList;

  /**
   * Holds the same LinearLayout as rootView; it is the layout root itself, not a separate child.
   */
  @NonNull
  public final LinearLayout selfdialogOutmostContainer;

  private SelfdialogDefaultListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout selfdialogFooterContainer,
      @NonNull FrameLayout selfdialogHeaderContainer, @NonNull ListView selfdialogList,
      @NonNull LinearLayout selfdialogOutmostContainer) {
    this.rootView = rootView;
    this.selfdialogFooterContainer = selfdialogFooterContainer;
    this.selfdialogHeaderContainer = selfdialogHeaderContainer;
    this.selfdialogList = selfdialogList;
    this.selfdialogOutmostContainer = selfdialogOutmostContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfdialogDefaultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfdialogDefaultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true it is added by hand below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.selfdialog_default_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfdialogDefaultListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.selfdialog_footer_container;
      FrameLayout selfdialogFooterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfdialogFooterContainer == null) {
        break missingId;
      }

      id = R.id.selfdialog_header_container;
      FrameLayout selfdialogHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (selfdialogHeaderContainer == null) {
        break missingId;
      }

      id = R.id.selfdialog_list;
      ListView selfdialogList = ViewBindings.findChildViewById(rootView, id);
      if (selfdialogList == null) {
        break missingId;
      }

      // No lookup is done for the outer container because the root is that container; the cast
      // fails with ClassCastException if the root is a different type.
      LinearLayout selfdialogOutmostContainer = (LinearLayout) rootView;

      return new SelfdialogDefaultListBinding((LinearLayout) rootView, selfdialogFooterContainer,
          selfdialogHeaderContainer, selfdialogList, selfdialogOutmostContainer);
    }
    // For example, if the footer and header exist but the list does not, id is
    // R.id.selfdialog_list here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
