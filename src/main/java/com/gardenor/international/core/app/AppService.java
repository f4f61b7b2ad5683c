/*
 * Implements the app-module service that other modules reach through the ARouter path on the
 * class, forwarding each call into this module. Classroom entry and open-class launch both go
 * through TencentClassroomGate.launchWithContext, which runs the given callback with a context.
 * The callback uses that supplied context rather than the caller's. The home checks rely on
 * HomeActivity's static instance.
 */
package com.gardenor.international.core.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.app.IAppService;
import com.gardenor.basiclib.bean.ClassInfoItem;
import com.gardenor.basiclib.classroom.TencentClassroomGate;
import com.gardenor.bespoke.util.BespokeUtils;

import app.classroom.ClassRouter;

@Route(path = "/app/AppService", name = "主模块服务")
public class AppService implements IAppService {

    @Override
    public void enterClass(ClassInfoItem classInfoItem, Context context) {
        TencentClassroomGate.launchWithContext(context, context1 -> ClassRouter.enterClass(classInfoItem, context1));
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void startOpenClass(Context context, String localRoomId) {
        TencentClassroomGate.launchWithContext(context, context1 -> ClassRouter.launchOpenClass(context1, localRoomId));
    }

    @Override
    public void startUpdate(String url) {
        // A null or empty url is ignored; otherwise MainApplication decides whether a download
        // thread starts.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MainApplication.inst().startUpdate(url);
    }

    @Override
    public boolean isHomeActivityHasInstance() {
        // True whenever HomeActivity.getInstance() returns non-null.
        return HomeActivity.getInstance() != null;
    }

    @Override
    public boolean isHomeActivity(Context context) {
        if (context == null) {
            return false;
        }
        return context instanceof HomeActivity;
    }

    @Override
    public void openHomeActivity(Activity activity) {
        // A null activity is ignored; otherwise HomeActivity is started with no extra flags.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goPurchaseByUserType(Context context) {
        BespokeUtils.openPurchasePage(context);
    }
}
