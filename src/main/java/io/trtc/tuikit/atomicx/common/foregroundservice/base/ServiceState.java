/*
 * Enumerates the four lifecycle states of a foreground service in declaration order: IDLE,
 * STARTING, RUNNING, then STOPPING. A shared EnumEntries list is built once from values().
 */
package io.trtc.tuikit.atomicx.common.foregroundservice.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Service state enum
 */
public enum ServiceState {
    /**
     * Not started
     */
    IDLE,
    /**
     * Starting
     */
    STARTING,
    /**
     * Running
     */
    RUNNING,
    /**
     * Stopping
     */
    STOPPING;

    private static final EnumEntries<ServiceState> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ServiceState> getEntries() {
        return ENTRIES;
    }
}
