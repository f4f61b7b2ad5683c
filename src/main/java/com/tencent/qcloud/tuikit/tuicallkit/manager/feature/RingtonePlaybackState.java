/*
 * Tracks which ringtone request is current under a single lock, so that stale playback work can be
 * recognised and dropped. begin replaces the current request unless one with the same call id,
 * path and resource id is already current, and in that case it returns null. finish and cancel
 * clear it, and runIfCurrent runs an action only while the given request is still current.
 */
package com.tencent.qcloud.tuikit.tuicallkit.manager.feature;

import java.util.Objects;

final class RingtonePlaybackState {
    private Request current;
    private long sequence;

    synchronized Request begin(String activeCallId, String resourcePath, int resourceId) {
        if (current != null
                && Objects.equals(current.callId, activeCallId)
                && Objects.equals(current.resourcePath, resourcePath)
                && current.resourceId == resourceId) {
            return null;
        }

        current = new Request(++sequence, activeCallId, resourcePath, resourceId);
        return current;
    }

    synchronized boolean isCurrent(Request request) {
        return request != null && current == request;
    }

    /**
     * The action runs while the lock is held, so begin, finish and cancel cannot replace the
     * request in the middle of it.
     */
    synchronized boolean runIfCurrent(Request request, Runnable action) {
        if (!isCurrent(request)) {
            return false;
        }

        action.run();
        return true;
    }

    synchronized boolean finish(Request request) {
        if (!isCurrent(request)) {
            return false;
        }

        current = null;
        return true;
    }

    synchronized Request cancel() {
        Request stopped = current;
        current = null;
        return stopped;
    }

    static final class Request {
        final long generation;
        final String callId;
        final String resourcePath;
        final int resourceId;

        Request(long generation, String callId, String resourcePath, int resourceId) {
            this.generation = generation;
            this.callId = callId;
            this.resourcePath = resourcePath;
            this.resourceId = resourceId;
        }
    }
}
