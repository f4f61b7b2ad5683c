package io.trtc.tuikit.atomicxcore.api.call;

import kotlinx.coroutines.flow.u_2;

public abstract class ObjectHashCombiner {
    public static int combineObjectHash(u_2 obj, int hash, int prime) {
        // A null obj throws NullPointerException; the product may overflow and wrap negative.
        return (obj.hashCode() + hash) * prime;
    }
}
