/*
 * Mixes a StateFlow's hashCode into a running hash as (obj.hashCode() + hash) * prime; obj must be
 * non-null, and int overflow wraps.
 */
package io.trtc.tuikit.atomicxcore.api.call;

import kotlinx.coroutines.flow.StateFlow;

public abstract class ObjectHashCombiner {
    public static int combineObjectHash(StateFlow obj, int hash, int prime) {
        return (obj.hashCode() + hash) * prime;
    }
}
