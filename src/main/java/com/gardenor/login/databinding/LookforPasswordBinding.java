/*
 * Collects the views of the activity_lookfor_password layout into one object with a typed final
 * field per required view. inflate builds the tree and passes its root to bind. bind looks up nine
 * children by id in field order, throws a NullPointerException naming the first id that has no
 * view, and otherwise builds the binding through the private constructor. Unlike the other
 * RelativeLayout-rooted binding, no field here aliases the root; the root is cast only when the
 * binding is built.
 */
package com.gardenor.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.FocusAwareEditText;
import com.gardenor.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LookforPasswordBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FocusAwareEditText editPhoneNumForget;

  @NonNull
  public final LinearLayout llCountryCode;

  @NonNull
  public final ConstraintLayout llMobile;

  @NonNull
  public final BaseTextView tvCountryCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final BaseTextView tvHint;

  @NonNull
  public final TextView tvPhoneNumChange;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Private and fed only by bind, so every argument has already been checked for null when it
   * arrives.
   */
  private LookforPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FocusAwareEditText editPhoneNumForget, @NonNull LinearLayout llCountryCode,
      @NonNull ConstraintLayout llMobile, @NonNull BaseTextView tvCountryCode,
      @NonNull TextView tvGetCode, @NonNull BaseTextView tvHint, @NonNull TextView tvPhoneNumChange,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.editPhoneNumForget = editPhoneNumForget;
    this.llCountryCode = llCountryCode;
    this.llMobile = llMobile;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.tvHint = tvHint;
    this.tvPhoneNumChange = tvPhoneNumChange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookforPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookforPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root and not the parent.
    View root = inflater.inflate(R.layout.activity_lookfor_password, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookforPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name below.
    int id;
    // The labeled block turns every failed lookup into a jump to the throw after it, keeping the
    // failed id in id.
    missingId: {
      // Order matters for the error message: if cl_root and tv_title are both absent, only cl_root
      // is reported, because the block exits at the first null.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.edit_phone_num_forget;
      FocusAwareEditText editPhoneNumForget = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumForget == null) {
        break missingId;
      }

      id = R.id.ll_country_code;
      LinearLayout llCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (llCountryCode == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      ConstraintLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      BaseTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      BaseTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_change;
      TextView tvPhoneNumChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumChange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed; a root that is not a
      // RelativeLayout throws ClassCastException at this point.
      return new LookforPasswordBinding((RelativeLayout) rootView, clRoot, editPhoneNumForget,
          llCountryCode, llMobile, tvCountryCode, tvGetCode, tvHint, tvPhoneNumChange, tvTitle);
    }
    // getResourceName yields the id's full package:type/name form; the throw below is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
