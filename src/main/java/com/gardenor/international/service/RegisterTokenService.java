/*
 * Started, unbound service that takes a GT action string forwarded by GtFcmPushService and queues
 * it with the com.igexin MessageManger as a message whose source is FCM_. Intents without the
 * fcm_payload marker, or with an empty actions extra, are accepted and ignored.
 */
package com.gardenor.international.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;

public class RegisterTokenService extends Service {

    public static final String TAG = "Assist_FCM";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is used only through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "创建 RegisterTokenService >>>>>>>>>>>>>");
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only intents carrying the marker set by GtFcmPushService are processed; the extra's
        // value is not read.
        if (intent.hasExtra("fcm_payload")) {
            // 获取到 fcm 所带上的透传数据，里面有GT关键字的内容
            Log.e(TAG, "RegisterTokenService 中的 FCM 上报 >>>>>>>>>>>>>");
            try {
                // 获取GT的值
                String actions = intent.getStringExtra("actions");
                if (!TextUtils.isEmpty(actions)) {
                    // 传递给个推
                    MessageBean messageBean = new MessageBean(getApplicationContext(), "actions", actions);
                    // 设置 actions 以 FCM_标识
                    messageBean.setMessageSource("FCM_");
                    MessageManger.getInstance().addMessage(messageBean);
                }
            } catch (Throwable e) {
                Log.e(TAG, "RegisterTokenService 获取FCM数据异常 >>>>> " + e.getMessage());
            }
        }
        // START_NOT_STICKY means the system does not recreate the service to replay this work if
        // the process is killed.
        return START_NOT_STICKY;
    }
}
