/*
 * Renders one 1v1 course card from either of two data shapes. A Course1v1Info goes through setData
 * and bindButtons, and a ScheduleCourBean goes through the other setData and bindScheduleButtons.
 * init inflates a pad or phone layout based on GlobalParams.isLocked and binds the view fields
 * that both setData methods fill. Each setData stores its bean; the click handlers check course1v1
 * first and fall back to scheduleCourse to choose where to navigate. The absence row's behaviour
 * lives in its view tag, which onClick reads to choose between self-service rebooking and calling
 * the hotline.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.constants.LessonType;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.FileUriUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.UserPrefs;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ButtonBean;
import com.gardenor.course.testcourse.bean.ExpClassBean;

@NBSInstrumented
public class ExpCourseAfter1V1ViewV2 extends BaseItemView implements View.OnClickListener {
    /**
     * The numeric values are resource ids that ButterKnife.bind in init resolves into these
     * fields; until then they are null.
     */
    @BindView(7040)
    TextView mTVAbsent;
    @BindView(7064)
    TextView mTVTime;
    @BindView(7049)
    TextView mTVLabel;
    @BindView(7050)
    TextView mTVLabelH5;
    @BindView(7048)
    TextView mTVGrade;
    @BindView(7047)
    TextView mTVEnter;
    @BindView(7043)
    TextView mTVAppraise;
    @BindView(7057)
    TextView mTVNameEN;
    @BindView(7056)
    TextView mTVNameCH;
    @BindView(6254)
    LinearLayout mLLAbsentHandle;
    @BindView(7041)
    TextView mTVAbsentHandlerHint;
    @BindView(7392)
    WebImageView mIVTeacherIcon;
    @BindView(7062)
    TextView mTVTeacherName;
    @BindView(6056)
    ImageView mIVArrow;
    @BindView(7326)
    View mVLine;
    @BindView(6255)
    LinearLayout mLLCourseContent;
    @BindView(6259)
    LinearLayout mLLCourseTime;
    /**
     * Each setData sets one of these; every click handler gives course1v1 priority if both are
     * set.
     */
    private ScheduleCourListBean.ScheduleCourBean scheduleCourse;
    private ExpClassBean.Course1v1Info course1v1;

    public ExpCourseAfter1V1ViewV2(Context context) {
        super(context);
    }

    public ExpCourseAfter1V1ViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseAfter1V1ViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Defaults to false; only the two-argument constructor sets it, and it gates the
     * CK_FREEHOME_LEARNING_A click events.
     */
    boolean fromHome = false;

    public ExpCourseAfter1V1ViewV2(Context context, boolean fromHome) {
        this(context);
        this.fromHome = fromHome;
    }

    /**
     * Views must already be bound by init. The card width is fixed here: 480 dp on locked layouts,
     * otherwise screen width minus 13 dp. For example, a 1080 px screen at density 3 gives 1080 -
     * 39 = 1041 px.
     */
    public void setData(ExpClassBean.Course1v1Info cm) {
        //处理pad屏幕宽度显示问题
        int mWidth;
        if (GlobalParams.isLocked) {
            mWidth = ScreenUtils.dipToPx(480);
        } else {
            mWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(13);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        this.course1v1 = cm;
        // The absence label is shown only for t_absent or s_absent; for any other value its
        // visibility is left as it is.
        if ("t_absent".equals(cm.absent) || "s_absent".equals(cm.absent)) {
            mTVAbsent.setVisibility(View.VISIBLE);
            mTVAbsent.setText(cm.absentText);
        }

        mTVTime.setText(DateTimeUtils.formatTimeRange(cm.startTimestamp, cm.endTimestamp));

        // 处理课程标签
        if (!TextUtils.isEmpty(cm.lessonText)) {
            // A non-empty lessonText is used as the label; otherwise the else branch falls back to
            // courseNameTop.
            mTVLabel.setText(cm.lessonText);
        } else {
            mTVLabel.setText(cm.courseNameTop);
        }
        mTVLabelH5.setVisibility(cm.isH5 == 1 ? VISIBLE : View.GONE);
        mTVGrade.setVisibility(View.GONE);
        // 课程名称
        if (TextUtils.isEmpty(cm.courseNameCn) || TextUtils.isEmpty(cm.courseNameEn)) {
            // The two-line form needs both the Chinese and English names. If either is empty,
            // courseName is shown alone and the English line becomes INVISIBLE, which keeps its
            // space in the layout.
            mTVNameCH.setText(cm.courseName);
            mTVNameEN.setVisibility(View.INVISIBLE);
        } else {
            mTVNameCH.setText(cm.courseNameCn);
            mTVNameEN.setText(cm.courseNameEn);
            mTVNameEN.setVisibility(View.VISIBLE);
        }

        // 老师信息
        mIVTeacherIcon.displayImageWithError(cm.teaPic, R.drawable.tea, R.drawable.tea);
        // The teacher photo is always clickable; onTeacherIconClick decides whether a detail page
        // actually opens.
        mIVTeacherIcon.setOnClickListener(this);
        mTVTeacherName.setText(cm.teaName);

        // 底部栏按钮展示
        bindButtons(cm);
    }

    /**
     * Walks every button. Buttons of the same kind share one view, so a later one overwrites the
     * text and tag set by an earlier one. With an empty or null list only the enter button is
     * hidden; the appraise and absence views keep their current state.
     */
    private void bindButtons(ExpClassBean.Course1v1Info course1v1) {
        if (CollectionUtils.isEmpty(course1v1.newButtons)) {
            // 暂无按钮
            mTVEnter.setVisibility(View.GONE);
            return;
        }
        String classStatus = course1v1.classStatus;// 课程状态
        for (ButtonBean buttonBean : course1v1.newButtons) {
            if ("work".equals(buttonBean.buttonType)
                    || "dalteNix".equals(buttonBean.buttonType)) {
                // 作业 绘本
                mTVEnter.setVisibility(VISIBLE);

                // Null ids and URLs are blanked so the link never contains the text null. A
                // homeWorkId of 12 with no packageUrl gives a link ending in
                // homeWorkId=12&packageUrl= with nothing after it. The link is written back onto
                // the button bean itself.
                if (buttonBean.homeWorkId == null) {
                    buttonBean.homeWorkId = "";
                }
                if (buttonBean.packageUrl == null) {
                    buttonBean.packageUrl = "";
                }
                buttonBean.buttonUrl = "talk51://activity/jump?homeWorkId="
                        + buttonBean.homeWorkId + "&packageUrl="
                        + buttonBean.packageUrl;

                mTVEnter.setText(buttonBean.buttonName);
                mTVEnter.setOnClickListener(this);
            } else if ("enterClassRoom".equals(buttonBean.buttonType)) {
                // 进入课堂
                mTVEnter.setText(buttonBean.buttonName);
                mTVEnter.setVisibility(VISIBLE);
                mTVEnter.setOnClickListener(this);
            } else if ("evaluate".equals(buttonBean.buttonType)) {
                // 评价老师
                mTVAppraise.setVisibility(VISIBLE);
                mTVAppraise.setText(buttonBean.buttonName);
                mTVAppraise.setOnClickListener(this);
            } else if ("againReservationByCs".equals(buttonBean.buttonType)) {
                // 跟客服再约课
                SpannableStringBuilder sb;
                // Customer-service rebooking needs an absence status; the hint text depends on
                // whether the student or the teacher was absent.
                if (TextUtils.equals(classStatus, "s_absent")) {
                    sb = new SpannableStringBuilder(ResUtils.getLocalizedString("tab_course_claim_again_stu"));
                } else if (TextUtils.equals(classStatus, "t_absent")) {
                    sb = new SpannableStringBuilder(ResUtils.getLocalizedString("tab_course_claim_again_for"));
                } else {
                    // This continue skips only this button when the status is neither absence
                    // kind; the buttons after it are still bound.
                    continue;
                }
                mLLAbsentHandle.setVisibility(VISIBLE);
                mTVAbsentHandlerHint.setText(sb);
                // The tag tells onClick that this row calls the hotline rather than opening
                // self-service rebooking.
                mLLAbsentHandle.setTag(R.id.AGAIN_RESERVATION_BY_CS);
                mLLAbsentHandle.setOnClickListener(this);
            } else if ("againReservation".equals(buttonBean.buttonType)) {
                // 自助再约课
                SpannableStringBuilder sb;
                // Self-service rebooking is shown for any status, with a generic hint when neither
                // side was absent.
                if (TextUtils.equals(classStatus, "s_absent")) {
                    sb = new SpannableStringBuilder(ResUtils.getLocalizedString("tab_course_claim_again_self"));
                } else if (TextUtils.equals(classStatus, "t_absent")) {
                    sb = new SpannableStringBuilder(ResUtils.getLocalizedString("tab_course_claim_again_tch"));
                } else {
                    sb = new SpannableStringBuilder(ResUtils.getLocalizedString("tab_course_claim_again"));
                }
                mLLAbsentHandle.setVisibility(VISIBLE);
                mTVAbsentHandlerHint.setText(sb);
                mLLAbsentHandle.setTag(R.id.AGAIN_RESERVATION);
                mLLAbsentHandle.setOnClickListener(this);
            }
        }
    }

    /**
     * 排课
     */
    public void setData(ScheduleCourListBean.ScheduleCourBean cm) {
        // Schedule cards always take the full screen width, unlike the Course1v1Info path.
        int mWidth = ScreenUtils.getScreenWidth(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        this.scheduleCourse = cm;
        if ("t_absent".equals(cm.absent) || "s_absent".equals(cm.absent)) {
            mTVAbsent.setVisibility(View.VISIBLE);
            mTVAbsent.setText(cm.absentText);
        }

        mTVTime.setText(DateTimeUtils.formatTimeRange(cm.startTimestamp, cm.endTimestamp));
        // 处理课程标签
        mTVLabel.setText(cm.lessonTypeText);
        mTVGrade.setVisibility(View.GONE);
        // supportH5 == 1 shows the H5 tag, the same rule that isH5 follows in the other setData.
        mTVLabelH5.setVisibility(cm.supportH5 == 1 ? VISIBLE : View.GONE);
        // 课程名称
        if (TextUtils.isEmpty(cm.courseNameCn) || TextUtils.isEmpty(cm.courseNameEn)) {
            mTVNameCH.setText(cm.courseName);
            mTVNameEN.setVisibility(View.INVISIBLE);
        } else {
            mTVNameCH.setText(cm.courseNameCn);
            mTVNameEN.setText(cm.courseNameEn);
            mTVNameEN.setVisibility(View.VISIBLE);
        }

        // 老师信息
        mIVTeacherIcon.displayImageWithError(cm.teaPic, R.drawable.tea, R.drawable.tea);
        mIVTeacherIcon.setOnClickListener(this);
        mTVTeacherName.setText(cm.teaName);

        // 底部栏按钮展示
        bindScheduleButtons(cm);
    }

    /**
     * Picks at most one label for the shared enter button, then shows the appraise button on its
     * own condition. For schedule cards, either enter label leads to onEnterClick, which opens the
     * course detail.
     */
    private void bindScheduleButtons(ScheduleCourListBean.ScheduleCourBean cm) {
        // Enter-class needs lesson type 1, usePoint free, no absence text, and a gap from
        // endTimestamp to serviceTime below lessonEndTimeSplit. For example, serviceTime 10000,
        // endTimestamp 9000 and split 1800 give 1000 < 1800, so it shows. A course that has not
        // ended yet gives a negative gap, which also passes.
        if (cm.lessonType == 1 && TextUtils.equals("free", cm.usePoint)
                && TextUtils.isEmpty(cm.absentText) && cm.serviceTime - cm.endTimestamp < cm.lessonEndTimeSplit) {
            // 免费课，进入课堂
            mTVEnter.setVisibility(VISIBLE);
            mTVEnter.setText(ResUtils.getLocalizedString("course_detail_enter_class"));
            mTVEnter.setOnClickListener(this);
        } else if (TextUtils.equals("1", cm.isHaveExercise) && TextUtils.isEmpty(cm.absentText)) {
            // 作业
            mTVEnter.setVisibility(VISIBLE);
            mTVEnter.setText(ResUtils.getLocalizedString("tab_course_item_review"));
            mTVEnter.setOnClickListener(this);
        } else {
            mTVEnter.setVisibility(View.GONE);
        }
        // commentEntry y shows the appraise button; any other value leaves that button as it was.
        if (TextUtils.equals("y", cm.commentEntry)) {
            // 评价老师
            mTVAppraise.setVisibility(VISIBLE);
            mTVAppraise.setOnClickListener(this);
            mTVAppraise.setText(ResUtils.getLocalizedString("tch_evaluate_todo"));
        }
    }

    /**
     * Copies Course1v1Info fields into a ClassInfoItem and hands it to the class service along
     * with the base class's mContext. roomId reuses appointId, teaId becomes a string, and
     * classTypeId comes from LessonType.LessonTypeMapper.
     */
    private void enterClass2(ExpClassBean.Course1v1Info module) {
        ClassInfoItem classInfoItem = new ClassInfoItem();
        classInfoItem.classTypeId = LessonType.LessonTypeMapper.toLessonType(module.lessonType);
        classInfoItem.teaPic = module.teaPic;
        classInfoItem.appointId = module.appointId;
        classInfoItem.courseId = module.courseId;
        classInfoItem.roomId = module.appointId;
        classInfoItem.teaName = module.teaName;
        classInfoItem.courseName = module.courseName;
        classInfoItem.bbsIsVideo = module.bbsIsVideo;
        classInfoItem.courseTimeStart = module.startTime;
        classInfoItem.endTime = module.endTime;
        classInfoItem.pdfUrl = module.courseUrl;
        classInfoItem.lessonType = module.lessonType;
        classInfoItem.teacherId = String.valueOf(module.teaId);
        PageRouterUtil.getClassService().enterClass(classInfoItem, mContext);
    }

    /**
     * course1v1 is checked first, through openCourse. The schedule path passes isVC and false to
     * openCourseDetail. With neither bean set nothing opens and appointID stays empty, but the
     * click event is still logged when fromHome is set.
     */
    private void onEnterClick() {
        String appointID = "";
        if (course1v1 != null) {
            openCourse(course1v1);
            appointID = course1v1.appointId;
        } else if (scheduleCourse != null) {
            PageRouterUtil.openCourseDetail(getContext(), scheduleCourse.appointId,
                    scheduleCourse.lessonType, scheduleCourse.isVC, false);
            appointID = scheduleCourse.appointId;
        }
        Pair<String, String> pair = new Pair<>("appointment_id", appointID);
        if (fromHome) {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A", pair);

        }
    }

    /**
     * When course1v1 is set, the method ends here even if teaId is 0 or below, so scheduleCourse
     * is never consulted.
     */
    private void onTeacherIconClick() {
        if (course1v1 != null) {
            if (course1v1.teaId > 0) {
                PageRouterUtil.openTeacherDetail(String.valueOf(course1v1.teaId));
            }
            return;
        }
        if (scheduleCourse != null) {
            // An offline teacher with a message shows a toast and stops; an offline teacher with
            // an empty message falls through to the id check.
            if (TextUtils.equals("off", scheduleCourse.teaStatus)) {
                if (!TextUtils.isEmpty(scheduleCourse.teaOfflineText)) {
                    PromptManager.showToast(scheduleCourse.teaOfflineText);
                    return;
                }
            }
            String teacherID = scheduleCourse.teaID;
            // teaID must parse to a non-zero int: 12 opens the page, while 0 or non-numeric text
            // parses to 0 and opens nothing.
            if (!TextUtils.isEmpty(teacherID) && ScoreUtils.parseIntOrDefault(teacherID, 0) != 0) {
                PageRouterUtil.openTeacherDetail(teacherID);
            }
        }
    }

    public void openCourse(ExpClassBean.Course1v1Info module) {
        // 课程类型 6 直接进入课堂，其余打开课程详情
        if (module.lessonType == 6) {
            enterClass2(module);
        } else {
            PageRouterUtil.openCourseDetail(getContext(), module.appointId, module.lessonType);
        }
    }

    /**
     * Chooses the pad layout when GlobalParams.isLocked, inflates it into this view and binds the
     * fields. The texts set here are defaults that the bind methods replace when a matching button
     * applies.
     */
    @Override
    protected void init(Context context) {
        super.init(context);
        int layoutID;
        if (GlobalParams.isLocked) {
            layoutID = R.layout.item_1v1_after_view_v2_pad;
        } else {
            layoutID = R.layout.item_1v1_after_view_v2;
        }
        inflate(context, layoutID, this);
        ButterKnife.bind(this);
        ResUtils.setText(mTVEnter, "appointment_success_preview");
        ResUtils.setText(mTVAbsentHandlerHint, "course_test_course_view_teacher_missed_tips");
        // Tapping the course content does the same as the enter button.
        mLLCourseContent.setOnClickListener(this);
        mTVEnter.setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        int viewID = v.getId();
        String appointID = "";
        // appointID is filled only in the appraise branch, where it goes into the click event.
        if (viewID == R.id.tv_course_enter) {
            onEnterClick();
        } else if (viewID == R.id.ll_course_content) {
            onEnterClick();
        } else if (viewID == R.id.tv_course_appraise) {
            if (course1v1 != null) {
                appointID = course1v1.appointId;
                // The appraise route passes 0 and true as the last two arguments of
                // openCourseDetail, unlike the enter route.
                PageRouterUtil.openCourseDetail(getContext(), course1v1.appointId,
                        course1v1.lessonType, 0, true);
            } else if (scheduleCourse != null) {
                appointID = scheduleCourse.appointId;
                PageRouterUtil.openCourseDetail(getContext(), scheduleCourse.appointId,
                        scheduleCourse.lessonType, 0, true);
            }
            Pair<String, String> pair = new Pair<>("appointment_id", appointID);
            if (fromHome) {
                DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A", pair);

            }
        } else if (viewID == R.id.ll_course_absent_handle) {
            // This row's listener is attached only in bindButtons, which sets this tag first, so
            // the tag holds one of the two ids when this runs.
            if ((int) v.getTag() == R.id.AGAIN_RESERVATION) {
                // 自助重新排课
                PageRouterUtil.openTestCustom(getContext());
            } else if ((int) v.getTag() == R.id.AGAIN_RESERVATION_BY_CS) {
                // 跟客服再约
                FileUriUtils.callPhone(getContext(), UserPrefs.getHotlineNumber());
            }
        } else if (viewID == R.id.wiv_course_teacher_icon) {
            onTeacherIconClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
