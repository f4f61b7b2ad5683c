/*
 * Receives FCM traffic and passes each message and each new token to several push stacks: the
 * inherited com.tencent.timpush handling, the io.rong.push adapter and the com.igexin services.
 * When CallBusyManager.isBusyFeatureEnabled() is true, payloads carrying IM marker keys are
 * handled differently: handleIntent strips two extras from them, and onMessageReceived skips the
 * superclass for them. Every hand-off sits in its own try block, so an exception in one stack is
 * logged and the next stack still runs. Payloads with the GT key go to RegisterTokenService, and
 * tokens reach FcmPushIntentService only on devices that the igexin assist channel does not
 * support.
 */
package com.gardenor.international.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;
import com.igexin.assist.control.fcm.ServiceUtils;
import com.igexin.assist.sdk.AssistPushManager;
import com.igexin.sdk.FcmPushIntentService;
import com.gardenor.basiclib.common.call.CallBusyManager;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.tencent.timpush.fcm.TIMPushFCMMsgService;

import java.util.Map;

public class GtFcmPushService extends TIMPushFCMMsgService {
    public static final String TAG = "FCM";
    public static final String PAYLOAD_KEY = "GT";
    /**
     * Data keys that mark a message as an IM push; any single one of them is enough.
     */
    private static final String[] TENCENT_PAYLOAD_KEYS = new String[]{
            "IMTitle",
            "IMDesc",
            "IMChannelID",
            "IMReportURL"
    };

    /**
     * 检查是否支持 个推厂商通道
     *
     * @return 是否支持
     */
    private boolean checkSupportDevice(Context context) {
        return AssistPushManager.checkSupportDevice(context);
    }

    /**
     * Returns true at the first marker key found, and false for a null map or for a map that has
     * none of the keys.
     */
    private static boolean isTencentPayload(Map<String, String> data) {
        if (data == null) {
            return false;
        }
        for (String key : TENCENT_PAYLOAD_KEYS) {
            if (data.containsKey(key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void handleIntent(Intent intent) {
        // Without extras, or with the busy feature off, the intent goes to the superclass
        // unchanged.
        if (intent == null || intent.getExtras() == null
                || !CallBusyManager.isBusyFeatureEnabled()) {
            super.handleIntent(intent);
            return;
        }

        RemoteMessage remoteMessage = new RemoteMessage(intent.getExtras());
        Map<String, String> data = remoteMessage.getData();

        if (isTencentPayload(data)) {
            // The edits are made on a copy, so the caller's intent keeps all its extras, and the
            // superclass sees the IM payload without these two keys.
            Intent sanitized = new Intent(intent);
            sanitized.removeExtra("gcm.n.e");
            sanitized.removeExtra("gcm.notification.e");
            super.handleIntent(sanitized);
            return;
        }

        super.handleIntent(intent);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // The superclass is skipped only when the busy feature is on, the message is non-null
            // and it is an IM payload; in every other case it runs.
            if (!(CallBusyManager.isBusyFeatureEnabled() && remoteMessage != null && isTencentPayload(remoteMessage.getData()))) {
                super.onMessageReceived(remoteMessage);
            }
        } catch (Throwable e) {
            AppLog.error(TAG, "onMessageReceived tencent异常 >>>> " + e.getMessage());
        }

        try {
            // This runs even when the superclass step threw, because each step is caught on its
            // own.
            RongFcmPushAdapter.onMessageReceived(this, remoteMessage);
        } catch (Throwable e) {
            AppLog.error(TAG, "onMessageReceived 融云适配异常 >>>> " + e.getMessage());
        }

        try {
            // 接收消息且包含GT内容
            Log.e(TAG, "onMessageReceived receive message >>>>> " + remoteMessage);
            if (remoteMessage != null && remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
                Map<String, String> map = remoteMessage.getData();
                AppLog.debug(TAG, "onMessageReceived receive map >>>>> " + map);
                if (map.containsKey(PAYLOAD_KEY)) {
                    // GT内容key
                    String actions = map.get(PAYLOAD_KEY);
                    AppLog.debug(TAG, "onMessageReceived actions >>>>>> " + actions);
                    if (!TextUtils.isEmpty(actions)) {
                        // 传递到个推厂商服务处理
                        Intent intent = new Intent(GtFcmPushService.this, RegisterTokenService.class);
                        // The value is a fixed marker; RegisterTokenService only checks that this
                        // extra exists.
                        intent.putExtra("fcm_payload", "fcm_payload");
                        intent.putExtra("actions", actions);
                        ServiceUtils.startService(getApplicationContext(), intent);
                    }
                }
            }
        } catch (Throwable e) {
            AppLog.error(TAG, "onMessageReceived异常 >>>> " + e.getMessage());
        }
    }

    @Override
    public void onNewToken(String s) {
        try {
            super.onNewToken(s);
        } catch (Throwable e) {
            AppLog.error(TAG, "onNewToken tencent异常 >>>> " + e.getMessage());
        }

        try {
            // Records the token through TencentFcmTokenCoordinator, which ignores null or empty
            // tokens.
            TencentFcmTokenCoordinator.acceptNewToken(this, s);
        } catch (Throwable e) {
            AppLog.error(TAG, "onNewToken acceptNewToken异常 >>>> " + e.getMessage());
        }

        try {
            RongFcmPushAdapter.onNewToken(this, s);
        } catch (Throwable e) {
            AppLog.error(TAG, "onNewToken 融云适配异常 >>>> " + e.getMessage());
        }

        // 不支持个推厂商通道则把 token上报到个推
        if (!checkSupportDevice(getApplicationContext()) && !TextUtils.isEmpty(s)) {
            // 推送传入的 token 得添加特殊标识
            Intent intentToken = new Intent(getApplicationContext(), FcmPushIntentService.class);
            intentToken.putExtra("action", "token");
            // For example, a token abc123 is delivered as FCM_abc123.
            intentToken.putExtra("token", "FCM_" + s);
            try {
                ServiceUtils.startService(getApplicationContext(), intentToken);
            } catch (Throwable e) {
                AppLog.error(TAG, "onNewToken 个推服务启动异常 >>>> " + e.getMessage());
            }
        }
    }
}
