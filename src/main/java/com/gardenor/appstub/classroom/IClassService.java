package com.gardenor.appstub.classroom;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.ClassInfoItem;

/**
 * ARouter provider of the classrooms, fetched through "/class/ClassService".
 */
public interface IClassService extends IProvider {
    /**
     * 通知课程详情的课时数
     */
    void postCourseDetail(int postCourseLessons);

    void startOpenClass(Context cxt, String appointId);

    /**
     * 进入教室
     */
    void enterClass(ClassInfoItem classInfoItem, Context context);

    void goPurchase(Context context);

    /**
     * 检查当前版本是否支持该课堂, 不支持时提示升级
     *
     * @return what the update dialog answers
     */
    boolean checkSupport(Activity activity, boolean support, String version, String upgradeUrl);
}
