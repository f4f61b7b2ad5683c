/*
 * Hands a class flag, a business URL and an active-time string to an IntentService so the work
 * runs on its worker thread. start() packs the three values into an Intent. onHandleIntent() later
 * unpacks them, stores the flag in the shared GlobalParams.isMicOn field, posts an
 * ExpTaskDoneEvent carrying the URL to the default EventBus, and reports the active time. Callers
 * only use start(), which does nothing when given a null context.
 */
package com.gardenor.basiclib.util;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.gardenor.basiclib.bean.event.ExpTaskDoneEvent;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;

/**
 * 在后台线程中更新课堂状态、发送业务事件并上报活跃时长
 */
public class EventBusIntentService extends IntentService {

    /**
     * Extra keys shared by start() and onHandleIntent(); if the two sides disagree, the values
     * read back as defaults (false or null).
     */
    public static final String EXTRA_ACTION_EVENT = "EventBusIntentService_ACTION_EVENT";
    public static final String EXTRA_BIZ_URL = "EventBusIntentService_BIZ_URL";
    public static final String EXTRA_ACTIVE_TIME = "EventBusIntentService_ACTIVE_TIME";

    public EventBusIntentService() {
        super("EventBusIntentService");
    }

    /**
     * 启动服务，传入是否在课堂中、活跃时长和业务地址
     */
    public static void start(Context context, boolean isInGkidClass, String activeTime, String bizUrl) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, EventBusIntentService.class);
        intent.putExtra(EXTRA_ACTION_EVENT, isInGkidClass);
        intent.putExtra(EXTRA_BIZ_URL, bizUrl);
        intent.putExtra(EXTRA_ACTIVE_TIME, activeTime);
        try {
            // startService can throw, so the exception is only logged and the call returns
            // normally to the caller.
            context.startService(intent);
        } catch (Exception e) {
            AppLog.error("EventBusIntentService调用startService异常 >>>>> " + e.getMessage());
        }
    }

    /**
     * 活跃时长上报
     */
    private static void reportOnlineTime(String activeTime) {
        // A null or empty active time sends nothing; otherwise one ST_ONLINE_TIME event carries
        // the value and the current epoch milliseconds, both as strings.
        if (!TextUtils.isEmpty(activeTime)) {
            DataCollect.onClickEvent(AppDeviceInfo.getAppContext(), "ST_ONLINE_TIME",
                    Pair.create("onlinetime", activeTime + ""),
                    Pair.create("timestamp", System.currentTimeMillis() + ""));
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing extra reads as false; other code sees the new global value only after this
        // worker-thread step runs, not as soon as start() returns.
        GlobalParams.isMicOn = intent.getBooleanExtra(EXTRA_ACTION_EVENT, false);
        String bizUrl = intent.getStringExtra(EXTRA_BIZ_URL);
        String activeTime = intent.getStringExtra(EXTRA_ACTIVE_TIME);
        AppLog.info("EventBusIntentService GlobalParams.inGkidClass=" + GlobalParams.isMicOn);
        // Posted from the worker thread; each subscriber receives it on whatever thread its own
        // EventBus thread mode selects.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExpTaskDoneEvent(10013, bizUrl));
        reportOnlineTime(activeTime);
    }

}
