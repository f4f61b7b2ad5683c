/*
 * Shows a single "view all pending courses" entry in a course list. It inflates its layout and
 * sets the localized title. By default a tap opens the more-lessons page, and callers can replace
 * the tap action or the title text.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.basiclib.bean.ScheduleCourListBean;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;

/**
 * 更多课程
 *
 */
@NBSInstrumented
public class CourseMoreItemView extends FrameLayout implements ICourseItemInterface, View.OnClickListener {
    View moreView;
    TextView titleView;

    public CourseMoreItemView(@NonNull Context context) {
        this(context, null);
    }

    public CourseMoreItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseMoreItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With this view as root, View.inflate returns this view itself, so moreView is this entry
        // and a tap anywhere on it reaches the listener.
        moreView = View.inflate(getContext(), R.layout.courselist_item_more, this);
        ButterKnife.bind(this);
        moreView.setOnClickListener(this);
        titleView = moreView.findViewById(R.id.tv_title);
        // The title comes from a localized resource key at construction; setTitleTxt can override
        // it later.
        ResourceUtil.setText(titleView, "commnity_xml_view_all_pending_courses");
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (v == moreView) {
            PageRouterUtil.openMoreLessonsActivity(getContext());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean scheduleCourBean) {

    }

    /**
     * Replaces the listener set in initViews, so the default navigation in onClick no longer runs
     * after this call.
     */
    public void setItemOnClick(OnClickListener clickListener) {
        moreView.setOnClickListener(clickListener);
    }

    public void setTitleTxt(String titleTxt) {
        titleView.setText(titleTxt);
    }
}
