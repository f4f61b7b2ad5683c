/*
 * Receives a clock offset and its round trip time from a slower timing sample.
 */
package cn.rongcloud.calllib.retry.work;

public abstract class LowestStandardCallback {
    public abstract void onSuccess(long timeDifference, long roundTripTime);
}
