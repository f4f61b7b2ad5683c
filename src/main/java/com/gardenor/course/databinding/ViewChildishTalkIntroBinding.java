/*
 * Binds the childish-talk intro layout, a ConstraintLayout root, to typed fields for a module
 * header, an inner card, a main image, title and description text, an arrow, three avatar images
 * and the barrier that positions them. inflate creates the tree and passes it to bind. bind
 * resolves eleven children by ID in a fixed order. It returns a binding only when every one of
 * them is found. Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package com.gardenor.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;

public final class ViewChildishTalkIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrierAvatars is a ConstraintLayout Barrier, a helper that is itself a View in the hierarchy,
   * so it is found and null-checked like any other child.
   */
  @NonNull
  public final Barrier barrierAvatars;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ShapeableImageView ivAvatarFirst;

  @NonNull
  public final ShapeableImageView ivAvatarSecond;

  @NonNull
  public final ShapeableImageView ivAvatarThird;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final BaseTextView tvDescription;

  @NonNull
  public final BaseTextView tvModuleMore;

  @NonNull
  public final BaseTextView tvModuleName;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * The parameter barrieravatars differs in case from the field barrierAvatars. The other
   * parameters map one-to-one to fields of the same name.
   */
  private ViewChildishTalkIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrieravatars, @NonNull ConstraintLayout clCard, @NonNull ImageView ivArrow,
      @NonNull ShapeableImageView ivAvatarFirst, @NonNull ShapeableImageView ivAvatarSecond,
      @NonNull ShapeableImageView ivAvatarThird, @NonNull ShapeableImageView ivImage,
      @NonNull BaseTextView tvDescription, @NonNull BaseTextView tvModuleMore,
      @NonNull BaseTextView tvModuleName, @NonNull BaseTextView tvTitle) {
    this.rootView = rootView;
    this.barrierAvatars = barrieravatars;
    this.clCard = clCard;
    this.ivArrow = ivArrow;
    this.ivAvatarFirst = ivAvatarFirst;
    this.ivAvatarSecond = ivAvatarSecond;
    this.ivAvatarThird = ivAvatarThird;
    this.ivImage = ivImage;
    this.tvDescription = tvDescription;
    this.tvModuleMore = tvModuleMore;
    this.tvModuleName = tvModuleName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildishTalkIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildishTalkIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, while parent still supplies
    // layout params. The root is then added by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_childish_talk_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildishTalkIntroBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that failed.
    // The order is barrier_avatars, cl_card, iv_arrow, the three avatars, iv_image,
    // tv_description, tv_module_more, tv_module_name, tv_title.
    missingId: {
      id = R.id.barrier_avatars;
      Barrier barrierAvatars = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvatars == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // All three avatar views are required. If only iv_avatar_third is absent, the first two
      // succeed and the exception names iv_avatar_third.
      id = R.id.iv_avatar_first;
      ShapeableImageView ivAvatarFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFirst == null) {
        break missingId;
      }

      id = R.id.iv_avatar_second;
      ShapeableImageView ivAvatarSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarSecond == null) {
        break missingId;
      }

      id = R.id.iv_avatar_third;
      ShapeableImageView ivAvatarThird = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThird == null) {
        break missingId;
      }

      // iv_image is typed as ShapeableImageView, like the avatars, whereas iv_arrow above is a
      // plain ImageView. A layout change must keep those types, or the generic lookup's result no
      // longer matches the declared type.
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_description;
      BaseTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_module_more;
      BaseTextView tvModuleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleMore == null) {
        break missingId;
      }

      id = R.id.tv_module_name;
      BaseTextView tvModuleName = ViewBindings.findChildViewById(rootView, id);
      if (tvModuleName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BaseTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child lookup has succeeded.
      return new ViewChildishTalkIntroBinding((ConstraintLayout) rootView, barrierAvatars, clCard,
          ivArrow, ivAvatarFirst, ivAvatarSecond, ivAvatarThird, ivImage, tvDescription,
          tvModuleMore, tvModuleName, tvTitle);
    }
    // getResourceName converts the numeric ID into its full resource name, so the message names
    // the layout ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
