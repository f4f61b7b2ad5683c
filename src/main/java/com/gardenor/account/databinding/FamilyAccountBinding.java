/*
 * Gives typed access to the item_family_account row: an avatar frame, an avatar image, a check
 * icon and a name label, all inside a LinearLayout root. inflate builds the row and passes it to
 * bind, which resolves the four child ids in order and throws on the first one that is absent. The
 * result exposes the children as public fields and the root through getRoot.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.account.R;
import com.gardenor.basiclib.view.customtextview.Caption1MediumTextView;
import com.gardenor.basiclib.widget.image.WebImageView;

public final class FamilyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final WebImageView avatarImage;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final Caption1MediumTextView nameText;

  private FamilyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout avatarLayout, @NonNull WebImageView avatarImage,
      @NonNull ImageView checkIcon, @NonNull Caption1MediumTextView nameText) {
    this.root = rootView;
    this.avatarLayout = avatarLayout;
    this.avatarImage = avatarImage;
    this.checkIcon = checkIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FamilyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the row root; if a parent is given, it is
    // used only for layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_account, parent, false);
    // parent must not be null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to the error below.
    int id;
    // Lookup order is fl_family_avatar, iv_family_avatar, iv_family_check, tv_family_name. For
    // example, with both the check icon and the name missing, only iv_family_check appears in the
    // error.
    missingId: {
      id = R.id.fl_family_avatar;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.iv_family_avatar;
      WebImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv_family_check;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      Caption1MediumTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FamilyAccountBinding((LinearLayout) rootView, avatarLayout, avatarImage,
          checkIcon, nameText);
    }
    // Resolves the failing id to its resource name so the NullPointerException message identifies
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
