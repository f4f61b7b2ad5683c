package com.gardenor.basiclib.network.cdn;

/**
 * Turns the measured timings of a CdnScore into its score: faster first bytes, a steadier tail
 * and a higher success rate give a higher score; throughput adds a little.
 */
final class CdnScorer {

    private CdnScorer() {
    }

    static void score(CdnScore score) {
        if (!score.available) {
            score.score = 0f;
            return;
        }
        float latency = score.ttfbMs * 0.6f + score.p95Ms * 0.3f + score.stdDevMs * 0.1f;
        float speed = Math.min(score.downloadKBps, 10000L) / 100f;
        score.score = score.successRate * (100000f / (latency + 100f) + speed);
    }
}
