/*
 * Opens the screens a push lands on by ARouter path; each route is built with its extras and
 * navigated from the given context.
 */
package com.gardenor.international.util;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 推送落地页的跳转
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
    }

    /**
     * 进教室签到卡片
     */
    public static void openAttendCard(Context context, String appointId, int fromSource) {
        ARouter.getInstance()
                .build("/coursedetail/AttendCard")
                .withString("_appoint_id", appointId)
                .withInt("_from_source", fromSource)
                .navigation(context);
    }

    /**
     * 站内信
     */
    public static void openInnerMessage(Context context) {
        // Only this route returns without navigating when context is null.
        if (context == null) {
            return;
        }
        ARouter.getInstance().build("/community/InnerMsg").navigation(context);
    }

    /**
     * 外教推荐列表，bundle 带 rec_tea_param
     */
    public static void openTeacherRecListWithBundle(Context context, Bundle bundle) {
        // The bundle is handed over whole as the route's extras; the caller fills in
        // rec_tea_param.
        ARouter.getInstance().build("/bespoke/TeacherRecList").with(bundle).navigation(context);
    }
}
