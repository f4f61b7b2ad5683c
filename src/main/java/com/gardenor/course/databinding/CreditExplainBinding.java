/*
 * Binds a credit explanation item whose RelativeLayout root contains two BaseTextView children and
 * one plain View, kept as public final fields. inflate builds the layout and passes its root to
 * bind. bind resolves the three children by id in order and throws a NullPointerException naming
 * the first missing one before the private constructor can run.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CreditExplainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseTextView credit;

  @NonNull
  public final View line1;

  @NonNull
  public final BaseTextView title;

  private CreditExplainBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView credit,
      @NonNull View line1, @NonNull BaseTextView title) {
    this.rootView = rootView;
    this.credit = credit;
    this.line1 = line1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, since attachToRoot is false; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.iteam_credit_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.credit;
      BaseTextView credit = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is taken as a plain View, so no cast runs and only its presence is checked.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.title;
      BaseTextView title = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all three
      // children were found.
      return new CreditExplainBinding((RelativeLayout) rootView, credit, line1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
