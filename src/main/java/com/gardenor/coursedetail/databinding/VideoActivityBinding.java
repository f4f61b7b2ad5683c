/*
 * Holds fifteen public view references plus the private RelativeLayout root for a layout
 * containing a SurfaceView, a SeekBar, a Lottie loading animation, play, back and share images,
 * time and tip labels, several LinearLayouts and a ViewStub. inflate builds the tree and passes it
 * to bind. bind walks the children in a fixed order, stopping at the first missing one with a
 * NullPointerException naming its id. The root is held twice: as rootView behind getRoot and as
 * the public rootLayout, both the same object.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

/**
 * This class contains references to the views in this layout.
 */
public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LottieAnimationView loadingAnim;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView leftBackImage;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout videoLeftLayout;

  @NonNull
  public final SeekBar progressBar;

  /**
   * Not looked up by id; bind assigns the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final com.gardenor.basiclib.view.BaseTextView maxTimeText;

  @NonNull
  public final com.gardenor.basiclib.view.BaseTextView progressTimeText;

  @NonNull
  public final com.gardenor.basiclib.view.BaseTextView tipsText;

  @NonNull
  public final com.gardenor.basiclib.view.BaseTextView leftBackText;

  @NonNull
  public final SurfaceView videoSurface;

  /**
   * Refers to the stub itself. Once inflated, a ViewStub removes itself from the tree, so the
   * inflated content has to be taken from the view that the stub's inflate call returns.
   */
  @NonNull
  public final ViewStub rewindStub;

  private VideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shareImage,
      @NonNull LottieAnimationView loadingAnim, @NonNull ImageView playImage,
      @NonNull ImageView leftBackImage, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout videoLeftLayout, @NonNull SeekBar progressBar,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout tipsLayout,
      @NonNull com.gardenor.basiclib.view.BaseTextView maxTimeText,
      @NonNull com.gardenor.basiclib.view.BaseTextView progressTimeText,
      @NonNull com.gardenor.basiclib.view.BaseTextView tipsText,
      @NonNull com.gardenor.basiclib.view.BaseTextView leftBackText,
      @NonNull SurfaceView videoSurface, @NonNull ViewStub rewindStub) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.loadingAnim = loadingAnim;
    this.playImage = playImage;
    this.leftBackImage = leftBackImage;
    this.bottomLayout = bottomLayout;
    this.videoLeftLayout = videoLeftLayout;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tipsLayout = tipsLayout;
    this.maxTimeText = maxTimeText;
    this.progressTimeText = progressTimeText;
    this.tipsText = tipsText;
    this.leftBackText = leftBackText;
    this.videoSurface = videoSurface;
    this.rewindStub = rewindStub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which leaves the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root rather than parent.
    // attachToParent true requires a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.im_share;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns the first match in child order if an id repeats.
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.iv_loading_anim;
      LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.iv_video_left_back;
      ImageView leftBackImage = ViewBindings.findChildViewById(rootView, id);
      if (leftBackImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_left;
      LinearLayout videoLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLeftLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast sits between lookups but changes no id, so a later failure, such as a
      // missing tips_views, still reports the right id.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tips_views;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_max_time;
      BaseTextView maxTimeText = ViewBindings.findChildViewById(rootView, id);
      if (maxTimeText == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      BaseTextView progressTimeText = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeText == null) {
        break missingId;
      }

      id = R.id.tv_tipsview;
      BaseTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_video_left_back;
      BaseTextView leftBackText = ViewBindings.findChildViewById(rootView, id);
      if (leftBackText == null) {
        break missingId;
      }

      id = R.id.video_surfaceview;
      SurfaceView videoSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoSurface == null) {
        break missingId;
      }

      id = R.id.vstub_course_rewind;
      // The stub is found by its own id, so this lookup only succeeds while the stub is still in
      // the tree, that is, before it has been inflated.
      ViewStub rewindStub = ViewBindings.findChildViewById(rootView, id);
      if (rewindStub == null) {
        break missingId;
      }

      return new VideoActivityBinding((RelativeLayout) rootView, shareImage, loadingAnim, playImage,
          leftBackImage, bottomLayout, videoLeftLayout, progressBar, rootLayout, tipsLayout,
          maxTimeText, progressTimeText, tipsText, leftBackText, videoSurface, rewindStub);
    }
    // If id is left at R.id.vstub_course_rewind, for example, the message ends with that id's
    // package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
