/*
 * Wraps the activity_1v1 layout's views in one object, with a nested binding for the included
 * video block. Both inflate methods end in bind, and callers can also pass an existing tree to
 * bind directly. bind checks each required id in field order and builds the object only when every
 * lookup succeeds, so a held instance never has a null view field. Otherwise it throws a
 * NullPointerException that names the id that failed.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.youthclass.R;

public final class Activity1v1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseButtonView btnAcCall;

  @NonNull
  public final SnackView fragmentClassRoomSnack;

  @NonNull
  public final OpenClassAvatarView layoutAvatar;

  @NonNull
  public final FrameLayout pdfLayout;

  @NonNull
  public final FrameLayout rootContainer;

  /**
   * Holds a binding of the included video layout, not a View; its own fields give the two
   * ClassVideoView children.
   */
  @NonNull
  public final Activity1v1VideoBinding teaVideo;

  private Activity1v1Binding(@NonNull FrameLayout rootView, @NonNull BaseButtonView btnAcCall,
      @NonNull SnackView fragmentClassRoomSnack, @NonNull OpenClassAvatarView layoutAvatar,
      @NonNull FrameLayout pdfLayout, @NonNull FrameLayout rootContainer,
      @NonNull Activity1v1VideoBinding teaVideo) {
    this.rootView = rootView;
    this.btnAcCall = btnAcCall;
    this.fragmentClassRoomSnack = fragmentClassRoomSnack;
    this.layoutAvatar = layoutAvatar;
    this.pdfLayout = pdfLayout;
    this.rootContainer = rootContainer;
    this.teaVideo = teaVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity1v1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity1v1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters here and the single addView below does the attaching; with attachToParent true
    // the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_1v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity1v1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ac_call;
      BaseButtonView btnAcCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAcCall == null) {
        break missingId;
      }

      id = R.id.fragment_class_room_snack;
      SnackView fragmentClassRoomSnack = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClassRoomSnack == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      OpenClassAvatarView layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.pdf_layout;
      FrameLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      // The root itself serves as the container: findChildViewById searches only the root's
      // children, so the root is cast rather than looked up, and a root that is not a FrameLayout
      // throws ClassCastException here.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.yy_tea_video;
      View teaVideo = ViewBindings.findChildViewById(rootView, id);
      if (teaVideo == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception, naming stu_1v1_video or
      // tea_1v1_video, even though the yy_tea_video check just passed.
      Activity1v1VideoBinding binding_teaVideo = Activity1v1VideoBinding.bind(teaVideo);

      return new Activity1v1Binding((FrameLayout) rootView, btnAcCall, fragmentClassRoomSnack,
          layoutAvatar, pdfLayout, rootContainer, binding_teaVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
