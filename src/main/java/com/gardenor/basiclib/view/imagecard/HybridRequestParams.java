/*
 * Immutable countdown snapshot: it keeps the three times given at construction and passes them
 * with the current elapsed time to CountdownFormatter, so each query is recomputed from the same
 * receipt point.
 */
package com.gardenor.basiclib.view.imagecard;

/**
 * 解析时刻的倒计时快照：服务端时间、结束时间（秒）和解析时的 elapsedRealtime（毫秒）。
 */
public final class HybridRequestParams implements CountdownSource {

    private final long serviceTimeSec;
    private final long endTimeSec;
    /**
     * Must come from the same clock as the nowMillis later passed in.
     */
    private final long receivedElapsedMillis;

    public HybridRequestParams(long serviceTimeSec, long endTimeSec, long receivedElapsedMillis) {
        this.serviceTimeSec = serviceTimeSec;
        this.endTimeSec = endTimeSec;
        this.receivedElapsedMillis = receivedElapsedMillis;
    }

    @Override
    public long remainingSeconds(long nowMillis) {
        return CountdownFormatter.remainingSeconds(endTimeSec, serviceTimeSec, receivedElapsedMillis, nowMillis);
    }

    @Override
    public long nextTickDelayMillis(long nowMillis) {
        return CountdownFormatter.nextTickDelayMillis(receivedElapsedMillis, nowMillis);
    }
}
