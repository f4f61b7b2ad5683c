/*
 * Binds the activity_situation_dialogue screen layout, a ConstraintLayout whose descendants
 * include a background cover image, a scrolling chat area, a header, and several bottom groups of
 * buttons, hints and indicators. Callers inflate it, or bind an already inflated root, and then
 * reach every view through a public final field instead of searching by id. bind checks each
 * required id in turn and throws on the first one absent, so a returned binding never holds a null
 * field. Field names are camelCase even where the layout id is snake_case, so a renamed id must be
 * changed in the matching lookup in bind.
 */
package com.gardenor.situationdialogue.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.situationdialogue.R;
import com.gardenor.situationdialogue.view.SituationDialogueBackgroundCoverImageView;

public final class SituationDialogueBinding implements ViewBinding {
  /**
   * Private and returned by getRoot as a ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own SituationDialogueBackgroundCoverImageView, so the layout must declare
   * that exact class (or a subclass) under this id for bind to succeed.
   */
  @NonNull
  public final SituationDialogueBackgroundCoverImageView bgImageView;

  @NonNull
  public final ConstraintLayout bottomActionHost;

  /**
   * Declared as plain View, so any widget class under this id satisfies the binding and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View bottomMaskView;

  @NonNull
  public final ImageView btnConfirm;

  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final ImageView btnFinalSubmit;

  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final ImageView btnReplay;

  @NonNull
  public final ImageView btnRetry;

  @NonNull
  public final ImageView btnStopRecord;

  @NonNull
  public final ImageView btnToggleTranslation;

  @NonNull
  public final LinearLayout chatContainer;

  /**
   * Typed as ScrollView; the layout's chat scroller must be a ScrollView or subclass, not another
   * scrolling container, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ScrollView chatScrollView;

  @NonNull
  public final LinearLayout confirmActionGroup;

  @NonNull
  public final LinearLayout finalSubmitActionGroup;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout idleActionGroup;

  @NonNull
  public final ConstraintLayout inputContainer;

  /**
   * A LottieAnimationView despite the iv prefix, so animation calls are available directly on this
   * field.
   */
  @NonNull
  public final LottieAnimationView ivRecordingIndicator;

  @NonNull
  public final ImageView ivScoreBadge;

  @NonNull
  public final ImageView ivTranslationTag;

  /**
   * Looked up under the snake_case id iv_triangle_yellow even though the field is camelCase.
   */
  @NonNull
  public final ImageView ivTriangleYellow;

  @NonNull
  public final ImageView ivUploadingLoading;

  @NonNull
  public final ConstraintLayout layoutTranslationIntro;

  @NonNull
  public final LinearLayout recordingActionGroup;

  @NonNull
  public final TextView tvBgLoading;

  @NonNull
  public final TextView tvConfirmHint;

  @NonNull
  public final TextView tvFinalSubmitHint;

  @NonNull
  public final TextView tvIdleStartHint;

  @NonNull
  public final TextView tvRecordingSpeaking;

  @NonNull
  public final TextView tvReplayHint;

  @NonNull
  public final TextView tvRetryHint;

  @NonNull
  public final TextView tvStopRecordHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Looked up under the snake_case id tv_translation_tips; the field name is not the id.
   */
  @NonNull
  public final TextView tvTranslationTips;

  @NonNull
  public final TextView tvUploadingHint;

  @NonNull
  public final LinearLayout uploadingActionGroup;

  /**
   * Private so instances exist only through bind, which passes one argument per field in the same
   * order as the field declarations.
   */
  private SituationDialogueBinding(@NonNull ConstraintLayout rootView,
      @NonNull SituationDialogueBackgroundCoverImageView bgImageView,
      @NonNull ConstraintLayout bottomActionHost, @NonNull View bottomMaskView,
      @NonNull ImageView btnConfirm, @NonNull ImageView btnEndCall,
      @NonNull ImageView btnFinalSubmit, @NonNull ImageView btnMic, @NonNull ImageView btnReplay,
      @NonNull ImageView btnRetry, @NonNull ImageView btnStopRecord,
      @NonNull ImageView btnToggleTranslation, @NonNull LinearLayout chatContainer,
      @NonNull ScrollView chatScrollView, @NonNull LinearLayout confirmActionGroup,
      @NonNull LinearLayout finalSubmitActionGroup, @NonNull ConstraintLayout headerLayout,
      @NonNull LinearLayout idleActionGroup, @NonNull ConstraintLayout inputContainer,
      @NonNull LottieAnimationView ivRecordingIndicator, @NonNull ImageView ivScoreBadge,
      @NonNull ImageView ivTranslationTag, @NonNull ImageView ivTriangleYellow,
      @NonNull ImageView ivUploadingLoading,
      @NonNull ConstraintLayout layoutTranslationIntro, @NonNull LinearLayout recordingActionGroup,
      @NonNull TextView tvBgLoading, @NonNull TextView tvConfirmHint,
      @NonNull TextView tvFinalSubmitHint, @NonNull TextView tvIdleStartHint,
      @NonNull TextView tvRecordingSpeaking, @NonNull TextView tvReplayHint,
      @NonNull TextView tvRetryHint, @NonNull TextView tvStopRecordHint, @NonNull TextView tvTitle,
      @NonNull TextView tvTranslationTips, @NonNull TextView tvUploadingHint,
      @NonNull LinearLayout uploadingActionGroup) {
    this.rootView = rootView;
    this.bgImageView = bgImageView;
    this.bottomActionHost = bottomActionHost;
    this.bottomMaskView = bottomMaskView;
    this.btnConfirm = btnConfirm;
    this.btnEndCall = btnEndCall;
    this.btnFinalSubmit = btnFinalSubmit;
    this.btnMic = btnMic;
    this.btnReplay = btnReplay;
    this.btnRetry = btnRetry;
    this.btnStopRecord = btnStopRecord;
    this.btnToggleTranslation = btnToggleTranslation;
    this.chatContainer = chatContainer;
    this.chatScrollView = chatScrollView;
    this.confirmActionGroup = confirmActionGroup;
    this.finalSubmitActionGroup = finalSubmitActionGroup;
    this.headerLayout = headerLayout;
    this.idleActionGroup = idleActionGroup;
    this.inputContainer = inputContainer;
    this.ivRecordingIndicator = ivRecordingIndicator;
    this.ivScoreBadge = ivScoreBadge;
    this.ivTranslationTag = ivTranslationTag;
    this.ivTriangleYellow = ivTriangleYellow;
    this.ivUploadingLoading = ivUploadingLoading;
    this.layoutTranslationIntro = layoutTranslationIntro;
    this.recordingActionGroup = recordingActionGroup;
    this.tvBgLoading = tvBgLoading;
    this.tvConfirmHint = tvConfirmHint;
    this.tvFinalSubmitHint = tvFinalSubmitHint;
    this.tvIdleStartHint = tvIdleStartHint;
    this.tvRecordingSpeaking = tvRecordingSpeaking;
    this.tvReplayHint = tvReplayHint;
    this.tvRetryHint = tvRetryHint;
    this.tvStopRecordHint = tvStopRecordHint;
    this.tvTitle = tvTitle;
    this.tvTranslationTips = tvTranslationTips;
    this.tvUploadingHint = tvUploadingHint;
    this.uploadingActionGroup = uploadingActionGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SituationDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SituationDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflate call itself; this keeps the returned root equal to
    // the layout's top ConstraintLayout, since inflating with attach on would return the parent
    // instead.
    View root = inflater.inflate(R.layout.activity_situation_dialogue, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView is invoked on
      // null and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SituationDialogueBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every required view is resolved in this one labeled block; any failed lookup breaks out with
    // id left at the id that failed, skipping the constructor.
    missingId: {
      id = R.id.bgImageView;
      // findChildViewById searches the root's descendants and its generic result is cast to the
      // declared type, so a view of the wrong class throws ClassCastException here instead of
      // being reported as missing.
      SituationDialogueBackgroundCoverImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.bottomActionHost;
      ConstraintLayout bottomActionHost = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionHost == null) {
        break missingId;
      }

      id = R.id.bottomMaskView;
      // No cast narrower than View is applied here, so this lookup can fail only by the id being
      // absent.
      View bottomMaskView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMaskView == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      ImageView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnEndCall;
      ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnFinalSubmit;
      ImageView btnFinalSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalSubmit == null) {
        break missingId;
      }

      id = R.id.btnMic;
      ImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = R.id.btnReplay;
      ImageView btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      ImageView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnStopRecord;
      ImageView btnStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnStopRecord == null) {
        break missingId;
      }

      id = R.id.btnToggleTranslation;
      ImageView btnToggleTranslation = ViewBindings.findChildViewById(rootView, id);
      if (btnToggleTranslation == null) {
        break missingId;
      }

      id = R.id.chatContainer;
      LinearLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.chatScrollView;
      // If the chat scroller were a different scrolling widget, this assignment would throw
      // ClassCastException, not the missing-view exception.
      ScrollView chatScrollView = ViewBindings.findChildViewById(rootView, id);
      if (chatScrollView == null) {
        break missingId;
      }

      id = R.id.confirmActionGroup;
      LinearLayout confirmActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (confirmActionGroup == null) {
        break missingId;
      }

      id = R.id.finalSubmitActionGroup;
      LinearLayout finalSubmitActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (finalSubmitActionGroup == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.idleActionGroup;
      LinearLayout idleActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (idleActionGroup == null) {
        break missingId;
      }

      id = R.id.inputContainer;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.ivRecordingIndicator;
      // Needs the layout to declare a LottieAnimationView under ivRecordingIndicator; a plain
      // ImageView there would fail the cast.
      LottieAnimationView ivRecordingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingIndicator == null) {
        break missingId;
      }

      id = R.id.ivScoreBadge;
      ImageView ivScoreBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBadge == null) {
        break missingId;
      }

      id = R.id.ivTranslationTag;
      ImageView ivTranslationTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslationTag == null) {
        break missingId;
      }

      // Uses the snake_case id; renaming it in the layout requires changing
      // R.id.iv_triangle_yellow here.
      id = R.id.iv_triangle_yellow;
      ImageView ivTriangleYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleYellow == null) {
        break missingId;
      }

      id = R.id.ivUploadingLoading;
      ImageView ivUploadingLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadingLoading == null) {
        break missingId;
      }

      id = R.id.layoutTranslationIntro;
      ConstraintLayout layoutTranslationIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslationIntro == null) {
        break missingId;
      }

      id = R.id.recordingActionGroup;
      LinearLayout recordingActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordingActionGroup == null) {
        break missingId;
      }

      id = R.id.tvBgLoading;
      TextView tvBgLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvBgLoading == null) {
        break missingId;
      }

      id = R.id.tvConfirmHint;
      TextView tvConfirmHint = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmHint == null) {
        break missingId;
      }

      id = R.id.tvFinalSubmitHint;
      TextView tvFinalSubmitHint = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalSubmitHint == null) {
        break missingId;
      }

      id = R.id.tvIdleStartHint;
      TextView tvIdleStartHint = ViewBindings.findChildViewById(rootView, id);
      if (tvIdleStartHint == null) {
        break missingId;
      }

      id = R.id.tvRecordingSpeaking;
      TextView tvRecordingSpeaking = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingSpeaking == null) {
        break missingId;
      }

      id = R.id.tvReplayHint;
      TextView tvReplayHint = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayHint == null) {
        break missingId;
      }

      id = R.id.tvRetryHint;
      TextView tvRetryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryHint == null) {
        break missingId;
      }

      id = R.id.tvStopRecordHint;
      TextView tvStopRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStopRecordHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Same snake_case rule as iv_triangle_yellow: the layout id is tv_translation_tips while the
      // field is tvTranslationTips.
      id = R.id.tv_translation_tips;
      TextView tvTranslationTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationTips == null) {
        break missingId;
      }

      id = R.id.tvUploadingHint;
      TextView tvUploadingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadingHint == null) {
        break missingId;
      }

      id = R.id.uploadingActionGroup;
      LinearLayout uploadingActionGroup = ViewBindings.findChildViewById(rootView, id);
      if (uploadingActionGroup == null) {
        break missingId;
      }

      // Reached only when all lookups returned views; the root is cast to ConstraintLayout, so a
      // different root type throws ClassCastException here.
      return new SituationDialogueBinding((ConstraintLayout) rootView, bgImageView,
          bottomActionHost, bottomMaskView, btnConfirm, btnEndCall, btnFinalSubmit, btnMic,
          btnReplay, btnRetry, btnStopRecord, btnToggleTranslation, chatContainer, chatScrollView,
          confirmActionGroup, finalSubmitActionGroup, headerLayout, idleActionGroup, inputContainer,
          ivRecordingIndicator, ivScoreBadge, ivTranslationTag, ivTriangleYellow, ivUploadingLoading,
          layoutTranslationIntro, recordingActionGroup, tvBgLoading, tvConfirmHint,
          tvFinalSubmitHint, tvIdleStartHint, tvRecordingSpeaking, tvReplayHint, tvRetryHint,
          tvStopRecordHint, tvTitle, tvTranslationTips, tvUploadingHint, uploadingActionGroup);
    }
    // Converts the failed id to package:type/entry form; for instance, if only btnMic were
    // missing, the lookups before it succeed and the message ends with id/btnMic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
