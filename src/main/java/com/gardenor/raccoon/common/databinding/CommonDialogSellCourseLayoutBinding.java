/*
 * View binding for common_dialog_sell_course_layout, holding the dialog's Lottie background,
 * background image, close icon and open button. bind finds the four children by id in a fixed
 * order and builds the holder, or throws NullPointerException naming the first missing id. inflate
 * inflates detached and attaches the root to parent only on request.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.common.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Unlike ActivityBaseBinding, this root is a ConstraintLayout that is not also exposed as a field.
 */
public final class CommonDialogSellCourseLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView bgLottieView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final Button goToOpenButton;

  private CommonDialogSellCourseLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bgLottieView, @NonNull ImageView bgIv,
      @NonNull ImageView closeIv, @NonNull Button goToOpenButton) {
    this.rootView = rootView;
    this.bgLottieView = bgLottieView;
    this.bgIv = bgIv;
    this.closeIv = closeIv;
    this.goToOpenButton = goToOpenButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogSellCourseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogSellCourseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_sell_course_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogSellCourseLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    // id is updated before each lookup, so the break leaves it pointing at the missing view.
    missingId: {
      id = R.id.book_vip_bg_lottie;
      // Casting a null result is harmless, but a view with this id of another type throws
      // ClassCastException.
      LottieAnimationView bgLottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (bgLottieView == null) {
        break missingId;
      }

      id = R.id.sell_bg_iv;
      ImageView bgIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.sell_dialog_close_iv;
      ImageView closeIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.sell_dialog_go_to_open_btn;
      Button goToOpenButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (goToOpenButton == null) {
        break missingId;
      }

      // The root cast requires the view passed to bind to be a ConstraintLayout.
      return new CommonDialogSellCourseLayoutBinding((ConstraintLayout) rootView, bgLottieView, bgIv, closeIv,
          goToOpenButton);
    }
    // Reached only through a break; the resource name of the last id tried goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
