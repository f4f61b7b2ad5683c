/*
 * Wraps the fragment_continue_tea layout, whose root must be a LinearLayout, with six typed child
 * references: two buttons, one WebImageView and three text views. Instances come only from bind,
 * reached directly or through either inflate overload. A caller holding an instance can therefore
 * use every field without null checks.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;

public final class FragmentContinueTeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButtonView btnNotSure;

  @NonNull
  public final BaseButtonView btnSure;

  @NonNull
  public final WebImageView imTeaAvatar;

  @NonNull
  public final BaseTextView tvDesc;

  @NonNull
  public final BaseTextView tvName;

  @NonNull
  public final BaseTextView tvTitle;

  private FragmentContinueTeaBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButtonView btnNotSure, @NonNull BaseButtonView btnSure,
      @NonNull WebImageView imTeaAvatar, @NonNull BaseTextView tvDesc, @NonNull BaseTextView tvName,
      @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.btnNotSure = btnNotSure;
    this.btnSure = btnSure;
    this.imTeaAvatar = imTeaAvatar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContinueTeaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes are not turned into
    // layout parameters; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContinueTeaBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the returned view the inflated root
    // rather than the parent, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_continue_tea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContinueTeaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A missing view never makes bind return null: the break skips construction and falls through
    // to the throw after the block.
    missingId: {
      id = R.id.btn_not_sure;
      BaseButtonView btnNotSure = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSure == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      BaseButtonView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.im_tea_avatar;
      WebImageView imTeaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imTeaAvatar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BaseTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      BaseTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six locals are non-null at this point, which matches the @NonNull contract of the
      // fields.
      return new FragmentContinueTeaBinding((LinearLayout) rootView, btnNotSure, btnSure,
          imTeaAvatar, tvDesc, tvName, tvTitle);
    }
    // For example, if btn_sure is absent, id still holds R.id.btn_sure and the message ends in
    // id/btn_sure; getResourceName itself throws Resources.NotFoundException if the id cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
