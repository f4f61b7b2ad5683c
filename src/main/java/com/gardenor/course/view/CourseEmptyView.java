/*
 * Schedule-list placeholder row with no layout or data of its own; it only forwards construction
 * to BaseItemView.
 */
package com.gardenor.course.view;

import android.content.Context;
import android.util.AttributeSet;

import com.gardenor.appstub.course.interfaces.ICourseItemInterface;
import com.gardenor.appstub.course.view.BaseItemView;
import com.gardenor.basiclib.bean.ScheduleCourListBean;

/**
 * 虚拟课表Item：空Item
 */
public class CourseEmptyView extends BaseItemView implements ICourseItemInterface {

    public CourseEmptyView(Context context) {
        super(context);
    }

    public CourseEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Accepts any item, null included, and changes nothing, so the row looks the same whatever the
     * list passes to it.
     */
    @Override
    public void setItemData(ScheduleCourListBean.ScheduleCourBean item) {}

}
