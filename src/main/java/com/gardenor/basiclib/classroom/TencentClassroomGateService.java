/*
 * Runs a started service that keeps one session per request id and relays the gate's preparation
 * outcome to the caller through the caller's ResultReceiver. A PREPARE intent replaces any session
 * with the same id, links to the caller's binder, sends result 0 carrying the control messenger,
 * then starts TencentClassroomGate.prepare. Its callbacks are posted to the main thread and end
 * the session with 1 for ready, 2 for failure or 4 for cancel, while a confirmation request is
 * stored and announced with 3. The service stops itself once no uncompleted session is left. The
 * session map and messenger are static and shared across service instances.
 */
package com.gardenor.basiclib.classroom;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentClassroomGateService extends Service {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by request id; each method compares the stored entry by identity with its own session,
     * so work for a replaced session is ignored.
     */
    private static final Map<String, Session> sessions = new HashMap<>();
    private static final Messenger messenger = new Messenger(new GateMessageHandler(Looper.getMainLooper()));
    /**
     * Marks sessions created by this instance, so onDestroy cancels only its own.
     */
    private final Object ownerToken = new Object();

    private static WeakReference<TencentClassroomGateService> currentService = new WeakReference<>(null);
    /**
     * Passed to stopSelf(int), which stops the service only if no later start command has arrived
     * since.
     */
    private int lastStartId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Iterates over a copy because completeSession can remove entries from the map.
        List<Session> serviceSessions = new ArrayList<>(sessions.values());
        for (Session session : serviceSessions) {
            // Sessions whose gate callback has already fired are skipped, since that result is
            // already on its way through the main handler.
            if (session.owner == ownerToken && !session.completed && !session.notified) {
                completeSession(session, 4);
            }
        }
        if (currentService.get() == this) {
            currentService.clear();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        currentService = new WeakReference<>(this);
        lastStartId = startId;
        if (intent == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }

        String action = intent.getStringExtra("request_id");
        if ("com.gardenor.basiclib.tencentclass.RELEASE".equals(intent.getAction())) {
            releaseSessionById(action);
            return START_NOT_STICKY;
        }
        if (!"com.gardenor.basiclib.tencentclass.PREPARE".equals(intent.getAction())) {
            stopIfIdle();
            return START_NOT_STICKY;
        }

        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        Bundle extras = intent.getExtras();
        IBinder caller = extras == null ? null : extras.getBinder("caller");
        // When the id, receiver or caller binder is missing, the caller gets 2 if it can be
        // reached, and no session is created.
        if (TextUtils.isEmpty(action) || receiver == null || caller == null) {
            if (receiver != null) {
                receiver.send(2, null);
            }
            stopIfIdle();
            return START_NOT_STICKY;
        }

        // A repeated PREPARE for the same id first removes the old session, unlinking it and
        // releasing it in the gate.
        Session previousSession = sessions.get(action);
        removeSession(previousSession);
        String appUserId = intent.getStringExtra("app_user_id");
        Session session = new Session(action, receiver, caller, ownerToken, appUserId);
        sessions.put(action, session);
        try {
            caller.linkToDeath(session.deathRecipient, 0);
            session.linked = true;
        } catch (RemoteException linkError) {
            completeSession(session, 2);
            return START_NOT_STICKY;
        }
        startPreparation(session, appUserId);
        return START_NOT_STICKY;
    }

    private static void startPreparation(Session session, String appUserId) {
        Bundle bundle = new Bundle();
        bundle.putBinder("control", messenger.getBinder());
        // Code 0 hands over the control binder before preparation starts, so the caller can send
        // messages 1 and 2 right away.
        session.receiver.send(0, bundle);
        TencentClassroomGate.prepare(session.requestId, appUserId, new TencentClassroomGate.GateCallback() {
            @Override
            public void onReady() {
                // notified is set on the callback's own thread before the post, which is why it is
                // volatile; onDestroy and dispatchConfirm read it to avoid reporting a second
                // outcome.
                session.notified = true;
                mainHandler.post(() -> postReady(session));
            }

            @Override
            public void onFailure() {
                session.notified = true;
                mainHandler.post(() -> postFailure(session));
            }

            @Override
            public void onCancel() {
                session.notified = true;
                mainHandler.post(() -> postCancel(session));
            }

            @Override
            public void onConfirmRequired(Runnable confirm) {
                // Asking for confirmation is not an outcome, so notified stays false.
                mainHandler.post(() -> storeConfirmation(session, confirm));
            }
        });
    }

    private static void storeConfirmation(Session session, Runnable confirm) {
        if (sessions.get(session.requestId) == session && !session.completed) {
            session.pendingConfirmation = confirm;
            session.receiver.send(3, null);
        }
    }

    private static void postReady(Session session) {
        completeSession(session, 1);
    }

    private static void postFailure(Session session) {
        completeSession(session, 2);
    }

    private static void postCancel(Session session) {
        completeSession(session, 4);
    }

    private static void completeSession(Session session, int result) {
        if (sessions.get(session.requestId) != session) {
            return;
        }
        // A session prepared for a different app user than the current one always ends as a
        // failure: a ready result 1 becomes 2, and the session is removed.
        if (!TextUtils.equals(session.appUserId, GlobalParams.lastMessage)) {
            result = 2;
        }
        // A completed session only accepts a later 2, and only while it still has a receiver.
        // After result 1 the receiver is gone, but after 4 it is kept, so a cancelled session can
        // still be turned into a failure.
        if (session.completed && (session.receiver == null || result != 2)) {
            return;
        }
        // Results 1 and 4 keep the session registered until it is released.
        boolean keepSession = result == 1
                || result == 4;
        ResultReceiver receiver = session.receiver;
        if (result != 4) {
            session.receiver = null;
        }
        session.pendingConfirmation = null;
        if (keepSession) {
            session.completed = true;
        } else {
            removeSession(session);
        }
        // The receiver was captured before being cleared, so this result is still delivered once.
        if (receiver != null) {
            receiver.send(result, null);
        }
        stopIfIdle();
    }

    private static void dispatchConfirm(Session session) {
        if (session == null || session.completed) {
            return;
        }
        Runnable confirmation = session.pendingConfirmation;
        if (confirmation == null) {
            return;
        }
        // Cleared before running, so a duplicate message 2 cannot run it twice.
        session.pendingConfirmation = null;
        try {
            confirmation.run();
        } catch (RuntimeException confirmError) {
            AppLog.error("TencentClassroomGateService", "腾讯入课确认异常：" + Log.getStackTraceString(confirmError));
            if (!session.notified) {
                completeSession(session, 4);
            }
        }
    }

    private static void releaseSessionById(String requestId) {
        removeSession(sessions.get(requestId));
        stopIfIdle();
    }

    private static void removeSession(Session session) {
        // The identity check keeps the removal of a stale session from removing its replacement
        // under the same id.
        if (session == null || sessions.get(session.requestId) != session) {
            return;
        }
        sessions.remove(session.requestId);
        session.receiver = null;
        session.pendingConfirmation = null;
        if (session.linked) {
            session.caller.unlinkToDeath(session.deathRecipient, 0);
            session.linked = false;
        }
        TencentClassroomGate.release(session.requestId);
    }

    private static void stopIfIdle() {
        // Any uncompleted session keeps the service running; an empty map, or one holding only
        // sessions completed with results 1 or 4, lets it stop.
        for (Session session : sessions.values()) {
            if (!session.completed) {
                return;
            }
        }
        TencentClassroomGateService service = currentService.get();
        if (service != null) {
            service.stopSelf(service.lastStartId);
        }
    }

    // Control messages from the caller: 1 releases a request, 2 runs its pending confirmation.
    @NBSInstrumented
    static class GateMessageHandler extends Handler {
        GateMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                releaseSessionById(message.getData().getString("request_id"));
            } else if (message.what == 2) {
                Session session = sessions.get(message.getData().getString("request_id"));
                dispatchConfirm(session);
            }
        }
    }

    static final class Session {
        final String requestId;
        final IBinder caller;
        final Object owner;
        final String appUserId;
        final IBinder.DeathRecipient deathRecipient;
        ResultReceiver receiver;
        Runnable pendingConfirmation;
        boolean linked;
        boolean completed;
        volatile boolean notified;

        Session(String requestId, ResultReceiver receiver, IBinder caller, Object owner, String appUserId) {
            this.requestId = requestId;
            this.receiver = receiver;
            this.caller = caller;
            this.owner = owner;
            this.appUserId = appUserId;
            // Death notifications arrive off the main thread, so they are posted to the main
            // handler and release the session only if it is still the one registered for its id.
            this.deathRecipient = () -> mainHandler.post(() -> {
                if (sessions.get(requestId) == Session.this) {
                    releaseSessionById(requestId);
                }
            });
        }
    }
}
