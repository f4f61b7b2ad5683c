/*
 * Binds the common_person_popup_menu layout to six child views under a RelativeLayout root: a
 * Button, a LinearLayout, two RelativeLayouts and two TextViews. inflate builds the tree and hands
 * it to bind, which looks each child up by id in a fixed order and calls the private constructor
 * only after all six are found. The fields are public and final, so the binding always refers to
 * the same views.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.raccoon.common.R;

public final class PersonPopupMenuBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout popup;

  @NonNull
  public final RelativeLayout cameraLayout;

  @NonNull
  public final RelativeLayout albumLayout;

  @NonNull
  public final TextView cancelCourseText;

  @NonNull
  public final TextView changeLessonTypeText;

  private PersonPopupMenuBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull LinearLayout popup, @NonNull RelativeLayout cameraLayout,
      @NonNull RelativeLayout albumLayout, @NonNull TextView cancelCourseText,
      @NonNull TextView changeLessonTypeText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.popup = popup;
    this.cameraLayout = cameraLayout;
    this.albumLayout = albumLayout;
    this.cancelCourseText = cancelCourseText;
    this.changeLessonTypeText = changeLessonTypeText;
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
    // parent only supplies layout params; the addView below does the attaching and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_person_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonPopupMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order here is the order of failure reporting: with ll_popup and rl_person_camera both
    // missing but bt_person_cancle present, the break after the ll_popup lookup leaves id on
    // ll_popup, so only that name appears in the message.
    missingId: {
      id = R.id.bt_person_cancle;
      Button cancelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      // Typed as LinearLayout; a view with this id of another type throws ClassCastException
      // instead of counting as missing.
      LinearLayout popup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.rl_person_camera;
      RelativeLayout cameraLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.rl_pserson_album;
      RelativeLayout albumLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (albumLayout == null) {
        break missingId;
      }

      id = R.id.tv_yiyue_cancelCourse;
      TextView cancelCourseText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelCourseText == null) {
        break missingId;
      }

      id = R.id.tv_yiyue_changeLesType;
      TextView changeLessonTypeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (changeLessonTypeText == null) {
        break missingId;
      }

      // Only reached with all six lookups non-null; a root that is not a RelativeLayout fails the
      // cast here.
      return new PersonPopupMenuBinding((RelativeLayout) rootView, cancelButton, popup, cameraLayout, albumLayout, cancelCourseText, changeLessonTypeText);
    }
    // getResourceName turns the numeric id back into its full package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
