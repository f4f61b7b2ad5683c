/*
 * Holds five views of the ui_prepare_read_dialog layout under a LinearLayout root: two ImageViews,
 * two TalkCircleProcessViews and a BaseTextView. Callers get an instance from inflate, which
 * builds the layout and forwards its root to bind, or by calling bind on a view they already have.
 * bind checks the ids one after another and stops at the first absent one, throwing with that id's
 * resource name. Only when all five are found does it cast the root and call the private
 * constructor.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.TalkCircleProcessView;

public final class PrepareReadDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TalkCircleProcessView ivPlayCustomer;

  @NonNull
  public final ImageView ivPlayDemo;

  @NonNull
  public final TalkCircleProcessView ivRecorded;

  @NonNull
  public final BaseTextView tvScore;

  private PrepareReadDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLoading, @NonNull TalkCircleProcessView ivPlayCustomer,
      @NonNull ImageView ivPlayDemo, @NonNull TalkCircleProcessView ivRecorded,
      @NonNull BaseTextView tvScore) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivPlayCustomer = ivPlayCustomer;
    this.ivPlayDemo = ivPlayDemo;
    this.ivRecorded = ivRecorded;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepareReadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepareReadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is ui_prepare_read_dialog, while the class name follows neither that
    // name nor any other pattern, so search by resource name when tracing it.
    View root = inflater.inflate(R.layout.ui_prepare_read_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepareReadDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_loading;
      // The target type comes from the declared variable. If the view with this id is of another
      // class, the assignment throws a ClassCastException rather than reaching the null check.
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_play_customer;
      TalkCircleProcessView ivPlayCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCustomer == null) {
        break missingId;
      }

      id = R.id.iv_play_demo;
      ImageView ivPlayDemo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayDemo == null) {
        break missingId;
      }

      // iv_recorded is the second view bound as a TalkCircleProcessView. Changing that view's
      // class in the layout breaks the assignment here.
      id = R.id.iv_recorded;
      TalkCircleProcessView ivRecorded = ViewBindings.findChildViewById(rootView, id);
      if (ivRecorded == null) {
        break missingId;
      }

      id = R.id.tv_score;
      BaseTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only now, after every child lookup has passed.
      return new PrepareReadDialogBinding((LinearLayout) rootView, ivLoading, ivPlayCustomer,
          ivPlayDemo, ivRecorded, tvScore);
    }
    // getResourceName returns the package:type/entry form, so with iv_recorded as the first absent
    // view the message reads "Missing required view with ID: " followed by the package, then
    // ":id/iv_recorded".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
