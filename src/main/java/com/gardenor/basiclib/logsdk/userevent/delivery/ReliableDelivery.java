/*
 * Queues analytics payloads into a local store through one capture thread and delivers them from
 * one scheduled sender thread. There is one process-wide instance per destination: the legacy one,
 * which also starts the mirror one. Capture tasks reserve bytes from an in-memory budget before
 * they run and return them when they finish or are rejected. Each drain claims records from the
 * store, sends them, commits the outcome with a retry time from RetryPolicy, and then reschedules
 * itself through wake, which keeps only the earliest pending run. Pause requests, network and
 * activity-resume callbacks, and diagnostics reads all request a drain through wake.
 */
package com.gardenor.basiclib.logsdk.userevent.delivery;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.SystemClock;

import com.gardenor.basiclib.logsdk.userevent.bean.BaseBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Maintains the single-worker delivery lifecycle around the durable local outbox.
 */
public final class ReliableDelivery {

    /**
     * Double-checked singletons created by get and getMercury; volatile so that other threads see
     * a fully constructed instance without taking the lock.
     */
    private static volatile ReliableDelivery instance;
    private static volatile ReliableDelivery mercuryInstance;

    /**
     * One capture thread with at most 1000 queued tasks; AbortPolicy makes execute throw
     * RejectedExecutionException once the queue is full, and capture reports that as a queue-full
     * failure.
     */
    private final ThreadPoolExecutor capture = new ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            new ArrayBlockingQueue<>(1000),
            runnable -> new Thread(runnable, "bi-capture"),
            new ThreadPoolExecutor.AbortPolicy());
    /**
     * Runs drain; with a single thread, a drain that comes due while another is running waits for
     * it, so drains never overlap.
     */
    private final ScheduledThreadPoolExecutor sender =
            new ScheduledThreadPoolExecutor(1, runnable -> new Thread(runnable, "bi-delivery"));
    private final Context context;
    private final boolean manageLifecycle;
    private final String destination;
    private final DeliveryDiagnostics.Scope diagnostics;
    /**
     * Bytes reserved by capture tasks that were accepted and have not yet finished, capped at
     * 4194304 in total.
     */
    private final AtomicLong captureBytes = new AtomicLong();
    /**
     * Pending pause change: null means none, true pauses and false resumes; drain writes it to the
     * store and then clears it.
     */
    private final AtomicReference<Boolean> requestedPause = new AtomicReference<>();
    /**
     * Store diagnostics taken at the end of the last drain, replaced as one unmodifiable map so
     * readers never see a partial update.
     */
    private volatile Map<String, Long> snapshot = Collections.emptyMap();
    /**
     * Created lazily by store() when not supplied, under this object's lock.
     */
    private DeliveryStore store;
    /**
     * Created lazily on the sender thread the first time drain finds delivery possible.
     */
    private DeliveryTransport transport;
    private final BooleanSupplier networkOverride;
    /**
     * Pending drain and its due time on the elapsedRealtime clock; both are read and written only
     * under this object's lock.
     */
    private ScheduledFuture<?> scheduled;
    private long scheduledAt;
    private ConnectivityManager.NetworkCallback networkCallback;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * Builds the legacy singleton with a lazily created store and transport and with lifecycle
     * listeners enabled, then makes sure the mirror singleton exists and has a drain queued. It is
     * called from get with the class lock held; getMercury takes the same reentrant lock.
     */
    private ReliableDelivery(Context context) {
        this(context,
                null,
                null,
                null,
                true,
                "https://legacy-bi.example/a/t.gif?");
        try {
            getMercury(context).wake(0L);
        } catch (RuntimeException ignored) {
            // Failures while starting the mirror instance are ignored.
        }
    }

    /**
     * Builds the full payload for the snapshot and stores it under the legacy destination,
     * whatever this instance's own destination is.
     */
    private void persistLegacy(EventSnapshot snapshot) {
        persistLegacy(payload(snapshot), snapshot.capturedAt);
    }

    /**
     * Reserves a fixed 512 bytes from the capture budget for an action whose size is not given.
     */
    public void capture(Runnable action) {
        capture(512L, action);
    }

    /**
     * Writes to the legacy outbox on the calling thread and asks for an immediate drain so the new
     * record can go out at once.
     */
    private void persistLegacy(String payload, long capturedAt) {
        store().enqueue("https://legacy-bi.example/a/t.gif?", payload, capturedAt, System.currentTimeMillis());
        wake(0L);
    }

    /**
     * Reserves bytes from the shared 4194304-byte budget, runs action on the capture thread, and
     * returns the reservation afterwards, whether the action succeeded, threw or was never queued.
     * Requests outside 0 to 4194304 are refused before anything is reserved.
     */
    public void capture(long bytes, Runnable action) {
        if (bytes < 0L || bytes > 4194304L) {
            diagnostics.failure("enqueue_failed_oversize");
            return;
        }
        long current;
        // The CAS loop keeps concurrent callers from both passing the check and overrunning the
        // budget, and comparing bytes with the remaining room instead of adding avoids overflow.
        // Example: with 4,000,000 reserved, 194,304 remain, so a 300,000-byte request fails.
        do {
            current = captureBytes.get();
            if (bytes > 4194304L - current) {
                diagnostics.failure("enqueue_failed_memory_budget");
                return;
            }
        } while (!captureBytes.compareAndSet(current, current + bytes));
        try {
            // A failing action is counted in diagnostics inside the task, and the finally returns
            // its reservation in every case.
            capture.execute(() -> {
                try {
                    action.run();
                } catch (RuntimeException exception) {
                    diagnostics.failure("enqueue_failed");
                    diagnostics.record("capture_or_persist", null, 0, 0, exception);
                } finally {
                    captureBytes.addAndGet(-bytes);
                }
            });
        } catch (RejectedExecutionException exception) {
            captureBytes.addAndGet(-bytes);
            diagnostics.failure("enqueue_failed_queue_full");
        }
    }

    /**
     * Lets a store, transport and connectivity check be supplied, and targets the legacy
     * destination.
     */
    ReliableDelivery(Context context,
                     DeliveryStore store,
                     DeliveryTransport transport,
                     BooleanSupplier networkOverride,
                     boolean manageLifecycle) {
        this(context,
                store,
                transport,
                networkOverride,
                manageLifecycle,
                "https://legacy-bi.example/a/t.gif?");
    }

    /**
     * The diagnostics scope, and later the store file, are chosen by comparing destination with
     * the mirror destination string; any other value gets the legacy ones.
     */
    ReliableDelivery(Context context,
                     DeliveryStore store,
                     DeliveryTransport transport,
                     BooleanSupplier networkOverride,
                     boolean manageLifecycle,
                     String destination) {
        this.destination = destination;
        this.diagnostics = "https://mirror-bi.example/a/t.gif?".equals(destination)
                ? DeliveryDiagnostics.mercury()
                : DeliveryDiagnostics.legacy();
        // Keeps the application context so that the long-lived instance does not hold an activity
        // that was passed in, and so that registerListeners can test for an Application.
        this.context = context.getApplicationContext();
        this.store = store;
        this.transport = transport;
        this.networkOverride = networkOverride;
        this.manageLifecycle = manageLifecycle;
        // Cancelled drains leave the queue at once instead of waiting out their delay, since wake
        // cancels often.
        sender.setRemoveOnCancelPolicy(true);
        // Queues the first drain straight away; that drain opens the store and registers listeners
        // on the sender thread.
        wake(0L);
    }

    /**
     * A supplied BooleanSupplier, when present, replaces the system check entirely. Otherwise the
     * active network must report internet capability; a missing manager or missing capabilities
     * count as offline.
     */
    private boolean connected() {
        if (networkOverride != null) {
            return networkOverride.getAsBoolean();
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Delivery counts as paused while any change is still pending, true or false, or when the
     * store says so, so even a pending resume holds delivery until drain applies it.
     */
    private boolean deliveryPaused(DeliveryStore store) {
        return requestedPause.get() != null || store.paused();
    }

    /**
     * Runs one delivery pass on the sender thread and always reschedules itself in finally. delay
     * starts at 60 seconds and stays there when delivery is paused, the device is offline or a
     * RuntimeException escapes; stage, record and status track progress so the catch block can
     * report where the pass failed and for which record.
     */
    private void drain() {
        long delay = 60_000L;
        String stage = "initialize";
        DeliveryStore.Record record = null;
        int status = 0;
        try {
            // Runs on every pass, so a listener that failed to register earlier gets another try.
            registerListeners();
            DeliveryStore database = store();
            long now = System.currentTimeMillis();
            stage = "pause_control";
            // compareAndSet clears only the value just applied; if setPaused stored a newer value
            // in the meantime, that value is kept for the next pass.
            Boolean request = requestedPause.get();
            if (request != null) {
                database.setPaused(request);
                requestedPause.compareAndSet(request, null);
            }
            stage = "maintenance";
            // Store upkeep runs even when delivery is paused or offline.
            database.maintain(now);
            if (!deliveryPaused(database) && connected()) {
                if (transport == null) {
                    transport = new DeliveryTransport();
                }
                long started = SystemClock.elapsedRealtime();
                // Each pass makes at most 50 claims and stops starting new sends after 30 seconds
                // on the monotonic clock, then leaves the rest to the rescheduled pass. The time
                // is checked only before each claim, so the last send may run past 30 seconds.
                for (int sent = 0; sent < 50 && SystemClock.elapsedRealtime() - started < 30_000L;
                     sent++) {
                    if (deliveryPaused(database) || !connected()) {
                        break;
                    }
                    stage = "claim";
                    // Until a response arrives, failures are reported without a status code.
                    record = null;
                    status = 0;
                    // Claims with the current time; null means nothing is due, which ends the
                    // loop.
                    record = database.claim(System.currentTimeMillis());
                    if (record == null) {
                        break;
                    }
                    // The conditions are checked again because they may have changed during the
                    // claim; if they have, the record is handed back unsent.
                    if (!connected() || deliveryPaused(database)) {
                        database.releaseUnsent(record);
                        break;
                    }
                    // A record this pass no longer owns is skipped without sending, but it still
                    // counts toward the 50.
                    if (!database.owned(record, System.currentTimeMillis())) {
                        continue;
                    }
                    final DeliveryTransport.Result result;
                    stage = "transport";
                    result = transport.send(record.destination, record.payload);
                    status = result.code;
                    // A non-empty exceptionType is logged together with the result code and the
                    // attempt number this send represents.
                    if (!result.exceptionType.isEmpty()) {
                        diagnostics.recordType(
                                "transport",
                                record.id,
                                record.attempts == Integer.MAX_VALUE
                                        ? Integer.MAX_VALUE
                                        : record.attempts + 1,
                                result.code,
                                result.exceptionType);
                    }
                    long acknowledged = System.currentTimeMillis();
                    // The attempt number saturates at Integer.MAX_VALUE instead of wrapping to a
                    // negative value.
                    int attemptCount = record.attempts == Integer.MAX_VALUE
                            ? Integer.MAX_VALUE
                            : record.attempts + 1;
                    // The retry time is computed for every result, success included; finish
                    // receives both the status and this time and commits the outcome.
                    long next = RetryPolicy.nextAttempt(
                            acknowledged,
                            attemptCount,
                            Math.random(),
                            result.retryAfter);
                    stage = "ack_or_retry_commit";
                    database.finish(record, result.code, next, acknowledged);
                    // Cleared after the commit so that a later failure in this pass is not blamed
                    // on a record that is already finished.
                    record = null;
                }
                stage = "schedule";
                long next = database.nextWake(System.currentTimeMillis());
                // Waits until the store's next due time, clamped to between 100 ms and 60 s.
                // Example: a due time 5 ms away or already past gives 100; one two hours away
                // gives 60000, so a pass still runs every minute.
                delay = Math.max(
                        100L,
                        Math.min(60_000L, next - System.currentTimeMillis()));
            }
            stage = "diagnostics";
            // Refreshed on every pass, paused or not, for diagnostics() to read.
            snapshot = Collections.unmodifiableMap(database.diagnostics(System.currentTimeMillis()));
        } catch (RuntimeException exception) {
            diagnostics.failure("delivery_storage_or_scheduler_failed");
            diagnostics.record(
                    stage,
                    record == null ? null : record.id,
                    record == null
                            ? 0
                            : record.attempts == Integer.MAX_VALUE
                                    ? Integer.MAX_VALUE
                                    : record.attempts + 1,
                    status,
                    exception);
        } finally {
            // Always reschedules; wake keeps an earlier pending run, such as one a capture queued
            // during this pass.
            wake(delay);
        }
    }

    /**
     * Returns the legacy singleton and creates it on first call; creating it also creates the
     * mirror singleton.
     */
    public static ReliableDelivery get(Context context) {
        if (instance == null) {
            synchronized (ReliableDelivery.class) {
                if (instance == null) {
                    instance = new ReliableDelivery(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the mirror singleton, which has its own store and diagnostics scope and manages its
     * own listeners.
     */
    public static ReliableDelivery getMercury(Context context) {
        if (mercuryInstance == null) {
            synchronized (ReliableDelivery.class) {
                if (mercuryInstance == null) {
                    mercuryInstance = new ReliableDelivery(
                            context,
                            null,
                            null,
                            null,
                            true,
                            "https://mirror-bi.example/a/t.gif?");
                }
            }
        }
        return mercuryInstance;
    }

    /**
     * Registers at most one network callback and one activity callback for this instance, and each
     * of them requests an immediate drain. Nothing is registered when lifecycle management is off.
     * The method is synchronized so that concurrent calls cannot both register.
     */
    private synchronized void registerListeners() {
        if (!manageLifecycle) {
            return;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null && networkCallback == null) {
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    wake(0L);
                }

                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    wake(0L);
                }
            };
            try {
                manager.registerDefaultNetworkCallback(callback);
                networkCallback = callback;
            } catch (RuntimeException exception) {
                diagnostics.failure("network_listener_unavailable");
            }
        }
        // Activity callbacks need an Application; only onActivityResumed does anything, and it
        // wakes delivery when an activity comes back to the foreground.
        if (context instanceof Application && lifecycleCallbacks == null) {
            Application.ActivityLifecycleCallbacks callback =
                    new Application.ActivityLifecycleCallbacks() {
                        @Override
                        public void onActivityCreated(Activity activity, Bundle bundle) {}

                        @Override
                        public void onActivityStarted(Activity activity) {}

                        @Override
                        public void onActivityResumed(Activity activity) {
                            wake(0L);
                        }

                        @Override
                        public void onActivityPaused(Activity activity) {}

                        @Override
                        public void onActivityStopped(Activity activity) {}

                        @Override
                        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

                        @Override
                        public void onActivityDestroyed(Activity activity) {}
                    };
            ((Application) context).registerActivityLifecycleCallbacks(callback);
            lifecycleCallbacks = callback;
        }
    }

    /**
     * Creates the store on first use; the mirror instance gets its own database file and explicit
     * limits, and every other destination uses the store's default constructor.
     */
    private synchronized DeliveryStore store() {
        if (store == null) {
            store = "https://mirror-bi.example/a/t.gif?".equals(destination)
                    ? new DeliveryStore(context, "mercury-outbox.db", 5000,
                    5242880L, diagnostics)
                    : new DeliveryStore(context);
        }
        return store;
    }

    /**
     * Stops an instance that is not a singleton. Both executors are interrupted and then awaited,
     * the sender for 35 seconds, which is longer than a pass's 30-second send window. The
     * listeners are unregistered last.
     */
    void closeForTest() throws InterruptedException {
        if (this == instance || this == mercuryInstance) {
            throw new IllegalStateException("Cannot stop production singleton");
        }
        capture.shutdownNow();
        sender.shutdownNow();
        capture.awaitTermination(5, TimeUnit.SECONDS);
        sender.awaitTermination(35, TimeUnit.SECONDS);
        if (networkCallback != null) {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            manager.unregisterNetworkCallback(networkCallback);
        }
        if (lifecycleCallbacks != null) {
            ((Application) context).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    /**
     * Merges the last drain's store snapshot with the in-memory counters, the current capture
     * reservation and the pause state, with later keys overwriting earlier ones. pause_requested
     * is -1 with no pending change, 1 for a pending pause and 0 for a pending resume. The call
     * also starts a drain so that the next snapshot is fresh.
     */
    public Map<String, Long> diagnostics() {
        HashMap<String, Long> values = new HashMap<>(snapshot);
        values.putAll(diagnostics.volatileSnapshot());
        values.put("capture_retained_bytes", captureBytes.get());
        Boolean request = requestedPause.get();
        values.put("pause_control_pending", request == null ? 0L : 1L);
        values.put("pause_requested",
                request == null ? -1L : request ? 1L : 0L);
        wake(0L);
        return Collections.unmodifiableMap(values);
    }

    /**
     * Reserves an estimate from DeliveryLimits and persists the snapshot on the capture thread,
     * always into the legacy outbox.
     */
    public void enqueue(EventSnapshot snapshot) {
        capture(
                DeliveryLimits.captureBytes(snapshot.query, snapshot.language),
                () -> persist(snapshot));
    }

    /**
     * Stores an already built payload under this instance's own destination on the capture thread;
     * a null payload is dropped without a diagnostic.
     */
    public void enqueuePayload(String payload, long capturedAt) {
        if (payload == null) {
            return;
        }
        capture(DeliveryLimits.captureBytes(payload), () -> {
            store().enqueue(destination, payload, capturedAt, System.currentTimeMillis());
            wake(0L);
        });
    }

    /**
     * Joins the shared base parameters for the snapshot's language and the snapshot query with
     * '&'.
     */
    private String payload(EventSnapshot snapshot) {
        return BaseBean.getBaseBeanStr(context, snapshot.language) + "&" + snapshot.query;
    }

    /**
     * Runs on the calling thread; enqueue is the variant that goes through the capture queue.
     */
    public void persist(EventSnapshot snapshot) {
        persistLegacy(snapshot);
    }

    /**
     * Builds the payload once so that both outboxes get the same text. The legacy write happens
     * here on the calling thread, while the mirror copy is queued on the mirror instance's capture
     * thread. A failure on either side is recorded in that side's diagnostics and does not stop
     * the other.
     */
    public void persistAndMirror(EventSnapshot snapshot) {
        String payload = payload(snapshot);
        try {
            persistLegacy(payload, snapshot.capturedAt);
        } catch (RuntimeException exception) {
            diagnostics.failure("enqueue_failed");
            diagnostics.record("capture_or_persist", null, 0, 0, exception);
        }
        try {
            getMercury(context).enqueuePayload(payload, snapshot.capturedAt);
        } catch (RuntimeException exception) {
            DeliveryDiagnostics.mercury().failure("enqueue_failed");
            DeliveryDiagnostics.mercury().record(
                    "mirror_enqueue", null, 0, 0, exception);
        }
    }

    /**
     * Stores the wanted state for the next drain to apply to the store and asks for that drain
     * now; repeated calls before it runs keep only the latest value.
     */
    public void setPaused(boolean paused) {
        requestedPause.set(paused);
        wake(0L);
    }

    /**
     * Ensures a drain runs within delay milliseconds by keeping an existing pending run that is
     * due no later, and otherwise cancelling it and scheduling a new one. Example: with a run due
     * in 60 s, wake(0) replaces it with an immediate one, while wake(60000) against a run due in
     * 100 ms changes nothing. Requests made after shutdown are ignored.
     */
    public synchronized void wake(long delay) {
        if (sender.isShutdown()) {
            return;
        }
        long scheduleAt = SystemClock.elapsedRealtime() + Math.max(0L, delay);
        if (scheduled != null && !scheduled.isDone() && scheduledAt <= scheduleAt) {
            return;
        }
        if (scheduled != null) {
            scheduled.cancel(false);
        }
        scheduledAt = scheduleAt;
        // The task clears scheduled before draining, so wakes made during the pass queue a
        // follow-up run instead of being absorbed by the one already running.
        scheduled = sender.schedule(() -> {
            synchronized (ReliableDelivery.this) {
                scheduled = null;
            }
            drain();
        }, Math.max(0L, delay), TimeUnit.MILLISECONDS);
    }
}
