/*
 * Wraps the picture-taking layout and exposes thirteen child views as typed fields: camera
 * controls, frame images, a rounded preview image, a rounded texture preview, a Lottie animation,
 * label texts, a nested picture container and two plain views. inflate builds the tree from
 * activity_take_picture and hands the root to bind. bind looks the children up in declaration
 * order and throws at the first one that is missing. The binding only stores references, so every
 * interaction with these views happens in the code that uses it.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.MyRoundImageView;
import com.gardenor.raccoon.common.view.RoundTextureView;

/**
 * The constructor is private, so instances come only from inflate or bind, and every field is
 * non-null once the binding exists.
 */
public final class TakePictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both camera buttons are typed as ImageView, so the layout's btn_switch_camera and
   * btn_take_picture must be ImageView or a subclass.
   */
  @NonNull
  public final ImageView switchCameraBtn;

  @NonNull
  public final ImageView takePictureBtn;

  /**
   * Typed as plain View although its id is iv_bg, so any view class under that id passes the
   * lookup. In contrast, iv_bg_frame must be an ImageView.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView bgFrameIcon;

  /**
   * Must be the custom MyRoundImageView class under iv_camera_preview, and a plain ImageView there
   * throws ClassCastException in bind.
   */
  @NonNull
  public final MyRoundImageView cameraPreview;

  @NonNull
  public final ImageView photoFrameIcon;

  @NonNull
  public final LottieAnimationView takePictureAnimation;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView takePictureText;

  /**
   * texture_preview also appears in the video layout, where it must be a CircleTextureView. In
   * this layout the same id must hold a RoundTextureView.
   */
  @NonNull
  public final RoundTextureView texturePreview;

  @NonNull
  public final View closeView;

  /**
   * A ConstraintLayout nested inside the root and separate from it, found by the id view_pic like
   * any other child.
   */
  @NonNull
  public final ConstraintLayout picView;

  @NonNull
  public final View topRightView;

  private TakePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView switchCameraBtn, @NonNull ImageView takePictureBtn, @NonNull View bgView,
      @NonNull ImageView bgFrameIcon, @NonNull MyRoundImageView cameraPreview,
      @NonNull ImageView photoFrameIcon, @NonNull LottieAnimationView takePictureAnimation,
      @NonNull TextView switchText, @NonNull TextView takePictureText,
      @NonNull RoundTextureView texturePreview, @NonNull View closeView,
      @NonNull ConstraintLayout picView, @NonNull View topRightView) {
    this.rootView = rootView;
    this.switchCameraBtn = switchCameraBtn;
    this.takePictureBtn = takePictureBtn;
    this.bgView = bgView;
    this.bgFrameIcon = bgFrameIcon;
    this.cameraPreview = cameraPreview;
    this.photoFrameIcon = photoFrameIcon;
    this.takePictureAnimation = takePictureAnimation;
    this.switchText = switchText;
    this.takePictureText = takePictureText;
    this.texturePreview = texturePreview;
    this.closeView = closeView;
    this.picView = picView;
    this.topRightView = topRightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to take effect in until a
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true the view is added
    // by hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Thirteen lookups run in field order. If both iv_bg and view_top_right are absent, the
    // message names iv_bg, because the later check is never reached.
    missingId: {
      id = R.id.btn_switch_camera;
      // findChildViewById searches only the descendants of rootView, and the generic result is
      // cast on assignment, so a wrong class fails with ClassCastException rather than being
      // reported as missing.
      ImageView switchCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraBtn == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      ImageView takePictureBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePictureBtn == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_bg_frame;
      ImageView bgFrameIcon = ViewBindings.findChildViewById(rootView, id);
      if (bgFrameIcon == null) {
        break missingId;
      }

      id = R.id.iv_camera_preview;
      MyRoundImageView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_photo_frame;
      ImageView photoFrameIcon = ViewBindings.findChildViewById(rootView, id);
      if (photoFrameIcon == null) {
        break missingId;
      }

      id = R.id.lottie_take_picture;
      LottieAnimationView takePictureAnimation = ViewBindings.findChildViewById(rootView, id);
      if (takePictureAnimation == null) {
        break missingId;
      }

      id = R.id.mTvSwitch;
      TextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.mTvTakePicture;
      TextView takePictureText = ViewBindings.findChildViewById(rootView, id);
      if (takePictureText == null) {
        break missingId;
      }

      id = R.id.texture_preview;
      // The rounded texture preview is checked after the text labels, so a missing label is
      // reported even when this view is also absent.
      RoundTextureView texturePreview = ViewBindings.findChildViewById(rootView, id);
      if (texturePreview == null) {
        break missingId;
      }

      id = R.id.view_close;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.view_pic;
      // picView is a child container, not the root, and its own type is checked here,
      // independently of the cast applied to rootView below.
      ConstraintLayout picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.view_top_right;
      View topRightView = ViewBindings.findChildViewById(rootView, id);
      if (topRightView == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen children are found. A non-ConstraintLayout root
      // therefore surfaces as ClassCastException, not as a missing-view error.
      return new TakePictureBinding((ConstraintLayout) rootView, switchCameraBtn, takePictureBtn,
          bgView, bgFrameIcon, cameraPreview, photoFrameIcon, takePictureAnimation, switchText,
          takePictureText, texturePreview, closeView, picView, topRightView);
    }
    // Reached with id set to the first absent child, whose resource name is then used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
