/*
 * Stand-in for the Getui push SDK (com.igexin, not served by any registry): the service the app
 * registers with PushManager.registerPushIntentService to hear from the SDK. PushManager starts it
 * with an intent for each event; it calls the matching method on the main thread, then stops
 * when no event is left.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Each start intent is dispatched by its action to one callback, with the client id, online flag,
 * process id or command result read from its extras. Any other action, or a null intent or action,
 * calls nothing. The service then stops for that start id and is not sticky.
 */
public abstract class GTIntentService extends Service {

    static final String ACTION_CLIENT_ID = "com.igexin.sdk.action.CLIENT_ID";
    static final String ACTION_ONLINE_STATE = "com.igexin.sdk.action.ONLINE_STATE";
    static final String ACTION_SERVICE_PID = "com.igexin.sdk.action.SERVICE_PID";
    static final String ACTION_COMMAND_RESULT = "com.igexin.sdk.action.COMMAND_RESULT";
    static final String EXTRA_CLIENT_ID = "client_id";
    static final String EXTRA_ONLINE = "online";
    static final String EXTRA_PID = "pid";
    static final String EXTRA_ACTION = "action";
    static final String EXTRA_CODE = "code";
    static final String EXTRA_SN = "sn";

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_CLIENT_ID:
                    onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
                    break;
                case ACTION_ONLINE_STATE:
                    onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_ONLINE, false));
                    break;
                case ACTION_SERVICE_PID:
                    onReceiveServicePid(this, intent.getIntExtra(EXTRA_PID, 0));
                    break;
                case ACTION_COMMAND_RESULT:
                    onReceiveCommandResult(this, new GTCmdMessage(intent.getIntExtra(EXTRA_ACTION, 0),
                            intent.getIntExtra(EXTRA_CODE, 0), intent.getStringExtra(EXTRA_SN)));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
