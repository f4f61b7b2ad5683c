/*
 * Collects the views of the activity_set_new_password layout into one object. inflate builds the
 * tree and passes its root to bind. bind looks up five children by id in field order, throws a
 * NullPointerException naming the first id with no view, and otherwise casts the root to
 * RelativeLayout and calls the private constructor.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.FocusAwareEditText;
import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetNewPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FocusAwareEditText editNewPwd;

  @NonNull
  public final FocusAwareEditText editNewPwdConfirm;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final BaseTextView tvSetNewPwd;

  @NonNull
  public final BaseTextView tvSetPwdTitle;

  /**
   * editNewPwd and editNewPwdConfirm share a type, so the positional call in bind must keep them
   * in this order; a swap would compile and silently exchange the two fields.
   */
  private SetNewPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull FocusAwareEditText editNewPwd, @NonNull FocusAwareEditText editNewPwdConfirm,
      @NonNull LinearLayout llRoot, @NonNull BaseTextView tvSetNewPwd,
      @NonNull BaseTextView tvSetPwdTitle) {
    this.rootView = rootView;
    this.editNewPwd = editNewPwd;
    this.editNewPwdConfirm = editNewPwdConfirm;
    this.llRoot = llRoot;
    this.tvSetNewPwd = tvSetNewPwd;
    this.tvSetPwdTitle = tvSetPwdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the layout's root is what bind receives; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_set_new_password, parent, false);
    // Requires a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetNewPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // A failed lookup breaks out to the throw below, leaving its id in id for the message.
    missingId: {
      id = R.id.edit_new_pwd;
      FocusAwareEditText editNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (editNewPwd == null) {
        break missingId;
      }

      id = R.id.edit_new_pwd_confirm;
      FocusAwareEditText editNewPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (editNewPwdConfirm == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_set_new_pwd;
      BaseTextView tvSetNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd_title;
      BaseTextView tvSetPwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwdTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new SetNewPasswordBinding((RelativeLayout) rootView, editNewPwd, editNewPwdConfirm,
          llRoot, tvSetNewPwd, tvSetPwdTitle);
    }
    // The message uses the id's full resource name. For example, if edit_new_pwd_confirm is
    // absent, that name is reported and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
