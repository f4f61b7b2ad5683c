/*
 * Binds the layout_detection_loudspeaker layout to typed fields. The fields are two text views
 * used as No/Yes buttons, a nested ConstraintLayout, a Lottie animation view, and four text views
 * for the speaker tip, type, index and replay tip. inflate builds the tree and hands it to bind.
 * bind searches below the root for the eight required ids one by one. Only if all eight are found
 * does it return a binding over the ConstraintLayout root; otherwise it throws
 * NullPointerException naming the first id that was missing.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class DetectionLoudspeakerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTextView btnDetectionSpeakerNo;

  @NonNull
  public final BaseTextView btnDetectionSpeakerYes;

  /**
   * This is a ConstraintLayout below the root, separate from rootView, and it is found by id like
   * the other children.
   */
  @NonNull
  public final ConstraintLayout clSpeaker;

  /**
   * This is the Lottie animation view. The binding stores the reference only; it does not load or
   * play anything.
   */
  @NonNull
  public final LottieAnimationView lottieDetectionSpeaker;

  @NonNull
  public final BaseTextView tvDetectionSpeakerTip;

  @NonNull
  public final BaseTextView tvDetectionType;

  @NonNull
  public final BaseTextView tvIndex;

  @NonNull
  public final BaseTextView tvReplayTip;

  private DetectionLoudspeakerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTextView btnDetectionSpeakerNo, @NonNull BaseTextView btnDetectionSpeakerYes,
      @NonNull ConstraintLayout clSpeaker,
      @NonNull LottieAnimationView lottieDetectionSpeaker,
      @NonNull BaseTextView tvDetectionSpeakerTip, @NonNull BaseTextView tvDetectionType,
      @NonNull BaseTextView tvIndex, @NonNull BaseTextView tvReplayTip) {
    this.rootView = rootView;
    this.btnDetectionSpeakerNo = btnDetectionSpeakerNo;
    this.btnDetectionSpeakerYes = btnDetectionSpeakerYes;
    this.clSpeaker = clSpeaker;
    this.lottieDetectionSpeaker = lottieDetectionSpeaker;
    this.tvDetectionSpeakerTip = tvDetectionSpeakerTip;
    this.tvDetectionType = tvDetectionType;
    this.tvIndex = tvIndex;
    this.tvReplayTip = tvReplayTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetectionLoudspeakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionLoudspeakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params at this point. Attaching is done
    // separately so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.layout_detection_loudspeaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionLoudspeakerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in a fixed order, and the first null lookup leaves the block with id still
    // pointing at it.
    missingId: {
      id = R.id.btn_detection_speaker_no;
      BaseTextView btnDetectionSpeakerNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectionSpeakerNo == null) {
        break missingId;
      }

      id = R.id.btn_detection_speaker_yes;
      BaseTextView btnDetectionSpeakerYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectionSpeakerYes == null) {
        break missingId;
      }

      // The id cl_speaker must sit on a descendant of the root. If it were set on the root itself,
      // this search below the root would not find it.
      id = R.id.cl_speaker;
      ConstraintLayout clSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (clSpeaker == null) {
        break missingId;
      }

      id = R.id.lottie_detection_speaker;
      LottieAnimationView lottieDetectionSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (lottieDetectionSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_detection_speaker_tip;
      BaseTextView tvDetectionSpeakerTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionSpeakerTip == null) {
        break missingId;
      }

      id = R.id.tv_detection_type;
      BaseTextView tvDetectionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionType == null) {
        break missingId;
      }

      id = R.id.tv_index;
      BaseTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_replay_tip;
      BaseTextView tvReplayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTip == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The cast needs the root to be a
      // ConstraintLayout.
      return new DetectionLoudspeakerBinding((ConstraintLayout) rootView, btnDetectionSpeakerNo,
          btnDetectionSpeakerYes, clSpeaker, lottieDetectionSpeaker, tvDetectionSpeakerTip,
          tvDetectionType, tvIndex, tvReplayTip);
    }
    // Example: if only tv_replay_tip is absent, the first seven checks pass and the message names
    // that entry in the form package:id/tv_replay_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
