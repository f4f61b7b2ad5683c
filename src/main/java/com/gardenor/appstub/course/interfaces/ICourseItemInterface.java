package com.gardenor.appstub.course.interfaces;

import com.gardenor.basiclib.bean.ScheduleCourListBean;

/**
 * A row view of the timetable list, bound to its lesson by the list adapter.
 */
public interface ICourseItemInterface {
    void setItemData(ScheduleCourListBean.ScheduleCourBean item);
}
