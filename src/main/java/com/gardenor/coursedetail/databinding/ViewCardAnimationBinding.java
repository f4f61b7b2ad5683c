/*
 * Binds the two card image views and the two LottieAnimationView instances of the
 * view_card_animation layout, under a FrameLayout root, to typed fields. inflate creates the
 * layout and passes it to bind, and bind also works on a view that was inflated elsewhere. All
 * four children must be present. bind looks them up in turn and throws a NullPointerException
 * naming the first id it misses, so an instance it returns holds no null view.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.coursedetail.R;

public final class ViewCardAnimationBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView afterLoadingAnim;

  @NonNull
  public final LottieAnimationView beforeLoadingAnim;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardFinished;

  private ViewCardAnimationBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView afterLoadingAnim,
      @NonNull LottieAnimationView beforeLoadingAnim, @NonNull ImageView ivCard,
      @NonNull ImageView ivCardFinished) {
    this.rootView = rootView;
    this.afterLoadingAnim = afterLoadingAnim;
    this.beforeLoadingAnim = beforeLoadingAnim;
    this.ivCard = ivCard;
    this.ivCardFinished = ivCardFinished;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is fixed whatever attachToParent says, so the returned view is always the
    // layout root and attaching happens only through addView.
    View root = inflater.inflate(R.layout.view_card_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardAnimationBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id left at that view's resource id, for example
    // R.id.iv_card if only iv_card is absent. The code after the block turns that id into the
    // error message.
    missingId: {
      id = R.id.after_loading_anim;
      LottieAnimationView afterLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (afterLoadingAnim == null) {
        break missingId;
      }

      id = R.id.before_loading_anim;
      LottieAnimationView beforeLoadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (beforeLoadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_finished;
      ImageView ivCardFinished = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFinished == null) {
        break missingId;
      }

      return new ViewCardAnimationBinding((FrameLayout) rootView, afterLoadingAnim,
          beforeLoadingAnim, ivCard, ivCardFinished);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
