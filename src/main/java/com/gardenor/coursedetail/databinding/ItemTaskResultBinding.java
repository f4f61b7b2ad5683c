/*
 * Binds the single CustomTextView of the item_task_result layout to a typed field. The inflate
 * methods load the layout and pass its root to bind. bind finds mTvSentens below the LinearLayout
 * root and wraps both in a binding, or throws with the id's resource name if the view is absent.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CustomTextView;

public final class ItemTaskResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView mTvSentens;

  private ItemTaskResultBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextView mTvSentens) {
    this.rootView = rootView;
    this.mTvSentens = mTvSentens;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the parent's layout params but returns the inflated view.
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_task_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mTvSentens;
      CustomTextView mTvSentens = ViewBindings.findChildViewById(rootView, id);
      if (mTvSentens == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayout.
      return new ItemTaskResultBinding((LinearLayout) rootView, mTvSentens);
    }
    // The message is built only on the failure path, so the id lookup costs nothing when the view
    // is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
