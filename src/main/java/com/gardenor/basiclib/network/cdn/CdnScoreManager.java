/*
 * Probes every CDN candidate in parallel on one cached thread pool, collects the scores in
 * candidate order, and hands them to CdnPreferredStore in a single call. The config object is
 * passed to each probe task, so changes made through config() apply to later runs.
 */
package com.gardenor.basiclib.network.cdn;

import android.content.Context;

import com.gardenor.basiclib.common.utils.log.AppLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Probes the CDN candidates off the main thread and stores their order in CdnPreferredStore.
 */
public final class CdnScoreManager {

    private static final String TAG = "CdnScoreManager";
    private static final CdnScoreManager INSTANCE = new CdnScoreManager();

    private final CdnScoreConfig config = new CdnScoreConfig();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private CdnScoreManager() {
    }

    public static CdnScoreManager get() {
        return INSTANCE;
    }

    public CdnScoreConfig config() {
        return config;
    }

    public void scoreOnColdStart(Context context, final List<CdnCandidate> candidates) {
        if (candidates == null || candidates.isEmpty()) {
            return;
        }
        // The waiting happens on a pool thread. The cached pool starts new threads for the probe
        // tasks, so this wait does not starve them.
        executor.execute(() -> {
            List<Future<CdnScore>> futures = new ArrayList<>(candidates.size());
            for (CdnCandidate candidate : candidates) {
                futures.add(executor.submit(new CdnProbeTask(candidate, config)));
            }
            List<CdnScore> results = new ArrayList<>(futures.size());
            for (Future<CdnScore> future : futures) {
                try {
                    results.add(future.get());
                } catch (Exception e) {
                    AppLog.warn(TAG, "cdn probe failed: " + e.getMessage());
                }
            }
            CdnPreferredStore.save(results);
        });
    }
}
