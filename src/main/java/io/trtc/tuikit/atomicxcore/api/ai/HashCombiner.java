/*
 * Mixes a string's hash into a running hash as (str.hashCode() + hash) * prime.
 */
package io.trtc.tuikit.atomicxcore.api.ai;

public abstract class HashCombiner {
    public static int combineStringHash(String str, int hash, int prime) {
        // str must be non-null; for example "a" (hash 97), hash 0 and prime 31 give 3007, and int
        // overflow wraps silently.
        return (str.hashCode() + hash) * prime;
    }
}
