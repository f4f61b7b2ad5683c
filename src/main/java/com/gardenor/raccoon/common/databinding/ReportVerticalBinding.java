/*
 * Holds typed references to the views of the report_vertical_layout layout: a ConstraintLayout
 * root and twenty-two descendants. Among them are text, image and layout views, plus three views
 * from this module's own view package. inflate always goes through bind, and bind can also be
 * given an inflated root directly. bind checks each id in a fixed order, throws on the first one
 * absent, and otherwise builds the binding in one constructor call, so every field is non-null.
 * Unlike the lookups, the root is taken by cast alone. That makes getRoot and reportRoot two
 * references to the same view.
 */
package com.gardenor.raccoon.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.raccoon.common.R;
import com.gardenor.raccoon.common.view.RoundImageView;
import com.gardenor.raccoon.common.view.TagSelectView;
import com.gardenor.raccoon.common.view.image.DifferentCornerImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is never looked up by id, so it has no id requirement of its own.
   */
  @NonNull
  public final ConstraintLayout reportRoot;

  @NonNull
  public final ConstraintLayout layoutShare;

  @NonNull
  public final TextView tvCommonCoreWord;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final TextView bookStudyDayTv;

  @NonNull
  public final TextView bookUnitTv;

  @NonNull
  public final TextView bookValueTv;

  /**
   * Declared as DifferentCornerImageView rather than ImageView, so the layout must use that class
   * for report_vertical_cover_iv or the cast in bind fails.
   */
  @NonNull
  public final DifferentCornerImageView coverIv;

  @NonNull
  public final ConstraintLayout dayNameLayout;

  @NonNull
  public final TextView dayNameTv;

  @NonNull
  public final TextView dayUnitTv;

  @NonNull
  public final TextView dayValueTv;

  @NonNull
  public final TextView knowledgeNameTv;

  @NonNull
  public final TextView knowledgeUnitTv;

  @NonNull
  public final TextView knowledgeValueTv;

  @NonNull
  public final RoundImageView qrCodeIv;

  @NonNull
  public final TextView speakNameTv;

  @NonNull
  public final TextView speakUnitTv;

  @NonNull
  public final TextView speakValueTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The layout id is report_vertical_word_gv; the field name does not follow it, so searching the
   * layout for the field name finds nothing.
   */
  @NonNull
  public final TagSelectView wordTagView;

  @NonNull
  public final ConstraintLayout wordTmpLayout;

  @NonNull
  public final ImageView tmpBookIv;

  /**
   * Private, so bind is the only way to build a binding, and every argument has already passed a
   * null check there.
   */
  private ReportVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reportRoot, @NonNull ConstraintLayout layoutShare,
      @NonNull TextView tvCommonCoreWord, @NonNull TextView bookNameTv,
      @NonNull TextView bookStudyDayTv, @NonNull TextView bookUnitTv, @NonNull TextView bookValueTv,
      @NonNull DifferentCornerImageView coverIv, @NonNull ConstraintLayout dayNameLayout,
      @NonNull TextView dayNameTv, @NonNull TextView dayUnitTv, @NonNull TextView dayValueTv,
      @NonNull TextView knowledgeNameTv, @NonNull TextView knowledgeUnitTv,
      @NonNull TextView knowledgeValueTv, @NonNull RoundImageView qrCodeIv,
      @NonNull TextView speakNameTv, @NonNull TextView speakUnitTv, @NonNull TextView speakValueTv,
      @NonNull TextView titleTv, @NonNull TagSelectView wordTagView,
      @NonNull ConstraintLayout wordTmpLayout, @NonNull ImageView tmpBookIv) {
    this.rootView = rootView;
    this.reportRoot = reportRoot;
    this.layoutShare = layoutShare;
    this.tvCommonCoreWord = tvCommonCoreWord;
    this.bookNameTv = bookNameTv;
    this.bookStudyDayTv = bookStudyDayTv;
    this.bookUnitTv = bookUnitTv;
    this.bookValueTv = bookValueTv;
    this.coverIv = coverIv;
    this.dayNameLayout = dayNameLayout;
    this.dayNameTv = dayNameTv;
    this.dayUnitTv = dayUnitTv;
    this.dayValueTv = dayValueTv;
    this.knowledgeNameTv = knowledgeNameTv;
    this.knowledgeUnitTv = knowledgeUnitTv;
    this.knowledgeValueTv = knowledgeValueTv;
    this.qrCodeIv = qrCodeIv;
    this.speakNameTv = speakNameTv;
    this.speakUnitTv = speakUnitTv;
    this.speakValueTv = speakValueTv;
    this.titleTv = titleTv;
    this.wordTagView = wordTagView;
    this.wordTmpLayout = wordTmpLayout;
    this.tmpBookIv = tmpBookIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its layout_ attributes are dropped until the caller
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; parent is passed only so layout params can be
    // created. Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.report_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportVerticalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // The root is cast, not found, because findChildViewById looks only at views below rootView.
      // A root that is not a ConstraintLayout throws ClassCastException here, before any id is
      // checked.
      ConstraintLayout reportRoot = (ConstraintLayout) rootView;

      // Checks stop at the first null. If layout_share and report_vertical_title_tv are both
      // missing, only layout_share is named in the error, and a second run is needed to find the
      // next missing view.
      id = R.id.layout_share;
      ConstraintLayout layoutShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // This id is in camel case, unlike the report_vertical_ ids around it, so renaming in the
      // layout must match this exact spelling.
      id = R.id.mTvCommonCoreWord;
      TextView tvCommonCoreWord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommonCoreWord == null) {
        break missingId;
      }

      id = R.id.report_vertical_book_name_tv;
      TextView bookNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_book_study_day_tv;
      TextView bookStudyDayTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookStudyDayTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_book_unit_tv;
      TextView bookUnitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookUnitTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_book_value_tv;
      TextView bookValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bookValueTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_cover_iv;
      // A view found under this id but of another class throws ClassCastException rather than the
      // missing-view error.
      DifferentCornerImageView coverIv = (DifferentCornerImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.report_vertical_day_name_cl;
      ConstraintLayout dayNameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dayNameLayout == null) {
        break missingId;
      }

      id = R.id.report_vertical_day_name_tv;
      TextView dayNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayNameTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_day_unit_tv;
      TextView dayUnitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayUnitTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_day_value_tv;
      TextView dayValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dayValueTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_knowledge_name_tv;
      TextView knowledgeNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (knowledgeNameTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_knowledge_unit_tv;
      TextView knowledgeUnitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (knowledgeUnitTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_knowledge_value_tv;
      TextView knowledgeValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (knowledgeValueTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_qr_code_iv;
      // Cast to RoundImageView; the same type rule as for the cover applies.
      RoundImageView qrCodeIv = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.report_vertical_speak_name_tv;
      TextView speakNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakNameTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_speak_unit_tv;
      TextView speakUnitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakUnitTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_speak_value_tv;
      TextView speakValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (speakValueTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_title_tv;
      TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.report_vertical_word_gv;
      // Cast to TagSelectView; a plain view under this id fails with ClassCastException.
      TagSelectView wordTagView = (TagSelectView) ViewBindings.findChildViewById(rootView, id);
      if (wordTagView == null) {
        break missingId;
      }

      id = R.id.report_vertical_word_tmp;
      ConstraintLayout wordTmpLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (wordTmpLayout == null) {
        break missingId;
      }

      // The last check. Once it passes, all twenty-two lookups have returned non-null views.
      id = R.id.tmp_report_book_iv;
      ImageView tmpBookIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tmpBookIv == null) {
        break missingId;
      }

      // rootView is passed twice in effect, first cast again as the root and then as reportRoot,
      // so both fields hold one view.
      return new ReportVerticalBinding((ConstraintLayout) rootView, reportRoot, layoutShare,
          tvCommonCoreWord, bookNameTv, bookStudyDayTv, bookUnitTv, bookValueTv, coverIv,
          dayNameLayout, dayNameTv, dayUnitTv, dayValueTv, knowledgeNameTv, knowledgeUnitTv,
          knowledgeValueTv, qrCodeIv, speakNameTv, speakUnitTv, speakValueTv, titleTv, wordTagView,
          wordTmpLayout, tmpBookIv);
    }
    // Runs only after a break, when id holds the first missing id. getResourceName turns it into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
