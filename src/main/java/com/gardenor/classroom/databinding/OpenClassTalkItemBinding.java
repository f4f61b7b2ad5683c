/*
 * Binds the item_open_class_talk layout to two ImageViews, text views and a container field. bind
 * looks up six children by id. container is not looked up: it is the root itself cast to
 * RelativeLayout, so container and getRoot return the same object. The first missing child ends
 * binding with a NullPointerException naming its id.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.classroom.R;

public final class OpenClassTalkItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as root. bind assigns it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BaseTextView teacherLevel;

  @NonNull
  public final BaseTextView sender;

  /**
   * A plain TextView, so tv_text only needs to be a TextView or a subclass, unlike the
   * BaseTextView fields.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final BaseTextView time;

  private OpenClassTalkItemBinding(@NonNull RelativeLayout root, @NonNull ImageView listImage,
      @NonNull ImageView icon, @NonNull RelativeLayout container,
      @NonNull BaseTextView teacherLevel, @NonNull BaseTextView sender, @NonNull TextView text,
      @NonNull BaseTextView time) {
    this.root = root;
    this.listImage = listImage;
    this.icon = icon;
    this.container = container;
    this.teacherLevel = teacherLevel;
    this.sender = sender;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassTalkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassTalkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_class_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassTalkItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.img_list;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // This cast runs after img_list and iv_icon are found, so a missing icon is still reported
      // as a missing view. A root that is not a RelativeLayout, with both present, fails here with
      // a ClassCastException before the text views are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_level_teacher;
      BaseTextView teacherLevel = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevel == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      BaseTextView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The tv_time id also appears in the rec item layout. Each binding searches only below its
      // own root, so the two never pick up each other's view.
      id = R.id.tv_time;
      BaseTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as container.
      return new OpenClassTalkItemBinding((RelativeLayout) rootView, listImage, icon, container,
          teacherLevel, sender, text, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
