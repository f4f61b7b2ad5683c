package io.trtc.tuikit.atomicx.common.util;

import fg.k_2;

import org.jetbrains.annotations.NotNull;

public abstract class TUIObserver {

    /**
     * Only key is marked NotNull; subKey and params carry no such guarantee.
     */
    public abstract void onNotify(@NotNull String key, @k_2 String subKey, @k_2 NotifyParams params);
}
