package io.trtc.tuikit.atomicxcore.api.view;

import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;

/**
 * Reads the current value of the shared call store's active call.
 */
public abstract class ActiveCallValueHelper {

    /**
     * Returns an untyped Object, so callers must cast it; a null at any step of the chain throws.
     */
    public static CallInfo getActiveCallValue(CallStore.Companion companion) {
        return companion.getShared().getObserverState().getActiveCall().getValue();
    }
}
