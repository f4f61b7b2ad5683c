/*
 * Observer base whose single onNotify gets a non-null key, plus a subKey and NotifyParams that may
 * each be null.
 */
package io.trtc.tuikit.atomicx.common.util;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

public abstract class TUIObserver {

    public abstract void onNotify(@NotNull String key, @Nullable String subKey, @Nullable NotifyParams params);
}
