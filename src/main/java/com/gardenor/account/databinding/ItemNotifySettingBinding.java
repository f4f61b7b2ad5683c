/*
 * Gives typed access to one row built from the item_notify_setting layout: a title, a SwitchView
 * and two plain views. inflate builds the row and passes it to bind. bind checks the four children
 * by id in order and either returns a binding holding them or throws naming the first one missing.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.ielse.view.SwitchView;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 通知消息设置一条
 */
public final class ItemNotifySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View line2;

  @NonNull
  public final SwitchView sbItem;

  @NonNull
  public final BaseTextView tvTitle;

  @NonNull
  public final View vSwitchShadow;

  /**
   * Private, so a binding exists only after bind has found every child view.
   */
  private ItemNotifySettingBinding(@NonNull LinearLayout root, @NonNull View line2,
      @NonNull SwitchView sbItem, @NonNull BaseTextView tvTitle, @NonNull View vSwitchShadow) {
    this.root = root;
    this.line2 = line2;
    this.sbItem = sbItem;
    this.tvTitle = tvTitle;
    this.vSwitchShadow = vSwitchShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifySettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line2;
      // line2 and vSwitchShadow are typed as plain View, so any view type with these ids passes.
      // sbItem and tvTitle must be a SwitchView and a BaseTextView, or the assignment throws
      // ClassCastException.
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.sb_item;
      SwitchView sbItem = ViewBindings.findChildViewById(rootView, id);
      if (sbItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_switch_shadow;
      View vSwitchShadow = ViewBindings.findChildViewById(rootView, id);
      if (vSwitchShadow == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout fails here only after all four
      // lookups have succeeded.
      return new ItemNotifySettingBinding((LinearLayout) rootView, line2, sbItem, tvTitle,
          vSwitchShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
