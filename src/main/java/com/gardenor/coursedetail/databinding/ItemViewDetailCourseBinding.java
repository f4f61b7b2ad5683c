/*
 * Binds the views of the item_view_detail_course layout to typed final fields, so callers can
 * reach each child without doing their own lookups. The inflate methods build the view tree from
 * that layout and hand its root to bind. bind finds each required child by resource id, casts it
 * to the field's declared type, and passes them all to the private constructor in one fixed
 * positional order. If a child is absent, bind stops at the first one in its lookup order and
 * throws a NullPointerException naming that id, so no instance exists with an unset field. After
 * construction the object only holds references; it keeps no other state and registers no
 * listeners.
 */
package com.gardenor.coursedetail.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;
import com.gardenor.coursedetail.view.CourseDetailAttendView;
import com.gardenor.coursedetail.view.DashLineView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every public field is final and is assigned once from a lookup that was checked against null.
 * Code holding a binding can therefore use any field without a null check, as long as it keeps
 * using the same view tree the binding was made from.
 */
public final class ItemViewDetailCourseBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. It is private, but rootLayout below points to
   * the same object, because bind passes the cast root in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every field here, this is filled from ViewBindings.findChildViewById with the matching
   * id. The result is cast to the declared type, so the layout must declare a view of this class,
   * or a subclass, under that id.
   */
  @NonNull
  public final ConstraintLayout clAiEnterClass;

  /**
   * Not a separate child: bind sets this to the root view itself, cast to ConstraintLayout.
   * Changing its visibility or layout params changes the whole item, exactly as getRoot() would.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clSituationalExercise;

  /**
   * The one field typed with CourseDetailAttendView, a class from the coursedetail view package.
   * If the layout puts a different view class under coursedetail_attend_view, bind fails with a
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final CourseDetailAttendView coursedetailAttendView;

  /**
   * Many fields share the DashLineView type, so the compiler cannot tell them apart in the
   * constructor's argument list. Only the matching positions in bind's final call keep each one
   * tied to its own id.
   */
  @NonNull
  public final DashLineView dash1View;

  @NonNull
  public final DashLineView dash2View;

  @NonNull
  public final DashLineView dashSituationalExerciseView;

  @NonNull
  public final DashLineView dashlineSituationalExercise2HomeworkView;

  @NonNull
  public final DashLineView deviceDetectDashlineView;

  /**
   * The FrameLayout fields are containers. Code that sets layout params on them must use params
   * that their own parent layout accepts; this class does not set any.
   */
  @NonNull
  public final FrameLayout flAi1v1Enter;

  @NonNull
  public final FrameLayout flCourseGradingTest;

  @NonNull
  public final FrameLayout flCoursePreVideo;

  @NonNull
  public final FrameLayout flDeviceDetect;

  @NonNull
  public final DashLineView gradingTestDashlineView;

  @NonNull
  public final DashLineView hllDashlineView;

  /**
   * The ImageView fields are looked up the same way as the text fields. An image whose id exists
   * in the layout but under another view type fails the cast in bind.
   */
  @NonNull
  public final ImageView ivAiIcon;

  @NonNull
  public final ImageView ivCourseDeviceDetect;

  @NonNull
  public final ImageView ivCourseGradingTest;

  @NonNull
  public final ImageView ivCoursePreState;

  @NonNull
  public final ImageView ivCoursePreVideo;

  @NonNull
  public final ImageView ivEnterclassState;

  @NonNull
  public final ImageView ivHavingClass;

  @NonNull
  public final ImageView ivHllState;

  @NonNull
  public final ImageView ivHomeworkState;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivRecordState;

  @NonNull
  public final ImageView ivSituationalExerciseIcon;

  @NonNull
  public final ImageView ivSituationalExerciseState;

  @NonNull
  public final ImageView ivWritingState;

  /**
   * The three ll fields below are LinearLayout. The type is what matters when casting their layout
   * params or adding children, not the prefix.
   */
  @NonNull
  public final LinearLayout llAi1v1EnterClass;

  @NonNull
  public final LinearLayout llAiEnterClass;

  @NonNull
  public final LinearLayout llEnterclass;

  @NonNull
  public final DashLineView prevideoDashlineView;

  @NonNull
  public final DashLineView recordDashlineView;

  /**
   * The prefix does not fix the type: this field and rlEnterclass are LinearLayout, rlAiEnterClass
   * is a RelativeLayout, and the other rl fields are FrameLayout. Go by the declared type when
   * casting layout params.
   */
  @NonNull
  public final LinearLayout rlAi1v1EnterLayout;

  @NonNull
  public final RelativeLayout rlAiEnterClass;

  @NonNull
  public final FrameLayout rlCoursePre;

  @NonNull
  public final LinearLayout rlEnterclass;

  @NonNull
  public final FrameLayout rlHll;

  @NonNull
  public final FrameLayout rlHomework;

  @NonNull
  public final FrameLayout rlRecord;

  @NonNull
  public final FrameLayout rlWriting;

  /**
   * Most text fields use BaseTextView from the basiclib view package. The few typed as plain
   * TextView further down accept any TextView in the layout, so the two kinds are not
   * interchangeable when you retype a field.
   */
  @NonNull
  public final BaseTextView tv1v1ClassExpNum;

  @NonNull
  public final BaseTextView tvAi1v1ClassState;

  @NonNull
  public final BaseTextView tvAi1v1ClassTitle;

  @NonNull
  public final BaseTextView tvAi1v1Enter;

  @NonNull
  public final BaseTextView tvAiClassExpNum;

  @NonNull
  public final BaseTextView tvAiClassState;

  @NonNull
  public final BaseTextView tvAiClassTitle;

  @NonNull
  public final BaseTextView tvAiEnter;

  @NonNull
  public final BaseTextView tvAiTitle;

  @NonNull
  public final BaseTextView tvClassExpNum;

  @NonNull
  public final BaseTextView tvCourseEnterclass;

  @NonNull
  public final BaseTextView tvCourseEnterclassDelay;

  @NonNull
  public final BaseTextView tvCoursePre;

  @NonNull
  public final BaseTextView tvCoursePreExpNum;

  @NonNull
  public final BaseTextView tvCoursePreVideo;

  @NonNull
  public final BaseTextView tvCourseStateGradingTest;

  @NonNull
  public final BaseTextView tvCourseSubTitleGradingTest;

  @NonNull
  public final BaseTextView tvCourseTitleGradingTest;

  @NonNull
  public final BaseTextView tvDeviceDetect;

  @NonNull
  public final BaseTextView tvDeviceDetectStatus;

  @NonNull
  public final BaseTextView tvDeviceDetectTips;

  @NonNull
  public final BaseTextView tvEnterclassStateText;

  @NonNull
  public final BaseTextView tvHllMidText;

  @NonNull
  public final BaseTextView tvHllReadNum;

  @NonNull
  public final BaseTextView tvHomework;

  @NonNull
  public final BaseTextView tvHomeworkNoText;

  @NonNull
  public final BaseTextView tvHomeworkNum;

  @NonNull
  public final BaseTextView tvHomeworkStateBg;

  @NonNull
  public final BaseTextView tvHomeworkStateText;

  @NonNull
  public final BaseTextView tvNoPreText;

  @NonNull
  public final BaseTextView tvPreStateText;

  @NonNull
  public final BaseTextView tvPreVideoStatus;

  @NonNull
  public final BaseTextView tvPrevideoWatcherNum;

  @NonNull
  public final BaseTextView tvRead;

  @NonNull
  public final BaseTextView tvReadStateText;

  @NonNull
  public final BaseTextView tvRecord;

  @NonNull
  public final BaseTextView tvRecordNum;

  @NonNull
  public final BaseTextView tvRecordStateText;

  /**
   * These three fields are declared as android.widget.TextView rather than BaseTextView, so bind's
   * cast for their ids only requires a TextView. Changing the type here also changes what the
   * layout must hold.
   */
  @NonNull
  public final TextView tvSituationalExercise;

  @NonNull
  public final TextView tvSituationalExerciseNoText;

  @NonNull
  public final TextView tvSituationalExerciseStateText;

  @NonNull
  public final BaseTextView tvVideoExpNum;

  @NonNull
  public final BaseTextView tvWriting;

  @NonNull
  public final BaseTextView tvWritingStateText;

  @NonNull
  public final BaseTextView tvWritingText;

  /**
   * Last field in declaration order, last constructor parameter, and last lookup in bind. Adding a
   * view means adding a field, a parameter, an assignment, a lookup block and a call argument, all
   * in matching positions.
   */
  @NonNull
  public final DashLineView writingDashlineView;

  private ItemViewDetailCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAiEnterClass, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clSituationalExercise,
      @NonNull CourseDetailAttendView coursedetailAttendView, @NonNull DashLineView dash1View,
      @NonNull DashLineView dash2View, @NonNull DashLineView dashSituationalExerciseView,
      @NonNull DashLineView dashlineSituationalExercise2HomeworkView,
      @NonNull DashLineView deviceDetectDashlineView, @NonNull FrameLayout flAi1v1Enter,
      @NonNull FrameLayout flCourseGradingTest, @NonNull FrameLayout flCoursePreVideo,
      @NonNull FrameLayout flDeviceDetect, @NonNull DashLineView gradingTestDashlineView,
      @NonNull DashLineView hllDashlineView, @NonNull ImageView ivAiIcon,
      @NonNull ImageView ivCourseDeviceDetect, @NonNull ImageView ivCourseGradingTest,
      @NonNull ImageView ivCoursePreState, @NonNull ImageView ivCoursePreVideo,
      @NonNull ImageView ivEnterclassState, @NonNull ImageView ivHavingClass,
      @NonNull ImageView ivHllState, @NonNull ImageView ivHomeworkState,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivRecordState,
      @NonNull ImageView ivSituationalExerciseIcon,
      @NonNull ImageView ivSituationalExerciseState, @NonNull ImageView ivWritingState,
      @NonNull LinearLayout llAi1v1EnterClass, @NonNull LinearLayout llAiEnterClass,
      @NonNull LinearLayout llEnterclass, @NonNull DashLineView prevideoDashlineView,
      @NonNull DashLineView recordDashlineView, @NonNull LinearLayout rlAi1v1EnterLayout,
      @NonNull RelativeLayout rlAiEnterClass, @NonNull FrameLayout rlCoursePre,
      @NonNull LinearLayout rlEnterclass, @NonNull FrameLayout rlHll,
      @NonNull FrameLayout rlHomework, @NonNull FrameLayout rlRecord,
      @NonNull FrameLayout rlWriting, @NonNull BaseTextView tv1v1ClassExpNum,
      @NonNull BaseTextView tvAi1v1ClassState, @NonNull BaseTextView tvAi1v1ClassTitle,
      @NonNull BaseTextView tvAi1v1Enter, @NonNull BaseTextView tvAiClassExpNum,
      @NonNull BaseTextView tvAiClassState, @NonNull BaseTextView tvAiClassTitle,
      @NonNull BaseTextView tvAiEnter, @NonNull BaseTextView tvAiTitle,
      @NonNull BaseTextView tvClassExpNum, @NonNull BaseTextView tvCourseEnterclass,
      @NonNull BaseTextView tvCourseEnterclassDelay, @NonNull BaseTextView tvCoursePre,
      @NonNull BaseTextView tvCoursePreExpNum, @NonNull BaseTextView tvCoursePreVideo,
      @NonNull BaseTextView tvCourseStateGradingTest,
      @NonNull BaseTextView tvCourseSubTitleGradingTest,
      @NonNull BaseTextView tvCourseTitleGradingTest, @NonNull BaseTextView tvDeviceDetect,
      @NonNull BaseTextView tvDeviceDetectStatus, @NonNull BaseTextView tvDeviceDetectTips,
      @NonNull BaseTextView tvEnterclassStateText, @NonNull BaseTextView tvHllMidText,
      @NonNull BaseTextView tvHllReadNum, @NonNull BaseTextView tvHomework,
      @NonNull BaseTextView tvHomeworkNoText, @NonNull BaseTextView tvHomeworkNum,
      @NonNull BaseTextView tvHomeworkStateBg, @NonNull BaseTextView tvHomeworkStateText,
      @NonNull BaseTextView tvNoPreText, @NonNull BaseTextView tvPreStateText,
      @NonNull BaseTextView tvPreVideoStatus, @NonNull BaseTextView tvPrevideoWatcherNum,
      @NonNull BaseTextView tvRead, @NonNull BaseTextView tvReadStateText,
      @NonNull BaseTextView tvRecord, @NonNull BaseTextView tvRecordNum,
      @NonNull BaseTextView tvRecordStateText, @NonNull TextView tvSituationalExercise,
      @NonNull TextView tvSituationalExerciseNoText,
      @NonNull TextView tvSituationalExerciseStateText, @NonNull BaseTextView tvVideoExpNum,
      @NonNull BaseTextView tvWriting, @NonNull BaseTextView tvWritingStateText,
      @NonNull BaseTextView tvWritingText, @NonNull DashLineView writingDashlineView) {
    // One plain assignment per final field; Java requires each final field to be assigned exactly
    // once here, so a field added without an assignment does not compile. A parameter assigned to
    // the wrong field of the same type would still compile.
    this.rootView = rootView;
    this.clAiEnterClass = clAiEnterClass;
    // Receives the same object as rootView, because bind passes the root both as the first
    // argument and as the rootLayout argument.
    this.rootLayout = rootLayout;
    this.clSituationalExercise = clSituationalExercise;
    this.coursedetailAttendView = coursedetailAttendView;
    this.dash1View = dash1View;
    this.dash2View = dash2View;
    this.dashSituationalExerciseView = dashSituationalExerciseView;
    this.dashlineSituationalExercise2HomeworkView = dashlineSituationalExercise2HomeworkView;
    this.deviceDetectDashlineView = deviceDetectDashlineView;
    this.flAi1v1Enter = flAi1v1Enter;
    this.flCourseGradingTest = flCourseGradingTest;
    this.flCoursePreVideo = flCoursePreVideo;
    this.flDeviceDetect = flDeviceDetect;
    this.gradingTestDashlineView = gradingTestDashlineView;
    this.hllDashlineView = hllDashlineView;
    this.ivAiIcon = ivAiIcon;
    this.ivCourseDeviceDetect = ivCourseDeviceDetect;
    this.ivCourseGradingTest = ivCourseGradingTest;
    this.ivCoursePreState = ivCoursePreState;
    this.ivCoursePreVideo = ivCoursePreVideo;
    this.ivEnterclassState = ivEnterclassState;
    this.ivHavingClass = ivHavingClass;
    this.ivHllState = ivHllState;
    this.ivHomeworkState = ivHomeworkState;
    this.ivQuestion = ivQuestion;
    this.ivRecordState = ivRecordState;
    this.ivSituationalExerciseIcon = ivSituationalExerciseIcon;
    this.ivSituationalExerciseState = ivSituationalExerciseState;
    this.ivWritingState = ivWritingState;
    this.llAi1v1EnterClass = llAi1v1EnterClass;
    this.llAiEnterClass = llAiEnterClass;
    this.llEnterclass = llEnterclass;
    this.prevideoDashlineView = prevideoDashlineView;
    this.recordDashlineView = recordDashlineView;
    this.rlAi1v1EnterLayout = rlAi1v1EnterLayout;
    this.rlAiEnterClass = rlAiEnterClass;
    this.rlCoursePre = rlCoursePre;
    this.rlEnterclass = rlEnterclass;
    this.rlHll = rlHll;
    this.rlHomework = rlHomework;
    this.rlRecord = rlRecord;
    this.rlWriting = rlWriting;
    this.tv1v1ClassExpNum = tv1v1ClassExpNum;
    this.tvAi1v1ClassState = tvAi1v1ClassState;
    this.tvAi1v1ClassTitle = tvAi1v1ClassTitle;
    this.tvAi1v1Enter = tvAi1v1Enter;
    this.tvAiClassExpNum = tvAiClassExpNum;
    this.tvAiClassState = tvAiClassState;
    this.tvAiClassTitle = tvAiClassTitle;
    this.tvAiEnter = tvAiEnter;
    this.tvAiTitle = tvAiTitle;
    this.tvClassExpNum = tvClassExpNum;
    this.tvCourseEnterclass = tvCourseEnterclass;
    this.tvCourseEnterclassDelay = tvCourseEnterclassDelay;
    this.tvCoursePre = tvCoursePre;
    this.tvCoursePreExpNum = tvCoursePreExpNum;
    this.tvCoursePreVideo = tvCoursePreVideo;
    this.tvCourseStateGradingTest = tvCourseStateGradingTest;
    this.tvCourseSubTitleGradingTest = tvCourseSubTitleGradingTest;
    this.tvCourseTitleGradingTest = tvCourseTitleGradingTest;
    this.tvDeviceDetect = tvDeviceDetect;
    this.tvDeviceDetectStatus = tvDeviceDetectStatus;
    this.tvDeviceDetectTips = tvDeviceDetectTips;
    this.tvEnterclassStateText = tvEnterclassStateText;
    this.tvHllMidText = tvHllMidText;
    this.tvHllReadNum = tvHllReadNum;
    this.tvHomework = tvHomework;
    this.tvHomeworkNoText = tvHomeworkNoText;
    this.tvHomeworkNum = tvHomeworkNum;
    this.tvHomeworkStateBg = tvHomeworkStateBg;
    this.tvHomeworkStateText = tvHomeworkStateText;
    this.tvNoPreText = tvNoPreText;
    this.tvPreStateText = tvPreStateText;
    this.tvPreVideoStatus = tvPreVideoStatus;
    this.tvPrevideoWatcherNum = tvPrevideoWatcherNum;
    this.tvRead = tvRead;
    this.tvReadStateText = tvReadStateText;
    this.tvRecord = tvRecord;
    this.tvRecordNum = tvRecordNum;
    this.tvRecordStateText = tvRecordStateText;
    this.tvSituationalExercise = tvSituationalExercise;
    this.tvSituationalExerciseNoText = tvSituationalExerciseNoText;
    this.tvSituationalExerciseStateText = tvSituationalExerciseStateText;
    this.tvVideoExpNum = tvVideoExpNum;
    this.tvWriting = tvWriting;
    this.tvWritingStateText = tvWritingStateText;
    this.tvWritingText = tvWritingText;
    this.writingDashlineView = writingDashlineView;
  }

  /**
   * Implements ViewBinding.getRoot. It returns the stored root unchanged on every call. For a
   * binding made through inflate with attachToParent true, this is the view that was added to the
   * parent, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows View to ConstraintLayout. This is valid only because bind already
    // cast the root, which fails early if the root is another class.
    return rootView;
  }

  /**
   * Convenience form with no parent. Inflating against a null parent leaves the root without
   * parent-derived LayoutParams, so the caller supplies them when adding the root to a container.
   */
  @NonNull
  public static ItemViewDetailCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false matters here: with a null parent, a true flag would reach parent.addView and
    // throw a NullPointerException.
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used for layout params during inflation. Attaching is done
   * separately so the returned binding always wraps the inflated root.
   */
  @NonNull
  public static ItemViewDetailCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater.inflate with true returns
    // the parent instead of the layout root. bind needs the root of item_view_detail_course to
    // find its children and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_view_detail_course, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly without a check.
    if (attachToParent) {
      // The view is added at the end of the parent's children, which is addView's default
      // position.
      parent.addView(root);
    }
    // bind runs after any addView. If a required child is missing, the exception propagates, but
    // the root stays attached to the parent with no binding returned.
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere. Preconditions: rootView must be a
   * ConstraintLayout, and it must contain a view for every id looked up below, each of the
   * declared type. On success every field is set.
   */
  @NonNull
  public static ItemViewDetailCourseBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below the block. The variable
    // id is declared outside the block so it still holds the id that failed when control arrives
    // there.
    missingId: {
      // First lookup, done before the root cast. findChildViewById returns null when the root is
      // not a ViewGroup, so such a root is reported as missing cl_ai_enter_class rather than
      // failing a cast.
      id = R.id.cl_ai_enter_class;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // If an id appears more than once, the first match in child order is the one bound.
      ConstraintLayout clAiEnterClass = ViewBindings.findChildViewById(rootView, id);
      if (clAiEnterClass == null) {
        break missingId;
      }

      // No lookup here: the root is reused as rootLayout. A root that is a ViewGroup but not a
      // ConstraintLayout makes this cast throw a ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The lookup order sets which id is reported when several are missing. For example, if both
      // this view and dash1 are absent, only cl_situational_exercise appears in the message.
      id = R.id.cl_situational_exercise;
      ConstraintLayout clSituationalExercise = ViewBindings.findChildViewById(rootView, id);
      if (clSituationalExercise == null) {
        break missingId;
      }

      id = R.id.coursedetail_attend_view;
      // The generic return value is cast to CourseDetailAttendView on assignment. A view of
      // another class under this id throws a ClassCastException at this line, not later.
      CourseDetailAttendView coursedetailAttendView = ViewBindings.findChildViewById(rootView, id);
      if (coursedetailAttendView == null) {
        break missingId;
      }

      id = R.id.dash1;
      DashLineView dash1View = ViewBindings.findChildViewById(rootView, id);
      if (dash1View == null) {
        break missingId;
      }

      id = R.id.dash2;
      DashLineView dash2View = ViewBindings.findChildViewById(rootView, id);
      if (dash2View == null) {
        break missingId;
      }

      id = R.id.dash_situational_exercise;
      DashLineView dashSituationalExerciseView = ViewBindings.findChildViewById(rootView, id);
      if (dashSituationalExerciseView == null) {
        break missingId;
      }

      // The id is reassigned before every lookup, so after a break it always names the view that
      // just came back null, never an earlier one.
      id = R.id.dashline_situational_exercise_2_homework;
      DashLineView dashlineSituationalExercise2HomeworkView = ViewBindings.findChildViewById(rootView, id);
      if (dashlineSituationalExercise2HomeworkView == null) {
        break missingId;
      }

      id = R.id.device_detect_dashline_view;
      DashLineView deviceDetectDashlineView = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetectDashlineView == null) {
        break missingId;
      }

      id = R.id.fl_ai_1v1_enter;
      FrameLayout flAi1v1Enter = ViewBindings.findChildViewById(rootView, id);
      if (flAi1v1Enter == null) {
        break missingId;
      }

      id = R.id.fl_course_grading_test;
      FrameLayout flCourseGradingTest = ViewBindings.findChildViewById(rootView, id);
      if (flCourseGradingTest == null) {
        break missingId;
      }

      id = R.id.fl_course_pre_video;
      FrameLayout flCoursePreVideo = ViewBindings.findChildViewById(rootView, id);
      if (flCoursePreVideo == null) {
        break missingId;
      }

      id = R.id.fl_device_detect;
      FrameLayout flDeviceDetect = ViewBindings.findChildViewById(rootView, id);
      if (flDeviceDetect == null) {
        break missingId;
      }

      id = R.id.grading_test_dashline_view;
      DashLineView gradingTestDashlineView = ViewBindings.findChildViewById(rootView, id);
      if (gradingTestDashlineView == null) {
        break missingId;
      }

      id = R.id.hll_dashline_view;
      DashLineView hllDashlineView = ViewBindings.findChildViewById(rootView, id);
      if (hllDashlineView == null) {
        break missingId;
      }

      // Images follow the same pattern as the containers: a null result breaks out with id set to
      // this image's resource id, and later lookups are skipped.
      id = R.id.iv_ai_icon;
      ImageView ivAiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAiIcon == null) {
        break missingId;
      }

      id = R.id.iv_course_device_detect;
      ImageView ivCourseDeviceDetect = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseDeviceDetect == null) {
        break missingId;
      }

      id = R.id.iv_course_grading_test;
      ImageView ivCourseGradingTest = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseGradingTest == null) {
        break missingId;
      }

      id = R.id.iv_course_pre_state;
      ImageView ivCoursePreState = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePreState == null) {
        break missingId;
      }

      id = R.id.iv_course_pre_video;
      ImageView ivCoursePreVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoursePreVideo == null) {
        break missingId;
      }

      id = R.id.iv_enterclass_state;
      ImageView ivEnterclassState = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterclassState == null) {
        break missingId;
      }

      id = R.id.iv_having_class;
      ImageView ivHavingClass = ViewBindings.findChildViewById(rootView, id);
      if (ivHavingClass == null) {
        break missingId;
      }

      id = R.id.iv_hll_state;
      ImageView ivHllState = ViewBindings.findChildViewById(rootView, id);
      if (ivHllState == null) {
        break missingId;
      }

      id = R.id.iv_homework_state;
      ImageView ivHomeworkState = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeworkState == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_record_state;
      ImageView ivRecordState = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordState == null) {
        break missingId;
      }

      id = R.id.iv_situational_exercise_icon;
      ImageView ivSituationalExerciseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSituationalExerciseIcon == null) {
        break missingId;
      }

      id = R.id.iv_situational_exercise_state;
      ImageView ivSituationalExerciseState = ViewBindings.findChildViewById(rootView, id);
      if (ivSituationalExerciseState == null) {
        break missingId;
      }

      id = R.id.iv_writing_state;
      ImageView ivWritingState = ViewBindings.findChildViewById(rootView, id);
      if (ivWritingState == null) {
        break missingId;
      }

      // If the layout lacks ll_ai_1v1_enter_class, id is R.id.ll_ai_1v1_enter_class when control
      // leaves the block. The message then ends with that entry's resource name, and none of the
      // lookups after this one run.
      id = R.id.ll_ai_1v1_enter_class;
      LinearLayout llAi1v1EnterClass = ViewBindings.findChildViewById(rootView, id);
      if (llAi1v1EnterClass == null) {
        break missingId;
      }

      id = R.id.ll_ai_enter_class;
      LinearLayout llAiEnterClass = ViewBindings.findChildViewById(rootView, id);
      if (llAiEnterClass == null) {
        break missingId;
      }

      id = R.id.ll_enterclass;
      LinearLayout llEnterclass = ViewBindings.findChildViewById(rootView, id);
      if (llEnterclass == null) {
        break missingId;
      }

      id = R.id.prevideo_dashline_view;
      DashLineView prevideoDashlineView = ViewBindings.findChildViewById(rootView, id);
      if (prevideoDashlineView == null) {
        break missingId;
      }

      id = R.id.record_dashline_view;
      DashLineView recordDashlineView = ViewBindings.findChildViewById(rootView, id);
      if (recordDashlineView == null) {
        break missingId;
      }

      // Cast to LinearLayout despite the rl prefix of its id; the layout must declare a
      // LinearLayout or a subclass here.
      id = R.id.rl_ai_1v1_enter_layout;
      LinearLayout rlAi1v1EnterLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAi1v1EnterLayout == null) {
        break missingId;
      }

      // Cast to RelativeLayout, the only field of that type, so swapping this view's class in the
      // layout requires changing the field, the parameter and this local together.
      id = R.id.rl_ai_enter_class;
      RelativeLayout rlAiEnterClass = ViewBindings.findChildViewById(rootView, id);
      if (rlAiEnterClass == null) {
        break missingId;
      }

      id = R.id.rl_course_pre;
      FrameLayout rlCoursePre = ViewBindings.findChildViewById(rootView, id);
      if (rlCoursePre == null) {
        break missingId;
      }

      id = R.id.rl_enterclass;
      LinearLayout rlEnterclass = ViewBindings.findChildViewById(rootView, id);
      if (rlEnterclass == null) {
        break missingId;
      }

      id = R.id.rl_hll;
      FrameLayout rlHll = ViewBindings.findChildViewById(rootView, id);
      if (rlHll == null) {
        break missingId;
      }

      id = R.id.rl_homework;
      FrameLayout rlHomework = ViewBindings.findChildViewById(rootView, id);
      if (rlHomework == null) {
        break missingId;
      }

      id = R.id.rl_record;
      FrameLayout rlRecord = ViewBindings.findChildViewById(rootView, id);
      if (rlRecord == null) {
        break missingId;
      }

      id = R.id.rl_writing;
      FrameLayout rlWriting = ViewBindings.findChildViewById(rootView, id);
      if (rlWriting == null) {
        break missingId;
      }

      // The text lookups start here and run through to the end of the block. Each one can fail on
      // a missing id (NullPointerException after the block) or on a wrong class
      // (ClassCastException here).
      id = R.id.tv_1v1_class_exp_num;
      BaseTextView tv1v1ClassExpNum = ViewBindings.findChildViewById(rootView, id);
      if (tv1v1ClassExpNum == null) {
        break missingId;
      }

      id = R.id.tv_ai_1v1_class_state;
      BaseTextView tvAi1v1ClassState = ViewBindings.findChildViewById(rootView, id);
      if (tvAi1v1ClassState == null) {
        break missingId;
      }

      id = R.id.tv_ai_1v1_class_title;
      BaseTextView tvAi1v1ClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAi1v1ClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_1v1_enter;
      BaseTextView tvAi1v1Enter = ViewBindings.findChildViewById(rootView, id);
      if (tvAi1v1Enter == null) {
        break missingId;
      }

      id = R.id.tv_ai_class_exp_num;
      BaseTextView tvAiClassExpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAiClassExpNum == null) {
        break missingId;
      }

      id = R.id.tv_ai_class_state;
      BaseTextView tvAiClassState = ViewBindings.findChildViewById(rootView, id);
      if (tvAiClassState == null) {
        break missingId;
      }

      id = R.id.tv_ai_class_title;
      BaseTextView tvAiClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_enter;
      BaseTextView tvAiEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvAiEnter == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      BaseTextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_exp_num;
      BaseTextView tvClassExpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvClassExpNum == null) {
        break missingId;
      }

      id = R.id.tv_course_enterclass;
      BaseTextView tvCourseEnterclass = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEnterclass == null) {
        break missingId;
      }

      id = R.id.tv_course_enterclass_delay;
      BaseTextView tvCourseEnterclassDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseEnterclassDelay == null) {
        break missingId;
      }

      id = R.id.tv_course_pre;
      BaseTextView tvCoursePre = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePre == null) {
        break missingId;
      }

      id = R.id.tv_course_pre_exp_num;
      BaseTextView tvCoursePreExpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePreExpNum == null) {
        break missingId;
      }

      id = R.id.tv_course_pre_video;
      BaseTextView tvCoursePreVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvCoursePreVideo == null) {
        break missingId;
      }

      id = R.id.tv_course_state_grading_test;
      BaseTextView tvCourseStateGradingTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStateGradingTest == null) {
        break missingId;
      }

      id = R.id.tv_course_sub_title_grading_test;
      BaseTextView tvCourseSubTitleGradingTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSubTitleGradingTest == null) {
        break missingId;
      }

      id = R.id.tv_course_title_grading_test;
      BaseTextView tvCourseTitleGradingTest = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitleGradingTest == null) {
        break missingId;
      }

      id = R.id.tv_device_detect;
      BaseTextView tvDeviceDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetect == null) {
        break missingId;
      }

      id = R.id.tv_device_detect_status;
      BaseTextView tvDeviceDetectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_detect_tips;
      BaseTextView tvDeviceDetectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceDetectTips == null) {
        break missingId;
      }

      id = R.id.tv_enterclass_state_text;
      BaseTextView tvEnterclassStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterclassStateText == null) {
        break missingId;
      }

      id = R.id.tv_hll_mid_text;
      BaseTextView tvHllMidText = ViewBindings.findChildViewById(rootView, id);
      if (tvHllMidText == null) {
        break missingId;
      }

      id = R.id.tv_hll_read_num;
      BaseTextView tvHllReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHllReadNum == null) {
        break missingId;
      }

      id = R.id.tv_homework;
      BaseTextView tvHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvHomework == null) {
        break missingId;
      }

      id = R.id.tv_homework_no_text;
      BaseTextView tvHomeworkNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkNoText == null) {
        break missingId;
      }

      id = R.id.tv_homework_num;
      BaseTextView tvHomeworkNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkNum == null) {
        break missingId;
      }

      id = R.id.tv_homework_state_bg;
      BaseTextView tvHomeworkStateBg = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkStateBg == null) {
        break missingId;
      }

      id = R.id.tv_homework_state_text;
      BaseTextView tvHomeworkStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkStateText == null) {
        break missingId;
      }

      id = R.id.tv_no_pre_text;
      BaseTextView tvNoPreText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPreText == null) {
        break missingId;
      }

      id = R.id.tv_pre_state_text;
      BaseTextView tvPreStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvPreStateText == null) {
        break missingId;
      }

      id = R.id.tv_pre_video_status;
      BaseTextView tvPreVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPreVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_prevideo_watcher_num;
      BaseTextView tvPrevideoWatcherNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevideoWatcherNum == null) {
        break missingId;
      }

      id = R.id.tv_read;
      BaseTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_read_state_text;
      BaseTextView tvReadStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvReadStateText == null) {
        break missingId;
      }

      id = R.id.tv_record;
      BaseTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_num;
      BaseTextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      id = R.id.tv_record_state_text;
      BaseTextView tvRecordStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordStateText == null) {
        break missingId;
      }

      // The first of three lookups cast to plain TextView. Any TextView in the layout satisfies
      // them, unlike the BaseTextView lookups around them.
      id = R.id.tv_situational_exercise;
      TextView tvSituationalExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationalExercise == null) {
        break missingId;
      }

      id = R.id.tv_situational_exercise_no_text;
      TextView tvSituationalExerciseNoText = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationalExerciseNoText == null) {
        break missingId;
      }

      id = R.id.tv_situational_exercise_state_text;
      TextView tvSituationalExerciseStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvSituationalExerciseStateText == null) {
        break missingId;
      }

      id = R.id.tv_video_exp_num;
      BaseTextView tvVideoExpNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoExpNum == null) {
        break missingId;
      }

      id = R.id.tv_writing;
      BaseTextView tvWriting = ViewBindings.findChildViewById(rootView, id);
      if (tvWriting == null) {
        break missingId;
      }

      id = R.id.tv_writing_state_text;
      BaseTextView tvWritingStateText = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingStateText == null) {
        break missingId;
      }

      id = R.id.tv_writing_text;
      BaseTextView tvWritingText = ViewBindings.findChildViewById(rootView, id);
      if (tvWritingText == null) {
        break missingId;
      }

      // Last required view. Passing this check is the only way to reach the return statement, so
      // every local handed to the constructor is non-null at that point.
      id = R.id.writing_dashline_view;
      DashLineView writingDashlineView = ViewBindings.findChildViewById(rootView, id);
      if (writingDashlineView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is passed twice,
      // once as rootView and once as rootLayout. Because many arguments share a type, a swapped
      // pair would still compile but would bind each field to the other's view.
      return new ItemViewDetailCourseBinding((ConstraintLayout) rootView, clAiEnterClass,
          rootLayout, clSituationalExercise, coursedetailAttendView, dash1View, dash2View,
          dashSituationalExerciseView, dashlineSituationalExercise2HomeworkView,
          deviceDetectDashlineView, flAi1v1Enter, flCourseGradingTest, flCoursePreVideo,
          flDeviceDetect, gradingTestDashlineView, hllDashlineView, ivAiIcon, ivCourseDeviceDetect,
          ivCourseGradingTest, ivCoursePreState, ivCoursePreVideo, ivEnterclassState, ivHavingClass,
          ivHllState, ivHomeworkState, ivQuestion, ivRecordState, ivSituationalExerciseIcon,
          ivSituationalExerciseState, ivWritingState, llAi1v1EnterClass, llAiEnterClass,
          llEnterclass, prevideoDashlineView, recordDashlineView, rlAi1v1EnterLayout, rlAiEnterClass,
          rlCoursePre, rlEnterclass, rlHll, rlHomework, rlRecord, rlWriting, tv1v1ClassExpNum,
          tvAi1v1ClassState, tvAi1v1ClassTitle, tvAi1v1Enter, tvAiClassExpNum, tvAiClassState,
          tvAiClassTitle, tvAiEnter, tvAiTitle, tvClassExpNum, tvCourseEnterclass,
          tvCourseEnterclassDelay, tvCoursePre, tvCoursePreExpNum, tvCoursePreVideo,
          tvCourseStateGradingTest, tvCourseSubTitleGradingTest, tvCourseTitleGradingTest,
          tvDeviceDetect, tvDeviceDetectStatus, tvDeviceDetectTips, tvEnterclassStateText,
          tvHllMidText, tvHllReadNum, tvHomework, tvHomeworkNoText, tvHomeworkNum, tvHomeworkStateBg,
          tvHomeworkStateText, tvNoPreText, tvPreStateText, tvPreVideoStatus, tvPrevideoWatcherNum,
          tvRead, tvReadStateText, tvRecord, tvRecordNum, tvRecordStateText, tvSituationalExercise,
          tvSituationalExerciseNoText, tvSituationalExerciseStateText, tvVideoExpNum, tvWriting,
          tvWritingStateText, tvWritingText, writingDashlineView);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry form,
    // so a missing dash1 yields a name ending in id/dash1.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. For example, the message
    // becomes Missing required view with ID: followed by that name, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
