/*
 * Wraps one inflated right-hand classroom panel so its child views can be used as typed fields
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind; both paths end in bind. bind looks up every
 * required child under the root and constructs the binding only if all of them exist, otherwise it
 * throws naming the first missing ID. Once built, the binding holds fixed references; it never
 * looks views up again, so views added or replaced later are not reflected.
 */
package com.gardenor.cocosclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.cocosclass.R;
import com.gardenor.cocosclass.view.YouthClassToolsView;

public final class ViewYouthclassRightBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; clRightArea points to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout blitzStuvideoContainer;

  @NonNull
  public final RelativeLayout blitzSurfaceContainer;

  /**
   * The same instance as rootView, because bind casts the root itself instead of searching for a
   * child with this ID.
   */
  @NonNull
  public final ConstraintLayout clRightArea;

  @NonNull
  public final FrameLayout flStuInfoview;

  @NonNull
  public final ImageView imCloseStu;

  @NonNull
  public final ImageView imStuVoice;

  @NonNull
  public final ImageView imTeaVoice;

  /**
   * Declared as a plain View, so only View members are available without a cast.
   */
  @NonNull
  public final View layerLargeVideo;

  @NonNull
  public final LinearLayout llFullscreenTools;

  @NonNull
  public final LinearLayout llTools;

  @NonNull
  public final LinearLayout llToolsH5;

  @NonNull
  public final ImageButton mIBtRotate;

  /**
   * Eraser and pencil controls use the custom YouthClassToolsView type, so callers get its own API
   * directly from these fields.
   */
  @NonNull
  public final YouthClassToolsView rlEraser;

  @NonNull
  public final YouthClassToolsView rlPencil;

  @NonNull
  public final RelativeLayout rlStuVideoView;

  @NonNull
  public final RelativeLayout rlTeaVideoView;

  @NonNull
  public final BaseTextView tvHelp;

  @NonNull
  public final BaseTextView tvInformation;

  @NonNull
  public final BaseTextView tvLoading;

  @NonNull
  public final BaseTextView tvStuName;

  @NonNull
  public final BaseTextView tvStuWallOn;

  @NonNull
  public final BaseTextView tvTeaName;

  @NonNull
  public final BaseTextView tvTeaVideoStatus;

  @NonNull
  public final BaseTextView tvTeaWallOn;

  @NonNull
  public final RelativeLayout videoStuContainer;

  @NonNull
  public final RelativeLayout videoTeaContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ViewYouthclassRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout blitzStuvideoContainer, @NonNull RelativeLayout blitzSurfaceContainer,
      @NonNull ConstraintLayout clRightArea, @NonNull FrameLayout flStuInfoview,
      @NonNull ImageView imCloseStu, @NonNull ImageView imStuVoice, @NonNull ImageView imTeaVoice,
      @NonNull View layerLargeVideo, @NonNull LinearLayout llFullscreenTools,
      @NonNull LinearLayout llTools, @NonNull LinearLayout llToolsH5, @NonNull ImageButton mIBtRotate,
      @NonNull YouthClassToolsView rlEraser, @NonNull YouthClassToolsView rlPencil,
      @NonNull RelativeLayout rlStuVideoView, @NonNull RelativeLayout rlTeaVideoView,
      @NonNull BaseTextView tvHelp, @NonNull BaseTextView tvInformation,
      @NonNull BaseTextView tvLoading, @NonNull BaseTextView tvStuName,
      @NonNull BaseTextView tvStuWallOn, @NonNull BaseTextView tvTeaName,
      @NonNull BaseTextView tvTeaVideoStatus, @NonNull BaseTextView tvTeaWallOn,
      @NonNull RelativeLayout videoStuContainer, @NonNull RelativeLayout videoTeaContainer) {
    this.rootView = rootView;
    this.blitzStuvideoContainer = blitzStuvideoContainer;
    this.blitzSurfaceContainer = blitzSurfaceContainer;
    this.clRightArea = clRightArea;
    this.flStuInfoview = flStuInfoview;
    this.imCloseStu = imCloseStu;
    this.imStuVoice = imStuVoice;
    this.imTeaVoice = imTeaVoice;
    this.layerLargeVideo = layerLargeVideo;
    this.llFullscreenTools = llFullscreenTools;
    this.llTools = llTools;
    this.llToolsH5 = llToolsH5;
    this.mIBtRotate = mIBtRotate;
    this.rlEraser = rlEraser;
    this.rlPencil = rlPencil;
    this.rlStuVideoView = rlStuVideoView;
    this.rlTeaVideoView = rlTeaVideoView;
    this.tvHelp = tvHelp;
    this.tvInformation = tvInformation;
    this.tvLoading = tvLoading;
    this.tvStuName = tvStuName;
    this.tvStuWallOn = tvStuWallOn;
    this.tvTeaName = tvTeaName;
    this.tvTeaVideoStatus = tvTeaVideoStatus;
    this.tvTeaWallOn = tvTeaWallOn;
    this.videoStuContainer = videoStuContainer;
    this.videoTeaContainer = videoTeaContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, giving callers a narrower type than the View declared by
    // the ViewBinding interface.
    return rootView;
  }

  @NonNull
  public static ViewYouthclassRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root element's layout parameters against a
    // container, so the caller must supply parameters when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewYouthclassRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // which is what bind needs; the parent is still used to build fitting layout parameters.
    View root = inflater.inflate(R.layout.view_youthclass_right, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; a true attachToParent therefore requires a
      // non-null parent.
      parent.addView(root);
    }
    // Both inflate overloads finish here, so the missing-view check in bind applies to them too.
    return bind(root);
  }

  @NonNull
  public static ViewYouthclassRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after the block, avoiding a
    // separate throw for each view.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID that was
      // not found.
      id = R.id.blitz_stuvideo_container;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view has
      // this ID.
      RelativeLayout blitzStuvideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (blitzStuvideoContainer == null) {
        break missingId;
      }

      id = R.id.blitz_surface_container;
      RelativeLayout blitzSurfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (blitzSurfaceContainer == null) {
        break missingId;
      }

      // No lookup is needed here; if the root is not a ConstraintLayout, this cast throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clRightArea = (ConstraintLayout) rootView;

      id = R.id.fl_stu_infoview;
      FrameLayout flStuInfoview = ViewBindings.findChildViewById(rootView, id);
      if (flStuInfoview == null) {
        break missingId;
      }

      id = R.id.im_close_stu;
      ImageView imCloseStu = ViewBindings.findChildViewById(rootView, id);
      if (imCloseStu == null) {
        break missingId;
      }

      id = R.id.im_stu_voice;
      ImageView imStuVoice = ViewBindings.findChildViewById(rootView, id);
      if (imStuVoice == null) {
        break missingId;
      }

      id = R.id.im_tea_voice;
      ImageView imTeaVoice = ViewBindings.findChildViewById(rootView, id);
      if (imTeaVoice == null) {
        break missingId;
      }

      id = R.id.layer_large_video;
      View layerLargeVideo = ViewBindings.findChildViewById(rootView, id);
      if (layerLargeVideo == null) {
        break missingId;
      }

      id = R.id.ll_fullscreen_tools;
      LinearLayout llFullscreenTools = ViewBindings.findChildViewById(rootView, id);
      if (llFullscreenTools == null) {
        break missingId;
      }

      id = R.id.ll_tools;
      LinearLayout llTools = ViewBindings.findChildViewById(rootView, id);
      if (llTools == null) {
        break missingId;
      }

      id = R.id.ll_tools_h5;
      LinearLayout llToolsH5 = ViewBindings.findChildViewById(rootView, id);
      if (llToolsH5 == null) {
        break missingId;
      }

      id = R.id.mIBtRotate;
      ImageButton mIBtRotate = ViewBindings.findChildViewById(rootView, id);
      if (mIBtRotate == null) {
        break missingId;
      }

      id = R.id.rl_eraser;
      YouthClassToolsView rlEraser = ViewBindings.findChildViewById(rootView, id);
      if (rlEraser == null) {
        break missingId;
      }

      id = R.id.rl_pencil;
      YouthClassToolsView rlPencil = ViewBindings.findChildViewById(rootView, id);
      if (rlPencil == null) {
        break missingId;
      }

      id = R.id.rl_stu_video_view;
      RelativeLayout rlStuVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rlStuVideoView == null) {
        break missingId;
      }

      id = R.id.rl_tea_video_view;
      RelativeLayout rlTeaVideoView = ViewBindings.findChildViewById(rootView, id);
      if (rlTeaVideoView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      BaseTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_information;
      BaseTextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      BaseTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_stu_name;
      BaseTextView tvStuName = ViewBindings.findChildViewById(rootView, id);
      if (tvStuName == null) {
        break missingId;
      }

      id = R.id.tv_stu_wall_on;
      BaseTextView tvStuWallOn = ViewBindings.findChildViewById(rootView, id);
      if (tvStuWallOn == null) {
        break missingId;
      }

      id = R.id.tv_tea_name;
      BaseTextView tvTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaName == null) {
        break missingId;
      }

      id = R.id.tv_tea_video_status;
      BaseTextView tvTeaVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_tea_wall_on;
      BaseTextView tvTeaWallOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTeaWallOn == null) {
        break missingId;
      }

      id = R.id.video_stu_container;
      RelativeLayout videoStuContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoStuContainer == null) {
        break missingId;
      }

      id = R.id.video_tea_container;
      RelativeLayout videoTeaContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoTeaContainer == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast again for the rootView argument,
      // so rootView and clRightArea are identical.
      return new ViewYouthclassRightBinding((ConstraintLayout) rootView, blitzStuvideoContainer,
          blitzSurfaceContainer, clRightArea, flStuInfoview, imCloseStu, imStuVoice, imTeaVoice,
          layerLargeVideo, llFullscreenTools, llTools, llToolsH5, mIBtRotate, rlEraser, rlPencil,
          rlStuVideoView, rlTeaVideoView, tvHelp, tvInformation, tvLoading, tvStuName, tvStuWallOn,
          tvTeaName, tvTeaVideoStatus, tvTeaWallOn, videoStuContainer, videoTeaContainer);
    }
    // Reached only through a break; getResourceName turns the failed integer ID into its resource
    // name, in the form package:type/entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, so callers catching other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
