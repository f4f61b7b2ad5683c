/*
 * Binds a RelativeLayout-rooted layout to six child views, among them a WheelView and two plain
 * Views. Both inflate methods end in bind, which looks up each id in turn and throws
 * NullPointerException naming the first missing one, so a constructed binding always has every
 * field non-null.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.wheel.WheelView;

public final class PersonSexPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from id mTvTitle, not an id called title; searches by id must use mTvTitle.
   */
  @NonNull
  public final BaseTextView title;

  @NonNull
  public final RelativeLayout rlSex;

  /**
   * Filled from id sex; the WheelView type is enforced when the found view is assigned, so another
   * widget under that id throws ClassCastException.
   */
  @NonNull
  public final WheelView sexWheel;

  @NonNull
  public final BaseTextView tvOk;

  /**
   * Plain View fields: only their presence is checked, never their widget type.
   */
  @NonNull
  public final View vCoverDown;

  @NonNull
  public final View vItemCover;

  private PersonSexPopupBinding(@NonNull RelativeLayout rootView, @NonNull BaseTextView title,
      @NonNull RelativeLayout rlSex, @NonNull WheelView sexWheel, @NonNull BaseTextView tvOk,
      @NonNull View vCoverDown, @NonNull View vItemCover) {
    this.rootView = rootView;
    this.title = title;
    this.rlSex = rlSex;
    this.sexWheel = sexWheel;
    this.tvOk = tvOk;
    this.vCoverDown = vCoverDown;
    this.vItemCover = vItemCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonSexPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonSexPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource named here fixes which ids bind expects; swapping it for another layout
    // requires the same six ids beneath a RelativeLayout root.
    View root = inflater.inflate(R.layout.person_sex_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonSexPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.mTvTitle;
      BaseTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.sex;
      WheelView sexWheel = ViewBindings.findChildViewById(rootView, id);
      if (sexWheel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BaseTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.v_cover_down;
      View vCoverDown = ViewBindings.findChildViewById(rootView, id);
      if (vCoverDown == null) {
        break missingId;
      }

      id = R.id.v_item_cover;
      View vItemCover = ViewBindings.findChildViewById(rootView, id);
      if (vItemCover == null) {
        break missingId;
      }

      // Argument order must follow the private constructor's parameters; title and tvOk share a
      // type, as do the two Views, so a swap within either pair would still compile.
      return new PersonSexPopupBinding((RelativeLayout) rootView, title, rlSex, sexWheel, tvOk,
          vCoverDown, vItemCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
