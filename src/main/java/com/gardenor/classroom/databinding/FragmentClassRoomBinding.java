/*
 * Binds the fragment_class_room layout, whose root is a RelativeLayout, to typed fields. inflate
 * inflates the layout and passes the root to bind. bind treats the root itself as container and
 * looks up four more required views below it before calling the private constructor, and a missing
 * one aborts with an exception naming its id.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.baseclass.view.OpenClassAvatarView;
import com.gardenor.baseclass.view.SnackView;
import com.gardenor.classroom.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentClassRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind casts the root once for this field and again for the
   * constructor, so container and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final SnackView fragmentClassRoomSnack;

  @NonNull
  public final OpenClassAvatarView layoutAvatar;

  @NonNull
  public final RelativeLayout pdfLayout;

  @NonNull
  public final RelativeLayout rlQmFull;

  private FragmentClassRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull SnackView fragmentClassRoomSnack,
      @NonNull OpenClassAvatarView layoutAvatar, @NonNull RelativeLayout pdfLayout,
      @NonNull RelativeLayout rlQmFull) {
    this.rootView = rootView;
    this.container = container;
    this.fragmentClassRoomSnack = fragmentClassRoomSnack;
    this.layoutAvatar = layoutAvatar;
    this.pdfLayout = pdfLayout;
    this.rlQmFull = rlQmFull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClassRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is added after inflation, and
   * bind runs after that add.
   */
  @NonNull
  public static FragmentClassRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_class_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClassRoomBinding bind(@NonNull View rootView) {
    // The root needs no lookup and is cast first, so a root of another type fails here with
    // ClassCastException before any child is searched.
    RelativeLayout container = (RelativeLayout) rootView;

    // Views are looked up in turn; on a missing one, id holds its id for the error message.
    int id;
    missingId: {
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
      RelativeLayout pdfLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfLayout == null) {
        break missingId;
      }

      id = R.id.rl_qm_full;
      RelativeLayout rlQmFull = ViewBindings.findChildViewById(rootView, id);
      if (rlQmFull == null) {
        break missingId;
      }

      return new FragmentClassRoomBinding((RelativeLayout) rootView, container,
          fragmentClassRoomSnack, layoutAvatar, pdfLayout, rlQmFull);
    }
    // Reached only by a break. The message names the first missing id in lookup order, e.g.
    // pdf_layout when both pdf_layout and rl_qm_full are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
