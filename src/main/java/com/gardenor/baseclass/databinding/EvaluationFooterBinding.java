/*
 * Binds the evaluation footer layout, a LinearLayout root with a single submit button view, to a
 * typed object. inflate inflates the layout and passes the root to bind, which looks up the button
 * and either builds the binding or throws NullPointerException naming the missing ID.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.R;
import com.gardenor.basiclib.view.BaseButtonView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EvaluationFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView btnSubmit;

  private EvaluationFooterBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView btnSubmit) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluationFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluationFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the footer root; attaching to parent, if
    // requested, follows as a separate step.
    View root = inflater.inflate(R.layout.selfdialog_evaluation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluationFooterBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the break can only fire for btn_submit.
    missingId: {
      id = R.id.btn_submit;
      BaseButtonView btnSubmit = (BaseButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new EvaluationFooterBinding((LinearLayout) rootView, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
