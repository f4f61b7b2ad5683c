/*
 * View binding for the adapter_event_list item layout, with a RelativeLayout root holding an image
 * container and image, a divider line and two text views. inflate creates the item and hands its
 * root to bind. bind takes the root itself as eventAdapterRoot and looks up the five children in
 * order. It throws with the name of the first missing view, so a returned binding has no null
 * field.
 */
package com.gardenor.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.community.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterEventListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because the layout root carries this id.
   */
  @NonNull
  public final RelativeLayout eventAdapterRoot;

  @NonNull
  public final FrameLayout flIvContainer;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final View line;

  @NonNull
  public final BaseTextView textView;

  @NonNull
  public final BaseTextView tvNewActivity;

  private AdapterEventListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout eventAdapterRoot, @NonNull FrameLayout flIvContainer,
      @NonNull ImageView ivPic, @NonNull View line, @NonNull BaseTextView textView,
      @NonNull BaseTextView tvNewActivity) {
    this.rootView = rootView;
    this.eventAdapterRoot = eventAdapterRoot;
    this.flIvContainer = flIvContainer;
    this.ivPic = ivPic;
    this.line = line;
    this.textView = textView;
    this.tvNewActivity = tvNewActivity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The item is attached by hand when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEventListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken by cast and not by lookup, because the lookup helper searches only
      // rootView's children. This cast throws if the root isn't a RelativeLayout.
      RelativeLayout eventAdapterRoot = (RelativeLayout) rootView;

      // id is assigned before each lookup so the error path names the view that failed. Java
      // accepts reading id after the block because every break follows such an assignment.
      id = R.id.fl_iv_container;
      FrameLayout flIvContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flIvContainer == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.line;
      // This is kept as a plain View, so the divider can be any view type in the layout.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textView;
      BaseTextView textView = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_new_activity;
      BaseTextView tvNewActivity = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewActivity == null) {
        break missingId;
      }

      // Both rootView and eventAdapterRoot receive the same root object.
      return new AdapterEventListBinding((RelativeLayout) rootView, eventAdapterRoot, flIvContainer,
          ivPic, line, textView, tvNewActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
