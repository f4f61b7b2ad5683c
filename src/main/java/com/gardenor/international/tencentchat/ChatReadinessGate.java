/*
 * Tracks classroom readiness requests that arrive through TencentClassroomGate and answers each
 * caller with onReady, onFailure or onConfirmRequired. Provider prepare and release calls, the
 * public cancel methods and confirmations are all moved onto the main thread, so the static
 * request map is only read and changed there. A request with no accepted call completes at once. A
 * request with an accepted call first asks every callback to confirm, and is checked against the
 * currently accepted call when confirmed. After each change to the map or to an offered call,
 * updateReadyState recomputes the volatile ready flag and notifies CallHostPolicy when it flips.
 */
package com.gardenor.international.tencentchat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gardenor.basiclib.classroom.TencentClassroomGate;
import com.gardenor.basiclib.common.global.GlobalParams;

import io.trtc.tuikit.atomicx.common.call.CallHostPolicy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ChatReadinessGate {

    /**
     * Main-thread handler used by runOnMainThread to hop threads, and by cancelRequests to post
     * failures after the map has been updated.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by request id. A successful entry stays here with ready set until release or a cancel
     * removes it; a failed entry is removed at once.
     */
    private static final Map<String, PendingRequest> requests = new HashMap<>();
    /**
     * True while at least one entry has no offered call awaiting confirmation. It is written only
     * by updateReadyState and is volatile so isReady can be read from any thread.
     */
    private static volatile boolean ready;
    private static final TencentClassroomGate.ClassroomProvider classroomListener =
            new TencentClassroomGate.ClassroomProvider() {
                @Override
                public void prepare(String requestId, String appUserId, TencentClassroomGate.GateCallback callback) {
                    // The work moves to the main thread before the map is touched, so the callback
                    // may be answered after prepare has returned.
                    runOnMainThread(() -> requestReady(requestId, appUserId, callback));
                }

                @Override
                public void release(String requestId) {
                    runOnMainThread(() -> {
                        // Release drops the entry without calling its remaining callbacks, then
                        // recomputes readiness; an unknown id does nothing.
                        final PendingRequest request = requests.remove(requestId);
                        if (request != null) {
                            request.callbacks.clear();
                            updateReadyState();
                        }
                    });
                }
            };

    private ChatReadinessGate() {
    }

    public static void register() {
        // Always installs the same static provider instance, so repeated calls hand the gate the
        // same object.
        TencentClassroomGate.setProvider(classroomListener);
    }

    public static boolean isReady() {
        // Reflects the last updateReadyState result; it is false while no requests are held.
        return ready;
    }

    public static void cancelAllRequests() {
        // Drops every held request, including ready ones. Ready entries already had their
        // callbacks cleared on completion, so only callbacks still waiting get onFailure.
        runOnMainThread(ChatReadinessGate::cancelAllLocal);
    }

    private static void cancelAllLocal() {
        cancelRequests(null, true);
    }

    /**
     * Cancels the requests of every user other than the given one.
     */
    public static void cancelForUser(String appUserId) {
        runOnMainThread(() -> cancelRequestsFor(appUserId));
    }

    private static void cancelRequestsFor(String appUserId) {
        cancelRequests(appUserId, false);
    }

    private static void cancelRequests(String appUserId, boolean cancelAll) {
        final List<TencentClassroomGate.GateCallback> callbacks = new ArrayList<>();
        // Iterates over a copy of the values so entries can be removed from the map inside the
        // loop without a ConcurrentModificationException.
        final List<PendingRequest> pendingRequests = new ArrayList<>(requests.values());
        for (final PendingRequest request : pendingRequests) {
            // With cancelAll false, entries whose owner differs from appUserId are dropped.
            // TextUtils.equals treats two nulls as equal, so a null appUserId keeps only entries
            // that have a null owner.
            if (cancelAll || !TextUtils.equals(appUserId, request.appUserId)) {
                requests.remove(request.requestId);
                callbacks.addAll(request.callbacks);
                request.callbacks.clear();
            }
        }
        // Readiness is recomputed before any failure is delivered, so a callback that reads
        // isReady sees the reduced set.
        updateReadyState();
        for (final TencentClassroomGate.GateCallback callback : callbacks) {
            // Failures are posted instead of run inline, so a callback that calls back into the
            // gate runs only after this loop and the map update have finished.
            mainHandler.post(callback::onFailure);
        }
    }

    private static void requestReady(String requestId,
                                     String appUserId,
                                     TencentClassroomGate.GateCallback callback) {
        // A user other than GlobalParams.lastMessage fails here, before any existing entry with the same id
        // is looked at.
        if (!TextUtils.equals(appUserId, GlobalParams.lastMessage)) {
            callback.onFailure();
            return;
        }

        // A repeated id joins the existing request instead of creating a new one. For example, if
        // id A is already ready for user U, the new callback gets onReady at once. If A still
        // awaits confirmation, the callback is queued and also asked to confirm the same offered
        // call.
        PendingRequest request = requests.get(requestId);
        if (request != null) {
            if (!TextUtils.equals(appUserId, request.appUserId)) {
                callback.onFailure();
                return;
            }
            if (request.ready) {
                callback.onReady();
            } else {
                request.callbacks.add(callback);
                if (request.offeredCall != null) {
                    deferOffer(request, callback);
                }
            }
            return;
        }

        // A call that is already accepted, or one still pending in TencentCallCoordinator, marks
        // the request as waiting for a call. In that case the global settings must still match, or
        // the caller fails and no entry is stored.
        CallLeaseManager.LeaseCall acceptedCall = TencentCallCoordinator.getAcceptedCall();
        boolean hasPendingCall = acceptedCall != null || TencentCallCoordinator.hasPendingRequest();
        if (hasPendingCall
                && (!GlobalParams.useNewUi
                || !GlobalParams.isSyncing
                || TextUtils.isEmpty(appUserId)
                || !TextUtils.equals(appUserId, GlobalParams.lastMessage))) {
            callback.onFailure();
            return;
        }

        // The entry is stored and readiness recomputed before the callback is touched, so a
        // confirmation or completion that re-enters the gate finds it in the map.
        request = new PendingRequest(requestId, appUserId, hasPendingCall);
        request.offeredCall = acceptedCall;
        request.callbacks.add(callback);
        requests.put(requestId, request);
        updateReadyState();
        // While an accepted call is offered, this entry does not count toward ready until it is
        // confirmed. Without an accepted call, the request completes now, right after
        // syncTermination.
        if (acceptedCall != null) {
            deferOffer(request, callback);
        } else {
            completeWithCall(request);
        }
    }

    private static void handleOfferedCall(PendingRequest request, CallLeaseManager.LeaseCall offeredCall) {
        // Stale confirmations are ignored. The entry must still be the one in the map, must not be
        // ready yet, and the confirmed call must be the one currently offered, because several
        // callbacks may each confirm the same offer.
        if (requests.get(request.requestId) != request || request.ready || offeredCall == null) {
            return;
        }

        if (request.offeredCall != offeredCall) {
            return;
        }

        // If the global settings no longer match the request's user, every queued callback fails
        // and the entry is removed.
        if (!GlobalParams.useNewUi
                || !GlobalParams.isSyncing
                || !TextUtils.equals(request.appUserId, GlobalParams.lastMessage)) {
            completeRequest(request, false);
            return;
        }

        CallLeaseManager.LeaseCall acceptedCall = TencentCallCoordinator.getAcceptedCall();
        // If the accepted call has changed since the offer (a different lease object or call id),
        // the new call replaces the offer and every queued callback is asked to confirm again.
        // Confirmations of the old call are then dropped by the check above.
        if (acceptedCall != null
                && (acceptedCall.lease != offeredCall.lease
                || !Objects.equals(acceptedCall.callId, offeredCall.callId))) {
            request.offeredCall = acceptedCall;
            for (final TencentClassroomGate.GateCallback callback : new ArrayList<>(request.callbacks)) {
                deferOffer(request, callback);
            }
            return;
        }

        // Clearing the offer before completing lets updateReadyState count this entry as ready.
        request.offeredCall = null;
        updateReadyState();
        completeWithCall(request);
    }

    private static void completeWithCall(PendingRequest request) {
        TencentCallCoordinator.syncTermination();
        completeRequest(request, true);
    }

    private static void completeRequest(PendingRequest request, boolean ready) {
        // Guards against completing an entry that was released, cancelled or replaced, or one that
        // is already ready.
        if (requests.get(request.requestId) != request || request.ready) {
            return;
        }

        boolean success = ready;
        // A request created while a call was pending is checked again here, so a successful
        // outcome can still turn into failure if the settings changed meanwhile.
        if (request.waitingForCall
                && (!GlobalParams.useNewUi
                || !GlobalParams.isSyncing
                || !TextUtils.equals(request.appUserId, GlobalParams.lastMessage))) {
            success = false;
        }

        // Callbacks are copied and cleared, and the map is updated, before any callback runs, so a
        // callback that re-enters prepare or release sees the final state.
        final List<TencentClassroomGate.GateCallback> callbacks = new ArrayList<>(request.callbacks);
        request.callbacks.clear();
        if (success) {
            request.ready = true;
        } else {
            requests.remove(request.requestId);
            updateReadyState();
        }

        for (final TencentClassroomGate.GateCallback callback : callbacks) {
            if (success) {
                callback.onReady();
            } else {
                callback.onFailure();
            }
        }
    }

    /**
     * The offered call is captured now, so a later confirmation is compared with the call that was
     * actually shown to this callback.
     */
    private static void deferOffer(PendingRequest request, TencentClassroomGate.GateCallback callback) {
        final CallLeaseManager.LeaseCall offeredCall = request.offeredCall;
        callback.onConfirmRequired(() -> postOffer(request, offeredCall));
    }

    private static void postOffer(PendingRequest request, CallLeaseManager.LeaseCall offeredCall) {
        // Confirmation may arrive on any thread; it is always handled on the main thread.
        runOnMainThread(() -> handleOffer(request, offeredCall));
    }

    private static void handleOffer(PendingRequest request, CallLeaseManager.LeaseCall offeredCall) {
        handleOfferedCall(request, offeredCall);
    }

    private static void updateReadyState() {
        // For example, one entry awaiting confirmation plus one completed entry gives true. The
        // awaiting entry alone gives false, and an empty map also gives false.
        final boolean nextReady = requests.values().stream()
                .map(request -> request.offeredCall)
                .anyMatch(offeredCall -> offeredCall == null);
        final boolean changed = ready != nextReady;
        ready = nextReady;
        if (changed) {
            CallHostPolicy.notifyPolicyChanged();
        }
    }

    private static void runOnMainThread(Runnable action) {
        // On the main thread the action runs inline, so its state changes and callbacks finish
        // before the caller returns; from any other thread it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /**
     * Holds one prepare request id with its owner, the callbacks still to be answered, the call
     * awaiting confirmation if there is one, and whether the request has succeeded.
     */
    private static final class PendingRequest {
        final String requestId;
        final String appUserId;
        /**
         * Set when an accepted or pending call existed at creation; it makes completeRequest check
         * the global settings again.
         */
        final boolean waitingForCall;
        final List<TencentClassroomGate.GateCallback> callbacks = new ArrayList<>();
        CallLeaseManager.LeaseCall offeredCall;
        boolean ready;

        PendingRequest(String requestId, String appUserId, boolean waitingForCall) {
            this.requestId = requestId;
            this.appUserId = appUserId;
            this.waitingForCall = waitingForCall;
        }
    }
}
