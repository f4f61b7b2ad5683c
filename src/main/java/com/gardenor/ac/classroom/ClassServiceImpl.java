/*
 * Implements the classroom service contract and registers it with ARouter under its route path.
 * Most calls are passed straight to a helper. A lesson count is posted as an event on the default
 * EventBus. Entering a class goes through launchWithContext before the class router runs. Update
 * checks show an update dialog.
 */
package com.gardenor.ac.classroom;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.classroom.IClassService;
import com.gardenor.baseclass.util.UpdateDialogUtil;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.bean.TalkClassEvent;
import com.gardenor.basiclib.classroom.TencentClassroomGate;
import com.gardenor.international.util.LogoutHelper;

import app.classroom.ClassRouter;

/**
 * 课堂服务
 */
@Route(name = "教室服务", path = "/class/ClassService")
public class ClassServiceImpl implements IClassService {

    @Override
    public void postCourseDetail(int postCourseLessons) {
        // Subscribers on the default EventBus that take TalkClassEvent receive the lesson count;
        // this method does nothing more.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TalkClassEvent(postCourseLessons));
    }

    @Override
    public void startOpenClass(Context cxt, String appointId) {
    }

    @Override
    public void enterClass(ClassInfoItem classInfoItem, Context context) {
        // Routing is deferred into the callback, so it runs only when launchWithContext invokes
        // it, and then with the context that callback supplies rather than the caller's.
        TencentClassroomGate.launchWithContext(context,appContext ->
                routeEnterClass(classInfoItem, appContext));
    }

    private static void routeEnterClass(ClassInfoItem classInfoItem, Context appContext) {
        ClassRouter.enterClass(classInfoItem, appContext);
    }

    @Override
    public void goPurchase(Context context) {
        LogoutHelper.clearBespokeCache(context);
    }

    @Override
    public boolean checkSupport(Activity activity, boolean support, String version, String upgradeUrl) {
        return UpdateDialogUtil.showUpdateDialog(activity, support, version, upgradeUrl);
    }

    @Override
    public void init(Context context) {

    }

}
