/*
 * Binds the read report layout, exposing its ConstraintLayout root and thirty required descendants
 * as public final fields. Among them are text views, two Lottie animation views, a ScrollView, a
 * RoundImageView, a TagSelectView and a MultipleStatusView. Both inflate overloads create the tree
 * from activity_read_report_layout and pass its root to bind, the only path to the private
 * constructor. bind checks the ids one at a time in alphabetical order of their names. It either
 * returns a fully populated instance or throws naming the first id it did not find.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;
import com.gardenor.raccoon.common.view.MultipleStatusView;
import com.gardenor.raccoon.common.view.RoundImageView;
import com.gardenor.raccoon.common.view.TagSelectView;

/**
 * Holds nothing but view references. Binding a freshly inflated tree yields a new instance rather
 * than updating this one.
 */
public final class ReadReportBinding implements ViewBinding {
  /**
   * The same view getRoot returns; bind casts it, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bookCloseIv;

  @NonNull
  public final ImageView keyWordTitleIv;

  @NonNull
  public final TextView keyWordTitleTv;

  @NonNull
  public final TextView reportBookNameTv;

  /**
   * Bound from R.id.report_book_scrollview, which has no underscore inside scrollview, unlike the
   * field's camel case. Keep that exact id when editing the layout.
   */
  @NonNull
  public final ScrollView reportBookScrollView;

  @NonNull
  public final TextView reportBookUnitTv;

  @NonNull
  public final TextView reportBookValueTv;

  @NonNull
  public final RoundImageView reportCoverIv;

  @NonNull
  public final TextView reportDayNameTv;

  @NonNull
  public final TextView reportDayUnitTv;

  @NonNull
  public final TextView reportDayValueTv;

  @NonNull
  public final TextView reportDefeatPeopleTv;

  /**
   * One of two LottieAnimationView fields. Both must be present in the layout, because bind treats
   * every listed id as required.
   */
  @NonNull
  public final LottieAnimationView reportFireworksLottie;

  @NonNull
  public final LottieAnimationView reportGunBarrelLottie;

  @NonNull
  public final TextView reportKnowledgeNameTv;

  @NonNull
  public final TextView reportKnowledgeUnitTv;

  @NonNull
  public final TextView reportKnowledgeValueTv;

  @NonNull
  public final TextView reportLeftNameTv;

  @NonNull
  public final ConstraintLayout reportLeftRootCl;

  @NonNull
  public final ImageView reportPlayIv;

  @NonNull
  public final LinearLayout reportRightBottomPartLl;

  @NonNull
  public final ConstraintLayout reportRightRootCl;

  /**
   * Declared as android.widget.Space. The element with id report_right_root_cl_guid must be that
   * platform class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space reportRightRootClGuid;

  @NonNull
  public final TextView reportShareReportTv;

  @NonNull
  public final TextView reportSpeakNameTv;

  @NonNull
  public final TextView reportSpeakUnitTv;

  @NonNull
  public final TextView reportSpeakValueTv;

  @NonNull
  public final ImageView reportTmpLinkIv;

  /**
   * Typed as TagSelectView; the element with id report_word_gv must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final TagSelectView reportWordGv;

  /**
   * Bound from status_content_msv, an id name the settlement page binding also uses. Each binding
   * resolves it only within its own root.
   */
  @NonNull
  public final MultipleStatusView statusContentMsv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument list at the end of bind. Swapping two parameters
   * of the same type, such as two TextViews, would compile and bind the wrong views.
   */
  private ReadReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bookCloseIv,
      @NonNull ImageView keyWordTitleIv, @NonNull TextView keyWordTitleTv,
      @NonNull TextView reportBookNameTv, @NonNull ScrollView reportBookScrollView,
      @NonNull TextView reportBookUnitTv, @NonNull TextView reportBookValueTv,
      @NonNull RoundImageView reportCoverIv, @NonNull TextView reportDayNameTv,
      @NonNull TextView reportDayUnitTv, @NonNull TextView reportDayValueTv,
      @NonNull TextView reportDefeatPeopleTv, @NonNull LottieAnimationView reportFireworksLottie,
      @NonNull LottieAnimationView reportGunBarrelLottie, @NonNull TextView reportKnowledgeNameTv,
      @NonNull TextView reportKnowledgeUnitTv, @NonNull TextView reportKnowledgeValueTv,
      @NonNull TextView reportLeftNameTv, @NonNull ConstraintLayout reportLeftRootCl,
      @NonNull ImageView reportPlayIv, @NonNull LinearLayout reportRightBottomPartLl,
      @NonNull ConstraintLayout reportRightRootCl, @NonNull Space reportRightRootClGuid,
      @NonNull TextView reportShareReportTv, @NonNull TextView reportSpeakNameTv,
      @NonNull TextView reportSpeakUnitTv, @NonNull TextView reportSpeakValueTv,
      @NonNull ImageView reportTmpLinkIv, @NonNull TagSelectView reportWordGv,
      @NonNull MultipleStatusView statusContentMsv) {
    this.rootView = rootView;
    this.bookCloseIv = bookCloseIv;
    this.keyWordTitleIv = keyWordTitleIv;
    this.keyWordTitleTv = keyWordTitleTv;
    this.reportBookNameTv = reportBookNameTv;
    this.reportBookScrollView = reportBookScrollView;
    this.reportBookUnitTv = reportBookUnitTv;
    this.reportBookValueTv = reportBookValueTv;
    this.reportCoverIv = reportCoverIv;
    this.reportDayNameTv = reportDayNameTv;
    this.reportDayUnitTv = reportDayUnitTv;
    this.reportDayValueTv = reportDayValueTv;
    this.reportDefeatPeopleTv = reportDefeatPeopleTv;
    this.reportFireworksLottie = reportFireworksLottie;
    this.reportGunBarrelLottie = reportGunBarrelLottie;
    this.reportKnowledgeNameTv = reportKnowledgeNameTv;
    this.reportKnowledgeUnitTv = reportKnowledgeUnitTv;
    this.reportKnowledgeValueTv = reportKnowledgeValueTv;
    this.reportLeftNameTv = reportLeftNameTv;
    this.reportLeftRootCl = reportLeftRootCl;
    this.reportPlayIv = reportPlayIv;
    this.reportRightBottomPartLl = reportRightBottomPartLl;
    this.reportRightRootCl = reportRightRootCl;
    this.reportRightRootClGuid = reportRightRootClGuid;
    this.reportShareReportTv = reportShareReportTv;
    this.reportSpeakNameTv = reportSpeakNameTv;
    this.reportSpeakUnitTv = reportSpeakUnitTv;
    this.reportSpeakValueTv = reportSpeakValueTv;
    this.reportTmpLinkIv = reportTmpLinkIv;
    this.reportWordGv = reportWordGv;
    this.statusContentMsv = statusContentMsv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root's layout_ attributes produce no layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching is left to the check
    // below because an inflater told to attach returns the parent, and bind needs the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_read_report_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since the view is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On each failed lookup the break leaves the block with id still set to the id just tried. The
    // code after the block thus knows which view was missing without a separate variable per view.
    missingId: {
      id = R.id.book_close_iv;
      ImageView bookCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (bookCloseIv == null) {
        break missingId;
      }

      id = R.id.key_word_title_iv;
      ImageView keyWordTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (keyWordTitleIv == null) {
        break missingId;
      }

      id = R.id.key_word_title_tv;
      TextView keyWordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (keyWordTitleTv == null) {
        break missingId;
      }

      id = R.id.report_book_name_tv;
      TextView reportBookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reportBookNameTv == null) {
        break missingId;
      }

      id = R.id.report_book_scrollview;
      ScrollView reportBookScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reportBookScrollView == null) {
        break missingId;
      }

      id = R.id.report_book_unit_tv;
      TextView reportBookUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (reportBookUnitTv == null) {
        break missingId;
      }

      id = R.id.report_book_value_tv;
      TextView reportBookValueTv = ViewBindings.findChildViewById(rootView, id);
      if (reportBookValueTv == null) {
        break missingId;
      }

      id = R.id.report_cover_iv;
      // The cover must be a RoundImageView. A layout that swaps it for a plain ImageView makes
      // this assignment throw ClassCastException instead of the missing-view exception.
      RoundImageView reportCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (reportCoverIv == null) {
        break missingId;
      }

      id = R.id.report_day_name_tv;
      TextView reportDayNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDayNameTv == null) {
        break missingId;
      }

      id = R.id.report_day_unit_tv;
      TextView reportDayUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDayUnitTv == null) {
        break missingId;
      }

      id = R.id.report_day_value_tv;
      TextView reportDayValueTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDayValueTv == null) {
        break missingId;
      }

      id = R.id.report_defeat_people_tv;
      TextView reportDefeatPeopleTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDefeatPeopleTv == null) {
        break missingId;
      }

      id = R.id.report_fireworks_lottie;
      // Lookups stop at the first null. For example, if report_fireworks_lottie and report_word_gv
      // are both absent, this check breaks first and only report_fireworks_lottie is reported.
      LottieAnimationView reportFireworksLottie = ViewBindings.findChildViewById(rootView, id);
      if (reportFireworksLottie == null) {
        break missingId;
      }

      id = R.id.report_gun_barrel_lottie;
      LottieAnimationView reportGunBarrelLottie = ViewBindings.findChildViewById(rootView, id);
      if (reportGunBarrelLottie == null) {
        break missingId;
      }

      id = R.id.report_knowledge_name_tv;
      TextView reportKnowledgeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reportKnowledgeNameTv == null) {
        break missingId;
      }

      id = R.id.report_knowledge_unit_tv;
      TextView reportKnowledgeUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (reportKnowledgeUnitTv == null) {
        break missingId;
      }

      id = R.id.report_knowledge_value_tv;
      TextView reportKnowledgeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (reportKnowledgeValueTv == null) {
        break missingId;
      }

      id = R.id.report_left_name_tv;
      TextView reportLeftNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reportLeftNameTv == null) {
        break missingId;
      }

      id = R.id.report_left_root_cl;
      // Found below the root only, so this is a nested ConstraintLayout, distinct from rootView
      // even though both share the type.
      ConstraintLayout reportLeftRootCl = ViewBindings.findChildViewById(rootView, id);
      if (reportLeftRootCl == null) {
        break missingId;
      }

      id = R.id.report_play_iv;
      ImageView reportPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (reportPlayIv == null) {
        break missingId;
      }

      id = R.id.report_right_bottom_part_ll;
      LinearLayout reportRightBottomPartLl = ViewBindings.findChildViewById(rootView, id);
      if (reportRightBottomPartLl == null) {
        break missingId;
      }

      id = R.id.report_right_root_cl;
      ConstraintLayout reportRightRootCl = ViewBindings.findChildViewById(rootView, id);
      if (reportRightRootCl == null) {
        break missingId;
      }

      id = R.id.report_right_root_cl_guid;
      Space reportRightRootClGuid = ViewBindings.findChildViewById(rootView, id);
      if (reportRightRootClGuid == null) {
        break missingId;
      }

      id = R.id.report_share_report_tv;
      TextView reportShareReportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportShareReportTv == null) {
        break missingId;
      }

      id = R.id.report_speak_name_tv;
      TextView reportSpeakNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reportSpeakNameTv == null) {
        break missingId;
      }

      id = R.id.report_speak_unit_tv;
      TextView reportSpeakUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (reportSpeakUnitTv == null) {
        break missingId;
      }

      id = R.id.report_speak_value_tv;
      TextView reportSpeakValueTv = ViewBindings.findChildViewById(rootView, id);
      if (reportSpeakValueTv == null) {
        break missingId;
      }

      id = R.id.report_tmp_link_iv;
      ImageView reportTmpLinkIv = ViewBindings.findChildViewById(rootView, id);
      if (reportTmpLinkIv == null) {
        break missingId;
      }

      id = R.id.report_word_gv;
      TagSelectView reportWordGv = ViewBindings.findChildViewById(rootView, id);
      if (reportWordGv == null) {
        break missingId;
      }

      id = R.id.status_content_msv;
      // The last check; reaching the return below means all thirty lookups succeeded.
      MultipleStatusView statusContentMsv = ViewBindings.findChildViewById(rootView, id);
      if (statusContentMsv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The rootView cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ReadReportBinding((ConstraintLayout) rootView, bookCloseIv, keyWordTitleIv,
          keyWordTitleTv, reportBookNameTv, reportBookScrollView, reportBookUnitTv,
          reportBookValueTv, reportCoverIv, reportDayNameTv, reportDayUnitTv, reportDayValueTv,
          reportDefeatPeopleTv, reportFireworksLottie, reportGunBarrelLottie, reportKnowledgeNameTv,
          reportKnowledgeUnitTv, reportKnowledgeValueTv, reportLeftNameTv, reportLeftRootCl,
          reportPlayIv, reportRightBottomPartLl, reportRightRootCl, reportRightRootClGuid,
          reportShareReportTv, reportSpeakNameTv, reportSpeakUnitTv, reportSpeakValueTv,
          reportTmpLinkIv, reportWordGv, statusContentMsv);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // at the layout id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive an
    // instance with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
