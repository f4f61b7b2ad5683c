/*
 * Binds the layout_library_round_item layout, a ConstraintLayout holding an image and a name
 * label. inflate builds the tree and passes the root to bind, which finds the two children by id.
 * bind returns the binding, or throws naming the first id it could not find. itemLayout is the
 * root itself, so it and getRoot refer to one object.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;

public final class LayoutLibraryRoundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pictureLibraryRoundIv;

  /**
   * Bound from the id picture_library_round_name_tv. The field name drops the tv suffix, so search
   * the layout for that id, not for the field name.
   */
  @NonNull
  public final TextView pictureLibraryRoundName;

  /**
   * Same object as rootView, obtained by a cast in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  private LayoutLibraryRoundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pictureLibraryRoundIv, @NonNull TextView pictureLibraryRoundName,
      @NonNull ConstraintLayout itemLayout) {
    this.rootView = rootView;
    this.pictureLibraryRoundIv = pictureLibraryRoundIv;
    this.pictureLibraryRoundName = pictureLibraryRoundName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLibraryRoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLibraryRoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root, not the parent, is returned; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_library_round_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLibraryRoundItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The image is checked before the name, so if both are missing the error names
    // picture_library_round_iv.
    missingId: {
      id = R.id.picture_library_round_iv;
      ImageView pictureLibraryRoundIv = ViewBindings.findChildViewById(rootView, id);
      if (pictureLibraryRoundIv == null) {
        break missingId;
      }

      id = R.id.picture_library_round_name_tv;
      TextView pictureLibraryRoundName = ViewBindings.findChildViewById(rootView, id);
      if (pictureLibraryRoundName == null) {
        break missingId;
      }

      // Cast only after both lookups succeed. A root that is not a ConstraintLayout therefore
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      return new LayoutLibraryRoundItemBinding((ConstraintLayout) rootView, pictureLibraryRoundIv,
          pictureLibraryRoundName, itemLayout);
    }
    // Gives a name such as package:id/picture_library_round_iv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
