/*
 * Handles a tap on a push notification. onReceive moves the work to a pooled thread. There it
 * sends click feedback to the push SDK's PushManager using the task and message ids, opens the
 * splash screen with the notification payload, and reports click analytics. putNotificationExtras
 * writes the three extras that onReceive later reads, so the keys on both sides must stay the
 * same. reportNotificationClick is static and takes a state string, so callers can tag the click
 * as coming from a pop-up or from the notification bar.
 */
package com.gardenor.login.service.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.logsdk.userevent.DataCollect;
import com.gardenor.login.bean.NotiBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import notification.NotificationParser;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyClickBroadcastReceiver extends BroadcastReceiver {

    private static final String TASK_ID_KEY = "taskId";
    private static final String MESSAGE_ID_KEY = "messageId";

    /**
     * A cached pool made per receiver instance; each broadcast's work runs on one of its threads,
     * so onReceive returns at once.
     */
    ExecutorService executor = Executors.newCachedThreadPool();

    public static final String NOTIFICATION_POP = "notification_pop";
    public static final String NOTIFICATION_BAR = "notification_bar";

    /**
     * Parses notiInfo into a bean and returns quietly if parsing throws or gives null. It then
     * sends a CK_PUSH event built from the bean's dataPoint JSON, or from an empty object, plus
     * the state. When the type is liveactivity it also sends a CK_LIVE_ACTIVITY event carrying the
     * course id.
     */
    public static void reportNotificationClick(Context context, String notiInfo, String state) {
        try {
            NotiBean bean = null;
            try {
                bean = NotificationParser.parse(notiInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (null == bean) {
                return;
            }


            // A non-empty dataPoint that is not valid JSON throws here and is caught below, so
            // neither event is sent.
            JSONObject obj;
            if (TextUtils.isEmpty(bean.dataPoint)) {
                obj = new JSONObject();
            } else {
                obj = new JSONObject(bean.dataPoint);
            }
            obj.put("state", state);
            DataCollect.onClickEvent(context, "CK_PUSH", obj);

            JSONObject liveObj  = null;
            if ("liveactivity".equals(bean.getType())) {
                liveObj = new JSONObject();
                liveObj.put("courseId", bean.appointId);
                DataCollect.onClickEvent(context, "CK_LIVE_ACTIVITY", liveObj);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * These keys must match the ones read in onReceive; notiInfo uses a literal key on both sides.
     */
    public static void putNotificationExtras(Intent intent, String taskId, String messageId, String notiInfo) {
        intent.putExtra(TASK_ID_KEY, taskId);
        intent.putExtra(MESSAGE_ID_KEY, messageId);
        intent.putExtra("notiInfo", notiInfo);
    }

    @Override
    public void onReceive(final Context context, final Intent fromIntent) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String taskId = fromIntent.getStringExtra(TASK_ID_KEY);
                String messageId = fromIntent.getStringExtra(MESSAGE_ID_KEY);
                // Reports the click back to the push service for this task and message; the
                // returned flag is only logged.
                boolean backResult = PushManager.getInstance().sendFeedbackMessage(context, taskId, messageId, 60002);
                LevelLogger.logFileOnly(getTag(), "onReceive backResult: " + backResult);

                String notiInfo = fromIntent.getStringExtra("notiInfo");
                // Navigation comes before analytics, so a JSON failure in reporting cannot stop
                // the splash screen from opening.
                PageRouterUtil.openSplashActivity(context, notiInfo);
                reportNotificationClick(context, notiInfo, NOTIFICATION_BAR);
            }
        });
    }

    static String getTag() {
        return NotifyClickBroadcastReceiver.class.getSimpleName();
    }
}
