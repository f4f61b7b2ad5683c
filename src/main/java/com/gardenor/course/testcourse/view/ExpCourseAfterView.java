/*
 * Builds a list section with a header row and a container of course rows below it. The header
 * holds a bold title and a history link aligned to the end. bindData sets the title from the bean
 * and stores the bean as the history link's tag. It then rebuilds the container from the bean's
 * appointment list, adding one row for each entry that carries 1v1 data or open-class data.
 * Tapping the history link logs a click event and a page-view event, then routes to the course
 * history page. Every constructor runs initView, so the header and the container exist before any
 * bind.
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
import com.gardenor.basiclib.bean.OpenClassBean;
import com.gardenor.basiclib.common.utils.ScreenUtils;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.basiclib.util.FontManager;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.course.R;
import com.gardenor.course.testcourse.bean.ExpClassBean;
import com.gardenor.course.view.Course1V1ItemView;

/**
 * 试听课后的课程列表
 */
@NBSInstrumented
public class ExpCourseAfterView extends LinearLayout implements View.OnClickListener {

    /**
     * Shared 16dp inset, computed once when the class loads. It pads the header row's start, top
     * and end edges.
     */
    private static final int horizontalPadding = ScreenUtils.dipToPx(16);

    private TextView titleView;
    private TextView historyView;

    /**
     * Holds only the course rows. It is emptied on every bind, while the header row stays.
     */
    private ViewGroup itemContainer;

    public ExpCourseAfterView(Context context) {
        super(context);
        initView(context);
    }

    public ExpCourseAfterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExpCourseAfterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each call creates a fresh row instead of reusing one, which is why bindData clears the
     * container before adding rows.
     */
    private void addCourse1v1Item(ExpClassBean.Course1v1Info mCourse1v1Info, boolean canShowBadDeviceHint) {
        ExpCourseItemView itemView = new ExpCourseItemView(getContext());
        itemView.bindData(mCourse1v1Info, canShowBadDeviceHint);
        itemContainer.addView(itemView);
    }

    private void addOpenClassItem(OpenClassBean mOpenClassBean) {
        Course1V1ItemView course1V1ItemView = new Course1V1ItemView(getContext());
        course1V1ItemView.setItemData(mOpenClassBean);
        itemContainer.addView(course1V1ItemView);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        FrameLayout frameLayout = new FrameLayout(context);
        // The bottom padding is zero, so the first course row sits directly under the header.
        frameLayout.setPaddingRelative(horizontalPadding, horizontalPadding, horizontalPadding, 0);

        titleView = new BaseTextView(context);
        FontManager.INSTANCE.updateTypeface(titleView, Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextSize(18);
        titleView.setTextColor(0xff1e1e1e);
        frameLayout.addView(titleView);
        historyView = new BaseTextView(context);
        // onClick matches on this id. Clicks carrying any other id skip the logging and routing.
        historyView.setId(R.id.tag_first);
        historyView.setText(ResUtils.getLocalizedString("tab_course_class_history"));
        historyView.setTextSize(14);
        historyView.setTextColor(0xff1e1e1e);
        historyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_exp_module_right_arrow, 0);
        historyView.setCompoundDrawablePadding(ScreenUtils.dipToPx(2));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // END gravity and the relative padding follow layout direction, so in right-to-left
        // locales the link moves to the left edge.
        layoutParams.gravity = Gravity.END;
        historyView.setGravity(Gravity.CENTER_VERTICAL);
        historyView.setOnClickListener(this);
        frameLayout.addView(historyView, layoutParams);
        addView(frameLayout);

        itemContainer = new LinearLayout(context);
        ((LinearLayout) itemContainer).setOrientation(VERTICAL);
        addView(itemContainer);
    }

    public void bindData(ExpClassBean.AfterCourseInfo bean, boolean canShowBadDeviceHint) {
        // A null bean returns early and leaves the previous title and rows in place.
        if (bean == null) {
            return;
        }
        titleView.setText(bean.name);
        historyView.setTag(bean);
        // Clearing first keeps rows from piling up when the view is bound again.
        itemContainer.removeAllViews();
        // A null list counts as empty, which leaves the container with no rows.
        final int count = bean.appointInfos == null ? 0 : bean.appointInfos.size();
        for (int index = 0; index < count; index++) {
            ExpClassBean.AppointInfo appointInfo = bean.appointInfos.get(index);
            // When an entry carries both payloads, the 1v1 data wins. An entry with neither adds
            // no row, so three entries with one empty produce two rows.
            if (appointInfo.mCourse1v1Info != null) {
                addCourse1v1Item(appointInfo.mCourse1v1Info, canShowBadDeviceHint);
            } else if (appointInfo.mOpenClassBean != null) {
                addOpenClassItem(appointInfo.mOpenClassBean);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handler, so the exit call has to stay after
        // every branch.
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v.getId() == R.id.tag_first) {
            DataCollect.onClickEvent(getContext(), "CK_FREEHOME_HISTORY_SCHEDULE");
            DataCollect.onPvEvent(getContext(), "PG_FREEHOME_HISTORY_SCHEDULE");
            PageRouterUtil.openCourseHistory(getContext());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
