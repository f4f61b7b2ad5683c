/*
 * Gives typed access to the three child views of the item_message_notification_row layout, whose
 * root is a ConstraintLayout. inflate creates the view tree and passes its root to bind, which
 * finds each child by id. The binding is constructed only when all three exist, so the public
 * fields are never null afterwards.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardenor.basiclib.view.customtextview.FootnoteSemiboldTextView;
import com.gardenor.course.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageNotificationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivBtn;

  @NonNull
  public final ImageView ivSpeakerIcon;

  @NonNull
  public final FootnoteSemiboldTextView tvContent;

  private ItemMessageNotificationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivBtn, @NonNull ImageView ivSpeakerIcon,
      @NonNull FootnoteSemiboldTextView tvContent) {
    this.rootView = rootView;
    this.ivBtn = ivBtn;
    this.ivSpeakerIcon = ivSpeakerIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageNotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageNotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself, and parent, if given, only
    // supplies layout parameters. When attaching is requested it happens next, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message_notification_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageNotificationRowBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    missingId: {
      id = R.id.iv_btn;
      ShapeableImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_speaker_icon;
      ImageView ivSpeakerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeakerIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FootnoteSemiboldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemMessageNotificationRowBinding((ConstraintLayout) rootView, ivBtn, ivSpeakerIcon,
          tvContent);
    }
    // Resolves the first failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
