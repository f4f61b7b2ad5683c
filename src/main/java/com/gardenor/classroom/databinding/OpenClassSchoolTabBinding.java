/*
 * Binds cell_openclass_school_tab, a RelativeLayout cell that nests three part layouts. bind looks
 * up relBottom, relLeft and relRight as plain views and hands each to the matching part binding's
 * bind, so the inner views are reached through bottomPart, leftPart and rightPart. title, top and
 * placeholder are found directly, and container is the root itself. A missing part root gives this
 * class's own error naming relBottom, relLeft or relRight, while a missing view inside a part is
 * reported by that part's bind with the inner id.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

public final class OpenClassSchoolTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with the placeholder id is accepted.
   */
  @NonNull
  public final View placeholder;

  /**
   * Same object as rootView, needing no lookup.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Built from the relBottom child; its getRoot() is that child view.
   */
  @NonNull
  public final OpenClassBottomPartBinding bottomPart;

  @NonNull
  public final OpenClassLeftPartBinding leftPart;

  @NonNull
  public final OpenClassRightPartBinding rightPart;

  @NonNull
  public final BaseTextView title;

  @NonNull
  public final LinearLayout top;

  private OpenClassSchoolTabBinding(@NonNull RelativeLayout rootView, @NonNull View placeholder,
      @NonNull RelativeLayout container, @NonNull OpenClassBottomPartBinding bottomPart,
      @NonNull OpenClassLeftPartBinding leftPart, @NonNull OpenClassRightPartBinding rightPart,
      @NonNull BaseTextView title, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.container = container;
    this.bottomPart = bottomPart;
    this.leftPart = leftPart;
    this.rightPart = rightPart;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassSchoolTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassSchoolTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.cell_openclass_school_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassSchoolTabBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The cast runs before the part lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before any part is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.relBottom;
      // Looked up as a plain View; OpenClassBottomPartBinding.bind casts it to RelativeLayout
      // itself.
      View relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }
      // If a view inside the bottom part is missing, such as time, that bind throws with the inner
      // id, and relLeft and the rest are never checked.
      OpenClassBottomPartBinding bottomPart = OpenClassBottomPartBinding.bind(relBottom);

      id = R.id.relLeft;
      View relLeft = ViewBindings.findChildViewById(rootView, id);
      if (relLeft == null) {
        break missingId;
      }
      // relLeft must be a FrameLayout, because OpenClassLeftPartBinding.bind casts it and also
      // uses it as that binding's container.
      OpenClassLeftPartBinding leftPart = OpenClassLeftPartBinding.bind(relLeft);

      id = R.id.relRight;
      View relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }
      // relRight must be a RelativeLayout, which OpenClassRightPartBinding.bind casts and stores
      // as its container.
      OpenClassRightPartBinding rightPart = OpenClassRightPartBinding.bind(relRight);

      id = R.id.title;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView and container are the same instance passed twice.
      return new OpenClassSchoolTabBinding((RelativeLayout) rootView, placeholder, container,
          bottomPart, leftPart, rightPart, title, top);
    }
    // Only lookups made here reach this line, so the message names a direct child id; failures
    // inside a part are thrown from that part's bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
