/*
 * Brings an engine session to a ready state through an Adapter, with at most one prepare call in
 * flight at a time. ensureReady answers at once when the session is not current or is already
 * ready. Otherwise it attaches the callback to a matching active or pending request, or
 * invalidates everything and queues a new pending request. A generation counter, bumped on each
 * invalidation, lets finish tell stale results from current ones, and each completion starts the
 * next pending request. Sessions match by value, so a different userSig counts as a different
 * session.
 */
package com.tencent.qcloud.tuikit.tuicallkit.manager.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CallEngineSession {
    private final Adapter adapter;
    private final int invalidSessionCode;

    /**
     * Each request records the generation it was created under, so a result from an older
     * generation never marks a session ready.
     */
    private long generation;
    private volatile Session readySession;
    /**
     * Stays set after invalidation until its prepare reports back, so a newer request waits in
     * pendingRequest instead of overlapping it.
     */
    private Request activeRequest;
    private Request pendingRequest;

    public CallEngineSession(Adapter adapter, int invalidSessionCode) {
        this.adapter = adapter;
        this.invalidSessionCode = invalidSessionCode;
    }

    public void ensureReady(Session session, Callback callback) {
        if (!adapter.isCurrent(session)) {
            callback.onError(invalidSessionCode, "call session is no longer current");
            return;
        }
        if (isReady(session)) {
            callback.onSuccess();
            return;
        }

        if (activeRequest != null
                && activeRequest.generation == generation
                && Session.isSameSession(activeRequest.session, session)) {
            activeRequest.callbacks.add(callback);
            return;
        }
        if (pendingRequest != null
                && pendingRequest.generation == generation
                && Session.isSameSession(pendingRequest.session, session)) {
            pendingRequest.callbacks.add(callback);
            return;
        }

        // Invalidating first gives the new request the bumped generation. Old waiters are failed
        // only after it is queued, so a waiter that re-enters ensureReady for this session joins
        // it instead of invalidating again.
        List<Callback> cancelledCallbacks = invalidateState();
        pendingRequest = new Request(session, generation);
        pendingRequest.callbacks.add(callback);
        failWaiters(cancelledCallbacks);
        // Does nothing while an older prepare is still in flight; finish starts this request once
        // that one reports back.
        startPendingRequest();
    }

    public void invalidate() {
        failWaiters(invalidateState());
    }

    public boolean isReady(Session session) {
        Session ready = readySession;
        return ready != null
                && Session.isSameSession(ready, session)
                && adapter.isCurrent(session);
    }

    /**
     * Unlike isReady, this compares by reference, so only the exact object held by the active
     * request counts.
     */
    public boolean isCurrentRequest(Session session) {
        return activeRequest != null
                && activeRequest.session == session
                && activeRequest.generation == generation
                && adapter.isCurrent(session);
    }

    private void startPendingRequest() {
        if (activeRequest != null || pendingRequest == null) {
            return;
        }
        Request request = pendingRequest;
        pendingRequest = null;
        activeRequest = request;

        if (!isCurrentRequest(request.session)) {
            finish(request, false, invalidSessionCode, "call session is no longer current");
            return;
        }
        adapter.prepare(request.session, new Callback() {
            @Override
            public void onSuccess() {
                finish(request, true, 0, null);
            }

            @Override
            public void onError(int code, String message) {
                finish(request, false, code, message);
            }
        });
    }

    private void finish(Request request, boolean success, int code, String message) {
        // Drops results for a request that is no longer active, such as a second callback from the
        // same prepare.
        if (activeRequest != request) {
            return;
        }

        // Read before activeRequest is cleared, because isCurrentRequest requires the request to
        // still be active.
        boolean sessionIsCurrent = isCurrentRequest(request.session);
        activeRequest = null;
        if (success && sessionIsCurrent) {
            readySession = request.session;
        }

        // Copying and clearing first means callbacks that re-enter ensureReady cannot change the
        // list being walked.
        List<Callback> callbacks = new ArrayList<>(request.callbacks);
        request.callbacks.clear();
        for (Callback callback : callbacks) {
            // Re-checked for each callback because an earlier callback may invalidate the state,
            // which turns the remaining ones into invalid-session errors.
            boolean callbackIsCurrent = sessionIsCurrent
                    && request.generation == generation
                    && adapter.isCurrent(request.session);
            if (success && callbackIsCurrent) {
                callback.onSuccess();
            } else {
                callback.onError(callbackIsCurrent ? code : invalidSessionCode,
                        callbackIsCurrent ? message : "call session is no longer current");
            }
        }
        startPendingRequest();
    }

    /**
     * activeRequest is left in place so its prepare can still finish. By then its callbacks are
     * cleared and its generation is stale, so it notifies no one and sets nothing ready.
     */
    private List<Callback> invalidateState() {
        generation++;
        readySession = null;
        Request pendingRequestToReject = pendingRequest;
        pendingRequest = null;

        List<Callback> callbacks = new ArrayList<>();
        if (activeRequest != null) {
            callbacks.addAll(activeRequest.callbacks);
            activeRequest.callbacks.clear();
        }
        if (pendingRequestToReject != null) {
            callbacks.addAll(pendingRequestToReject.callbacks);
            pendingRequestToReject.callbacks.clear();
        }
        return callbacks;
    }

    private void failWaiters(List<Callback> callbacks) {
        for (Callback callback : callbacks) {
            callback.onError(invalidSessionCode, "call session is no longer current");
        }
    }

    public interface Adapter {
        boolean isCurrent(Session session);

        void prepare(Session session, Callback callback);
    }

    public interface Callback {
        void onSuccess();

        void onError(int code, String message);
    }

    public static final class Session {
        public final int sdkAppId;
        public final String userId;
        public final String userSig;

        public Session(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }

        static boolean isSameSession(Session left, Session right) {
            return left.matches(right);
        }

        /**
         * A null other never matches, but isSameSession needs a non-null left side.
         */
        private boolean matches(Session other) {
            return other != null
                    && sdkAppId == other.sdkAppId
                    && Objects.equals(userId, other.userId)
                    && Objects.equals(userSig, other.userSig);
        }
    }

    private static final class Request {
        private final Session session;
        private final long generation;
        private final List<Callback> callbacks = new ArrayList<>();

        private Request(Session session, long generation) {
            this.session = session;
            this.generation = generation;
        }
    }
}
