/*
 * Binds the itemview_openclass_list layout, whose root is a LinearLayout, exposing three plain
 * child views and three nested bindings for its bottom, left and right parts. inflate builds the
 * tree and calls bind. bind finds each child under the root and passes each of the three part
 * views to that part's own bind, so one call validates the whole item. Because the bottom part
 * goes through OpenClassBottomViewBinding.bind, its four views must also be present.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

public final class OpenClassListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so whatever view class carries the placeholder id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View placeholder;

  @NonNull
  public final OpenClassBottomViewBinding relBottom;

  @NonNull
  public final OpenClassLeftPartBinding relLeft;

  @NonNull
  public final OpenClassRightPartBinding relRight;

  @NonNull
  public final BaseTextView time;

  @NonNull
  public final LinearLayout top;

  private OpenClassListItemBinding(@NonNull LinearLayout rootView, @NonNull View placeholder,
      @NonNull OpenClassBottomViewBinding relBottom, @NonNull OpenClassLeftPartBinding relLeft,
      @NonNull OpenClassRightPartBinding relRight, @NonNull BaseTextView time,
      @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.placeholder = placeholder;
    this.relBottom = relBottom;
    this.relLeft = relLeft;
    this.relRight = relRight;
    this.time = time;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenClassListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means the value passed to bind is always the item's own
    // root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.itemview_openclass_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.relBottom;
      View relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }
      // This nested bind runs before the later siblings are checked. If a view inside relBottom is
      // missing, its NullPointerException leaves from here and names the nested id rather than one
      // of this layout's.
      OpenClassBottomViewBinding binding_relBottom = OpenClassBottomViewBinding.bind(relBottom);

      id = R.id.relLeft;
      View relLeft = ViewBindings.findChildViewById(rootView, id);
      if (relLeft == null) {
        break missingId;
      }
      OpenClassLeftPartBinding binding_relLeft = OpenClassLeftPartBinding.bind(relLeft);

      id = R.id.relRight;
      View relRight = ViewBindings.findChildViewById(rootView, id);
      if (relRight == null) {
        break missingId;
      }
      OpenClassRightPartBinding binding_relRight = OpenClassRightPartBinding.bind(relRight);

      id = R.id.time;
      BaseTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new OpenClassListItemBinding((LinearLayout) rootView, placeholder, binding_relBottom,
          binding_relLeft, binding_relRight, time, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
