/*
 * Renders one small-class entry in the course list: teaching mode, cover, type, name, fee text,
 * teacher avatar and name, a date line and an enter-classroom button. setItemData copies the bean
 * into the views that init looked up, keeps it for onClick, and ends with updateTimeState.
 * updateTimeState picks the date wording from how far the start and end are from now. The enter
 * button can appear only in the countdown and in-progress states, and only when the bean allows
 * entry. Clicking it calls handleEnterClass, while a click elsewhere on the row opens the
 * small-class detail page.
 */
package com.gardenor.course.schedule.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean;
import com.gardenor.basiclib.common.utils.DateTimeUtils;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.widget.image.WebImageView;
import com.gardenor.course.R;

import java.util.Date;

/**
 * 描述： 课程列表 - 小班课课程元素
 */
@NBSInstrumented
public class SmallClassItemView extends BaseItemView implements ICourseItemInterface, View.OnClickListener {
    /**
     * Set by setItemData and read by onClick, which ignores clicks while it is still null.
     */
    ScheduleCourBean courseBean;
    private View rootView;          // 根布局
    private TextView courseDateView, courseTimeView;// 上课日期，上课时间
    private TextView teachTypeView; // 授课模式
    private ImageView coursePicView;    // 课程图片
    private TextView classTypeView;     // 课程类型
    private TextView costTypeView;
    private TextView courseNameView;    // 课程名称
    private WebImageView teaPicView;      // 老师头像
    private TextView teaNameView;       // 老师名称
    private TextView enterClassButton;  // 是否允许进教室

    public SmallClassItemView(Context context) {
        super(context);
    }

    public SmallClassItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmallClassItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Entry is allowed only when canUserAppInClass equals "1"; null or any other value hides the
     * button. When shown, the button's label, background and text color are set again on every
     * call.
     */
    private void showEnterButton(ScheduleCourBean itemData) {
        if (TextUtils.equals(itemData.canUserAppInClass, "1")) {
            // 可进教室
            enterClassButton.setVisibility(VISIBLE);
            enterClassButton.setText(ResUtils.getLocalizedString("tab_square_item_attend_class"));
            enterClassButton.setBackgroundResource(R.drawable.selector_allbutton);
            enterClassButton.setTextColor(ContextCompat.getColor(getContext(), R.color.skin_main_text_color));
        } else {
            enterClassButton.setVisibility(GONE);
        }
    }

    /**
     * Makes the same four-state choice as the group-class row and also controls the enter button.
     * The countdown and in-progress states may show the button; the far-future and ended states
     * always hide it.
     */
    private void updateTimeState(ScheduleCourBean itemData) {
        //是否已到上课时间
        Date startDate = DateTimeUtils.parseDateTime(itemData.courseTimeStart);
        Date endDate = DateTimeUtils.parseDateTime(itemData.courseTimeEnd);
        long timeSpan = startDate.getTime() - System.currentTimeMillis();
        // Truncated toward zero, so a start 59 s away gives 0 minutes and is judged by the
        // in-progress test instead of the countdown.
        long minutes = timeSpan / 1000 / 60;

        // For example, a start 45 min 10 s away passes here and shows a 45-minute countdown.
        if (timeSpan <= 1000 * 60 * 60 && minutes > 0) {// 1小时
            //大于0，小于1小时
            courseDateView.setText(getCourseDate(itemData.courseTimeStart, itemData.courseTimeEnd, false));
            courseTimeView.setText(ResUtils.formatString("course_detail_m_attend_class", "" + minutes));
            courseTimeView.setVisibility(VISIBLE);
            showEnterButton(itemData);
            stopOnGoingAnim();
        } else if (minutes <= 0 && endDate.getTime() - System.currentTimeMillis() > 0){//上课中
            courseDateView.setText(getCourseDate(itemData.courseTimeStart, itemData.courseTimeEnd, false));
            courseTimeView.setText(ResUtils.getLocalizedString("tab_square_item_classing"));
            courseTimeView.setVisibility(VISIBLE);
            showEnterButton(itemData);
            startOnGoingAnim();
        } else if (timeSpan > 1000 * 60 * 60) {// 1小时
            courseTimeView.setVisibility(GONE);
            enterClassButton.setVisibility(GONE);

            courseDateView.setText(getCourseDate(itemData.courseTimeStart, itemData.courseTimeEnd, true));
            stopOnGoingAnim();
        } else {
            courseDateView.setText(ResUtils.getLocalizedString("tab_square_course_end"));
            courseTimeView.setVisibility(GONE);
            enterClassButton.setVisibility(GONE);
            stopOnGoingAnim();
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Views are looked up once here; setItemData and updateTimeState assume init has already
        // run.
        View rootView = inflate(context, R.layout.itemview_small_class, this);
        this.rootView = rootView;
        // 上课日期  上课时间，授课模式
        courseDateView = (TextView) rootView.findViewById(R.id.tv_course_date);
        courseTimeView = (TextView) rootView.findViewById(R.id.tv_course_time);
        teachTypeView = (TextView) rootView.findViewById(R.id.tv_course_type);

        // 课程图片
        coursePicView = (ImageView) rootView.findViewById(R.id.iv_course_pic);
        classTypeView = (TextView) rootView.findViewById(R.id.tv_class_type);
        courseNameView = (TextView) rootView.findViewById(R.id.tv_course_name);
        // 收费类型
        costTypeView = rootView.findViewById(R.id.tv_cost_type);
        // 老师头像
        teaPicView = (WebImageView) rootView.findViewById(R.id.iv_tea_pic);
        // 老师名称
        teaNameView = (TextView) rootView.findViewById(R.id.tv_tea_name);
        // 是否允许进教室
        enterClassButton = (TextView) rootView.findViewById(R.id.btn_enter_class);
        this.setOnClickListener(this);
        // The row and the button share onClick, which tells them apart by view id.
        enterClassButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (null == courseBean) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (v.getId() == R.id.btn_enter_class) {
            // Entering uses the bean stored by setItemData, not the tag placed on the button.
            handleEnterClass(courseBean);
        } else {
            // Passes the stored bean's appointment id, lesson type, course id and course state to
            // the detail page.
            PageRouterUtil.openSmallCourseDetail(mContext, courseBean.appointId, courseBean.lessonType, courseBean.courseID, courseBean.courState);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setItemData(ScheduleCourBean itemData) {
        // itemData must be non-null: there is no guard here, and every line below reads a field
        // from it.
        courseBean = itemData;

        teachTypeView.setText(itemData.teachTypeText);

        mImageLoader.displayImage(itemData.courseCover, coursePicView, mCoursePicOpt);

        classTypeView.setText(itemData.lessonTypeText);

        courseNameView.setText(itemData.courseName);
        // 收费类型
        costTypeView.setText(itemData.costText);

        teaPicView.displayImage2(itemData.teaPic, R.drawable.tea);
        teaNameView.setText(itemData.teaName);

        // The button is tagged with the bean under tag_first, while onClick reads the courseBean
        // field instead.
        enterClassButton.setTag(R.id.tag_first, itemData);

        updateTimeState(itemData);
    }
}
