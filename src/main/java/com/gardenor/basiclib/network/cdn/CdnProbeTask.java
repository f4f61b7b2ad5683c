/*
 * Measures one CDN host by sending sampleCount GET requests (at least one) to each of its probe
 * URLs, one after another. Each request uses a fresh OkHttpClient that keeps no idle connections.
 * Per-phase timings come from an EventListener, and throughput comes from reading the whole body.
 * Successful samples are averaged into a CdnScore with TTFB p95 and standard deviation, which is
 * then passed to CdnScorer.score. A host with no successful sample is returned unavailable, with
 * score 0 and the first failure reason.
 */
package com.gardenor.basiclib.network.cdn;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.ConnectionPool;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 单个 CDN 的探测任务：对同一 host 下的每条 {@link CdnCandidate#probeUrls} 各发起
 * 若干次 GET 采样（读完 body 以测吞吐），再合成一个 {@link CdnScore}。
 * 成功样本的 TTFB 用于 p95 / stddev 的统计。
 */
final class CdnProbeTask implements Callable<CdnScore> {

    private static final String TAG = "CdnProbeTask";

    private final CdnCandidate candidate;
    private final CdnScoreConfig config;

    CdnProbeTask(CdnCandidate candidate, CdnScoreConfig config) {
        this.candidate = candidate;
        this.config = config;
    }

    @Override
    public CdnScore call() throws Exception {
        return probe();
    }

    public CdnScore probe() {
        CdnScore score = new CdnScore();
        score.domain = candidate.domain;
        score.timestampMs = System.currentTimeMillis();

        // Without URLs nothing is sent, and the host comes back unavailable, so
        // CdnPreferredStore.save drops it.
        if (candidate.probeUrls == null || candidate.probeUrls.isEmpty()) {
            score.sampleCount = 0;
            score.available = false;
            score.failureReason = "no_probe_url";
            score.score = 0f;
            return score;
        }

        // A config value of 0 or less still gives one sample per URL. With 2 URLs and sampleCount
        // 3 the host gets 6 requests, and sampleCount records all 6, failures included.
        int perUrl = Math.max(1, config.sampleCount);
        int totalSamples = candidate.probeUrls.size() * perUrl;
        score.sampleCount = totalSamples;

        List<Sample> samples = new ArrayList<>(totalSamples);
        int okCount = 0;
        String lastFailure = null;
        for (String url : candidate.probeUrls) {
            for (int i = 0; i < perUrl; i++) {
                Sample s = probeOnce(url);
                samples.add(s);
                if (s.success) {
                    okCount++;
                } else if (lastFailure == null) {
                    lastFailure = s.failureReason;
                }
            }
        }

        // The rate is over all samples: 4 of 6 gives about 0.667. Any single success makes the
        // host available.
        score.successRate = (float) okCount / totalSamples;
        score.available = okCount > 0;

        if (!score.available) {
            score.failureReason = lastFailure;
            score.score = 0f;
            return score;
        }

        // The averages below cover successful samples only, so failed samples, whose timings stay
        // 0, do not pull them down.
        List<Long> okTtfbs = new ArrayList<>(okCount);
        long sumDns = 0, sumTcp = 0, sumTls = 0, sumTtfb = 0;
        long sumDownloadKBps = 0;
        int measuredDownloadCount = 0;
        for (Sample s : samples) {
            if (!s.success) {
                continue;
            }
            sumDns += s.dnsMs;
            sumTcp += s.tcpMs;
            sumTls += s.tlsMs;
            sumTtfb += s.ttfbMs;
            okTtfbs.add(s.ttfbMs);
            if (s.downloadKBps > 0) {
                sumDownloadKBps += s.downloadKBps;
                measuredDownloadCount++;
            }
        }
        // Integer division truncates, so TTFBs of 101 and 102 ms average to 101.
        score.dnsMs = sumDns / okCount;
        score.tcpMs = sumTcp / okCount;
        score.tlsMs = sumTls / okCount;
        score.ttfbMs = sumTtfb / okCount;
        // 吞吐只对测到值的样本取平均；都没测到时为 0
        score.downloadKBps = measuredDownloadCount > 0 ? sumDownloadKBps / measuredDownloadCount : 0;
        // Both statistics use only the successful TTFBs and the truncated mean.
        score.p95Ms = p95(okTtfbs);
        score.stdDevMs = stdDev(okTtfbs, score.ttfbMs);

        // CdnScorer.score is reached only for available hosts, after all the averages and
        // statistics above are set.
        CdnScorer.score(score);
        Log.i(TAG, score.toString());
        return score;
    }

    private Sample probeOnce(String url) {
        Sample sample = new Sample();
        // 在阶段回调里记各阶段时间戳（纳秒）。
        final long[] tDnsStart = {0L}, tDnsEnd = {0L};
        // Single-element arrays let the anonymous listener write values this method reads after
        // execute() returns; a phase that never fires leaves its mark at 0.
        final long[] tConnStart = {0L}, tConnEnd = {0L};
        final long[] tSslStart = {0L}, tSslEnd = {0L};
        final long[] tRespStart = {0L};

        // A new client per sample, with a pool that keeps no idle connection and no retry, so each
        // sample opens its own connection and a failure is not hidden by a second attempt. All
        // three timeouts use perProbeTimeoutMs.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.perProbeTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(config.perProbeTimeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(config.perProbeTimeoutMs, TimeUnit.MILLISECONDS)
                // 不复用连接
                .connectionPool(new ConnectionPool(0, 1, TimeUnit.MILLISECONDS))
                .retryOnConnectionFailure(false)
                .eventListenerFactory(new EventListener.Factory() {
                    @Override
                    public EventListener create(Call call) {
                        return new EventListener() {
                            long callStart;

                            @Override
                            public void callStart(Call call) {
                                callStart = System.nanoTime();
                            }

                            @Override
                            public void dnsStart(Call call, String domainName) {
                                tDnsStart[0] = System.nanoTime();
                            }

                            @Override
                            public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
                                tDnsEnd[0] = System.nanoTime();
                            }

                            @Override
                            public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
                                tConnStart[0] = System.nanoTime();
                            }

                            @Override
                            public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
                                tConnEnd[0] = System.nanoTime();
                            }

                            @Override
                            public void secureConnectStart(Call call) {
                                tSslStart[0] = System.nanoTime();
                            }

                            @Override
                            public void secureConnectEnd(Call call, Handshake handshake) {
                                tSslEnd[0] = System.nanoTime();
                            }

                            @Override
                            public void responseHeadersStart(Call call) {
                                // 记录响应头开始时刻，用于计算 TTFB
                                tRespStart[0] = System.nanoTime();
                            }
                        };
                    }
                })
                .build();

        // The no-cache and Connection: close headers ask that no cached copy be served and that
        // the connection not be kept.
        Request request = new Request.Builder()
                .url(url)
                .header("Cache-Control", "no-cache")
                .header("Connection", "close")
                .get()
                .build();

        // t0 is taken before execute(), so TTFB includes DNS, connect, TLS and sending the
        // request.
        long t0 = System.nanoTime();
        Response response = null;
        try {
            response = client.newCall(request).execute();
            // A non-2xx reply counts as a failure, such as "http_404", and its timings are not
            // recorded.
            if (!response.isSuccessful()) {
                sample.failureReason = "http_" + response.code();
                return sample;
            }
            // 读完 body 以计算吞吐量
            ResponseBody body = response.body();
            long bodyBytes = 0;
            // The body clock starts after execute() has returned with the headers, so throughput
            // covers only body reading.
            long bodyStartNs = System.nanoTime();
            if (body != null) {
                InputStream is = body.byteStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = is.read(buf)) != -1) {
                    bodyBytes += n;
                }
            }
            long bodyEndNs = System.nanoTime();
            long bodyMs = nsToMs(bodyEndNs - bodyStartNs);

            // A phase that did not fire, or whose end did not fire, gives a non-positive
            // difference, which nsToMs turns into 0.
            sample.dnsMs = nsToMs(tDnsEnd[0] - tDnsStart[0]);
            sample.tcpMs = nsToMs(tConnEnd[0] - tConnStart[0]);
            // Without TLS both marks stay 0, so tlsMs is 0.
            sample.tlsMs = (tSslEnd[0] > tSslStart[0]) ? nsToMs(tSslEnd[0] - tSslStart[0]) : 0L;
            sample.ttfbMs = nsToMs(tRespStart[0] - t0);
            // Both values must be positive to avoid dividing by zero. 204800 bytes in 100 ms gives
            // 204800*1000/(100*1024) = 2000 KB/s. A body read in under 1 ms leaves the value at 0.
            if (bodyMs > 0 && bodyBytes > 0) {
                // 用 body 读取耗时算吞吐量（KB/s）
                sample.downloadKBps = (bodyBytes * 1000L) / (bodyMs * 1024L);
            }
            sample.success = true;
            return sample;
        } catch (IOException e) {
            sample.failureReason = e.getClass().getSimpleName() + ":" + e.getMessage();
            return sample;
        } catch (Exception e) {
            sample.failureReason = "unexpected:" + e.getClass().getSimpleName();
            return sample;
        } finally {
            // Closing on every path releases the connection, including on the http_ failure
            // return.
            if (response != null) {
                try {
                    response.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Non-positive spans map to 0, and others truncate, so 1,999,999 ns is 1 ms.
     */
    private static long nsToMs(long ns) {
        if (ns <= 0) {
            return 0L;
        }
        return ns / 1_000_000L;
    }

    private static long p95(List<Long> values) {
        if (values == null || values.isEmpty()) {
            return 0L;
        }
        List<Long> sorted = new ArrayList<>(values);
        Collections.sort(sorted);
        // Nearest-rank index: for 10 values ceil(9.5) - 1 = 9, the largest, and for 1 value it is
        // 0. The checks below keep it in range.
        int idx = (int) Math.ceil(sorted.size() * 0.95) - 1;
        if (idx < 0) {
            idx = 0;
        }
        if (idx >= sorted.size()) {
            idx = sorted.size() - 1;
        }
        return sorted.get(idx);
    }

    /**
     * Population deviation (divides by n) around the given mean, truncated to whole ms. Values 100
     * and 120 with mean 110 give sqrt(200/2) = 10, and fewer than two values give 0.
     */
    private static long stdDev(List<Long> values, long mean) {
        if (values == null || values.size() < 2) {
            return 0L;
        }
        double acc = 0d;
        for (Long v : values) {
            double d = v - mean;
            acc += d * d;
        }
        return (long) Math.sqrt(acc / values.size());
    }

    /**
     * 单次采样的原始记录。
     */
    private static final class Sample {
        /**
         * Stays false when the sample fails, in which case the timing and throughput fields stay
         * 0.
         */
        boolean success;
        long dnsMs;
        long tcpMs;
        long tlsMs;
        long ttfbMs;
        long downloadKBps;
        String failureReason;
    }
}
