/*
 * Binds the views of the layout_cocos_classroom_video_avatar layout to typed fields, so callers
 * reach each child without their own findViewById calls. Control runs from either inflate overload
 * into bind, which looks up thirteen required children by id under the given root and passes them,
 * with the root, to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id. The resulting object only holds final
 * references and keeps no other state.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.cocosclass.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every field is guaranteed non-null once an object exists.
 */
public final class LayoutCocosClassroomVideoAvatarBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field, since bind passes one
   * view into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCameraClose;

  @NonNull
  public final ImageView imgCloseCamera;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgRotate;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ImageView imgTeaNoEnter;

  @NonNull
  public final LinearLayout llytStarZone;

  @NonNull
  public final CardView mCardViewVideo;

  @NonNull
  public final FrameLayout mLayoutVideoContainer;

  @NonNull
  public final RelativeLayout rlytBottom;

  /**
   * Duplicates rootView as a public typed field; both references point to the view passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtCloseTip;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStar;

  private LayoutCocosClassroomVideoAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCameraClose, @NonNull ImageView imgCloseCamera,
      @NonNull ImageView imgMic, @NonNull ImageView imgRotate, @NonNull ImageView imgStar,
      @NonNull ImageView imgTeaNoEnter, @NonNull LinearLayout llytStarZone,
      @NonNull CardView mCardViewVideo, @NonNull FrameLayout mLayoutVideoContainer,
      @NonNull RelativeLayout rlytBottom, @NonNull ConstraintLayout root,
      @NonNull TextView txtCloseTip, @NonNull TextView txtName, @NonNull TextView txtStar) {
    this.rootView = rootView;
    this.imgCameraClose = imgCameraClose;
    this.imgCloseCamera = imgCloseCamera;
    this.imgMic = imgMic;
    this.imgRotate = imgRotate;
    this.imgStar = imgStar;
    this.imgTeaNoEnter = imgTeaNoEnter;
    this.llytStarZone = llytStarZone;
    this.mCardViewVideo = mCardViewVideo;
    this.mLayoutVideoContainer = mLayoutVideoContainer;
    this.rlytBottom = rlytBottom;
    this.root = root;
    this.txtCloseTip = txtCloseTip;
    this.txtName = txtName;
    this.txtStar = txtStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCocosClassroomVideoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCocosClassroomVideoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent, which bind needs; passing the parent still lets the inflater build matching layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_cocos_classroom_video_avatar, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCocosClassroomVideoAvatarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw after it; only the path where all
    // thirteen lookups succeed reaches the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so if both imgMic and txtName
      // were absent the error would name only imgMic's id.
      id = R.id.imgCameraClose;
      ImageView imgCameraClose = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraClose == null) {
        break missingId;
      }

      id = R.id.imgCloseCamera;
      ImageView imgCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseCamera == null) {
        break missingId;
      }

      id = R.id.imgMic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.imgRotate;
      ImageView imgRotate = ViewBindings.findChildViewById(rootView, id);
      if (imgRotate == null) {
        break missingId;
      }

      id = R.id.imgStar;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case, so renaming either side
      // has to keep this pairing in step.
      id = R.id.img_tea_no_enter;
      ImageView imgTeaNoEnter = ViewBindings.findChildViewById(rootView, id);
      if (imgTeaNoEnter == null) {
        break missingId;
      }

      id = R.id.llytStarZone;
      LinearLayout llytStarZone = ViewBindings.findChildViewById(rootView, id);
      if (llytStarZone == null) {
        break missingId;
      }

      id = R.id.mCardViewVideo;
      CardView mCardViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (mCardViewVideo == null) {
        break missingId;
      }

      id = R.id.mLayoutVideoContainer;
      FrameLayout mLayoutVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLayoutVideoContainer == null) {
        break missingId;
      }

      id = R.id.rlytBottom;
      RelativeLayout rlytBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlytBottom == null) {
        break missingId;
      }

      // This cast throws ClassCastException before the three text lookups if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtCloseTip;
      TextView txtCloseTip = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseTip == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtStar;
      TextView txtStar = ViewBindings.findChildViewById(rootView, id);
      if (txtStar == null) {
        break missingId;
      }

      // Receives rootView cast a second time and root from the cast above, so getRoot and the root
      // field hold the same view.
      return new LayoutCocosClassroomVideoAvatarBinding((ConstraintLayout) rootView, imgCameraClose,
          imgCloseCamera, imgMic, imgRotate, imgStar, imgTeaNoEnter, llytStarZone, mCardViewVideo,
          mLayoutVideoContainer, rlytBottom, root, txtCloseTip, txtName, txtStar);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable in crash logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
