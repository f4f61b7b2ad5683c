/*
 * Tracks at most one outstanding call request against a host and decides when to submit it,
 * resubmit it or release its lease. A lease is either held locally between tryAcquireLease and
 * finishLease, or owned by a PendingRequest whose submit result comes back through a CallCallback.
 * While that lease is held, submission waits. Public methods and the callbacks lock the same
 * monitor, so pending, heldLease and suspended change under one lock, while hasPending reads the
 * volatile field without it. setActive(true) is raised when a request begins or on suspend;
 * setActive(false) is lowered when a request is released while not suspended, or by resume when
 * nothing remains.
 */
package com.gardenor.international.tencentchat;

import java.util.Objects;

final class CallLeaseManager {

    interface CallCallback {
        void onSuccess();

        void onFailure();
    }

    static final class LeaseCall {
        final long lease;
        final String callId;
        final boolean active;

        LeaseCall(long lease, String callId, boolean active) {
            this.lease = lease;
            this.callId = callId;
            this.active = active;
        }
    }

    private static final class PendingRequest {
        final LeaseCall call;
        boolean dispatched;
        boolean forced;
        boolean retryable;

        PendingRequest(LeaseCall call) {
            this.call = call;
        }
    }

    interface CallHost {
        LeaseCall getCurrentCall();

        void submit(CallCallback callback);

        void setActive(boolean active);

        void release(long lease);
    }

    private final CallHost host;
    /**
     * The single request in flight. A callback whose request is no longer this one ignores its
     * result.
     */
    private volatile PendingRequest pending;
    // -1 while no lease is held
    private long heldLease = -1L;
    private boolean suspended;

    CallLeaseManager(CallHost host) {
        this.host = host;
    }

    /**
     * Does nothing unless the request is still the pending one, so a late or repeated release
     * cannot free or clear a newer request.
     */
    private void releaseRequest(PendingRequest request) {
        if (this.pending != request) {
            return;
        }
        this.host.release(request.call.lease);
        this.pending = null;
        if (!this.suspended) {
            this.host.setActive(false);
        }
    }

    private boolean matchesCall(LeaseCall requestCall, LeaseCall currentCall) {
        // A request with a lease of 0 or more matches only that same lease. A request with a
        // negative lease matches only a current call that also has no lease and the same non-empty
        // call id, so a lease of -1 with a null id never matches.
        if (requestCall.lease >= 0L) {
            return requestCall.lease == currentCall.lease;
        }
        return currentCall.lease < 0L
                && requestCall.callId != null
                && !requestCall.callId.isEmpty()
                && Objects.equals(requestCall.callId, currentCall.callId);
    }

    private boolean isLeaseHeld(long lease) {
        // Negative leases never count as held, so an empty heldLease of -1 does not match a lease
        // of -1.
        return lease >= 0L && this.heldLease == lease;
    }

    private void sendRequest(PendingRequest request) {
        // The dispatched flag keeps a request from being submitted twice; onFailure clears it so
        // that a retry can resend.
        if (request.dispatched) {
            return;
        }
        request.dispatched = true;
        CallCallback callback = new CallCallback() {
            // Each callback accepts only its first result and ignores any later one.
            private boolean finished;

            @Override
            public void onSuccess() {
                synchronized (CallLeaseManager.this) {
                    if (pending != request || finished) {
                        return;
                    }
                    finished = true;
                    // Success releases the request only if the host call is already inactive.
                    // Otherwise the request stays pending until endCall, releaseIfStale, resume or
                    // onCallChanged releases it.
                    if (!host.getCurrentCall().active) {
                        releaseRequest(request);
                    }
                }
            }

            @Override
            public void onFailure() {
                synchronized (CallLeaseManager.this) {
                    if (pending != request || finished) {
                        return;
                    }
                    finished = true;
                    request.dispatched = false;
                    // An unforced request simply stays pending and undispatched after a failure.
                    if (!request.forced) {
                        return;
                    }
                    LeaseCall currentCall = host.getCurrentCall();
                    if (!currentCall.active && !isLeaseHeld(request.call.lease)) {
                        releaseRequest(request);
                        return;
                    }
                    // A forced request gets one resubmit. retryable is cleared first, so a second
                    // failure can only release the request or leave it pending.
                    if (request.retryable && currentCall.active && matchesCall(request.call, currentCall)) {
                        request.retryable = false;
                        sendRequest(request);
                    }
                }
            }
        };
        try {
            host.submit(callback);
        } catch (RuntimeException submitException) {
            callback.onFailure();
        }
    }

    private void startCall(LeaseCall call) {
        beginCall(call, false);
    }

    /**
     * When forceCaptured is true, the request is forced with one retry allowed. If the call's
     * lease is held locally, sending waits for finishLease.
     */
    private void beginCall(LeaseCall call, boolean forceCaptured) {
        PendingRequest request = new PendingRequest(call);
        request.forced = forceCaptured;
        request.retryable = forceCaptured;
        pending = request;
        host.setActive(true);
        if (!isLeaseHeld(call.lease)) {
            sendRequest(request);
        }
    }

    synchronized boolean tryAcquireLease(long lease) {
        LeaseCall currentCall = host.getCurrentCall();
        // Grants only when nothing is pending, no lease is held, and the current call is inactive
        // with this same non-negative lease.
        if (lease < 0L || pending != null || heldLease >= 0L || currentCall.lease != lease || currentCall.active) {
            return false;
        }
        heldLease = lease;
        return true;
    }

    /**
     * Returns true only when the lease was held, no pending request owns it, and no restart
     * applies. For example, held 5 with nothing pending, granted false and the call inactive gives
     * true. A pending request that owns the lease is sent if granted or the call is active, and
     * released otherwise.
     */
    synchronized boolean finishLease(long lease, boolean granted, boolean active) {
        if (!isLeaseHeld(lease)) {
            return false;
        }
        heldLease = -1L;
        PendingRequest request = pending;
        LeaseCall currentCall = host.getCurrentCall();
        if (request != null && request.call.lease == lease) {
            if (granted || currentCall.active) {
                sendRequest(request);
            } else {
                releaseRequest(request);
            }
            return false;
        }
        // A grant with a report of inactive, or a refusal while the call is active, starts a fresh
        // request. restartCall does this only if the current call still carries the lease.
        if ((granted && !active) || (!granted && currentCall.active)) {
            restartCall(lease);
            return false;
        }
        return true;
    }

    synchronized boolean canProceed() {
        LeaseCall currentCall = host.getCurrentCall();
        // True while a request is pending, the host call is active, or its lease is held here.
        return pending != null
                || currentCall.active
                || isLeaseHeld(currentCall.lease);
    }

    /**
     * This read is unsynchronized, so the answer may be stale by the time the caller acts on it.
     */
    boolean hasPending() {
        return pending != null;
    }

    synchronized void endCall(String callId, long lease) {
        if (lease >= 0L && heldLease == lease) {
            heldLease = -1L;
        }
        PendingRequest request = pending;
        // With nothing pending, a current call carrying this lease gets a request already marked
        // dispatched. The release then goes through releaseRequest without a new submit.
        if (request == null) {
            LeaseCall currentCall = host.getCurrentCall();
            if (lease < 0L || currentCall.lease != lease) {
                return;
            }
            request = new PendingRequest(currentCall);
            request.dispatched = true;
            pending = request;
        }
        if (request.call.lease >= 0L) {
            if (request.call.lease != lease) {
                return;
            }
        } else if (request.call.callId == null
                || request.call.callId.isEmpty()
                || !Objects.equals(request.call.callId, callId)) {
            return;
        }
        // An active host call keeps the request pending.
        if (host.getCurrentCall().active) {
            return;
        }
        releaseRequest(request);
    }

    synchronized void releaseIfStale() {
        PendingRequest request = pending;
        // A lease held locally is left to finishLease to settle.
        if (request == null
                || isLeaseHeld(request.call.lease)
                || host.getCurrentCall().active) {
            return;
        }
        releaseRequest(request);
    }

    synchronized void suspend() {
        // While suspended, releases keep the host active; resume clears this flag.
        suspended = true;
        host.setActive(true);
    }

    synchronized void releaseLease(long lease) {
        // Leaves alone a lease held locally, a lease owned by the pending request, or a lease of
        // the active current call. Only then does the host release it.
        if (isLeaseHeld(lease) || (pending != null && pending.call.lease == lease)) {
            return;
        }
        LeaseCall currentCall = host.getCurrentCall();
        if (currentCall.active && currentCall.lease == lease) {
            return;
        }
        host.release(lease);
    }

    synchronized void restartCall(long lease) {
        LeaseCall currentCall = host.getCurrentCall();
        if (lease < 0L || currentCall.lease != lease) {
            return;
        }
        if (pending == null) {
            startCall(currentCall);
        }
    }

    synchronized void onCallChanged() {
        LeaseCall currentCall = host.getCurrentCall();
        PendingRequest request = pending;
        // With nothing pending, an active or locally held current call begins a forced request;
        // otherwise its lease is released.
        if (request == null) {
            if (currentCall.active || isLeaseHeld(currentCall.lease)) {
                beginCall(currentCall, true);
            } else {
                host.release(currentCall.lease);
            }
            return;
        }
        if (!request.forced) {
            // An existing request is upgraded to forced with one retry the first time the call
            // changes.
            request.forced = true;
            request.retryable = true;
        }
        if (isLeaseHeld(request.call.lease)) {
            return;
        }
        if (!currentCall.active) {
            releaseRequest(request);
            return;
        }
        // The request is resent only if it is not already in flight, still has its retry, and
        // still matches the new call.
        if (!request.dispatched && request.retryable && matchesCall(request.call, currentCall)) {
            sendRequest(request);
        }
    }

    synchronized void resume() {
        suspended = false;
        PendingRequest request = pending;
        if (request != null) {
            if (!isLeaseHeld(request.call.lease)) {
                if (!host.getCurrentCall().active) {
                    releaseRequest(request);
                } else if (!request.dispatched) {
                    sendRequest(request);
                }
            }
            return;
        }
        LeaseCall currentCall = host.getCurrentCall();
        // Nothing is pending and the call is idle, so the lease is released and the active flag
        // lowered here, because no request exists for releaseRequest to do it.
        if (!currentCall.active && !isLeaseHeld(currentCall.lease)) {
            host.release(currentCall.lease);
            host.setActive(false);
            return;
        }
        startCall(currentCall);
    }
}
