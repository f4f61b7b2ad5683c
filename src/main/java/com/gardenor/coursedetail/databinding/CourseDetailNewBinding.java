/*
 * Binds the views of the fragment_course_detail_new layout to typed, final fields. The inflate
 * overloads load the layout and always finish in bind. bind searches below the root for each
 * required id in a fixed order. It builds the binding only when every lookup succeeds, and
 * otherwise throws with the name of the first absent id. The NestedScrollView root is not looked
 * up. It is cast once and stored both as the private root and as the public scrollView field, so
 * the two refer to one object. Instances can only come from bind, because the constructor is
 * private.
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
 * Each public field refers to one view of the inflated layout. Because the fields are final, a
 * binding keeps pointing at the same views for as long as it lives.
 */
public final class CourseDetailNewBinding implements ViewBinding {
  /**
   * This is the top view of the layout. getRoot returns it, and scrollView holds the same
   * reference.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BaseButtonView btnCancel;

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

  @NonNull
  public final View coursedetailcellviewDivider;

  @NonNull
  public final IURdetailDalteNixView iurDetailPicturebrView;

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

  @NonNull
  public final BaseTextView mTvVideoDesc;

  /**
   * This field is bound from the picture_book_divider id, not from an id that matches the field's
   * name, so searching the layout for the field name will not find it.
   */
  @NonNull
  public final View dalteNixDivider;

  /**
   * bind assigns the root itself here without a lookup, so scrollView == getRoot() for every
   * instance.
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
   * The arguments arrive in the order bind finds them. The constructor does no checks of its own,
   * because bind has already rejected every null before calling it.
   */
  private CourseDetailNewBinding(@NonNull NestedScrollView rootView,
      @NonNull BaseButtonView btnCancel, @NonNull CourseDetailCellView cellChatHistory,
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
      @NonNull FrameLayout layoutPreVideo, @NonNull BaseTextView mTvVideoDesc,
      @NonNull View dalteNixDivider, @NonNull NestedScrollView scrollView,
      @NonNull BaseTextView tvCancelNotice, @NonNull BaseTextView tvCountDownTime,
      @NonNull BaseTextView tvCourseCost, @NonNull BaseTextView tvCourseTeaName,
      @NonNull BaseTextView tvDoEvaluate, @NonNull BaseTextView tvPreVideoExpValue,
      @NonNull View unitestViewDivider, @NonNull View viewTopCancel,
      @NonNull WonderfulShareView viewWonderfulShare, @NonNull View wonderfulShareDivider) {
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
    this.mTvVideoDesc = mTvVideoDesc;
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
   * The return type is narrowed from View to NestedScrollView, so callers get scroll-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root the parent's layout params while returning
    // the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_course_detail_new, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailNewBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup currently being tried, so the code after the block can
    // report which view was missing.
    int id;
    // Each failed lookup breaks out of this labelled block. Only the return at its end leaves bind
    // normally, so reaching the code after the block means a required view was absent.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView and returns its result as the declared type. A
      // view of a different class under this id therefore raises ClassCastException at the
      // assignment, not the missing-view error.
      BaseButtonView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and the first absent id stops them. For example, if
      // cell_gachapon were absent, the six ids before it would be found and the break would fire
      // with id equal to R.id.cell_gachapon. The remaining ids would never be queried.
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
      BaseTextView mTvVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (mTvVideoDesc == null) {
        break missingId;
      }

      // The id looked up here is picture_book_divider, and the result is stored as
      // dalteNixDivider.
      id = R.id.picture_book_divider;
      View dalteNixDivider = ViewBindings.findChildViewById(rootView, id);
      if (dalteNixDivider == null) {
        break missingId;
      }

      // id is not reset before this cast, so a root that is not a NestedScrollView fails with
      // ClassCastException rather than with a message naming an id.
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

      id = R.id.wonderful_share_divider;
      View wonderfulShareDivider = ViewBindings.findChildViewById(rootView, id);
      if (wonderfulShareDivider == null) {
        break missingId;
      }

      // The root is cast again to the same type. The constructor receives it twice, once as the
      // private root and once as scrollView.
      return new CourseDetailNewBinding((NestedScrollView) rootView, btnCancel, cellChatHistory,
          cellCompanionParent, cellCourseRecord, cellDownloadPdf, cellForeignComments, cellGachapon,
          cellLeaveWord, cellUpdateMaterial, comboImageCard, courseDetailItemView, courseLevel,
          courseTime, courseTitle, courseTitleEn, courseUnit, coursedetailcellviewDivider,
          iurDetailPicturebrView, iurDetailUnittestView, ivCourseTeaPic, ivPreVideoImg,
          layoutCountdown, layoutPreVideo, mTvVideoDesc, dalteNixDivider, scrollView,
          tvCancelNotice, tvCountDownTime, tvCourseCost, tvCourseTeaName, tvDoEvaluate,
          tvPreVideoExpValue, unitestViewDivider, viewTopCancel, viewWonderfulShare,
          wonderfulShareDivider);
    }
    // getResourceName gives the full package:type/entry form of the id that caused the break, so
    // the message names the exact layout id to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used to signal that a required view is absent. Its message joins
    // the fixed prefix with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
