/*
 * Keeps direct references to the views of the activity_teacher_detail layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from that layout resource and passes
 * its root to bind. bind looks up each required child by resource id in a fixed order and stops at
 * the first one it can't find, throwing with that id's resource name. When every lookup succeeds,
 * the private constructor stores the root, each child view and a nested
 * TeacherDetailTitlebarBinding. It then fills a second set of fields that point to the same
 * objects under other names. Every field is final, so an instance stays tied to the one view tree
 * it was bound to.
 */
package com.gardenor.bespoke.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.appstub.bespoke.MyVerticalScrollView;
import com.gardenor.appstub.bespoke.view.MyHorizontalScrollView;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.BaseTalkTopBar;
import com.gardenor.basiclib.widget.MarqueeTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.video.VideoView;
import com.gardenor.bespoke.view.DatePickerView;
import com.gardenor.bespoke.view.PlayVoiceView;
import com.gardenor.bespoke.view.TimePickerView;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class TeacherDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is typed RelativeLayout because bind casts the view it was
   * given to that class, so the layout's top element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.MVerticalScrollView. It is the first lookup in bind, so a tree without it
   * fails before any other child is checked.
   */
  @NonNull
  public final MyVerticalScrollView MVerticalScrollView;

  /**
   * Also reachable as hsvTimeContent. The second names of the three horizontal scroll views don't
   * follow the Date, Head and Time suffixes in order, so check the constructor's assignments
   * before relying on either name.
   */
  @NonNull
  public final MyHorizontalScrollView MyHScrollViewDate;

  /**
   * Also reachable as hsvTimeHeader.
   */
  @NonNull
  public final MyHorizontalScrollView MyHScrollViewHead;

  /**
   * Also reachable as hsvFloatTime, which is the scroll view bound to R.id.MyHScrollView_time.
   */
  @NonNull
  public final MyHorizontalScrollView MyHScrollViewTime;

  /**
   * Also reachable as bottomOrderLayout.
   */
  @NonNull
  public final RelativeLayout bottomBar;

  /**
   * Has no second name, so it can only be reached as bottomContainer.
   */
  @NonNull
  public final FrameLayout bottomContainer;

  /**
   * Has no second name. Like every field here it is non-null once bind returns, because bind
   * refuses to build the binding without it.
   */
  @NonNull
  public final BaseTextView btnCourseChangeConfirm;

  /**
   * Also reachable as courseChangeLayout.
   */
  @NonNull
  public final LinearLayout courseChangeBottomBar;

  @NonNull
  public final LinearLayout courseVideoLayout;

  /**
   * A ConstraintLayout Group, which has no second name.
   */
  @NonNull
  public final Group groupTeacherSelfIntroduce;

  /**
   * Also reachable as ivNation.
   */
  @NonNull
  public final ImageView imTeaNation;

  /**
   * A WebImageView that is also reachable as ivTeacherPic.
   */
  @NonNull
  public final WebImageView ivTeacherPhoto;

  /**
   * A PlayVoiceView that is also reachable as audioView.
   */
  @NonNull
  public final PlayVoiceView ivTeadetailIntroduce;

  /**
   * Also reachable as changeTimeInfoLayout.
   */
  @NonNull
  public final LinearLayout layoutCourseChangeTimeHint;

  /**
   * Holds the binding built over the view with id layout_top_title rather than the view itself.
   * Its own children are reached through this object, and titleBar refers to the same binding.
   */
  @NonNull
  public final TeacherDetailTitlebarBinding layoutTopTitle;

  /**
   * Also reachable as certificateContainer. That name belongs to the
   * R.id.ll_qualification_certificate view, not to llTeacherCertificate.
   */
  @NonNull
  public final LinearLayout llQualificationCertificate;

  /**
   * Also reachable as noTimeLayout.
   */
  @NonNull
  public final LinearLayout llSeanameNoresult;

  /**
   * Has no second name.
   */
  @NonNull
  public final LinearLayout llTeaCollectCount;

  /**
   * Has no second name.
   */
  @NonNull
  public final LinearLayout llTeaStarScore;

  /**
   * Also reachable as certificateLayout.
   */
  @NonNull
  public final LinearLayout llTeacherCertificate;

  /**
   * Also reachable as headLayout.
   */
  @NonNull
  public final LinearLayout llTeacherDetail;

  /**
   * Also reachable as introLayout.
   */
  @NonNull
  public final ConstraintLayout llTeacherSelfIntroduce;

  /**
   * Has no second name.
   */
  @NonNull
  public final ConstraintLayout llTeainfo;

  /**
   * The single DatePickerView in the layout, also reachable as datePicker.
   */
  @NonNull
  public final DatePickerView mDateView;

  /**
   * A TimePickerView that is also reachable as dateTitleView.
   */
  @NonNull
  public final TimePickerView mTimeViewHead;

  /**
   * A TimePickerView that is also reachable as floatDateTitleView.
   */
  @NonNull
  public final TimePickerView mTimeViewTime;

  /**
   * Also reachable as tvIntroduction.
   */
  @NonNull
  public final BaseTextView mTvSelfIntroduce;

  /**
   * Also reachable as tvImpressionTitle.
   */
  @NonNull
  public final BaseTextView mTvStuTalk;

  /**
   * Also reachable as timeListLayout.
   */
  @NonNull
  public final RelativeLayout rlTeacherDetailBespokeTable;

  /**
   * Has no second name. Its adapter and layout manager are not set here, so whoever uses this
   * binding has to attach them.
   */
  @NonNull
  public final RecyclerView rvCourseVideo;

  /**
   * The VideoView from com.gardenor.bespoke.video, not the platform widget, also reachable as
   * videoView.
   */
  @NonNull
  public final VideoView teaIntroductionVideo;

  /**
   * Also reachable as floatTipLayout.
   */
  @NonNull
  public final RelativeLayout teacherInfoDetailBookLessonFixedHeaderTipGroup;

  /**
   * Has no second name.
   */
  @NonNull
  public final ImageView teacherInfoDetailBookLessonSpeak;

  /**
   * Also reachable as tipLayout.
   */
  @NonNull
  public final RelativeLayout teacherInfoDetailBookLessonTipGroup;

  /**
   * Also reachable as tvTip.
   */
  @NonNull
  public final MarqueeTextView teacherInfoDetailBookLessonTipTextView;

  /**
   * Has no second name, unlike the tip text beside it.
   */
  @NonNull
  public final ImageView teacherInfoDetailFixedHeaderBookLessonSpeak;

  /**
   * Also reachable as tvFloatTip.
   */
  @NonNull
  public final MarqueeTextView teacherInfoDetailFixedHeaderBookLessonTipTextView;

  /**
   * Also reachable as teacherLabelLayout.
   */
  @NonNull
  public final SequentialLayout teacherTags;

  /**
   * Has no second name.
   */
  @NonNull
  public final BaseTalkTopBar topbar;

  /**
   * Also reachable as tvCollectedCount. tvCollectCountTitle beside it has no second name.
   */
  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvCollectCountTitle;

  /**
   * Also reachable as tvChangeTimeLabel.
   */
  @NonNull
  public final BaseTextView tvCourseChangeTimeTip;

  /**
   * Also reachable as tvChangeTimeValue.
   */
  @NonNull
  public final BaseTextView tvCourseChangeTimeValue;

  @NonNull
  public final BaseTextView tvCredentialsTitle;

  /**
   * Also reachable as tvScheduleTips.
   */
  @NonNull
  public final BaseTextView tvSeanameNoti;

  /**
   * Also reachable as tvSubscribeNum.
   */
  @NonNull
  public final BaseTextView tvSelectedClassnum;

  /**
   * Also reachable as tvExpand.
   */
  @NonNull
  public final TextView tvSelfIntroductionExpand;

  @NonNull
  public final TextView tvStarRatingTitle;

  /**
   * Also reachable as tvScore. tvStarRatingTitle above it has no second name.
   */
  @NonNull
  public final TextView tvStarScore;

  @NonNull
  public final BaseTextView tvSureOrder;

  /**
   * Also reachable as commentTagLayout, even though it is a SequentialLayout and not a text view.
   */
  @NonNull
  public final SequentialLayout tvTags;

  /**
   * Also reachable as tvScheduleTitle.
   */
  @NonNull
  public final BaseTextView tvTeacherDetailBespokeTitle;

  /**
   * Also reachable as tvTips.
   */
  @NonNull
  public final BaseTextView tvTeacherDetailTip;

  /**
   * Also reachable as tvIntroductionTitle.
   */
  @NonNull
  public final TextView tvTeacherIntroduce;

  /**
   * Also reachable as tvVideoTitle.
   */
  @NonNull
  public final TextView tvTeachingVideoTitle;

  /**
   * Also reachable as tvCommentNum.
   */
  @NonNull
  public final BaseTextView tvTeadetailCommentNum;

  /**
   * Also reachable as tvTeacherName.
   */
  @NonNull
  public final BaseTextView tvTeadetailName;

  @NonNull
  public final TextView tvTranslationTip;

  /**
   * A plain View, also reachable as scheduleDivider.
   */
  @NonNull
  public final View vTeacherDetailBespokeGap;

  @NonNull
  public final View viewDivider;

  /**
   * Found by the last lookup in bind, so it is checked only after every other child has been
   * found.
   */
  @NonNull
  public final View viewDividerSelfIntroduce;

  /**
   * The activity reads the views under the names of the newer layout; each of these is the same
   * view as the field named after it.
   */
  @NonNull
  public final MyVerticalScrollView scrollView;

  /**
   * Set from the constructor's MyHScrollViewDate parameter.
   */
  @NonNull
  public final MyHorizontalScrollView hsvTimeContent;

  /**
   * Set from the constructor's MyHScrollViewHead parameter.
   */
  @NonNull
  public final MyHorizontalScrollView hsvTimeHeader;

  /**
   * Set from the constructor's MyHScrollViewTime parameter.
   */
  @NonNull
  public final MyHorizontalScrollView hsvFloatTime;

  @NonNull
  public final RelativeLayout bottomOrderLayout;

  @NonNull
  public final LinearLayout courseChangeLayout;

  @NonNull
  public final ImageView ivNation;

  @NonNull
  public final WebImageView ivTeacherPic;

  @NonNull
  public final PlayVoiceView audioView;

  @NonNull
  public final LinearLayout changeTimeInfoLayout;

  /**
   * Holds a binding object, not a view. It is the same TeacherDetailTitlebarBinding stored in
   * layoutTopTitle.
   */
  @NonNull
  public final TeacherDetailTitlebarBinding titleBar;

  /**
   * Set from llQualificationCertificate.
   */
  @NonNull
  public final LinearLayout certificateContainer;

  @NonNull
  public final LinearLayout noTimeLayout;

  /**
   * Set from llTeacherCertificate.
   */
  @NonNull
  public final LinearLayout certificateLayout;

  @NonNull
  public final LinearLayout headLayout;

  /**
   * A ConstraintLayout set from llTeacherSelfIntroduce.
   */
  @NonNull
  public final ConstraintLayout introLayout;

  @NonNull
  public final DatePickerView datePicker;

  /**
   * A TimePickerView set from mTimeViewHead.
   */
  @NonNull
  public final TimePickerView dateTitleView;

  /**
   * A TimePickerView set from mTimeViewTime.
   */
  @NonNull
  public final TimePickerView floatDateTitleView;

  @NonNull
  public final BaseTextView tvIntroduction;

  /**
   * Set from mTvStuTalk.
   */
  @NonNull
  public final BaseTextView tvImpressionTitle;

  @NonNull
  public final RelativeLayout timeListLayout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout floatTipLayout;

  @NonNull
  public final RelativeLayout tipLayout;

  @NonNull
  public final MarqueeTextView tvTip;

  @NonNull
  public final MarqueeTextView tvFloatTip;

  /**
   * Set from teacherTags. commentTagLayout below is set from tvTags, so the two SequentialLayout
   * names stay distinct.
   */
  @NonNull
  public final SequentialLayout teacherLabelLayout;

  @NonNull
  public final TextView tvCollectedCount;

  @NonNull
  public final BaseTextView tvChangeTimeLabel;

  @NonNull
  public final BaseTextView tvChangeTimeValue;

  @NonNull
  public final BaseTextView tvScheduleTips;

  @NonNull
  public final BaseTextView tvSubscribeNum;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvScore;

  /**
   * Set from tvTags.
   */
  @NonNull
  public final SequentialLayout commentTagLayout;

  @NonNull
  public final BaseTextView tvScheduleTitle;

  @NonNull
  public final BaseTextView tvTips;

  @NonNull
  public final TextView tvIntroductionTitle;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final BaseTextView tvCommentNum;

  @NonNull
  public final BaseTextView tvTeacherName;

  /**
   * A plain View set from vTeacherDetailBespokeGap.
   */
  @NonNull
  public final View scheduleDivider;


  /**
   * Takes only the views bind found; it derives the second names itself from these parameters. To
   * add a view, declare its field, add a parameter, assign it here, and pass it from bind in the
   * same position. The order of arguments in bind has to match this list exactly.
   */
  private TeacherDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MyVerticalScrollView MVerticalScrollView,
      @NonNull MyHorizontalScrollView MyHScrollViewDate,
      @NonNull MyHorizontalScrollView MyHScrollViewHead,
      @NonNull MyHorizontalScrollView MyHScrollViewTime, @NonNull RelativeLayout bottomBar,
      @NonNull FrameLayout bottomContainer, @NonNull BaseTextView btnCourseChangeConfirm,
      @NonNull LinearLayout courseChangeBottomBar, @NonNull LinearLayout courseVideoLayout,
      @NonNull Group groupTeacherSelfIntroduce, @NonNull ImageView imTeaNation,
      @NonNull WebImageView ivTeacherPhoto, @NonNull PlayVoiceView ivTeadetailIntroduce,
      @NonNull LinearLayout layoutCourseChangeTimeHint,
      @NonNull TeacherDetailTitlebarBinding layoutTopTitle,
      @NonNull LinearLayout llQualificationCertificate, @NonNull LinearLayout llSeanameNoresult,
      @NonNull LinearLayout llTeaCollectCount, @NonNull LinearLayout llTeaStarScore,
      @NonNull LinearLayout llTeacherCertificate, @NonNull LinearLayout llTeacherDetail,
      @NonNull ConstraintLayout llTeacherSelfIntroduce, @NonNull ConstraintLayout llTeainfo,
      @NonNull DatePickerView mDateView, @NonNull TimePickerView mTimeViewHead,
      @NonNull TimePickerView mTimeViewTime, @NonNull BaseTextView mTvSelfIntroduce,
      @NonNull BaseTextView mTvStuTalk, @NonNull RelativeLayout rlTeacherDetailBespokeTable,
      @NonNull RecyclerView rvCourseVideo, @NonNull VideoView teaIntroductionVideo,
      @NonNull RelativeLayout teacherInfoDetailBookLessonFixedHeaderTipGroup,
      @NonNull ImageView teacherInfoDetailBookLessonSpeak,
      @NonNull RelativeLayout teacherInfoDetailBookLessonTipGroup,
      @NonNull MarqueeTextView teacherInfoDetailBookLessonTipTextView,
      @NonNull ImageView teacherInfoDetailFixedHeaderBookLessonSpeak,
      @NonNull MarqueeTextView teacherInfoDetailFixedHeaderBookLessonTipTextView,
      @NonNull SequentialLayout teacherTags, @NonNull BaseTalkTopBar topbar,
      @NonNull TextView tvCollectCount, @NonNull TextView tvCollectCountTitle,
      @NonNull BaseTextView tvCourseChangeTimeTip, @NonNull BaseTextView tvCourseChangeTimeValue,
      @NonNull BaseTextView tvCredentialsTitle, @NonNull BaseTextView tvSeanameNoti,
      @NonNull BaseTextView tvSelectedClassnum, @NonNull TextView tvSelfIntroductionExpand,
      @NonNull TextView tvStarRatingTitle, @NonNull TextView tvStarScore,
      @NonNull BaseTextView tvSureOrder, @NonNull SequentialLayout tvTags,
      @NonNull BaseTextView tvTeacherDetailBespokeTitle,
      @NonNull BaseTextView tvTeacherDetailTip, @NonNull TextView tvTeacherIntroduce,
      @NonNull TextView tvTeachingVideoTitle, @NonNull BaseTextView tvTeadetailCommentNum,
      @NonNull BaseTextView tvTeadetailName, @NonNull TextView tvTranslationTip,
      @NonNull View vTeacherDetailBespokeGap, @NonNull View viewDivider,
      @NonNull View viewDividerSelfIntroduce) {
    // Keeps the root that getRoot hands back.
    this.rootView = rootView;
    this.MVerticalScrollView = MVerticalScrollView;
    this.MyHScrollViewDate = MyHScrollViewDate;
    this.MyHScrollViewHead = MyHScrollViewHead;
    this.MyHScrollViewTime = MyHScrollViewTime;
    this.bottomBar = bottomBar;
    this.bottomContainer = bottomContainer;
    this.btnCourseChangeConfirm = btnCourseChangeConfirm;
    this.courseChangeBottomBar = courseChangeBottomBar;
    this.courseVideoLayout = courseVideoLayout;
    this.groupTeacherSelfIntroduce = groupTeacherSelfIntroduce;
    this.imTeaNation = imTeaNation;
    this.ivTeacherPhoto = ivTeacherPhoto;
    this.ivTeadetailIntroduce = ivTeadetailIntroduce;
    this.layoutCourseChangeTimeHint = layoutCourseChangeTimeHint;
    // Stores the nested binding object that bind already built over the layout_top_title view.
    this.layoutTopTitle = layoutTopTitle;
    this.llQualificationCertificate = llQualificationCertificate;
    this.llSeanameNoresult = llSeanameNoresult;
    this.llTeaCollectCount = llTeaCollectCount;
    this.llTeaStarScore = llTeaStarScore;
    this.llTeacherCertificate = llTeacherCertificate;
    this.llTeacherDetail = llTeacherDetail;
    this.llTeacherSelfIntroduce = llTeacherSelfIntroduce;
    this.llTeainfo = llTeainfo;
    this.mDateView = mDateView;
    this.mTimeViewHead = mTimeViewHead;
    this.mTimeViewTime = mTimeViewTime;
    this.mTvSelfIntroduce = mTvSelfIntroduce;
    this.mTvStuTalk = mTvStuTalk;
    this.rlTeacherDetailBespokeTable = rlTeacherDetailBespokeTable;
    this.rvCourseVideo = rvCourseVideo;
    this.teaIntroductionVideo = teaIntroductionVideo;
    this.teacherInfoDetailBookLessonFixedHeaderTipGroup = teacherInfoDetailBookLessonFixedHeaderTipGroup;
    this.teacherInfoDetailBookLessonSpeak = teacherInfoDetailBookLessonSpeak;
    this.teacherInfoDetailBookLessonTipGroup = teacherInfoDetailBookLessonTipGroup;
    this.teacherInfoDetailBookLessonTipTextView = teacherInfoDetailBookLessonTipTextView;
    this.teacherInfoDetailFixedHeaderBookLessonSpeak = teacherInfoDetailFixedHeaderBookLessonSpeak;
    this.teacherInfoDetailFixedHeaderBookLessonTipTextView = teacherInfoDetailFixedHeaderBookLessonTipTextView;
    this.teacherTags = teacherTags;
    this.topbar = topbar;
    this.tvCollectCount = tvCollectCount;
    this.tvCollectCountTitle = tvCollectCountTitle;
    this.tvCourseChangeTimeTip = tvCourseChangeTimeTip;
    this.tvCourseChangeTimeValue = tvCourseChangeTimeValue;
    this.tvCredentialsTitle = tvCredentialsTitle;
    this.tvSeanameNoti = tvSeanameNoti;
    this.tvSelectedClassnum = tvSelectedClassnum;
    this.tvSelfIntroductionExpand = tvSelfIntroductionExpand;
    this.tvStarRatingTitle = tvStarRatingTitle;
    this.tvStarScore = tvStarScore;
    this.tvSureOrder = tvSureOrder;
    this.tvTags = tvTags;
    this.tvTeacherDetailBespokeTitle = tvTeacherDetailBespokeTitle;
    this.tvTeacherDetailTip = tvTeacherDetailTip;
    this.tvTeacherIntroduce = tvTeacherIntroduce;
    this.tvTeachingVideoTitle = tvTeachingVideoTitle;
    this.tvTeadetailCommentNum = tvTeadetailCommentNum;
    this.tvTeadetailName = tvTeadetailName;
    this.tvTranslationTip = tvTranslationTip;
    this.vTeacherDetailBespokeGap = vTeacherDetailBespokeGap;
    this.viewDivider = viewDivider;
    this.viewDividerSelfIntroduce = viewDividerSelfIntroduce;
    // The second names are assigned from parameters, not from the fields above. The order among
    // these lines therefore doesn't matter, but each line must name the matching parameter.
    this.scrollView = MVerticalScrollView;
    this.hsvTimeContent = MyHScrollViewDate;
    this.hsvTimeHeader = MyHScrollViewHead;
    this.hsvFloatTime = MyHScrollViewTime;
    this.bottomOrderLayout = bottomBar;
    this.courseChangeLayout = courseChangeBottomBar;
    this.ivNation = imTeaNation;
    this.ivTeacherPic = ivTeacherPhoto;
    this.audioView = ivTeadetailIntroduce;
    this.changeTimeInfoLayout = layoutCourseChangeTimeHint;
    // Shares the nested binding object, so titleBar and layoutTopTitle reach the same child views.
    this.titleBar = layoutTopTitle;
    this.certificateContainer = llQualificationCertificate;
    this.noTimeLayout = llSeanameNoresult;
    this.certificateLayout = llTeacherCertificate;
    this.headLayout = llTeacherDetail;
    this.introLayout = llTeacherSelfIntroduce;
    this.datePicker = mDateView;
    this.dateTitleView = mTimeViewHead;
    this.floatDateTitleView = mTimeViewTime;
    this.tvIntroduction = mTvSelfIntroduce;
    this.tvImpressionTitle = mTvStuTalk;
    this.timeListLayout = rlTeacherDetailBespokeTable;
    this.videoView = teaIntroductionVideo;
    this.floatTipLayout = teacherInfoDetailBookLessonFixedHeaderTipGroup;
    this.tipLayout = teacherInfoDetailBookLessonTipGroup;
    this.tvTip = teacherInfoDetailBookLessonTipTextView;
    this.tvFloatTip = teacherInfoDetailFixedHeaderBookLessonTipTextView;
    this.teacherLabelLayout = teacherTags;
    this.tvCollectedCount = tvCollectCount;
    this.tvChangeTimeLabel = tvCourseChangeTimeTip;
    this.tvChangeTimeValue = tvCourseChangeTimeValue;
    this.tvScheduleTips = tvSeanameNoti;
    this.tvSubscribeNum = tvSelectedClassnum;
    this.tvExpand = tvSelfIntroductionExpand;
    this.tvScore = tvStarScore;
    this.commentTagLayout = tvTags;
    this.tvScheduleTitle = tvTeacherDetailBespokeTitle;
    this.tvTips = tvTeacherDetailTip;
    this.tvIntroductionTitle = tvTeacherIntroduce;
    this.tvVideoTitle = tvTeachingVideoTitle;
    this.tvCommentNum = tvTeadetailCommentNum;
    this.tvTeacherName = tvTeadetailName;
    this.scheduleDivider = vTeacherDetailBespokeGap;
  }

  /**
   * Meets the ViewBinding contract by returning the root passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // For a binding built by inflate, this is the view inflated from activity_teacher_detail.
    return rootView;
  }

  /**
   * Inflates with no parent. Because LayoutInflater has no parent to resolve them against, the
   * root's layout_ attributes are not applied.
   */
  @NonNull
  public static TeacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the root to a window
    // or container itself.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static TeacherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so parent is only used to build the root's layout params.
    // Attaching is done below, which lets this method still return the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_teacher_detail, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation succeeds. bind then runs on a tree that is already
      // attached.
      parent.addView(root);
    }
    // The lookups run after any attaching, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree already holds this layout's children, not only one from inflate.
   * Each required id is looked up in turn, and only the first missing one is reported.
   */
  @NonNull
  public static TeacherDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below. Reaching the end of the
    // block means every required view was found.
    missingId: {
      id = R.id.MVerticalScrollView;
      // findChildViewById returns null when no descendant of rootView has this id. The result is
      // cast to the declared type on assignment, so a view of another class with this id throws
      // ClassCastException instead of taking the missing-id path.
      MyVerticalScrollView MVerticalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (MVerticalScrollView == null) {
        break missingId;
      }

      id = R.id.MyHScrollView_date;
      MyHorizontalScrollView MyHScrollViewDate = ViewBindings.findChildViewById(rootView, id);
      if (MyHScrollViewDate == null) {
        break missingId;
      }

      id = R.id.MyHScrollView_head;
      MyHorizontalScrollView MyHScrollViewHead = ViewBindings.findChildViewById(rootView, id);
      if (MyHScrollViewHead == null) {
        break missingId;
      }

      id = R.id.MyHScrollView_time;
      MyHorizontalScrollView MyHScrollViewTime = ViewBindings.findChildViewById(rootView, id);
      if (MyHScrollViewTime == null) {
        break missingId;
      }

      // For example, if bottom_bar is absent, id still equals R.id.bottom_bar when the break runs.
      // The message then names bottom_bar even if later views would also be missing.
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_course_change_confirm;
      BaseTextView btnCourseChangeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseChangeConfirm == null) {
        break missingId;
      }

      id = R.id.course_change_bottom_bar;
      LinearLayout courseChangeBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (courseChangeBottomBar == null) {
        break missingId;
      }

      id = R.id.course_video_layout;
      LinearLayout courseVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseVideoLayout == null) {
        break missingId;
      }

      id = R.id.group_teacher_self_introduce;
      Group groupTeacherSelfIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (groupTeacherSelfIntroduce == null) {
        break missingId;
      }

      id = R.id.im_tea_nation;
      ImageView imTeaNation = ViewBindings.findChildViewById(rootView, id);
      if (imTeaNation == null) {
        break missingId;
      }

      id = R.id.iv_teacher_photo;
      WebImageView ivTeacherPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherPhoto == null) {
        break missingId;
      }

      id = R.id.iv_teadetail_introduce;
      PlayVoiceView ivTeadetailIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivTeadetailIntroduce == null) {
        break missingId;
      }

      id = R.id.layout_course_change_time_hint;
      LinearLayout layoutCourseChangeTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourseChangeTimeHint == null) {
        break missingId;
      }

      id = R.id.layout_top_title;
      // Looked up as a plain View because the nested binding's bind below does its own lookups
      // inside it.
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown inside
      // TeacherDetailTitlebarBinding.bind leaves this method directly rather than through the
      // missing-id path.
      TeacherDetailTitlebarBinding binding_layoutTopTitle = TeacherDetailTitlebarBinding.bind(layoutTopTitle);

      id = R.id.ll_qualification_certificate;
      LinearLayout llQualificationCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llQualificationCertificate == null) {
        break missingId;
      }

      id = R.id.ll_seaname_noresult;
      LinearLayout llSeanameNoresult = ViewBindings.findChildViewById(rootView, id);
      if (llSeanameNoresult == null) {
        break missingId;
      }

      id = R.id.ll_tea_collect_count;
      LinearLayout llTeaCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (llTeaCollectCount == null) {
        break missingId;
      }

      id = R.id.ll_tea_star_score;
      LinearLayout llTeaStarScore = ViewBindings.findChildViewById(rootView, id);
      if (llTeaStarScore == null) {
        break missingId;
      }

      id = R.id.ll_teacher_certificate;
      LinearLayout llTeacherCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherCertificate == null) {
        break missingId;
      }

      id = R.id.ll_teacher_detail;
      LinearLayout llTeacherDetail = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherDetail == null) {
        break missingId;
      }

      id = R.id.ll_teacher_self_introduce;
      ConstraintLayout llTeacherSelfIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherSelfIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_teainfo;
      ConstraintLayout llTeainfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeainfo == null) {
        break missingId;
      }

      // Like each lookup, this overwrites id before searching, so id always names the lookup that
      // failed.
      id = R.id.mDateView;
      DatePickerView mDateView = ViewBindings.findChildViewById(rootView, id);
      if (mDateView == null) {
        break missingId;
      }

      id = R.id.mTimeView_head;
      TimePickerView mTimeViewHead = ViewBindings.findChildViewById(rootView, id);
      if (mTimeViewHead == null) {
        break missingId;
      }

      id = R.id.mTimeView_time;
      TimePickerView mTimeViewTime = ViewBindings.findChildViewById(rootView, id);
      if (mTimeViewTime == null) {
        break missingId;
      }

      id = R.id.mTvSelfIntroduce;
      BaseTextView mTvSelfIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (mTvSelfIntroduce == null) {
        break missingId;
      }

      id = R.id.mTvStuTalk;
      BaseTextView mTvStuTalk = ViewBindings.findChildViewById(rootView, id);
      if (mTvStuTalk == null) {
        break missingId;
      }

      id = R.id.rl_teacher_detail_bespoke_table;
      RelativeLayout rlTeacherDetailBespokeTable = ViewBindings.findChildViewById(rootView, id);
      if (rlTeacherDetailBespokeTable == null) {
        break missingId;
      }

      // Only checked for presence here; nothing about the list's contents is set.
      id = R.id.rv_course_video;
      RecyclerView rvCourseVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseVideo == null) {
        break missingId;
      }

      id = R.id.tea_introduction_video;
      VideoView teaIntroductionVideo = ViewBindings.findChildViewById(rootView, id);
      if (teaIntroductionVideo == null) {
        break missingId;
      }

      id = R.id.teacher_info_detail_book_lesson_fixed_header_tip_group;
      RelativeLayout teacherInfoDetailBookLessonFixedHeaderTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoDetailBookLessonFixedHeaderTipGroup == null) {
        break missingId;
      }

      id = R.id.teacher_info_detail_book_lesson_speak;
      ImageView teacherInfoDetailBookLessonSpeak = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoDetailBookLessonSpeak == null) {
        break missingId;
      }

      id = R.id.teacher_info_detail_book_lesson_tip_group;
      RelativeLayout teacherInfoDetailBookLessonTipGroup = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoDetailBookLessonTipGroup == null) {
        break missingId;
      }

      id = R.id.teacher_info_detail_book_lesson_tip_text_view;
      MarqueeTextView teacherInfoDetailBookLessonTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoDetailBookLessonTipTextView == null) {
        break missingId;
      }

      id = R.id.teacher_info_detail_fixed_header_book_lesson_speak;
      ImageView teacherInfoDetailFixedHeaderBookLessonSpeak = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoDetailFixedHeaderBookLessonSpeak == null) {
        break missingId;
      }

      id = R.id.teacher_info_detail_fixed_header_book_lesson_tip_text_view;
      MarqueeTextView teacherInfoDetailFixedHeaderBookLessonTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoDetailFixedHeaderBookLessonTipTextView == null) {
        break missingId;
      }

      id = R.id.teacher_tags;
      SequentialLayout teacherTags = ViewBindings.findChildViewById(rootView, id);
      if (teacherTags == null) {
        break missingId;
      }

      // A view found here is used as found, with no further setup before it is stored.
      id = R.id.topbar;
      BaseTalkTopBar topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_collect_count;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tv_collect_count_title;
      TextView tvCollectCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_change_time_tip;
      BaseTextView tvCourseChangeTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseChangeTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_course_change_time_value;
      BaseTextView tvCourseChangeTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseChangeTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_credentials_title;
      BaseTextView tvCredentialsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCredentialsTitle == null) {
        break missingId;
      }

      id = R.id.tv_seaname_noti;
      BaseTextView tvSeanameNoti = ViewBindings.findChildViewById(rootView, id);
      if (tvSeanameNoti == null) {
        break missingId;
      }

      id = R.id.tv_selected_classnum;
      BaseTextView tvSelectedClassnum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedClassnum == null) {
        break missingId;
      }

      id = R.id.tv_self_introduction_expand;
      TextView tvSelfIntroductionExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfIntroductionExpand == null) {
        break missingId;
      }

      id = R.id.tv_star_rating_title;
      TextView tvStarRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStarRatingTitle == null) {
        break missingId;
      }

      id = R.id.tv_star_score;
      TextView tvStarScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStarScore == null) {
        break missingId;
      }

      id = R.id.tv_sure_order;
      BaseTextView tvSureOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSureOrder == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      SequentialLayout tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_teacher_detail_bespoke_title;
      BaseTextView tvTeacherDetailBespokeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDetailBespokeTitle == null) {
        break missingId;
      }

      id = R.id.tv_teacher_detail_tip;
      BaseTextView tvTeacherDetailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDetailTip == null) {
        break missingId;
      }

      id = R.id.tv_teacher_introduce;
      TextView tvTeacherIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_teaching_video_title;
      TextView tvTeachingVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeachingVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_teadetail_commentNum;
      BaseTextView tvTeadetailCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTeadetailCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_teadetail_name;
      BaseTextView tvTeadetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeadetailName == null) {
        break missingId;
      }

      id = R.id.tv_translation_tip;
      TextView tvTranslationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslationTip == null) {
        break missingId;
      }

      id = R.id.v_teacher_detail_bespoke_gap;
      View vTeacherDetailBespokeGap = ViewBindings.findChildViewById(rootView, id);
      if (vTeacherDetailBespokeGap == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The last required view. Once this check passes, the block can only end at the return
      // below.
      id = R.id.view_divider_self_introduce;
      View viewDividerSelfIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSelfIntroduce == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after every lookup succeeds. A root of
      // another class fails here with ClassCastException, after all children have been found.
      return new TeacherDetailBinding((RelativeLayout) rootView, MVerticalScrollView,
          MyHScrollViewDate, MyHScrollViewHead, MyHScrollViewTime, bottomBar, bottomContainer,
          btnCourseChangeConfirm, courseChangeBottomBar, courseVideoLayout, groupTeacherSelfIntroduce,
          imTeaNation, ivTeacherPhoto, ivTeadetailIntroduce, layoutCourseChangeTimeHint,
          binding_layoutTopTitle, llQualificationCertificate, llSeanameNoresult, llTeaCollectCount,
          llTeaStarScore, llTeacherCertificate, llTeacherDetail, llTeacherSelfIntroduce,
          llTeainfo, mDateView, mTimeViewHead, mTimeViewTime, mTvSelfIntroduce, mTvStuTalk,
          rlTeacherDetailBespokeTable, rvCourseVideo, teaIntroductionVideo,
          teacherInfoDetailBookLessonFixedHeaderTipGroup, teacherInfoDetailBookLessonSpeak,
          teacherInfoDetailBookLessonTipGroup, teacherInfoDetailBookLessonTipTextView,
          teacherInfoDetailFixedHeaderBookLessonSpeak,
          teacherInfoDetailFixedHeaderBookLessonTipTextView, teacherTags, topbar, tvCollectCount,
          tvCollectCountTitle, tvCourseChangeTimeTip, tvCourseChangeTimeValue, tvCredentialsTitle,
          tvSeanameNoti, tvSelectedClassnum, tvSelfIntroductionExpand, tvStarRatingTitle,
          tvStarScore, tvSureOrder, tvTags, tvTeacherDetailBespokeTitle, tvTeacherDetailTip,
          tvTeacherIntroduce, tvTeachingVideoTitle, tvTeadetailCommentNum, tvTeadetailName,
          tvTranslationTip, vTeacherDetailBespokeGap, viewDivider, viewDividerSelfIntroduce);
    }
    // Reached only through a break, so id is the failed lookup's id. getResourceName gives its
    // full name in the form package:id/entry, for example ending in id/tv_collect_count.
    String missingId = rootView.getResources().getResourceName(id);
    // The resulting message reads "Missing required view with ID: " followed by that full name. A
    // NullPointerException is thrown instead of returning a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
