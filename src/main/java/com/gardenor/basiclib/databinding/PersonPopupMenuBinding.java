/*
 * Binds the person_popup_menu layout: a RelativeLayout root with a cancel button, a popup
 * container, camera and album rows, and two text views. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first absent one. The root is exposed both
 * through getRoot and as popRootLayout. The constructor's parameters are named after the layout
 * ids, but they are stored in fields with different names, so for example cancelButton comes from
 * bt_person_cancle.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class PersonPopupMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BaseButtonView cancelButton;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final RelativeLayout popRootLayout;

  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final BaseTextView cancelCourseText;

  @NonNull
  public final BaseTextView changeLesTypeText;

  /**
   * Parameter order must match the call in bind. Camera, root and album are all RelativeLayouts,
   * so reordering them would swap them without any compile error.
   */
  private PersonPopupMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull BaseButtonView btPersonCancle, @NonNull LinearLayout llPopup,
      @NonNull RelativeLayout rlPersonCamera, @NonNull RelativeLayout rlPopRoot,
      @NonNull RelativeLayout rlPsersonAlbum, @NonNull BaseTextView tvYiyueCancelCourse,
      @NonNull BaseTextView tvYiyueChangeLesType) {
    this.rootView = rootView;
    this.cancelButton = btPersonCancle;
    this.popupLayout = llPopup;
    this.cameraLayout = rlPersonCamera;
    this.popRootLayout = rlPopRoot;
    this.albumLayout = rlPsersonAlbum;
    this.cancelCourseText = tvYiyueCancelCourse;
    this.changeLesTypeText = tvYiyueChangeLesType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.person_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonPopupMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.bt_person_cancle;
      BaseButtonView btPersonCancle = ViewBindings.findChildViewById(rootView, id);
      if (btPersonCancle == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = ViewBindings.findChildViewById(rootView, id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.rl_person_camera;
      RelativeLayout rlPersonCamera = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonCamera == null) {
        break missingId;
      }

      // popRootLayout is the root view, not a child, so it is taken by cast, with no lookup and no
      // null check.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      id = R.id.rl_pserson_album;
      RelativeLayout rlPsersonAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlPsersonAlbum == null) {
        break missingId;
      }

      id = R.id.tv_yiyue_cancelCourse;
      BaseTextView tvYiyueCancelCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvYiyueCancelCourse == null) {
        break missingId;
      }

      id = R.id.tv_yiyue_changeLesType;
      BaseTextView tvYiyueChangeLesType = ViewBindings.findChildViewById(rootView, id);
      if (tvYiyueChangeLesType == null) {
        break missingId;
      }

      return new PersonPopupMenuBinding((RelativeLayout) rootView, btPersonCancle, llPopup,
          rlPersonCamera, rlPopRoot, rlPsersonAlbum, tvYiyueCancelCourse, tvYiyueChangeLesType);
    }
    // Because lookups run in a fixed order, the message names the earliest missing view, for
    // example rl_pserson_album when the camera row exists but the album row does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
