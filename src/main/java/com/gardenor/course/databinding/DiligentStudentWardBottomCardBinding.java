/*
 * Binds the item_diligent_student_ward_bottom_card layout to a LinearLayout root and three
 * required children: an open button, an item container and a text view. Both inflate paths produce
 * a detached tree and finish in bind, which resolves btn_open, ll_item and tv_bottom_explain in
 * that order and fails on the first that is absent.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class DiligentStudentWardBottomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView openButton;

  /**
   * The ll_item child, a LinearLayout found inside the root rather than the root itself.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final BaseTextView bottomExplain;

  private DiligentStudentWardBottomCardBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView openButton, @NonNull LinearLayout item,
      @NonNull BaseTextView bottomExplain) {
    this.rootView = rootView;
    this.openButton = openButton;
    this.item = item;
    this.bottomExplain = bottomExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiligentStudentWardBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiligentStudentWardBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached during inflation; the card is
    // added only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_diligent_student_ward_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiligentStudentWardBottomCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.btn_open;
      BaseButtonView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.tv_bottom_explain;
      BaseTextView tvBottomExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomExplain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups succeed; a root of
      // another type raises ClassCastException.
      return new DiligentStudentWardBottomCardBinding((LinearLayout) rootView, btnOpen, llItem,
          tvBottomExplain);
    }
    // For example, if ll_item is absent, id still equals R.id.ll_item and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
