package com.gardenor.appstub.openclass.bean;

import android.content.res.Resources;

import com.gardenor.basiclib.beauty.BeautifyParamBean;

/**
 * What a classroom needs to know about its lesson, and the sizes of its video windows in px.
 */
public interface ClassConf {
    /**
     * The teacher's video window: 160 x 120 dp (4:3).
     */
    int VIDEO_WINDOW_WIDTH = (int) (160 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    int VIDEO_WINDOW_HEIGHT = (int) (120 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    /**
     * How far a packed-up window moves off its corner: three quarters of it, so a quarter stays in
     * sight.
     */
    int VIDEO_WINDOW_WIDTH_ZOOM = (int) (120 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    int VIDEO_WINDOW_HEIGHT_ZOOM = (int) (90 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    /**
     * The small student window: 80 x 60 dp.
     */
    int VIDEO_WINDOW_SMALL_WIDTH = (int) (80 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    int VIDEO_WINDOW_SMALL_HEIGHT = (int) (60 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    /**
     * A tile of the multi-student class: 120 x 90 dp.
     */
    int MULTI_VIDEO_WINDOW_WIDTH = (int) (120 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    int MULTI_VIDEO_WINDOW_HEIGHT = (int) (90 * Resources.getSystem().getDisplayMetrics().density + 0.5f);

    long getAppointId();

    long getClassTypeId();

    long buildYYChannelId();

    long buildSocketClassId();

    long buildSocketTeacherId();

    String getCourseName();

    String getStuAvatar();

    String getTeacherAvatar();

    String getTeacherId();

    String getAssistTeaAvatar();

    long buildSubClassId();

    boolean isCanShowTeaVideo();

    boolean isCanShowStuVideo();

    BeautifyParamBean getBeautyParam();
}
