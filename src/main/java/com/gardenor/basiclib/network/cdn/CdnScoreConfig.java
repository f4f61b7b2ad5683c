package com.gardenor.basiclib.network.cdn;

/**
 * How CDN domains are probed: samples per probe URL and the timeout of each probe.
 */
public class CdnScoreConfig {
    public int sampleCount = 3;
    public long perProbeTimeoutMs = 3000L;
    public long minRescoreIntervalMs = 12 * 60 * 60 * 1000L;
}
