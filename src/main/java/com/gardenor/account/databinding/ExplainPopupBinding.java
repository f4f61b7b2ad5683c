/*
 * Inflates or binds the R.layout.explain_popup layout and exposes its button, top image and inner
 * container as fields. Both inflate overloads end in bind, which looks each view up by ID in a
 * fixed order and either builds the binding from all of them or throws for the first ID it cannot
 * find. The root must be a LinearLayout, because bind casts it.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseButtonView;

public final class ExplainPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView knowButton;

  @NonNull
  public final ImageView top;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout rootContainer;

  private ExplainPopupBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView knowButton, @NonNull ImageView top,
      @NonNull LinearLayout container, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.knowButton = knowButton;
    this.top = top;
    this.container = container;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplainPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplainPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent while returning the inflated root itself rather than the parent; when attachToParent
    // is true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.explain_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplainPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.btn_konw;
      BaseButtonView knowButton = ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootContainer is the same object as the root returned by getRoot, just exposed as a public
      // field.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ExplainPopupBinding((LinearLayout) rootView, knowButton, top, container,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
