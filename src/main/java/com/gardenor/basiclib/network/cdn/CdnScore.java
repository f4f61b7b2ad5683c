package com.gardenor.basiclib.network.cdn;

/**
 * Result of probing one CDN domain: the timings (ms, averages over the successful samples), the
 * download speed, and the score used to order the domains.
 */
public class CdnScore {
    public String domain;
    public long timestampMs;
    public int sampleCount;
    public float successRate;
    public boolean available;
    public String failureReason;
    public float score;
    public long dnsMs;
    public long tcpMs;
    public long tlsMs;
    public long ttfbMs;
    public long downloadKBps;
    public long p95Ms;
    public long stdDevMs;

    @Override
    public String toString() {
        return "CdnScore{domain=" + domain + ", available=" + available + ", score=" + score
                + ", successRate=" + successRate + ", ttfbMs=" + ttfbMs + ", p95Ms=" + p95Ms
                + ", downloadKBps=" + downloadKBps + ", failureReason=" + failureReason + "}";
    }
}
