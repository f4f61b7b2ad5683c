/*
 * Receives events named by category and event strings, with a parameter map that may be null.
 */
package io.trtc.tuikit.atomicx.common.event;

import annotation.Nullable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface INotification {
    void onNotifyEvent(@NotNull String category, @NotNull String event, @Nullable Map<String, ? extends Object> params);
}
