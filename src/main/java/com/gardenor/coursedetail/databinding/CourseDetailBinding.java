/*
 * Binds the fragment_course_detail_cocos layout, whose root is a NestedScrollView, to one typed
 * field per required child: course text views, a set of CourseDetailCellView cells, dividers,
 * pre-video and countdown frames, and several custom views. Both inflate overloads inflate the
 * layout and pass the root to bind, which also accepts a tree inflated elsewhere. bind resolves
 * each child by id in a fixed order and stops at the first id it cannot find, throwing a
 * NullPointerException that names it. A binding therefore either has every field set or is never
 * created.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.view.imagecard.ImageCountdownCardView;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailCellView;
import com.gardenor.coursedetail.view.CourseDetailItemView;
import com.gardenor.coursedetail.view.IURdetailDalteNixView;
import com.gardenor.coursedetail.view.UnitTestView;
import com.gardenor.coursedetail.view.WonderfulShareView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * and final for the binding's lifetime.
 */
public final class CourseDetailBinding implements ViewBinding {
  /**
   * Same object as scrollView; kept private and exposed through getRoot().
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaseButtonView btnCancel;

  /**
   * The eight cell fields share the CourseDetailCellView type, so a layout that swapped two of
   * their ids would still bind without error; only the id decides which row each field points at.
   */
  @NonNull
  public final CourseDetailCellView cellChatHistory;

  @NonNull
  public final CourseDetailCellView cellCompanionParent;

  @NonNull
  public final CourseDetailCellView cellCourseRecord;

  @NonNull
  public final CourseDetailCellView cellDownloadPdf;

  @NonNull
  public final CourseDetailCellView cellForeignComments;

  @NonNull
  public final CourseDetailCellView cellGachapon;

  @NonNull
  public final CourseDetailCellView cellLeaveWord;

  @NonNull
  public final CourseDetailCellView cellUpdateMaterial;

  @NonNull
  public final ImageCountdownCardView comboImageCard;

  @NonNull
  public final CourseDetailItemView courseDetailItemView;

  @NonNull
  public final TextView courseLevel;

  @NonNull
  public final BaseTextView courseTime;

  @NonNull
  public final BaseTextView courseTitle;

  @NonNull
  public final TextView courseTitleEn;

  @NonNull
  public final TextView courseUnit;

  /**
   * Typed as plain View, so bind accepts any widget that carries coursedetailcellview_divider.
   */
  @NonNull
  public final View coursedetailcellviewDivider;

  @NonNull
  public final IURdetailDalteNixView iurDetailPicturebrView;

  /**
   * Comes from iur_detail_unittest_view, while its divider field comes from unitest_view_divider;
   * the two spellings differ and each must match the layout exactly.
   */
  @NonNull
  public final UnitTestView iurDetailUnittestView;

  @NonNull
  public final WebImageView ivCourseTeaPic;

  @NonNull
  public final ImageView ivPreVideoImg;

  @NonNull
  public final FrameLayout layoutCountdown;

  @NonNull
  public final FrameLayout layoutPreVideo;

  /**
   * Bound from R.id.mTvVideoDesc, so searching the layout for an id named after this field finds
   * nothing.
   */
  @NonNull
  public final BaseTextView videoDesc;

  /**
   * Bound from R.id.picture_book_divider; the field name does not follow the id.
   */
  @NonNull
  public final View dalteNixDivider;

  /**
   * Not looked up by id. bind casts the root itself, so this is the same object getRoot() returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BaseTextView tvCancelNotice;

  @NonNull
  public final BaseTextView tvCountDownTime;

  @NonNull
  public final BaseTextView tvCourseCost;

  @NonNull
  public final BaseTextView tvCourseTeaName;

  @NonNull
  public final BaseTextView tvDoEvaluate;

  @NonNull
  public final BaseTextView tvPreVideoExpValue;

  @NonNull
  public final View unitestViewDivider;

  @NonNull
  public final View viewTopCancel;

  @NonNull
  public final WonderfulShareView viewWonderfulShare;

  @NonNull
  public final View wonderfulShareDivider;

  /**
   * Argument order must match the call in bind exactly. Eight CourseDetailCellView and nine
   * BaseTextView parameters share types, so a swapped pair would still compile and silently bind
   * the wrong views.
   */
  private CourseDetailBinding(@NonNull NestedScrollView rootView, @NonNull BaseButtonView btnCancel,
      @NonNull CourseDetailCellView cellChatHistory,
      @NonNull CourseDetailCellView cellCompanionParent,
      @NonNull CourseDetailCellView cellCourseRecord,
      @NonNull CourseDetailCellView cellDownloadPdf,
      @NonNull CourseDetailCellView cellForeignComments,
      @NonNull CourseDetailCellView cellGachapon, @NonNull CourseDetailCellView cellLeaveWord,
      @NonNull CourseDetailCellView cellUpdateMaterial,
      @NonNull ImageCountdownCardView comboImageCard,
      @NonNull CourseDetailItemView courseDetailItemView, @NonNull TextView courseLevel,
      @NonNull BaseTextView courseTime, @NonNull BaseTextView courseTitle,
      @NonNull TextView courseTitleEn, @NonNull TextView courseUnit,
      @NonNull View coursedetailcellviewDivider,
      @NonNull IURdetailDalteNixView iurDetailPicturebrView,
      @NonNull UnitTestView iurDetailUnittestView, @NonNull WebImageView ivCourseTeaPic,
      @NonNull ImageView ivPreVideoImg, @NonNull FrameLayout layoutCountdown,
      @NonNull FrameLayout layoutPreVideo, @NonNull BaseTextView videoDesc,
      @NonNull View dalteNixDivider, @NonNull NestedScrollView scrollView,
      @NonNull BaseTextView tvCancelNotice,
      @NonNull BaseTextView tvCountDownTime, @NonNull BaseTextView tvCourseCost,
      @NonNull BaseTextView tvCourseTeaName, @NonNull BaseTextView tvDoEvaluate,
      @NonNull BaseTextView tvPreVideoExpValue, @NonNull View unitestViewDivider,
      @NonNull View viewTopCancel, @NonNull WonderfulShareView viewWonderfulShare,
      @NonNull View wonderfulShareDivider) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.cellChatHistory = cellChatHistory;
    this.cellCompanionParent = cellCompanionParent;
    this.cellCourseRecord = cellCourseRecord;
    this.cellDownloadPdf = cellDownloadPdf;
    this.cellForeignComments = cellForeignComments;
    this.cellGachapon = cellGachapon;
    this.cellLeaveWord = cellLeaveWord;
    this.cellUpdateMaterial = cellUpdateMaterial;
    this.comboImageCard = comboImageCard;
    this.courseDetailItemView = courseDetailItemView;
    this.courseLevel = courseLevel;
    this.courseTime = courseTime;
    this.courseTitle = courseTitle;
    this.courseTitleEn = courseTitleEn;
    this.courseUnit = courseUnit;
    this.coursedetailcellviewDivider = coursedetailcellviewDivider;
    this.iurDetailPicturebrView = iurDetailPicturebrView;
    this.iurDetailUnittestView = iurDetailUnittestView;
    this.ivCourseTeaPic = ivCourseTeaPic;
    this.ivPreVideoImg = ivPreVideoImg;
    this.layoutCountdown = layoutCountdown;
    this.layoutPreVideo = layoutPreVideo;
    this.videoDesc = videoDesc;
    this.dalteNixDivider = dalteNixDivider;
    this.scrollView = scrollView;
    this.tvCancelNotice = tvCancelNotice;
    this.tvCountDownTime = tvCountDownTime;
    this.tvCourseCost = tvCourseCost;
    this.tvCourseTeaName = tvCourseTeaName;
    this.tvDoEvaluate = tvDoEvaluate;
    this.tvPreVideoExpValue = tvPreVideoExpValue;
    this.unitestViewDivider = unitestViewDivider;
    this.viewTopCancel = viewTopCancel;
    this.viewWonderfulShare = viewWonderfulShare;
    this.wonderfulShareDivider = wonderfulShareDivider;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to produce layout
   * params until the root is added to one.
   */
  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent generate the root's layout params
    // while the inflater returns the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_course_detail_cocos, parent, false);
    // parent is @Nullable, but addView is called on it, so attachToParent true must come with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id whose lookup
    // failed.
    missingId: {
      // Lookups follow a fixed order. If both btn_cancel and wonderful_share_divider are missing,
      // only btn_cancel is named, and the next missing id shows up only on a later run.
      id = R.id.btn_cancel;
      // findChildViewById returns null when no descendant has the id. If a view with the id exists
      // but is not a BaseButtonView, the assignment throws ClassCastException instead.
      BaseButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cell_chat_history;
      CourseDetailCellView cellChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (cellChatHistory == null) {
        break missingId;
      }

      id = R.id.cell_companion_parent;
      CourseDetailCellView cellCompanionParent = ViewBindings.findChildViewById(rootView, id);
      if (cellCompanionParent == null) {
        break missingId;
      }

      id = R.id.cell_course_record;
      CourseDetailCellView cellCourseRecord = ViewBindings.findChildViewById(rootView, id);
      if (cellCourseRecord == null) {
        break missingId;
      }

      id = R.id.cell_download_pdf;
      CourseDetailCellView cellDownloadPdf = ViewBindings.findChildViewById(rootView, id);
      if (cellDownloadPdf == null) {
        break missingId;
      }

      id = R.id.cell_foreign_comments;
      CourseDetailCellView cellForeignComments = ViewBindings.findChildViewById(rootView, id);
      if (cellForeignComments == null) {
        break missingId;
      }

      id = R.id.cell_gachapon;
      CourseDetailCellView cellGachapon = ViewBindings.findChildViewById(rootView, id);
      if (cellGachapon == null) {
        break missingId;
      }

      id = R.id.cell_leave_word;
      CourseDetailCellView cellLeaveWord = ViewBindings.findChildViewById(rootView, id);
      if (cellLeaveWord == null) {
        break missingId;
      }

      id = R.id.cell_update_material;
      CourseDetailCellView cellUpdateMaterial = ViewBindings.findChildViewById(rootView, id);
      if (cellUpdateMaterial == null) {
        break missingId;
      }

      id = R.id.combo_image_card;
      ImageCountdownCardView comboImageCard = ViewBindings.findChildViewById(rootView, id);
      if (comboImageCard == null) {
        break missingId;
      }

      id = R.id.course_detail_item_view;
      CourseDetailItemView courseDetailItemView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailItemView == null) {
        break missingId;
      }

      id = R.id.course_level;
      // Declared as TextView, unlike the BaseTextView fields around it, so any TextView subclass
      // is accepted for course_level.
      TextView courseLevel = ViewBindings.findChildViewById(rootView, id);
      if (courseLevel == null) {
        break missingId;
      }

      id = R.id.course_time;
      BaseTextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.course_title;
      BaseTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.course_title_en;
      TextView courseTitleEn = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleEn == null) {
        break missingId;
      }

      id = R.id.course_unit;
      TextView courseUnit = ViewBindings.findChildViewById(rootView, id);
      if (courseUnit == null) {
        break missingId;
      }

      id = R.id.coursedetailcellview_divider;
      View coursedetailcellviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (coursedetailcellviewDivider == null) {
        break missingId;
      }

      id = R.id.iur_detail_picturebr_view;
      IURdetailDalteNixView iurDetailPicturebrView = ViewBindings.findChildViewById(rootView, id);
      if (iurDetailPicturebrView == null) {
        break missingId;
      }

      id = R.id.iur_detail_unittest_view;
      UnitTestView iurDetailUnittestView = ViewBindings.findChildViewById(rootView, id);
      if (iurDetailUnittestView == null) {
        break missingId;
      }

      id = R.id.iv_course_tea_pic;
      WebImageView ivCourseTeaPic = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseTeaPic == null) {
        break missingId;
      }

      id = R.id.iv_pre_video_img;
      ImageView ivPreVideoImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPreVideoImg == null) {
        break missingId;
      }

      id = R.id.layout_countdown;
      FrameLayout layoutCountdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.layout_pre_video;
      FrameLayout layoutPreVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreVideo == null) {
        break missingId;
      }

      id = R.id.mTvVideoDesc;
      BaseTextView videoDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDesc == null) {
        break missingId;
      }

      id = R.id.picture_book_divider;
      View dalteNixDivider = ViewBindings.findChildViewById(rootView, id);
      if (dalteNixDivider == null) {
        break missingId;
      }

      // Cast, not looked up, because findChildViewById searches only the root's descendants. A
      // root of another type throws ClassCastException here, after all earlier lookups have
      // succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_cancel_notice;
      BaseTextView tvCancelNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelNotice == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      BaseTextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_course_cost;
      BaseTextView tvCourseCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseCost == null) {
        break missingId;
      }

      id = R.id.tv_course_tea_name;
      BaseTextView tvCourseTeaName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTeaName == null) {
        break missingId;
      }

      id = R.id.tv_do_evaluate;
      BaseTextView tvDoEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvDoEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_pre_video_exp_value;
      BaseTextView tvPreVideoExpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPreVideoExpValue == null) {
        break missingId;
      }

      id = R.id.unitest_view_divider;
      View unitestViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (unitestViewDivider == null) {
        break missingId;
      }

      id = R.id.view_top_cancel;
      View viewTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewTopCancel == null) {
        break missingId;
      }

      id = R.id.view_wonderful_share;
      WonderfulShareView viewWonderfulShare = ViewBindings.findChildViewById(rootView, id);
      if (viewWonderfulShare == null) {
        break missingId;
      }

      // This is the last required lookup; getting past it means all thirty-five looked-up views
      // were found.
      id = R.id.wonderful_share_divider;
      View wonderfulShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (wonderfulShareDivider == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the same cast already succeeded for
      // scrollView.
      return new CourseDetailBinding((NestedScrollView) rootView, btnCancel, cellChatHistory,
          cellCompanionParent, cellCourseRecord, cellDownloadPdf, cellForeignComments,
          cellGachapon, cellLeaveWord, cellUpdateMaterial, comboImageCard, courseDetailItemView,
          courseLevel, courseTime, courseTitle, courseTitleEn, courseUnit,
          coursedetailcellviewDivider, iurDetailPicturebrView, iurDetailUnittestView, ivCourseTeaPic,
          ivPreVideoImg, layoutCountdown, layoutPreVideo, videoDesc, dalteNixDivider,
          scrollView, tvCancelNotice, tvCountDownTime,
          tvCourseCost, tvCourseTeaName, tvDoEvaluate, tvPreVideoExpValue, unitestViewDivider,
          viewTopCancel, viewWonderfulShare, wonderfulShareDivider);
    }
    // getResourceName turns the int id into its package:type/name form, so a missing cell_gachapon
    // gives a message ending in :id/cell_gachapon.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing children surface as NullPointerException, while wrong view types surface as
    // ClassCastException from the casts above, so callers handling layout problems meet two
    // exception types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
