/*
 * Wraps the fragment_good_evaluate layout, exposing its LinearLayout root and one ListViewFinal
 * child. Each inflate overload inflates the layout and passes it to bind, which finds the child
 * once and stores it in a final field.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.ListViewFinal;
import com.gardenor.bespoke.R;

public final class GoodEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ListViewFinal goodList;

  private GoodEvaluateBinding(@NonNull LinearLayout rootLayout, @NonNull ListViewFinal goodList) {
    this.rootLayout = rootLayout;
    this.goodList = goodList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GoodEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent, when given, only shapes layout parameters. The
    // addView below runs only when attachToParent is true, and then it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_good_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodEvaluateBinding bind(@NonNull View rootView) {
    // Look up the required child; if missing, it is reported by its resource name.
    int id;
    // With a single lookup the error always names lv_good_list. The break skips both the
    // constructor and the cast of rootView to LinearLayout.
    missingId: {
      id = R.id.lv_good_list;
      ListViewFinal goodList = ViewBindings.findChildViewById(rootView, id);
      if (goodList == null) {
        break missingId;
      }

      return new GoodEvaluateBinding((LinearLayout) rootView, goodList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
