/*
 * Renders one group-class entry in the course list: cover, type, unit and lesson names, teacher
 * avatar and name, and a date line. The wording of the date line depends on how far the class
 * start is from now. setItemData copies the bean's fields into the views that init looked up,
 * stores the bean for click handling, tags the avatar with it, and then calls updateTimeState. A
 * tap on the row opens the course detail page for the stored appointment, while the avatar has its
 * own branch in onClick.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

import java.util.Date;

/**
 * 描述： 课程列表 - 班课课程元素
 */
@NBSInstrumented
public class CourseNewBankeItemView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {
    private ScheduleCourBean courseBean;
    private View rootView;          // 根布局
    private TextView courseDateView, courseTimeView;// 上课日期，上课时间
    private ImageView coursePicView;    // 课程图片
    private TextView classTypeView;     // 课程类型
    private TextView courseUnitView;    // courseNameTop
    private TextView courseNameView;    // courseNameLesson
    private WebImageView teaPicView;      // 老师头像
    private TextView teaNameView;       // 老师名称

    public CourseNewBankeItemView(Context context) {
        super(context);
    }

    public CourseNewBankeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseNewBankeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Chooses one of four states from the gap between now and the start and end times: countdown
     * within the hour, in progress, more than an hour ahead, or ended. The ongoing animation runs
     * only in the in-progress state and is stopped in the others.
     */
    private void updateTimeState(ScheduleCourBean itemData) {
        // 是否已到上课时间
        Date startDate = DateTimeUtils.parseDateTime(itemData.courseTimeStart);
        Date endDate = DateTimeUtils.parseDateTime(itemData.courseTimeEnd);
        long timeSpan = startDate.getTime() - System.currentTimeMillis();
        // Minutes are truncated toward zero: a start 30 min 40 s away gives 30, and one 40 s away
        // gives 0.
        long minutes = timeSpan / 1000 / 60;

        // This branch needs at least one whole minute left. A start under a minute away has
        // minutes 0, falls to the in-progress test and shows as in class.
        if (timeSpan <= 1000 * 60 * 60 && minutes > 0) {// 1小时
            // 大于0，小于1小时
            courseDateView.setText(getCourseDate(itemData.courseTimeStart, itemData.courseTimeEnd, false));
            courseTimeView.setText(ResUtils.formatString("course_detail_m_attend_class", "" + minutes));
            courseTimeView.setVisibility(VISIBLE);
            stopOnGoingAnim();
        } else if (minutes <= 0 && endDate.getTime() - System.currentTimeMillis() >= 0) {// 上课中
            courseDateView.setText(getCourseDate(itemData.courseTimeStart, itemData.courseTimeEnd, false));
            courseTimeView.setText(ResUtils.getLocalizedString("tab_square_item_classing"));
            startOnGoingAnim();
            courseTimeView.setVisibility(VISIBLE);
        } else if (timeSpan > 1000 * 60 * 60) {// 1小时
            courseTimeView.setVisibility(GONE);

            courseDateView.setText(getCourseDate(itemData.courseTimeStart, itemData.courseTimeEnd, true));
            stopOnGoingAnim();
        } else {
            courseDateView.setText(ResUtils.getLocalizedString("tab_square_course_end"));
            courseTimeView.setVisibility(GONE);
            stopOnGoingAnim();
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Views are looked up once here; setItemData and updateTimeState assume init has already
        // run.
        View rootView = inflate(context, R.layout.itemview_couse_new_banke, this);
        this.rootView = rootView;
        // 上课日期  上课时间
        courseDateView = (TextView) rootView.findViewById(R.id.tv_course_date);
        courseTimeView = (TextView) rootView.findViewById(R.id.tv_course_time);
        // 课程图片
        coursePicView = (ImageView) rootView.findViewById(R.id.iv_course_pic);
        classTypeView = (TextView) rootView.findViewById(R.id.tv_class_type);
        // courseNameTop
        courseUnitView = (TextView) rootView.findViewById(R.id.tv_course_unit);
        // courseNameLesson
        courseNameView = (TextView) rootView.findViewById(R.id.tv_course_name);
        // 老师头像
        teaPicView = (WebImageView) rootView.findViewById(R.id.iv_tea_pic);
        // The avatar gets its own listener, so a tap on it does not reach the row's course-detail
        // branch.
        teaPicView.setOnClickListener(this);
        // 老师名称
        teaNameView = (TextView) rootView.findViewById(R.id.tv_tea_name);
        ResUtils.setText(rootView.findViewById(R.id.tv_classing_cover_state), "tab_square_item_classing");
        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (null == courseBean) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int viewId = v.getId();
        if (viewId == R.id.iv_tea_pic) {
            // Reads the bean that setItemData attached to the avatar under tag_first.
            ScheduleCourBean bean = (ScheduleCourBean) v.getTag(R.id.tag_first);
            if (bean == null) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            String taID = bean.teaID;
            if (TextUtils.isEmpty(taID) || ScoreUtils.parseIntOrDefault(taID, 0) == 0) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
        } else {
            if (null == courseBean) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Opens the detail page using the appointment id and lesson type of the bean stored by
            // setItemData.
            PageRouterUtil.openCourseDetail(mContext, courseBean.appointId, courseBean.lessonType);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setItemData(ScheduleCourBean itemData) {
        // itemData must be non-null: there is no guard here, and every line below reads a field
        // from it.
        courseBean = itemData;

        mImageLoader.displayImage(itemData.courseCover, coursePicView, mCoursePicOpt);
        classTypeView.setText(itemData.lessonTypeText);
        courseUnitView.setText(itemData.courseNameTop);
        courseNameView.setText(itemData.courseNameLesson);
        teaPicView.displayImage2(itemData.teaPic, R.drawable.tea);
        teaNameView.setText(itemData.teaName);
        // Tagging the avatar lets onClick read the bean straight from the clicked view.
        teaPicView.setTag(R.id.tag_first, itemData);

        updateTimeState(itemData);
    }
}
