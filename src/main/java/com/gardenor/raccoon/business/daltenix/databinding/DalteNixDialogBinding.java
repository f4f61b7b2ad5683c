/*
 * Holds typed references to the views of the daltenix_dialog layout, so callers reach its retry,
 * again, back, close and reload controls without repeated lookups. A caller gets an instance from
 * inflate, which inflates the layout and hands the root to bind, or from bind on a root that was
 * inflated elsewhere. bind looks up each child in a fixed order and either builds the binding with
 * all of them or throws, naming the first absent id. The constructor is private, so every instance
 * has passed that check.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.text.CommonDrawableTextView;

/**
 * Binding for daltenix_dialog with twelve required views. bind fails unless every one is found.
 */
public final class DalteNixDialogBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts the given view to RelativeLayout, so
   * a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btRetry;

  /**
   * An ImageView rather than a Button like the other bt fields, so Button-specific calls are not
   * available on it.
   */
  @NonNull
  public final ImageView btAgain;

  @NonNull
  public final Button btAgain2;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button btClose;

  @NonNull
  public final Button btReload;

  @NonNull
  public final RelativeLayout rlRead;

  @NonNull
  public final RelativeLayout rlReload;

  @NonNull
  public final RelativeLayout rlRetry;

  @NonNull
  public final CommonDrawableTextView tdRead;

  @NonNull
  public final ImageView ivDialogBg;

  @NonNull
  public final TextView tvPrompt;

  private DalteNixDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btRetry,
      @NonNull ImageView btAgain, @NonNull Button btAgain2, @NonNull Button btBack,
      @NonNull Button btClose, @NonNull Button btReload, @NonNull RelativeLayout rlRead,
      @NonNull RelativeLayout rlReload, @NonNull RelativeLayout rlRetry,
      @NonNull CommonDrawableTextView tdRead, @NonNull ImageView ivDialogBg,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.btAgain = btAgain;
    this.btAgain2 = btAgain2;
    this.btBack = btBack;
    this.btClose = btClose;
    this.btReload = btReload;
    this.rlRead = rlRead;
    this.rlReload = rlReload;
    this.rlRetry = rlRetry;
    this.tdRead = tdRead;
    this.ivDialogBg = ivDialogBg;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DalteNixDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DalteNixDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself; true would return parent
    // instead, and bind would then search the wrong view. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.daltenix_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView, not rootView itself. For example, if
   * daltenix_dialog_td_read is absent, the nine lookups before it succeed, the error names
   * td_read, and the last two lookups are never attempted.
   */
  @NonNull
  public static DalteNixDialogBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so on failure it names the first missing view in this
    // sequence, starting with daltenix_bt_retry.
    missingId: {
      id = R.id.daltenix_bt_retry;
      Button btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.daltenix_dialog_bt_again;
      ImageView btAgain = ViewBindings.findChildViewById(rootView, id);
      if (btAgain == null) {
        break missingId;
      }

      id = R.id.daltenix_dialog_bt_again2;
      Button btAgain2 = ViewBindings.findChildViewById(rootView, id);
      if (btAgain2 == null) {
        break missingId;
      }

      id = R.id.daltenix_dialog_bt_back;
      Button btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.daltenix_dialog_bt_close;
      Button btClose = ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.daltenix_dialog_bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.daltenix_dialog_rl_read;
      RelativeLayout rlRead = ViewBindings.findChildViewById(rootView, id);
      if (rlRead == null) {
        break missingId;
      }

      id = R.id.daltenix_dialog_rl_reload;
      RelativeLayout rlReload = ViewBindings.findChildViewById(rootView, id);
      if (rlReload == null) {
        break missingId;
      }

      id = R.id.daltenix_dialog_rl_retry;
      RelativeLayout rlRetry = ViewBindings.findChildViewById(rootView, id);
      if (rlRetry == null) {
        break missingId;
      }

      id = R.id.daltenix_dialog_td_read;
      CommonDrawableTextView tdRead = ViewBindings.findChildViewById(rootView, id);
      if (tdRead == null) {
        break missingId;
      }

      id = R.id.daltenix_iv_dialog_bg;
      ImageView ivDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBg == null) {
        break missingId;
      }

      id = R.id.daltenix_tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      return new DalteNixDialogBinding((RelativeLayout) rootView, btRetry, btAgain, btAgain2,
          btBack, btClose, btReload, rlRead, rlReload, rlRetry, tdRead, ivDialogBg, tvPrompt);
    }
    // Reached only by a break, with id holding the failed lookup; getResourceName yields a
    // package:type/entry string and throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
