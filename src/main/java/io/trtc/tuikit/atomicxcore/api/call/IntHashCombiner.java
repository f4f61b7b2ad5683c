/*
 * Mixes an int into a running hash; since Integer.hashCode(num) is num itself, the result is (num
 * + hash) * prime.
 */
package io.trtc.tuikit.atomicxcore.api.call;

public abstract class IntHashCombiner {
    public static int combineIntHash(int num, int hash, int prime) {
        // For example num 5, hash 0 and prime 31 give 155; int overflow wraps.
        return (Integer.hashCode(num) + hash) * prime;
    }
}
