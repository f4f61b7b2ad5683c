/*
 * Binds the view_image_countdown_card layout. Its ConstraintLayout root holds a card image and a
 * countdown made of hour, minute and second texts, two separator texts, a label, a background
 * image and two inner ConstraintLayouts. inflate builds the tree and calls bind. bind resolves ten
 * child ids in order and fails on the first absent one, reporting its resource name. The root is
 * exposed twice: through getRoot and through imageCardRoot.
 */
package com.gardenor.basiclib.databinding;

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

import com.gardenor.basiclib.R;

public final class ImageCountdownCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and also stored in imageCardRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView countdownBackground;

  @NonNull
  public final ConstraintLayout countdownContainer;

  @NonNull
  public final TextView countdownHours;

  @NonNull
  public final TextView countdownLabel;

  @NonNull
  public final TextView countdownMinutes;

  @NonNull
  public final TextView countdownSeconds;

  @NonNull
  public final TextView countdownSeparatorHours;

  @NonNull
  public final TextView countdownSeparatorMinutes;

  /**
   * Same object as rootView, not a separate child: bind casts the root rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout imageCardRoot;

  @NonNull
  public final ConstraintLayout llCountdown;

  /**
   * Private; only bind calls this, after every lookup has returned a view.
   */
  private ImageCountdownCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cardImage, @NonNull ImageView countdownBackground,
      @NonNull ConstraintLayout countdownContainer, @NonNull TextView countdownHours,
      @NonNull TextView countdownLabel, @NonNull TextView countdownMinutes,
      @NonNull TextView countdownSeconds, @NonNull TextView countdownSeparatorHours,
      @NonNull TextView countdownSeparatorMinutes, @NonNull ConstraintLayout imageCardRoot,
      @NonNull ConstraintLayout llCountdown) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.countdownBackground = countdownBackground;
    this.countdownContainer = countdownContainer;
    this.countdownHours = countdownHours;
    this.countdownLabel = countdownLabel;
    this.countdownMinutes = countdownMinutes;
    this.countdownSeconds = countdownSeconds;
    this.countdownSeparatorHours = countdownSeparatorHours;
    this.countdownSeparatorMinutes = countdownSeparatorMinutes;
    this.imageCardRoot = imageCardRoot;
    this.llCountdown = llCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCountdownCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and then calls addView itself, so bind always receives the
   * inflated root and never the parent. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ImageCountdownCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_image_countdown_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. If countdown_hours and ll_countdown are both absent,
   * countdown_hours is checked first and its name appears in the message. The root must be a
   * ConstraintLayout for the casts to succeed.
   */
  @NonNull
  public static ImageCountdownCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.countdown_background;
      ImageView countdownBackground = ViewBindings.findChildViewById(rootView, id);
      if (countdownBackground == null) {
        break missingId;
      }

      id = R.id.countdown_container;
      ConstraintLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.countdown_hours;
      TextView countdownHours = ViewBindings.findChildViewById(rootView, id);
      if (countdownHours == null) {
        break missingId;
      }

      id = R.id.countdown_label;
      TextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.countdown_minutes;
      TextView countdownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (countdownMinutes == null) {
        break missingId;
      }

      id = R.id.countdown_seconds;
      TextView countdownSeconds = ViewBindings.findChildViewById(rootView, id);
      if (countdownSeconds == null) {
        break missingId;
      }

      id = R.id.countdown_separator_hours;
      TextView countdownSeparatorHours = ViewBindings.findChildViewById(rootView, id);
      if (countdownSeparatorHours == null) {
        break missingId;
      }

      id = R.id.countdown_separator_minutes;
      TextView countdownSeparatorMinutes = ViewBindings.findChildViewById(rootView, id);
      if (countdownSeparatorMinutes == null) {
        break missingId;
      }

      // Taken from the root by a cast, because findChildViewById never returns the root itself.
      // This step cannot fail, so it leaves id unchanged and has no break.
      ConstraintLayout imageCardRoot = (ConstraintLayout) rootView;
      id = R.id.ll_countdown;
      ConstraintLayout llCountdown = ViewBindings.findChildViewById(rootView, id);
      if (llCountdown == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts give the same reference, so imageCardRoot
      // and getRoot() are the same view.
      return new ImageCountdownCardBinding((ConstraintLayout) rootView, cardImage,
          countdownBackground, countdownContainer, countdownHours, countdownLabel, countdownMinutes,
          countdownSeconds, countdownSeparatorHours, countdownSeparatorMinutes, imageCardRoot,
          llCountdown);
    }
    // Reached only by a break; id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
