/*
 * Tracks one conversation load at a time alongside a background sync. startRequest hands out
 * increasing request ids, with 0 meaning refused. finishRequest accepts only the current id and
 * reports whether a forced reload was asked for meanwhile. Sync callbacks set online and
 * failedFlag, which decide whether a finished load shows WAITING, LOADED or FAILED. After release,
 * requests are refused, and late completions and sync start or failure callbacks are ignored.
 */
package com.gardenor.tencentchat;

final class TencentConversationLoadState {

    enum Status {
        WAITING,
        LOADING,
        LOADED,
        FAILED
    }

    private Status status = Status.WAITING;
    private boolean hasResult;
    private boolean online;
    private boolean failedFlag;
    private boolean active = true;
    private boolean pendingReload;
    private long requestCounter;
    private long activeRequestId;

    /**
     * Example: a non-forced call with no conversation yet returns 1; a forced call while 1 is in
     * flight returns 0 but sets pendingReload, so finishRequest(1, ...) returns true. After a sync
     * failure a non-forced request still runs, but its status starts as FAILED.
     */
    long startRequest(boolean force, boolean canLoad, boolean hasConversation) {
        if (!active) {
            return 0L;
        }
        if (!canLoad) {
            status = Status.WAITING;
            return 0L;
        }
        if (activeRequestId != 0L) {
            pendingReload |= force;
            return 0L;
        }
        if (!force && hasConversation) {
            return 0L;
        }
        if (force) {
            failedFlag = false;
        }
        status = failedFlag ? Status.FAILED : Status.LOADING;
        activeRequestId = ++requestCounter;
        return activeRequestId;
    }

    boolean finishRequest(long requestId, boolean success) {
        if (!isCurrentRequest(requestId)) {
            return false;
        }
        activeRequestId = 0L;
        hasResult |= success;
        // A finished load still shows FAILED after a sync failure, and shows WAITING rather than
        // LOADED while a sync is running.
        status = failedFlag || !success
                ? Status.FAILED
                : online ? Status.WAITING : Status.LOADED;
        boolean reload = pendingReload;
        pendingReload = false;
        return reload;
    }

    Status getStatus() {
        return status;
    }

    boolean canLoadMarked() {
        return hasResult;
    }

    void release() {
        active = false;
        activeRequestId = 0L;
        pendingReload = false;
    }

    boolean isCurrentRequest(long requestId) {
        return active && requestId != 0L && requestId == activeRequestId;
    }

    boolean isLoading() {
        return activeRequestId != 0L;
    }

    void onSyncFailed() {
        if (!active) {
            return;
        }
        online = false;
        failedFlag = true;
        status = Status.FAILED;
        pendingReload = false;
    }

    void onSyncFinished() {
        online = false;
        failedFlag = false;
    }

    void onSyncStarted() {
        if (!active) {
            return;
        }
        online = true;
        failedFlag = false;
        if (activeRequestId == 0L) {
            status = Status.WAITING;
        }
    }
}
