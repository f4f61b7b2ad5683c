/*
 * Handles the two answers of a close-entry dialog: cancel does nothing, while confirm sends the
 * hide-forever request, logs a click event and then calls the stored OnCloseListener, which
 * therefore must not be null.
 */
package com.gardenor.course.view;

import android.content.Context;

import com.gardenor.appstub.course.ICourseService;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

class PlanBookCallback implements ICourseService.IPlanBookCallBack {

    final Context context;
    final PlanBookHelper.OnCloseListener callBack;

    PlanBookCallback(Context context, PlanBookHelper.OnCloseListener callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void confirm() {
        PlanBookHelper.hidePlanBookForever();
        DataCollect.onClickEvent(context, "CK_STUDYPLAN_ENTRANCE_CLOSED");

        callBack.close();
    }
}
