/*
 * Shows one appointed class as a header row followed by a single course row. The header holds a
 * bold title and an enter link aligned to the end. The course row is either an open-class item or
 * a 1v1 item, chosen from classItemId. bindData creates each kind of row lazily the first time it
 * is needed and hands the other kind to moveViewToGroup. It re-adds the wanted row if that row has
 * no parent, so repeated binds reuse at most one instance of each kind. The bound appointment is
 * kept in a field, so getAppointId can read the id from the payload matching that choice. Tapping
 * the enter link logs a click event and routes to the course list.
 */
package com.gardenor.course.testcourse.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.common.utils.ViewUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.view.Course1V1ItemView;

/**
 * 评测课课时信息
 */
@NBSInstrumented
public class ExpCourseInfoView extends LinearLayout implements View.OnClickListener{

    private static final int horizontalPadding = ScreenUtils.dipToPx(16);
    private TextView titleView;
    private TextView enterView;

    private ExpCourseItemView courseItemView;
    private Course1V1ItemView course1v1View;

    /**
     * The last bound appointment, which getAppointId reads. A null bind sets it back to null.
     */
    private ExpClassBean.AppointInfo appointInfo;

    public ExpCourseInfoView(Context context) {
        super(context);
        initView(context);
    }

    public ExpCourseInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpCourseInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setPaddingRelative(horizontalPadding, horizontalPadding,
                horizontalPadding, ScreenUtils.dipToPx(4));

        titleView = new BaseTextView(context);
        FontManager.INSTANCE.updateTypeface(titleView, Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextSize(18);
        titleView.setTextColor(0xff1e1e1e);
        frameLayout.addView(titleView);

        enterView = new BaseTextView(context);
        enterView.setId(R.id.tag_first);
        enterView.setText(ResUtils.getLocalizedString("tab_course_list_enter"));
        enterView.setTextSize(14);
        enterView.setTextColor(0xff1e1e1e);
        enterView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_exp_module_right_arrow, 0);
        enterView.setCompoundDrawablePadding(ScreenUtils.dipToPx(2));

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END;
        enterView.setGravity(Gravity.CENTER_VERTICAL);
        enterView.setOnClickListener(this);
        frameLayout.addView(enterView, layoutParams);

        addView(frameLayout);
        // The root view is also a click source. Its clicks only route if its id matches the enter
        // link's id.
        setOnClickListener(this);
    }

    public void bindData(ExpClassBean.AppointInfo bean, boolean canShowBadDeviceHint) {
        // This is assigned before the null check, so after a null bind getAppointId returns an
        // empty string, while the title and row keep their old content.
        appointInfo = bean;
        if (bean == null) {
            return;
        }
        setTag(bean);
        titleView.setText(bean.name);
        enterView.setTag(bean);
        // A classItemId of 13 selects the open-class row, fed by mOpenClassBean. Any other value
        // selects the 1v1 row, fed by mCourse1v1Info.
        if (bean.classItemId == 13) {
            if(course1v1View == null){
                course1v1View = new Course1V1ItemView(getContext());
                // The row is added right after it is created, so the parent check below only
                // re-adds it on a later bind, once it has been detached.
                addView(course1v1View);
            }
            // The 1v1 row is handed to moveViewToGroup with no target group before the open-class
            // row is checked for a parent.
            ViewUtils.moveViewToGroup(courseItemView,null, null);
            // 已被移出时重新加入
            if(course1v1View.getParent() == null){
                addView(course1v1View);
            }
            course1v1View.setItemData(bean.mOpenClassBean);
        } else {
            if(courseItemView == null){
                courseItemView = new ExpCourseItemView(getContext());
                addView(courseItemView);
            }
            // This mirrors the branch above: the open-class row is handed off with no target group
            // before the 1v1 row is checked for a parent.
            ViewUtils.moveViewToGroup(course1v1View,null, null);
            if(courseItemView.getParent() == null){
                addView(courseItemView);
            }
            courseItemView.bindData(bean.mCourse1v1Info, canShowBadDeviceHint);
        }
    }

    public String getAppointId(){
        // Returns an empty string when nothing is bound.
        if(appointInfo == null){
            return "";
        }
        // This repeats the 13 test from bindData, so the id comes from the same payload that drove
        // the row: the open class's id or the 1v1 appointment id.
        if(appointInfo.classItemId == 13){
            return appointInfo.mOpenClassBean.id;
        }
        return appointInfo.mCourse1v1Info.appointId;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the enter link routes here, and this handler sends just a click event, with no
        // page-view event.
        if (v.getId() == R.id.tag_first) {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_SCHEDULE");
            PageRouterUtil.openCourseList(getContext());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
