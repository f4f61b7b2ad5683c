/*
 * Renders one card for a one-on-one course that has not started yet. The card can be filled from
 * either of two data shapes: a schedule entry through setData(ScheduleCourBean), or a
 * Course1v1Info through setData(Course1v1Info). Each setData keeps its bean in its own field and
 * fills the time hint, the labels, the names, the teacher avatar and the enter button. The two
 * data shapes use different rules for the enter button. init inflates the phone or pad layout,
 * chosen by GlobalParams.isLocked, and must bind the views before anything else touches them.
 * onClick sends clicks on the enter button and the content area to onEnterClick, and clicks on the
 * avatar to onTeacherIconClick; both check course1v1Info before scheduleCourse.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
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
import com.gardenor.basiclib.common.utils.BadDeviceUtils;
import com.gardenor.basiclib.common.utils.CollectionUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;
import com.gardenor.course.R2;
import com.gardenor.course.testcourse.bean.ButtonBean;
import com.gardenor.course.testcourse.bean.ExpClassBean;

/**
 * 体验课未开始的1v1课程Item
 */
@NBSInstrumented
public class ExpCourseUnStart1V1ViewV2 extends BaseItemView implements View.OnClickListener {

    /**
     * Text and visibility are set by init, then by bindEnterButton or updateEnterButton depending
     * on which setData ran.
     */
    @BindView(R2.id.tv_course_enter)
    TextView mTVEnter;
    @BindView(R2.id.tv_course_name_ch)
    TextView mTVNameCH;
    @BindView(R2.id.tv_course_name_en)
    TextView mTVNameEN;
    @BindView(R2.id.wiv_course_teacher_icon)
    WebImageView mIVTeacherIcon;
    @BindView(R2.id.tv_course_teacher_name)
    TextView mTVTeacherName;
    @BindView(R2.id.tv_course_label)
    TextView mTVLabel;
    @BindView(R2.id.tv_course_label_h5)
    TextView mTVLabelH5;
    @BindView(R2.id.tv_course_grade)
    TextView mTVGrade;
    @BindView(R2.id.tv_course_time)
    TextView mTVTime;
    @BindView(R2.id.tv_course_time_hint)
    TextView mTVTimeHint;
    @BindView(R2.id.ll_baddevice_tip)
    LinearLayout mLlBadDeviceTip;
    @BindView(R2.id.tv_baddevice_tips)
    TextView mTvBadDeviceTips;
    @BindView(R2.id.ll_time_hint)
    LinearLayout mLLCourseTime;
    @BindView(R2.id.baddevice_qustion_mask)
    ImageView mIVBadDeviceMask;
    @BindView(R2.id.v_line)
    View mVLine;
    @BindView(R2.id.ll_course_content)
    LinearLayout mLLCourseContent;

    /**
     * Set only by setData(ScheduleCourBean); the click handlers use it only when course1v1Info is
     * null.
     */
    private ScheduleCourListBean.ScheduleCourBean scheduleCourse;
    /**
     * Set only by setData(Course1v1Info); when both fields are set, this one takes precedence in
     * onEnterClick and onTeacherIconClick.
     */
    private ExpClassBean.Course1v1Info course1v1Info;

    /**
     * Assigned only by the two-argument constructor; when true, taps on the enter path also send a
     * click event.
     */
    boolean fromHome= false;

    public ExpCourseUnStart1V1ViewV2(Context context, boolean isFromHome) {
        // fromHome is assigned only after the delegated constructor returns, so any code run
        // during construction sees false.
        this(context);
        fromHome = isFromHome;
    }

    public ExpCourseUnStart1V1ViewV2(Context context) {
        super(context);
    }

    public ExpCourseUnStart1V1ViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseUnStart1V1ViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ScheduleCourListBean.ScheduleCourBean mData) {
        // A null bean returns at once, leaving the card's views and fields as they were.
        if (mData == null) {
            return;
        }

        int screenWidth = DensityUtil.getScreenWidth(getContext());
        setLayoutParams(new LinearLayout.LayoutParams(screenWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.scheduleCourse = mData;

        // 课程时间
        long start = scheduleCourse.startTimestamp; // 课程开始时间
        long serviceTime = mData.serviceTime;  // 当前服务器端的时间
        // Milliseconds from server time to start. Using the server time rather than the device
        // clock keeps the countdown independent of the phone's clock.
        long t1 = start - serviceTime;
        // Integer division truncates toward zero. For example, 1,859,000 ms gives 30 minutes and
        // 59,000 ms gives 0.
        long t2 = t1 / 1000 / 60; // 距离开始的分钟数

        // Counts down only within one hour of the start. 3,600,000 ms gives t2 = 60, which is
        // shown; 3,600,001 ms falls to the hidden branch.
        if (t1 <= DateUtils.HOUR_IN_MILLIS && t2 > 0) {
            mTVTimeHint.setVisibility(View.VISIBLE);
            ResUtils.setFormattedText(mTVTimeHint, "tab_course_item_start_time", t2 + "");
        } else if (t2 <= 0) {
            mTVTimeHint.setVisibility(View.VISIBLE);
            mTVTimeHint.setText(ResUtils.getLocalizedString("tab_square_item_classing"));
        } else {
            // Clearing the text as well as hiding it keeps a reused card from showing an old
            // countdown.
            mTVTimeHint.setText("");
            mTVTimeHint.setVisibility(View.GONE);
        }


        mTVTime.setText(DateTimeUtils.formatTimeRange(mData.startTimestamp, mData.endTimestamp));

        // 标签
        mTVLabel.setText(mData.courseNameTop);
        // 是否支持h5
        mTVLabelH5.setVisibility(mData.supportH5 == 1 ? View.VISIBLE : View.GONE);
        // 年级不显示
        mTVGrade.setVisibility(View.GONE);

        // 课程名称
        if (!TextUtils.isEmpty(mData.courseNameCn) && !TextUtils.isEmpty(mData.courseNameEn)) {
            mTVNameCH.setText(mData.courseNameCn);
            mTVNameEN.setText(mData.courseNameEn);
            mTVNameEN.setVisibility(View.VISIBLE);
        } else {
            mTVNameCH.setText(mData.courseName);
            mTVNameEN.setVisibility(View.INVISIBLE);
        }

        // 老师图标
        mIVTeacherIcon.displayImageWithError(mData.teaPic, R.drawable.tea, R.drawable.tea);
        // Avatar taps go to onTeacherIconClick, which checks the teacher's state before opening a
        // profile.
        mIVTeacherIcon.setOnClickListener(this);

        // 老师名称
        mTVTeacherName.setText(mData.teaName);

        // 是否支持进教室
        updateEnterButton(mData);
    }

    /**
     * Same card filled from the one-on-one bean. Here absence and the server button list drive the
     * hint and the button instead of time windows.
     */
    public void setData(ExpClassBean.Course1v1Info mData) {
        if (mData == null) {
            return;
        }


        // The pad layout (isLocked) uses a fixed 480dp width; the phone layout uses the screen
        // width less 13dp.
        int width = GlobalParams.isLocked ? DensityUtil.dipToPx(480) : DensityUtil.getScreenWidth(getContext()) - DensityUtil.dipToPx(13);
        setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));

        this.course1v1Info = mData;

        // A teacher or student absence shows the server's absentText in place of the countdown.
        if ("t_absent".equals(mData.absent) || "s_absent".equals(mData.absent)) {
            mTVTimeHint.setVisibility(View.VISIBLE);
            mTVTimeHint.setText(mData.absentText);
        } else {
            // 课程时间
            long start = mData.startTimestamp; // 课程开始时间
            // Same countdown rule as the schedule variant: visible only while 0 < minutes left and
            // the gap is at most one hour.
            long t1 = start - mData.serviceTime;
            long t2 = t1 / 1000 / 60; // 距离开始的分钟数
            if (t1 <= DateUtils.HOUR_IN_MILLIS && t2 > 0) {
                mTVTimeHint.setVisibility(View.VISIBLE);
                ResUtils.setFormattedText(mTVTimeHint, "tab_course_item_start_time", t2 + "");
            } else if (t2 <= 0) {
                mTVTimeHint.setVisibility(View.VISIBLE);
                mTVTimeHint.setText(ResUtils.getLocalizedString("tab_square_item_classing"));
            } else {
                mTVTimeHint.setText("");
                mTVTimeHint.setVisibility(View.GONE);
            }
        }

        mTVTime.setText(DateTimeUtils.formatTimeRange(mData.startTimestamp, mData.endTimestamp));

        // 标签
        if (!TextUtils.isEmpty(mData.lessonText)) {
            // Prefers lessonText and falls back to courseNameTop when lessonText is empty.
            mTVLabel.setText(mData.lessonText);
        } else {
            mTVLabel.setText(mData.courseNameTop);
        }

        // 是否支持h5
        mTVLabelH5.setVisibility(mData.isH5 == 1 ? View.VISIBLE : View.GONE);
        // 年级不显示
        mTVGrade.setVisibility(View.GONE);

        // 课程名称
        if (!TextUtils.isEmpty(mData.courseNameCn) && !TextUtils.isEmpty(mData.courseNameEn)) {
            mTVNameCH.setText(mData.courseNameCn);
            mTVNameEN.setText(mData.courseNameEn);
            mTVNameEN.setVisibility(View.VISIBLE);
        } else {
            mTVNameCH.setText(mData.courseName);
            mTVNameEN.setVisibility(View.INVISIBLE);
        }

        // 老师图标
        mIVTeacherIcon.displayImageWithError(mData.teaPic, R.drawable.tea, R.drawable.tea);
        mIVTeacherIcon.setOnClickListener(this);

        // 老师名称
        mTVTeacherName.setText(mData.teaName);

        // 缺席的课程不绑定进教室按钮
        String absent = mData.absent;
        // Absent courses skip bindEnterButton, so the button keeps whatever text, tag and
        // visibility it already had.
        if (!"t_absent".equals(absent) && !"s_absent".equals(absent)) {
            bindEnterButton(mData);
        }

    }


    private void openClassRoom(ExpClassBean.Course1v1Info module) {
        // Builds the payload that enterClass receives. roomId reuses appointId, and teaId is
        // turned into a string by concatenation.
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
        classInfoItem.teacherId = module.teaId + "";

        // mContext comes from the base view; the class service is responsible for entering the
        // room.
        PageRouterUtil.getClassService().enterClass(classInfoItem, mContext);
    }

    /**
     * 立即进教室 按钮
     */
    private void onEnterClick() {
        // course1v1Info is checked first, so a card filled both ways acts as the one-on-one
        // variant.
        if (course1v1Info != null) {
            openCourse(course1v1Info);


            Pair p1 = new Pair("appointment_id", course1v1Info.appointId);
            // The click event is sent only when the card was built with isFromHome = true.
            if(fromHome)
            DataCollect.onClickEvent(getContext(),"CK_FREEHOME_LEARNING_A",p1);
        } else if (scheduleCourse != null) {
            // The schedule variant always opens course details, passing isVC and a fixed false
            // flag.
            PageRouterUtil.openCourseDetail(getContext(), scheduleCourse.appointId, scheduleCourse.lessonType,
                    scheduleCourse.isVC, false);


            Pair p1 = new Pair("appointment_id", scheduleCourse.appointId);
            if(fromHome)
            DataCollect.onClickEvent(getContext(),"CK_FREEHOME_LEARNING_A",p1);
        }
    }

    /**
     * 跳转老师主页
     */
    private void onTeacherIconClick() {
        // Opens a teacher profile only for a positive teaId; zero or negative ids do nothing.
        if (course1v1Info != null) {
            int ts = course1v1Info.teaId;
            if (ts > 0) {
                PageRouterUtil.openTeacherDetail(String.valueOf(ts));
            }
        } else if (scheduleCourse != null) {
            // An offline teacher with a message gets a toast and no profile. If that message is
            // empty, the code goes on to the id check.
            if (TextUtils.equals("off", scheduleCourse.teaStatus)
                    && !TextUtils.isEmpty(scheduleCourse.teaOfflineText)) {
                PromptManager.showToast(scheduleCourse.teaOfflineText);
                return;
            }
            String teaId = scheduleCourse.teaID;
            // Needs a non-empty id for which parseIntOrDefault with default 0 returns non-zero.
            if (!TextUtils.isEmpty(teaId) && ScoreUtils.parseIntOrDefault(teaId, 0) != 0) {
                PageRouterUtil.openTeacherDetail(teaId);
            }
        }
    }

    /**
     * 根据新的按钮数组信息，绑定进入教室按钮
     */
    private void bindEnterButton(ExpClassBean.Course1v1Info module) {
        // A null or empty button list hides the enter button.
        if (CollectionUtils.isEmpty(module.newButtons)) {
            // 按钮都不显示
            this.mTVEnter.setVisibility(View.GONE);
            return;
        }

        // Each matching button overwrites the text, so the last match wins. For example,
        // [enterClassRoom, preview] shows the preview name. If nothing matches, the button keeps
        // its earlier state.
        for (ButtonBean button : module.newButtons) {
            if ("startAttendClass".equals(button.buttonType) || "enterClassRoom".equals(button.buttonType)) {
                // 进入课堂按钮
                this.mTVEnter.setVisibility(View.VISIBLE);
                this.mTVEnter.setTag(module);
                this.mTVEnter.setText(button.buttonName);
            } else if ("preview".equals(button.buttonType)) {
                // 课前预习按钮
                this.mTVEnter.setVisibility(View.VISIBLE);
                this.mTVEnter.setTag(module);
                this.mTVEnter.setText(button.buttonName);
            }
        }
    }

    /**
     * Picks the enter button from time windows measured against the server time. A case that
     * matches no window returns without changing the button.
     */
    private void updateEnterButton(ScheduleCourListBean.ScheduleCourBean courItem) {
        // 课程时间
        long start = courItem.startTimestamp; // 课程开始时间
        long serviceTime = courItem.serviceTime;  // 当前服务器端的时间
        long t1 = start - serviceTime;
        long t2 = t1 / 1000 / 60; // 距离开始的分钟数

        // 结束时间
        long end = courItem.endTimestamp; // 课程结束时间
        // Milliseconds until the end; this is negative once the course has finished.
        long t3 = end - serviceTime;


        // 对于当前时间上课时间1小时之内的课程，
        if (t1 <= DateUtils.HOUR_IN_MILLIS && t2 > 0) {
            // 需要判断canUserAppInClass字段，
            showEnterButtonIfCanEnter(courItem);
            return;
        }

        // 对于上课中的课程
        if (t2 <= 0 && t3 > 0) {
            // 需要判断canUserAppInClass字段
            showEnterButtonIfCanEnter(courItem);
            return;
        }

        // 对于下课后半个小时之内的课程，
        if (t3 <= 0 && Math.abs(t3) < 30 * DateUtils.MINUTE_IN_MILLIS) {
            // Within 30 minutes after the end, only lessonType 11 may show the button. For
            // example, 20 minutes after, t3 = -1,200,000, which is less than 1,800,000 in size, so
            // the window applies.
            if (courItem.lessonType == 11) {
                showEnterButtonIfCanEnter(courItem);
            }
            return;
        }

        // Reached more than an hour before the start or at least 30 minutes after the end; only
        // lessonType 1 gets a preview button.
        if (courItem.lessonType == 1) {
            mTVEnter.setVisibility(View.VISIBLE);
            mTVEnter.setText(ResUtils.getLocalizedString("tab_course_item_preview"));
            mTVEnter.setOnClickListener(this);
        }
    }

    private void showEnterButtonIfCanEnter(ScheduleCourListBean.ScheduleCourBean courItem) {
        // Only the exact string "1" allows entry; null or any other value hides the button.
        if (TextUtils.equals(courItem.canUserAppInClass, "1")) {
            mTVEnter.setVisibility(View.VISIBLE);
            mTVEnter.setText(ResUtils.getLocalizedString("course_detail_enter_class"));
            mTVEnter.setOnClickListener(this);
        } else {
            mTVEnter.setVisibility(View.GONE);
        }
    }

    public void openCourse(ExpClassBean.Course1v1Info item) {
        // lessonType 6 enters the classroom directly; every other type opens the course details
        // page.
        if (item.lessonType == 6) {
            openClassRoom(item);
        } else {
            PageRouterUtil.openCourseDetail(getContext(), item.appointId, item.lessonType);
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The same isLocked flag that picks this layout also picks the width in
        // setData(Course1v1Info).
        View.inflate(context, GlobalParams.isLocked?R.layout.item_1v1_unstart_view_v2_pad:R.layout.item_1v1_unstart_view_v2, this);
        // Must follow the inflate, since the binding looks up required views inside this view and
        // fails if one is missing.
        ButterKnife.bind(this);

        // Default label, shown until a setData call replaces it or hides the button.
        ResUtils.setText(mTVEnter, "appointment_success_preview");
        mTVEnter.setOnClickListener(this);
        mLLCourseContent.setOnClickListener(this);


        // Shows the tip only on devices flagged as bad; otherwise the layout's own visibility
        // stays.
        if (BadDeviceUtils.isBadDevice()) {
            mLlBadDeviceTip.setVisibility(View.VISIBLE);
            mTvBadDeviceTips.setText(BadDeviceUtils.getBadDeviceTips());
        }
    }

    @Override
    public void onClick(View v) {
        // The instrumentation enter and exit calls wrap the dispatch.
        NBSActionInstrumentation.onClickEventEnter(v);
        int id = v.getId();
        // The enter button and the content area lead to the same handler; which target opens
        // depends on the bound data, not on the view that was tapped.
        if (id == R.id.tv_course_enter) {
            // 进入教室
            onEnterClick();
        } else if (id == R.id.ll_course_content) {
            // 进入详情
            onEnterClick();
        } else if (id == R.id.wiv_course_teacher_icon) {
            // 跳转老师主页
            onTeacherIconClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
