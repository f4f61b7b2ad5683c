/*
 * Wraps the activity_service_center layout, whose root is a LinearLayout, and exposes its edit
 * text, type icon, type row, submit button and two labels as typed final fields. Both inflate
 * methods create the tree and hand it to bind, and bind also accepts a tree inflated elsewhere.
 * Bind checks the six ids one after another and builds the instance only when every one is found.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseEditText;
import com.gardenor.basiclib.view.BaseTextView;

public final class ServiceCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BaseEditText edtTousuContext;

  @NonNull
  public final ImageView imgTousuType;

  @NonNull
  public final RelativeLayout llTousuType;

  @NonNull
  public final BaseButtonView settingSubmit;

  @NonNull
  public final BaseTextView tvFeedbackClassification;

  @NonNull
  public final BaseTextView txtTousuType;

  private ServiceCenterBinding(@NonNull LinearLayout root,
      @NonNull BaseEditText edtTousuContext, @NonNull ImageView imgTousuType,
      @NonNull RelativeLayout llTousuType, @NonNull BaseButtonView settingSubmit,
      @NonNull BaseTextView tvFeedbackClassification, @NonNull BaseTextView txtTousuType) {
    this.root = root;
    this.edtTousuContext = edtTousuContext;
    this.imgTousuType = imgTousuType;
    this.llTousuType = llTousuType;
    this.settingSubmit = settingSubmit;
    this.tvFeedbackClassification = tvFeedbackClassification;
    this.txtTousuType = txtTousuType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root,
    // while attachToParent decides whether to attach. The parent must be non-null when
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCenterBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below. The normal path
    // always returns from inside it.
    missingId: {
      // Each lookup sets id before searching, so a failure message names exactly this view.
      id = R.id.edittxt_tousu_context;
      // The lookup's result takes its type from this variable. A view with this id but of another
      // class fails with ClassCastException here, rather than with the missing-view message.
      BaseEditText edtTousuContext = ViewBindings.findChildViewById(rootView, id);
      if (edtTousuContext == null) {
        break missingId;
      }

      id = R.id.imgView_tousu_totype;
      ImageView imgTousuType = ViewBindings.findChildViewById(rootView, id);
      if (imgTousuType == null) {
        break missingId;
      }

      id = R.id.ll_tousu_type;
      RelativeLayout llTousuType = ViewBindings.findChildViewById(rootView, id);
      if (llTousuType == null) {
        break missingId;
      }

      id = R.id.setting_submit;
      BaseButtonView settingSubmit = ViewBindings.findChildViewById(rootView, id);
      if (settingSubmit == null) {
        break missingId;
      }

      id = R.id.tv_feedback_classification;
      BaseTextView tvFeedbackClassification = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackClassification == null) {
        break missingId;
      }

      id = R.id.txtView_tousu_type;
      BaseTextView txtTousuType = ViewBindings.findChildViewById(rootView, id);
      if (txtTousuType == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ServiceCenterBinding((LinearLayout) rootView, edtTousuContext, imgTousuType,
          llTousuType, settingSubmit, tvFeedbackClassification, txtTousuType);
    }
    // Callers that want to handle a layout lacking one of these ids must catch
    // NullPointerException. No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
