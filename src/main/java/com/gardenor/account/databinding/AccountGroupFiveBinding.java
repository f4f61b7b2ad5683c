/*
 * Binds the views of the tab_account_group_five layout: inflate creates the view tree, and bind
 * looks up four required descendants and stores them with the LinearLayout root in an immutable
 * holder. Every lookup must succeed or bind throws before any holder exists, so a caller never
 * receives a partly filled binding.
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
import com.gardenor.basiclib.view.BaseTextView;

public final class AccountGroupFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSettingArrow;

  @NonNull
  public final BaseTextView mTvSetting;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final BaseTextView tvSettingNewTips;

  private AccountGroupFiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSettingArrow, @NonNull BaseTextView mTvSetting,
      @NonNull RelativeLayout rlSetting, @NonNull BaseTextView tvSettingNewTips) {
    this.rootView = rootView;
    this.ivSettingArrow = ivSettingArrow;
    this.mTvSetting = mTvSetting;
    this.rlSetting = rlSetting;
    this.tvSettingNewTips = tvSettingNewTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountGroupFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGroupFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params; addView below does the attaching, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tab_account_group_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountGroupFiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names the missing view; e.g. without rl_setting the message names rl_setting and
    // tv_setting_new_tips is never looked up.
    missingId: {
      id = R.id.iv_setting_arrow;
      ImageView ivSettingArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingArrow == null) {
        break missingId;
      }

      id = R.id.mTvSetting;
      BaseTextView mTvSetting = ViewBindings.findChildViewById(rootView, id);
      if (mTvSetting == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_new_tips;
      BaseTextView tvSettingNewTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingNewTips == null) {
        break missingId;
      }

      return new AccountGroupFiveBinding((LinearLayout) rootView, ivSettingArrow, mTvSetting,
          rlSetting, tvSettingNewTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
