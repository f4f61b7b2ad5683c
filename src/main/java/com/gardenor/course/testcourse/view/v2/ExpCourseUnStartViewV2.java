/*
 * Builds the home card for an upcoming trial appointment: a title row linking to the course list,
 * above a container that holds one course item. setData stores the appointment, sets the title,
 * empties the container, and then adds one item chosen by classItemId and lessonType. getAppointId
 * reads the same stored appointment. Every item view is created with fromHome true, so each one
 * fixes its width for the home card and logs its clicks.
 */
package com.gardenor.course.testcourse.view.v2;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.DensityUtil;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;

@NBSInstrumented
public class ExpCourseUnStartViewV2 extends LinearLayout implements View.OnClickListener {

    private ModuleTitleV2 titleView;
    private HorizontalScrollView scrollView;
    private LinearLayout courseContainer;

    /**
     * The last appointment passed to setData; it stays null until then.
     */
    private ExpClassBean.AppointInfo appointInfo;

    public ExpCourseUnStartViewV2(Context context) {
        super(context);

        initView(context);
    }

    public ExpCourseUnStartViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ExpCourseUnStartViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    /**
     * Both factories build a fresh item on every call; setData discards the old one through
     * removeAllViews.
     */
    private View create1v1Item(ExpClassBean.Course1v1Info  bean) {
        ExpCourseUnStart1V1ViewV2 view = new ExpCourseUnStart1V1ViewV2(getContext(), true);
        view.setData(bean);
        return view;
    }

    private View createExceptItem(Object bean) {
        // That view's setData ignores a bean that is not a schedule row, which leaves the item
        // unfilled.
        ExpCourseUnStartExcept1V1ViewV2 view = new ExpCourseUnStartExcept1V1ViewV2(getContext(), true);
        view.setData(bean);
        return view;
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // A light grey background with 16dp corners, built in code rather than taken from a
        // resource.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xFFF4F4F4);
        drawable.setCornerRadius(DensityUtil.dipToPx(16F));
        setBackground(drawable);

        // The title's side margin is 24dp with GlobalParams.isLocked, and 16dp otherwise.
        int margin = GlobalParams.isLocked ? DensityUtil.dipToPx(24F) : DensityUtil.dipToPx(16F);

        titleView = new ModuleTitleV2(context);
        LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLP.topMargin = DensityUtil.dipToPx(50);
        titleLP.setMarginStart(margin);
        titleLP.setMarginEnd(margin);
        titleView.setId(R.id.HOME_TITLE_ID);
        addView(titleView, titleLP);
        // The title's right-hand link opens the course list and logs CK_FREEHOME_SCHEDULE_A.
        titleView.setRightClick(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // 跳转课程表
                PageRouterUtil.openCourseListV2(getContext());
                DataCollect.onClickEvent(ExpCourseUnStartViewV2.this.getContext(), "CK_FREEHOME_SCHEDULE_A");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        courseContainer = new LinearLayout(context);
        LinearLayout.LayoutParams contentLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A wrap-content width with left gravity keeps the single item at the card's start edge.
        contentLP.gravity = Gravity.LEFT;

        courseContainer.setLayoutParams(contentLP);

        addView(courseContainer);
    }

    public String getAppointId() {
        // Returns "" when no appointment is stored or when the sub-bean it needs is null.
        if (appointInfo == null) {
            return "";
        }
        // classItemId 13 takes the open-class id, the same branch setData uses for open classes.
        // Any other value takes the appointId of the 1v1 info.
        if (appointInfo.classItemId == 13) {
            return appointInfo.mOpenClassBean == null ? "" : appointInfo.mOpenClassBean.id;
        } else {
            return appointInfo.mCourse1v1Info == null ? "" : appointInfo.mCourse1v1Info.appointId;
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setData(ExpClassBean.AppointInfo bean) {
        appointInfo = bean;
        titleView.bindTitles(bean.name, "", ResourceUtil.getLocalizedString("tab_course_list_enter"));

        // The container is cleared before the null checks, so an appointment lacking its sub-bean
        // leaves a card with a title and no item.
        courseContainer.removeAllViews();
        if(bean.classItemId == 13) {
            // 公开课
            OpenClassBean openClassBean = bean.mOpenClassBean;
            if (openClassBean == null) {
                return;
            }
            courseContainer.addView(createExceptItem(openClassBean));
        } else {
            ExpClassBean.Course1v1Info course1v1Info = bean.mCourse1v1Info;
            if (course1v1Info == null) {
                return;
            }
            // lessonType 1 gets the 1v1 item view. Any other lesson type is shown by the except
            // view, as an open class is.
            if(course1v1Info.lessonType == 1) {
                // 1v1
                courseContainer.addView(create1v1Item(course1v1Info));
            } else {
                // 非1v1
                courseContainer.addView(createExceptItem(course1v1Info));
            }
        }
    }
}
