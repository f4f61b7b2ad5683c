/*
 * Binds the layout_setting_view layout, a ConstraintLayout root with sixteen required child views:
 * text views, containers, two OpenCloseSwitchButton instances and one plain view. inflate builds
 * the tree and defers to bind. bind looks the children up one by one and stops at the first
 * missing id. If all sixteen exist, bind casts the root and passes everything to the private
 * constructor, and the public final fields then expose each view directly. The class keeps no
 * state beyond these references.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.OpenCloseSwitchButton;

public final class LayoutSettingViewBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout. getRoot returns this same object
   * rather than a copy or a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAutoFlipPage;

  @NonNull
  public final TextView tvSettingAiAudio;

  @NonNull
  public final ConstraintLayout openAutoAiAudioCl;

  @NonNull
  public final OpenCloseSwitchButton openAutoAiAudioSb;

  @NonNull
  public final ConstraintLayout openAutoFlipPageCl;

  @NonNull
  public final OpenCloseSwitchButton openAutoFlipPageSb;

  @NonNull
  public final ConstraintLayout setPopRightPart;

  @NonNull
  public final ConstraintLayout settingEvaluateScoreCl;

  @NonNull
  public final TextView settingEvaluateScoreIconTv;

  @NonNull
  public final TextView settingEvaluateScoreTv;

  @NonNull
  public final ConstraintLayout settingEvaluateStarCl;

  @NonNull
  public final TextView settingEvaluateStarIconTv;

  @NonNull
  public final TextView settingEvaluateStarTv;

  @NonNull
  public final View settingPopBgView;

  @NonNull
  public final TextView tvCommonSettingEvaluateScoreEx;

  @NonNull
  public final TextView tvCommonSettingEvaluateStarEx;

  /**
   * The parameter list holds many values of the same type: several TextViews and several
   * ConstraintLayouts. Swapping two arguments in the call from bind would still compile but would
   * wire fields to the wrong views. The argument order must therefore match this signature
   * exactly.
   */
  private LayoutSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAutoFlipPage, @NonNull TextView tvSettingAiAudio,
      @NonNull ConstraintLayout openAutoAiAudioCl, @NonNull OpenCloseSwitchButton openAutoAiAudioSb,
      @NonNull ConstraintLayout openAutoFlipPageCl,
      @NonNull OpenCloseSwitchButton openAutoFlipPageSb, @NonNull ConstraintLayout setPopRightPart,
      @NonNull ConstraintLayout settingEvaluateScoreCl,
      @NonNull TextView settingEvaluateScoreIconTv, @NonNull TextView settingEvaluateScoreTv,
      @NonNull ConstraintLayout settingEvaluateStarCl, @NonNull TextView settingEvaluateStarIconTv,
      @NonNull TextView settingEvaluateStarTv, @NonNull View settingPopBgView,
      @NonNull TextView tvCommonSettingEvaluateScoreEx,
      @NonNull TextView tvCommonSettingEvaluateStarEx) {
    this.rootView = rootView;
    this.tvAutoFlipPage = tvAutoFlipPage;
    this.tvSettingAiAudio = tvSettingAiAudio;
    this.openAutoAiAudioCl = openAutoAiAudioCl;
    this.openAutoAiAudioSb = openAutoAiAudioSb;
    this.openAutoFlipPageCl = openAutoFlipPageCl;
    this.openAutoFlipPageSb = openAutoFlipPageSb;
    this.setPopRightPart = setPopRightPart;
    this.settingEvaluateScoreCl = settingEvaluateScoreCl;
    this.settingEvaluateScoreIconTv = settingEvaluateScoreIconTv;
    this.settingEvaluateScoreTv = settingEvaluateScoreTv;
    this.settingEvaluateStarCl = settingEvaluateStarCl;
    this.settingEvaluateStarIconTv = settingEvaluateStarIconTv;
    this.settingEvaluateStarTv = settingEvaluateStarTv;
    this.settingPopBgView = settingPopBgView;
    this.tvCommonSettingEvaluateScoreEx = tvCommonSettingEvaluateScoreEx;
    this.tvCommonSettingEvaluateStarEx = tvCommonSettingEvaluateStarEx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container. The caller must
    // provide them when it attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done separately below. Calling
    // with attachToParent true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_setting_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingViewBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so when the labelled block is left by break it identifies
    // the view that was missing. The lookups run in the order written. If both
    // open_auto_ai_audio_sb (fourth) and setting_pop_bg_view (fourteenth) are absent, the
    // exception names open_auto_ai_audio_sb.
    int id;
    missingId: {
      // The field drops the mTv prefix of its id: mTvAutoFlipPage binds to tvAutoFlipPage, and
      // mTvSettingAiAudio to tvSettingAiAudio. Searching the layout for the field name will not
      // find the id.
      id = R.id.mTvAutoFlipPage;
      TextView tvAutoFlipPage = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoFlipPage == null) {
        break missingId;
      }

      id = R.id.mTvSettingAiAudio;
      TextView tvSettingAiAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingAiAudio == null) {
        break missingId;
      }

      id = R.id.open_auto_ai_audio_cl;
      ConstraintLayout openAutoAiAudioCl = ViewBindings.findChildViewById(rootView, id);
      if (openAutoAiAudioCl == null) {
        break missingId;
      }

      id = R.id.open_auto_ai_audio_sb;
      // The lookup returns a generic view type, which is then assigned to OpenCloseSwitchButton. A
      // view of another class under this id throws ClassCastException at this line instead of the
      // missing-view exception.
      OpenCloseSwitchButton openAutoAiAudioSb = ViewBindings.findChildViewById(rootView, id);
      if (openAutoAiAudioSb == null) {
        break missingId;
      }

      id = R.id.open_auto_flip_page_cl;
      ConstraintLayout openAutoFlipPageCl = ViewBindings.findChildViewById(rootView, id);
      if (openAutoFlipPageCl == null) {
        break missingId;
      }

      id = R.id.open_auto_flip_page_sb;
      OpenCloseSwitchButton openAutoFlipPageSb = ViewBindings.findChildViewById(rootView, id);
      if (openAutoFlipPageSb == null) {
        break missingId;
      }

      id = R.id.set_pop_right_part;
      ConstraintLayout setPopRightPart = ViewBindings.findChildViewById(rootView, id);
      if (setPopRightPart == null) {
        break missingId;
      }

      id = R.id.setting_evaluate_score_cl;
      ConstraintLayout settingEvaluateScoreCl = ViewBindings.findChildViewById(rootView, id);
      if (settingEvaluateScoreCl == null) {
        break missingId;
      }

      id = R.id.setting_evaluate_score_icon_tv;
      TextView settingEvaluateScoreIconTv = ViewBindings.findChildViewById(rootView, id);
      if (settingEvaluateScoreIconTv == null) {
        break missingId;
      }

      id = R.id.setting_evaluate_score_tv;
      TextView settingEvaluateScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (settingEvaluateScoreTv == null) {
        break missingId;
      }

      id = R.id.setting_evaluate_star_cl;
      ConstraintLayout settingEvaluateStarCl = ViewBindings.findChildViewById(rootView, id);
      if (settingEvaluateStarCl == null) {
        break missingId;
      }

      id = R.id.setting_evaluate_star_icon_tv;
      TextView settingEvaluateStarIconTv = ViewBindings.findChildViewById(rootView, id);
      if (settingEvaluateStarIconTv == null) {
        break missingId;
      }

      id = R.id.setting_evaluate_star_tv;
      TextView settingEvaluateStarTv = ViewBindings.findChildViewById(rootView, id);
      if (settingEvaluateStarTv == null) {
        break missingId;
      }

      id = R.id.setting_pop_bg_view;
      // This field is typed as plain View, so any view class under setting_pop_bg_view satisfies
      // it. Only its absence can fail this step.
      View settingPopBgView = ViewBindings.findChildViewById(rootView, id);
      if (settingPopBgView == null) {
        break missingId;
      }

      id = R.id.tv_common_setting_evaluate_score_ex;
      TextView tvCommonSettingEvaluateScoreEx = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSettingEvaluateScoreEx == null) {
        break missingId;
      }

      id = R.id.tv_common_setting_evaluate_star_ex;
      TextView tvCommonSettingEvaluateStarEx = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonSettingEvaluateStarEx == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all sixteen lookups have passed. A
      // root of another type therefore fails with ClassCastException rather than the missing-view
      // message.
      return new LayoutSettingViewBinding((ConstraintLayout) rootView, tvAutoFlipPage,
          tvSettingAiAudio, openAutoAiAudioCl, openAutoAiAudioSb, openAutoFlipPageCl,
          openAutoFlipPageSb, setPopRightPart, settingEvaluateScoreCl, settingEvaluateScoreIconTv,
          settingEvaluateScoreTv, settingEvaluateStarCl, settingEvaluateStarIconTv,
          settingEvaluateStarTv, settingPopBgView, tvCommonSettingEvaluateScoreEx,
          tvCommonSettingEvaluateStarEx);
    }
    // Reached only by a break, so id holds the first missing view's id. getResourceName turns it
    // into readable package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
