/*
 * Renders one upcoming course row (an open class, or a lesson that is not a 1v1 lesson) as a card
 * with a start hint, a time range, a cover, tags, a name and the teacher, and routes taps on it.
 * setData stores the row in course and openClassBean and then calls updateEnterButton, which reads
 * course. onClick later reads the same two fields. The fromHome flag comes from the two-argument
 * constructor. It fixes the card width and turns on click logging.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.BaseCMInfo;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.BadDeviceUtils;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.basiclib.widget.SequentialLayout;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

import com.gardenor.course.R2;
import java.util.ArrayList;

@NBSInstrumented
public class ExpCourseUnStartExcept1V1ViewV2 extends BaseItemView implements View.OnClickListener {

    @BindView(R2.id.ll_time_hint)
    LinearLayout mLLTimeHint;

    @BindView(R2.id.v_line)
    View mVLine;

    @BindView(R2.id.ll_teacher_info)
    LinearLayout mLLTeacherInfo;

    @BindView(R2.id.fl_course_icon)
    FrameLayout mFLCourseIcon;

    @BindView(R2.id.tv_course_time_hint)
    TextView mTVTimeHint;

    @BindView(R2.id.tv_course_time)
    TextView mTVTime;

    @BindView(R2.id.wiv_course_icon)
    WebImageView mIVCourseIcon;

    @BindView(R2.id.sl_class_label)
    SequentialLayout mLLCourseLabel;

    @BindView(R2.id.tv_course_type)
    TextView mTVCourseType;

    @BindView(R2.id.tv_course_name)
    TextView mTVCourseName;

    @BindView(R2.id.wiv_course_teacher_icon)
    WebImageView mIVTeacherIcon;

    @BindView(R2.id.tv_course_teacher_name)
    TextView mTVTeacherName;

    @BindView(R2.id.tv_course_enter)
    TextView mTVEnter;

    @BindView(R2.id.ll_baddevice_tip)
    LinearLayout mLlBadDeviceTip;
    @BindView(R2.id.tv_baddevice_tips)
    TextView mTvBadDeviceTips;
    @BindView(R2.id.baddevice_qustion_mask)
    ImageView mIVBadDeviceMask;
    @BindView(R2.id.ll_course_content)
    LinearLayout mLLCourseContent;

    /**
     * Holds the same object as course when the row is an OpenClassBean, and is null otherwise.
     * When set, it selects the open-class tags, title and click route.
     */
    private OpenClassBean openClassBean;
    /** The row shown: openClassBean for an open class, else a lesson of another kind. */
    private ScheduleCourListBean.ScheduleCourBean course;

    /**
     * Holds the tag views added by the last setData, so the next call can remove exactly those
     * before adding new ones. It is null when none were added.
     */
    private ArrayList<View> tagViews;

    /**
     * Assigned after this(context) returns, so any code run from the superclass constructor still
     * sees false.
     */
    boolean fromHome = false;

    public ExpCourseUnStartExcept1V1ViewV2(Context context, boolean fromHome) {
        this(context);
        this.fromHome = fromHome;
    }

    public ExpCourseUnStartExcept1V1ViewV2(Context context) {
        super(context);
    }

    public ExpCourseUnStartExcept1V1ViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpCourseUnStartExcept1V1ViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Chooses the enter button's label and visibility, then makes this view the click listener of
     * both the button and the content area. An ended row (isEnd 1) returns first: the button stays
     * as it was, and this call attaches no listener. The upgradeInfo rule runs last and wins. For
     * example, canUserAppInClass "0", blitz 0 and upgradeInfo "X" leave the button visible showing
     * X.
     */
    private void updateEnterButton() {
        if (course.isEnd == 1) {
            return;
        }
        if (TextUtils.equals(course.canUserAppInClass, "1")) {
            mTVEnter.setVisibility(VISIBLE);
            mTVEnter.setText(ResourceUtil.getLocalizedString("course_detail_enter_class"));
        } else {
            mTVEnter.setVisibility(GONE);
        }
        if (course.blitz == 0 && !TextUtils.isEmpty(course.upgradeInfo)) {
            mTVEnter.setVisibility(VISIBLE);
            mTVEnter.setText(course.upgradeInfo);
        }
        mTVEnter.setOnClickListener(this);
        mLLCourseContent.setOnClickListener(this);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Inflates into this view itself, using the _pad layout when GlobalParams.isLocked is
        // true. ButterKnife.bind must come after this, because the bound children exist only once
        // inflation has run.
        View view = View.inflate(context, GlobalParams.isLocked ? R.layout.item_open_class_unstart_view_v2_pad : R.layout.item_open_class_unstart_view_v2, this);
        ButterKnife.bind(this);
        // Keeps the tags on a single line, spaced 5dp apart.
        mLLCourseLabel.setMaxLines(1);
        mLLCourseLabel.setSpacing(DensityUtil.dipToPx(5), -1);
        ResourceUtil.setText(view.findViewById(R.id.tv_classing_cover_state), "tab_square_item_classing");
        // Placeholder text that updateEnterButton replaces for any row that has not ended.
        ResourceUtil.setText(mTVEnter, "appointment_success_preview");
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        int id = view.getId();
        // The enter button and the content area open the same class by id, or the lesson's page.
        if (id == R.id.tv_course_enter || id == R.id.ll_course_content) {
            // Guards against a click arriving before any row has been stored.
            if (course != null) {
                if (openClassBean != null) {
                    PageRouterUtil.getCourseService().startOpenClass(mContext, openClassBean.id);
                } else {
                    PageRouterUtil.openCourseDetail(mContext, course.appointId, course.lessonType, course.isVC, false);
                }
                Pair courseClick = new Pair<>("appointment_id", course.appointId);
                // The appointment id pair is built on every click but is logged only for the home
                // card.
                if (fromHome) {
                    DataCollect.onClickEvent(getContext(), "CK_FREEHOME_LEARNING_A", courseClick);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Ignores null and anything that is not a schedule row, leaving the previous content on
     * screen. A row that is no OpenClassBean (CourseListBean builds those for lessons other than
     * open classes) shows its lesson name and opens its course detail page.
     */
    public void setData(Object o) {
        if (o == null)
            return;

        if (!(o instanceof ScheduleCourListBean.ScheduleCourBean))
            return;

        // 首页显示，宽度固定
        if(fromHome) {
            // The width is 480dp with GlobalParams.isLocked, and otherwise the screen width less
            // 13dp; the height wraps the content.
            int width = GlobalParams.isLocked ? DensityUtil.dipToPx(480) : DensityUtil.getScreenWidth(getContext()) - DensityUtil.dipToPx(13);
            setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        boolean badDevice = BadDeviceUtils.isBadDevice();
        // This only turns the tip on. A row without the flag leaves the tip as the layout or an
        // earlier call set it.
        if (badDevice) {
            // 设备不匹配提示
            mLlBadDeviceTip.setVisibility(VISIBLE);
            mTvBadDeviceTips.setText(BadDeviceUtils.getBadDeviceTips());
        }

        // Stored before updateEnterButton and onClick, which both read these fields.
        course = (ScheduleCourListBean.ScheduleCourBean) o;
        openClassBean = o instanceof OpenClassBean ? (OpenClassBean) o : null;

        long timeDiffMills;
        // Milliseconds from serviceTime to startTimestamp; the value goes negative once the start
        // has passed.
        timeDiffMills = course.startTimestamp - course.serviceTime;

        String[] tags = null;

        if (openClassBean != null && !TextUtils.isEmpty(openClassBean.tag)) {
            // Splitting on single spaces yields empty strings where spaces repeat, so "A  B" gives
            // A, an empty string and B. The tag loop skips the empty entries.
            tags = openClassBean.tag.split(" ");
        }

        // Must run after course is assigned, because it dereferences it.
        updateEnterButton();
        // 根据距开课的时间显示提示
        if (course.isEnd == 1) {
            mTVTimeHint.setText("");
            mTVTimeHint.setVisibility(GONE);
        } else {
            // Integer division truncates toward zero. For example, 1,800,000 ms gives 30 minutes
            // and a hint showing 30. 59,999 ms gives 0, which takes the started text. 3,600,001 ms
            // or more fails the first test and hides the hint.
            long timeDiffMinutes = timeDiffMills / 1000 / 60;
            if (timeDiffMills <= 60 * 60 * 1000 && timeDiffMinutes > 0) {
                mTVTimeHint.setVisibility(VISIBLE);
                ResourceUtil.setFormattedText(mTVTimeHint, "tab_course_item_start_time", "" + timeDiffMinutes);
            } else if (timeDiffMinutes <= 0) {
                mTVTimeHint.setVisibility(VISIBLE);
                mTVTimeHint.setText(ResourceUtil.getLocalizedString("tab_square_item_classing"));
            }else {
                mTVTimeHint.setText("");
                mTVTimeHint.setVisibility(GONE);
            }
        }

        // 时间
        mTVTime.setText(DateTimeUtils.formatTimeRange(course.startTimestamp, course.endTimestamp));

        // With GlobalParams.isLocked, the pad placeholder serves as both the loading image and the
        // error image.
        int defaultIcon = R.drawable.course_item_default_bg;
        if(GlobalParams.isLocked) {
            defaultIcon = R.drawable.course_item_default_bg_pad;
        }
        // 课程图片
        mIVCourseIcon.displayImageWithError(course.courseCover, defaultIcon, defaultIcon);

        // 课程类型
        mTVCourseType.setText(course.lessonTypeText);

        // 课程标签
        for (int i = 1; i < mLLCourseLabel.getChildCount(); i++) {
            mLLCourseLabel.removeViewAt(i);
        }
        // Removes, by reference, the tag views this object added on the previous call, then drops
        // the list.
        if (tagViews != null && tagViews.size() > 0) {
            for (int i = 0; i < tagViews.size(); i++) {
                mLLCourseLabel.removeView(tagViews.get(i));
            }
            tagViews = null;
        }

        if (tags != null) {
            tagViews = new ArrayList<>();
            for (int i = 0, size = tags.length; i < size; i++) {
                // Each nonempty token becomes a grey, single-line chip with its own layout params.
                // The text and end margin are larger when GlobalParams.isLocked is true.
                if (!TextUtils.isEmpty(tags[i]) && !tags[i].equals(" ")) {
                    BaseTextView textView = new BaseTextView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMarginEnd(DensityUtil.dipToPx(GlobalParams.isLocked ? 6F : 4F));
                    textView.setBackgroundResource(R.drawable.bg_class_type);
                    textView.setPadding(DensityUtil.dipToPx(3), DensityUtil.dipToPx(1), DensityUtil.dipToPx(3), DensityUtil.dipToPx(1));
                    textView.setTextColor(0xFF666666);
                    textView.setText(tags[i]);
                    textView.setSingleLine(true);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, GlobalParams.isLocked ? 15F : 12);
                    textView.setLayoutParams(params);
                    tagViews.add(textView);
                    mLLCourseLabel.addView(textView);
                }
            }
        }


        // 课程名字
        mTVCourseName.setText(openClassBean != null ? openClassBean.title
                : TextUtils.isEmpty(course.courseNameLesson) ? course.courseName : course.courseNameLesson);

        // The teacher picture and name are read through the row's BaseCMInfo fields, and
        // R.drawable.tea covers both loading and error.
        mIVTeacherIcon.displayImageWithError(((BaseCMInfo) course).teaPic, R.drawable.tea, R.drawable.tea);
        mTVTeacherName.setText(((BaseCMInfo) course).teaName);
    }
}
