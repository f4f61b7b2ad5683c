/*
 * Gates classroom entry. A launch call wraps the caller's action in a Request and asks for
 * preparation, either from the in-process ClassroomProvider or from the gate service when running
 * in another process. The action runs only after a ready result. A failure finishes the request
 * with a toast, while a cancel, an unavailable service or a provider exception for the same user
 * falls back to running the original action. After the action runs, activity lifecycle callbacks
 * keep the request alive until the user returns to the source page or the launched page is
 * destroyed; finish then releases the prepared resources.
 */
package com.gardenor.basiclib.classroom;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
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

import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.basiclib.util.ResourceUtil;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

/**
 * 腾讯入课启动门控，所有入课动作统一经由本类授权后再执行原有逻辑。
 */
public final class TencentClassroomGate {
    private static final String TAG = "TencentClassroomGate";

    /**
     * Intent actions for the gate service: PREPARE starts preparation for a request id, and
     * RELEASE frees it when no Messenger is connected.
     */
    static final String ACTION_PREPARE = "com.gardenor.basiclib.tencentclass.PREPARE";
    static final String ACTION_RELEASE = "com.gardenor.basiclib.tencentclass.RELEASE";

    /**
     * EXTRA_CALLER carries this request's Binder token, and EXTRA_CONTROL holds the service's
     * control binder returned with RESULT_BINDER.
     */
    static final String EXTRA_REQUEST_ID = "request_id";
    static final String EXTRA_APP_USER_ID = "app_user_id";
    static final String EXTRA_RECEIVER = "receiver";
    static final String EXTRA_CALLER = "caller";
    static final String EXTRA_CONTROL = "control";

    /**
     * Result codes handled by the ResultReceiver in startService. RESULT_BINDER delivers the
     * control binder, and the other codes map onto GateCallback methods.
     */
    static final int RESULT_BINDER = 0;
    static final int RESULT_READY = 1;
    static final int RESULT_FAILURE = 2;
    static final int RESULT_CONFIRM = 3;
    static final int RESULT_CANCEL = 4;
    /**
     * Messenger message codes; sendRelease sends MSG_RELEASE with the request id.
     */
    static final int MSG_RELEASE = 1;
    static final int MSG_PREPARE = 2;

    /**
     * Volatile, so a provider installed from any thread is seen by doPrepare. While it is null,
     * every prepare is treated as ready at once.
     */
    private static volatile ClassroomProvider provider;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Requests whose action has run and which still watch the activity lifecycle. Holding them
     * here keeps them reachable until finish removes them.
     */
    private static final Set<Request> activeRequests = new HashSet<>();
    /**
     * The single request waiting for a prepare result. startRequest finishes any earlier one, and
     * runLaunchAction or finish clears it.
     */
    private static Request pendingRequest;

    private TencentClassroomGate() {}

    public static void setProvider(ClassroomProvider classroomProvider) {
        provider = classroomProvider;
    }

    /**
     * A null action is ignored. Otherwise the runnable runs once the gate allows entry, or never
     * if the request is dropped.
     */
    public static void launchWithAction(Context context, Runnable action) {
        if (action == null) {
            return;
        }
        launch(context, action, null);
    }

    /**
     * The consumer receives a StartActivityTracker wrapping the caller's context, so
     * runLaunchAction can tell afterwards whether it actually started an activity.
     */
    public static void launchWithContext(Context context, Consumer<Context> action) {
        if (action == null) {
            return;
        }
        launch(context, null, action);
    }

    /**
     * On the main thread doPrepare runs synchronously, so callbacks may fire before this method
     * returns.
     */
    public static void prepare(String requestId, String userId, GateCallback callback) {
        runOnMainThread(() -> doPrepare(callback, requestId, userId));
    }

    public static void release(String requestId) {
        runOnMainThread(() -> doRelease(requestId));
    }

    /**
     * Walks the ContextWrapper chain to find the owning Activity, using an identity set to stop on
     * cycles. If none is found, it falls back to the tracker's current activity when that one is
     * neither finishing nor destroyed, and otherwise returns null.
     */
    private static Activity findActivity(Context context) {
        Set<Context> visited = Collections.newSetFromMap(new IdentityHashMap<>());
        Context current = context;
        while (current != null && visited.add(current)) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            if (!(current instanceof ContextWrapper)) {
                break;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        Activity resumed = ActivityTracker.getInstance().getCurrentActivity();
        return resumed != null && !resumed.isFinishing() && !resumed.isDestroyed() ? resumed : null;
    }

    private static void launch(Context context, Runnable action, Consumer<Context> startAction) {
        // Snapshot of the user identity at call time; matchesAppUser compares against it later to
        // drop requests whose user changed in the meantime.
        String appUserId = GlobalParams.lastMessage;
        boolean loggedIn = GlobalParams.isSyncing;
        Context safeContext = context != null ? context : AppDeviceInfo.getAppContext();
        // With no context at all, the action is silently dropped.
        if (safeContext == null) {
            return;
        }
        Activity activity = findActivity(safeContext);
        Context appContext = safeContext.getApplicationContext();
        WeakReference<Activity> sourceActivity = new WeakReference<>(activity);
        // Only the consumer form gets a tracker, and its action becomes a call that hands the
        // tracker to the consumer as its Context.
        StartActivityTracker launchContext = startAction != null
                ? new StartActivityTracker(safeContext)
                : null;
        if (launchContext != null) {
            action = () -> applyLaunch(startAction, launchContext);
        }
        Request request = new Request(appContext, sourceActivity, activity != null, action, appUserId, loggedIn, launchContext);
        // Off the main thread the start is posted. Lifecycle callbacks are registered now so a
        // pause of the source page is caught, and startRequest rechecks that the source activity
        // is still alive.
        request.needsRetry = Looper.myLooper() != Looper.getMainLooper();
        if (request.needsRetry) {
            request.registerLifecycle();
        }
        runOnMainThread(() -> startRequest(request));
    }

    private static void startRequest(Request request) {
        Activity sourceActivity = request.sourceActivity.get();
        // Drops a request that is already finished, was made for a different user, or whose source
        // page died while the post was queued; no toast is shown.
        if (request.finished || !request.matchesAppUser()
                || (request.needsRetry && request.hasSourceActivity
                && (sourceActivity == null || sourceActivity.isFinishing() || sourceActivity.isDestroyed()))) {
            request.finish(false);
            return;
        }
        // Only one request may be pending, so the older one is finished quietly before the new one
        // takes its place.
        Request previous = pendingRequest;
        if (previous != null) {
            previous.finish(false);
        }
        // Secondary processes prepare through the service. On API 28 and later, a process whose
        // name equals the package name is still handled locally.
        boolean mainProcess = AppDeviceInfo.isMainProcess(request.context);
        boolean servicePrepare = !mainProcess;
        if (servicePrepare && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            servicePrepare = !TextUtils.equals(request.context.getPackageName(), Application.getProcessName());
        }
        request.useService = servicePrepare;
        // Service results arrive later, so the source activity must be rechecked before launching.
        request.needsRetry = request.needsRetry || servicePrepare;
        pendingRequest = request;
        request.registerLifecycle();
        // Marks that preparation has begun, so finish knows it must send a release.
        request.launched = true;
        if (request.useService) {
            request.startService();
        } else {
            // This call runs doPrepare synchronously. A synchronous ready result runs the action
            // and clears pendingRequest, so a request still pending afterwards will get its result
            // later, and its source must be rechecked then.
            prepare(request.requestId, request.appUserId, request.callback);
            if (pendingRequest == request) {
                request.needsRetry = true;
            }
        }
    }

    private static void applyLaunch(Consumer<Context> startAction, StartActivityTracker launchContext) {
        startAction.accept(launchContext);
    }

    /**
     * Runs inline on the main looper, otherwise posts to mainHandler.
     */
    private static void runOnMainThread(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /**
     * Without a provider the gate is open. The wrapper records whether a terminal callback fired,
     * so an exception after delivery, such as one rethrown by the launch action inside onReady, is
     * only logged and not reported twice. A RuntimeException before any delivery calls onCancel
     * while appUserId still matches the current user, and onFailure otherwise.
     */
    private static void doPrepare(GateCallback callback, String requestId, String appUserId) {
        ClassroomProvider currentProvider = provider;
        if (currentProvider == null) {
            callback.onReady();
            return;
        }
        AtomicBoolean delivered = new AtomicBoolean();
        GateCallback trackingCallback = new DeliveryTrackingCallback(callback, delivered);
        try {
            currentProvider.prepare(requestId, appUserId, trackingCallback);
        } catch (RuntimeException exception) {
            if (delivered.get()) {
                AppLog.error(TAG, "入课续接异常：" + Log.getStackTraceString(exception));
                return;
            }
            AppLog.error(TAG, "腾讯入课准备异常：" + Log.getStackTraceString(exception));
            if (TextUtils.equals(appUserId, GlobalParams.lastMessage)) {
                callback.onCancel();
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * Release exceptions are swallowed so the cleanup in finish never throws from here.
     */
    private static void doRelease(String requestId) {
        ClassroomProvider currentProvider = provider;
        if (currentProvider == null) {
            return;
        }
        try {
            currentProvider.release(requestId);
        } catch (RuntimeException exception) {
            // 忽略资源释放异常，不能影响入课兜底。
        }
    }

    public interface ClassroomProvider {

        void prepare(String requestId, String appUserId, GateCallback callback);

        void release(String requestId);
    }

    /**
     * onReady, onFailure or onCancel ends a prepare. Unless overridden, onCancel and
     * onConfirmRequired both degrade to onFailure.
     */
    public interface GateCallback {
        void onReady();

        void onFailure();

        default void onCancel() {
            onFailure();
        }

        default void onConfirmRequired(Runnable startClass) {
            onFailure();
        }
    }

    /**
     * One launch attempt, which also acts as a lifecycle observer while registered. The flags
     * launched, started and finished are only ever set and never reset, and finish runs its
     * teardown once.
     */
    static final class Request implements Application.ActivityLifecycleCallbacks {
        final String requestId = UUID.randomUUID().toString();
        /**
         * Token handed to the service in the prepare intent.
         */
        final IBinder binderToken = new Binder();
        final IBinder.DeathRecipient deathRecipient = this::onBinderDeath;
        /**
         * Every result switches to the main thread before touching gate state.
         */
        final GateCallback callback = new GateCallback() {
            @Override
            public void onReady() {
                runOnMainThread(Request.this::runLaunchAction);
            }

            @Override
            public void onFailure() {
                runOnMainThread(() -> {
                    // A failure only counts while this request is still pending, and finish(true)
                    // shows the restart toast.
                    if (pendingRequest == Request.this) {
                        finish(true);
                    }
                });
            }

            @Override
            public void onCancel() {
                runOnMainThread(Request.this::fallbackToOriginal);
            }

            @Override
            public void onConfirmRequired(Runnable startClass) {
                runOnMainThread(() -> showConfirmation(startClass));
            }

            private void showConfirmation(Runnable startClass) {
                ConfirmationDialog.showConfirmation(Request.this, startClass);
            }

        };

        final Context context;
        final WeakReference<Activity> sourceActivity;
        final boolean hasSourceActivity;
        final String appUserId;
        final boolean loggedIn;

        /**
         * useService selects the release path; needsRetry and failed force a check of the source
         * activity before launching; paused records that the source paused after the launch;
         * deathLinked tracks the death link on serviceBinder.
         */
        boolean useService;
        boolean launched;
        boolean needsRetry;
        boolean started;
        boolean finished;
        boolean failed;
        boolean paused;
        boolean deathLinked;

        Messenger messenger;
        IBinder serviceBinder;
        StartActivityTracker launchContext;
        Runnable action;
        /**
         * While this is set, ready and fallback results do not run the action directly.
         */
        ConfirmationDialog tracker;
        Application application;
        /**
         * The first other activity seen after launch; its destruction ends the request.
         */
        WeakReference<Activity> otherActivity = new WeakReference<>(null);

        Request(Context appContext, WeakReference<Activity> sourceActivity, boolean hasSourceActivity,
                Runnable action, String appUserId, boolean loggedIn, StartActivityTracker tracker) {
            this.context = appContext;
            this.sourceActivity = sourceActivity;
            this.hasSourceActivity = hasSourceActivity;
            this.action = action;
            this.appUserId = appUserId;
            this.loggedIn = loggedIn;
            this.launchContext = tracker;
        }

        /**
         * True only when both the login flag and the user id still equal the values captured in
         * launch.
         */
        boolean matchesAppUser() {
            return loggedIn == GlobalParams.isSyncing
                    && TextUtils.equals(appUserId, GlobalParams.lastMessage);
        }

        /**
         * Continues with the original entry when preparation or communication is unavailable,
         * unless a confirmation is in progress. It is ignored once the request is no longer
         * pending or has already started.
         */
        void fallbackToOriginal() {
            if (pendingRequest != this || finished || started) {
                return;
            }
            failed = true;
            AppLog.error(TAG, "腾讯入课准备或通信不可用，继续原入课流程");
            if (tracker == null) {
                runLaunchAction();
            }
        }

        void runLaunchAction() {
            // These guards allow at most one run: the method returns if the request is not
            // pending, is finished or is awaiting confirmation.
            if (pendingRequest != this || finished || tracker != null) {
                return;
            }
            Activity activity = sourceActivity.get();
            // After an asynchronous result or a fallback, a source page that was present but has
            // since died cancels the launch.
            if (!matchesAppUser()
                    || ((needsRetry || failed) && hasSourceActivity
                    && (activity == null || activity.isFinishing() || activity.isDestroyed()))) {
                finish(false);
                return;
            }
            // The request leaves the pending slot before the action runs, so a nested launch from
            // inside the action does not finish it.
            pendingRequest = null;
            started = true;
            activeRequests.add(this);
            Runnable launchAction = action;
            // Cleared before running, so the action can run at most once.
            action = null;
            try {
                launchAction.run();
            } catch (Throwable exception) {
                launchContext = null;
                finish(false);
                throw exception;
            }
            StartActivityTracker startTracker = launchContext;
            launchContext = null;
            // With no source page there is nothing to watch, and a consumer that started no
            // activity leaves nothing to return from, so both cases end at once. A plain runnable
            // with a source keeps the request alive.
            if (!hasSourceActivity || startTracker != null && !startTracker.hasStartedActivity()) {
                finish(false);
            }
        }

        /**
         * The caller binder and user id travel in the intent. The receiver runs on mainHandler, so
         * results arrive on the main thread, and unknown result codes are ignored.
         */
        void startService() {
            Intent intent = buildIntent(ACTION_PREPARE);
            Bundle bundle = new Bundle();
            bundle.putBinder(EXTRA_CALLER, binderToken);
            intent.putExtras(bundle);
            intent.putExtra(EXTRA_APP_USER_ID, appUserId);
            intent.putExtra(EXTRA_RECEIVER, new ResultReceiver(mainHandler) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    if (resultCode == RESULT_BINDER && resultData != null) {
                        IBinder binder = resultData.getBinder(EXTRA_CONTROL);
                        if (binder != null) {
                            onBinderConnected(binder);
                        }
                        return;
                    }
                    if (resultCode == RESULT_READY) {
                        callback.onReady();
                    } else if (resultCode == RESULT_CONFIRM) {
                        callback.onConfirmRequired(() -> sendReleaseMessage());
                    } else if (resultCode == RESULT_FAILURE) {
                        callback.onFailure();
                    } else if (resultCode == RESULT_CANCEL) {
                        callback.onCancel();
                    }
                }

                private void sendReleaseMessage() {
                    ConfirmationDialog.sendReleaseMessage(Request.this);
                }
            });
            try {
                // A null result from startService means the service could not be started, so entry
                // continues without the gate; a thrown exception does the same.
                if (context.startService(intent) == null) {
                    fallbackToOriginal();
                }
            } catch (RuntimeException exception) {
                fallbackToOriginal();
            }
        }

        /**
         * The messenger is always updated so sendRelease can reach the service. A binder that
         * arrives after finish triggers an immediate release. A new binder replaces the old death
         * link, and one already dead at linking falls back.
         */
        void onBinderConnected(IBinder binder) {
            messenger = new Messenger(binder);
            if (finished) {
                sendRelease();
                return;
            }
            if (serviceBinder == binder && deathLinked) {
                return;
            }
            unlinkBinder();
            serviceBinder = binder;
            try {
                binder.linkToDeath(deathRecipient, 0);
                deathLinked = true;
            } catch (RemoteException exception) {
                fallbackToOriginal();
            }
        }

        /**
         * Death notices arrive off the main thread. Service death before launch falls back to the
         * original entry, and death after launch ends the request.
         */
        void onBinderDeath() {
            runOnMainThread(() -> {
                if (started) {
                    finish(false);
                } else {
                    fallbackToOriginal();
                }
            });
        }

        void unlinkBinder() {
            if (!deathLinked) {
                return;
            }
            serviceBinder.unlinkToDeath(deathRecipient, 0);
            deathLinked = false;
        }

        /**
         * Clears the action so nothing can launch later, dismisses any confirmation, detaches from
         * the binder and the lifecycle, and releases preparation if it began. alert adds the
         * restart toast.
         */
        void finish(boolean alert) {
            if (finished) {
                return;
            }
            finished = true;
            action = null;
            launchContext = null;
            ConfirmationDialog.dismissDialog(this);
            unlinkBinder();
            if (pendingRequest == this) {
                pendingRequest = null;
            }
            activeRequests.remove(this);
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
                application = null;
            }
            if (launched) {
                if (useService) {
                    sendRelease();
                } else {
                    TencentClassroomGate.release(requestId);
                }
            }
            if (alert) {
                PromptManager.showToast(context, ResourceUtil.getLocalizedString("class_fail_restart"));
            }
        }

        /**
         * Prefers the connected Messenger and otherwise sends a RELEASE intent; failures of either
         * are ignored.
         */
        void sendRelease() {
            if (messenger != null) {
                Message message = Message.obtain(null, MSG_RELEASE);
                Bundle bundle = new Bundle();
                bundle.putString(EXTRA_REQUEST_ID, requestId);
                message.setData(bundle);
                try {
                    messenger.send(message);
                } catch (RemoteException ignored) {
                    // 释放消息发送失败时忽略
                }
            } else {
                try {
                    context.startService(buildIntent(ACTION_RELEASE));
                } catch (RuntimeException ignored) {
                    // 启动释放服务失败时忽略
                }
            }
        }

        Intent buildIntent(String action) {
            return new Intent(context, TencentClassroomGateService.class)
                    .setAction(action)
                    .putExtra(EXTRA_REQUEST_ID, requestId);
        }

        /**
         * Registers at most once, using the Application itself or the source activity's
         * application; if neither exists, nothing is registered.
         */
        void registerLifecycle() {
            if (application != null) {
                return;
            }
            if (context instanceof Application) {
                application = (Application) context;
            } else if (sourceActivity.get() != null) {
                application = sourceActivity.get().getApplication();
            }
            if (application != null) {
                application.registerActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // After launch, remembers the first activity created other than the source as the page
            // to watch.
            if (!started || activity == sourceActivity.get() || otherActivity.get() != null) {
                return;
            }
            otherActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // A user change ends the request at once. The source resuming after it paused
            // post-launch means the user came back, which also ends it.
            if (!matchesAppUser()
                    || (started && paused && activity == sourceActivity.get())) {
                finish(false);
                return;
            }
            if (started && paused && activity != sourceActivity.get() && otherActivity.get() == null) {
                // 记录源页面之后恢复的新 Activity，它 destroy 时结束请求。
                otherActivity = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Only the source page matters here. Pausing before launch means the user left while
            // waiting, so the request is dropped; pausing after launch arms the return check in
            // onActivityResumed.
            if (activity != sourceActivity.get()) {
                return;
            }
            if (!started) {
                finish(false);
                return;
            }
            paused = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Destroying the source always ends the request. The watched page ends it too, except
            // on a configuration change, where the reference is cleared so onActivityCreated or
            // onActivityResumed records the recreated instance.
            if (activity == sourceActivity.get()) {
                finish(false);
            } else if (activity == otherActivity.get()) {
                if (activity.isChangingConfigurations()) {
                    otherActivity.clear();
                    return;
                }
                finish(false);
            }
        }
    }
}
