/*
 * Stand-in for the Getui push SDK (com.igexin, not served by any registry). There is no Getui
 * server here: initialize registers this device by issuing it a client id (random, kept in the
 * app's preferences so it stays the same across starts), and the service registered with
 * registerPushIntentService hears the client id, the online state and the process id. Tags are
 * kept locally. No push ever arrives from outside, and feedback reports have nowhere to go.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String KEY_TAGS = "tags";

    /** setTag results. */
    public static final int TAG_OK = 0;
    public static final int TAG_NOT_INITIALIZED = 20001;
    public static final int TAG_INVALID = 20002;

    private static final PushManager INSTANCE = new PushManager();

    private Context appContext;
    private String clientId;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    private PushManager() {
    }

    /**
     * Registers this device: issues (or reloads) its client id and goes online.
     *
     * @param userServiceClass the app's service that would host the push core; no push core runs
     *                         here, so it is not started
     */
    public synchronized void initialize(Context context, Class<?> userServiceClass) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        announce();
    }

    /** The service that hears the SDK's events; it hears the registration at once if done. */
    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        if (appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        intentService = service;
        announce();
    }

    private void announce() {
        if (clientId == null || intentService == null) {
            return;
        }
        Intent pid = new Intent(GTIntentService.ACTION_SERVICE_PID).putExtra(GTIntentService.EXTRA_PID, Process.myPid());
        deliver(pid);
        deliver(new Intent(GTIntentService.ACTION_CLIENT_ID).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        deliver(new Intent(GTIntentService.ACTION_ONLINE_STATE).putExtra(GTIntentService.EXTRA_ONLINE, true));
    }

    private void deliver(Intent event) {
        event.setClass(appContext, intentService);
        try {
            appContext.startService(event);
        } catch (RuntimeException e) {
            Log.w(TAG, "the push intent service can't be started: " + e);
        }
    }

    /** This device's client id, or null before initialize. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /**
     * Puts these tags on this device (kept locally) and reports the result to the intent service.
     *
     * @return TAG_OK, TAG_NOT_INITIALIZED before initialize, or TAG_INVALID for no tags
     */
    public synchronized int setTag(Context context, Tag[] tags, String sn) {
        if (clientId == null) {
            return TAG_NOT_INITIALIZED;
        }
        Set<String> names = new LinkedHashSet<>();
        if (tags != null) {
            for (Tag tag : tags) {
                if (tag != null && tag.getName() != null && !tag.getName().isEmpty()) {
                    names.add(tag.getName());
                }
            }
        }
        if (names.isEmpty()) {
            return TAG_INVALID;
        }
        appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putStringSet(KEY_TAGS, names).apply();
        if (intentService != null) {
            deliver(new Intent(GTIntentService.ACTION_COMMAND_RESULT)
                    .putExtra(GTIntentService.EXTRA_ACTION, com.igexin.sdk.message.GTCmdMessage.SET_TAG_RESULT)
                    .putExtra(GTIntentService.EXTRA_CODE, TAG_OK)
                    .putExtra(GTIntentService.EXTRA_SN, sn));
        }
        return TAG_OK;
    }

    /**
     * Reports what the user did with a push (actionId) to the push server. There is no push server
     * here, so nothing is reported.
     *
     * @return false: the report was not sent
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        Log.i(TAG, "no push server: feedback " + actionId + " for task " + taskId + " not sent");
        return false;
    }
}
