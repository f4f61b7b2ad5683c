/*
 * Binds the fragment_open_class_mic layout to two ImageViews and two plain View fields. The
 * inflate overloads create the tree and delegate to bind. bind checks the four children in order
 * and throws a NullPointerException naming the first one that is missing, so a constructed binding
 * never has a null field.
 */
package com.gardenor.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.classroom.R;

public final class OpenClassMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView micAvatar;

  /**
   * Typed as plain View, so any view class under iv_mic_inner_anim is accepted. The same holds for
   * micOuterAnim; callers that need a subclass's methods must cast the field themselves.
   */
  @NonNull
  public final View micInnerAnim;

  @NonNull
  public final View micOuterAnim;

  @NonNull
  public final ImageView openMic;

  private OpenClassMicBinding(@NonNull RelativeLayout root, @NonNull ImageView micAvatar,
      @NonNull View micInnerAnim, @NonNull View micOuterAnim, @NonNull ImageView openMic) {
    this.root = root;
    this.micAvatar = micAvatar;
    this.micInnerAnim = micInnerAnim;
    this.micOuterAnim = micOuterAnim;
    this.openMic = openMic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static OpenClassMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenClassMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params; the root is added to parent only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_open_class_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenClassMicBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run avatar, inner animation, outer animation, then open mic. For example, if only
    // iv_open_mic is missing, the first three succeed and the message names iv_open_mic.
    missingId: {
      id = R.id.iv_mic_avatar;
      ImageView micAvatar = ViewBindings.findChildViewById(rootView, id);
      if (micAvatar == null) {
        break missingId;
      }

      id = R.id.iv_mic_inner_anim;
      View micInnerAnim = ViewBindings.findChildViewById(rootView, id);
      if (micInnerAnim == null) {
        break missingId;
      }

      id = R.id.iv_mic_outer_anim;
      View micOuterAnim = ViewBindings.findChildViewById(rootView, id);
      if (micOuterAnim == null) {
        break missingId;
      }

      id = R.id.iv_open_mic;
      ImageView openMic = ViewBindings.findChildViewById(rootView, id);
      if (openMic == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws after all four views have been
      // found.
      return new OpenClassMicBinding((RelativeLayout) rootView, micAvatar, micInnerAnim,
          micOuterAnim, openMic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
