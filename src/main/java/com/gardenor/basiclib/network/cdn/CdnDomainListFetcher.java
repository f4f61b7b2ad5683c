/*
 * Asks the backend domain_list endpoint for CDN hosts and probe URLs, then turns them into an
 * ordered list of CdnCandidate objects. There is one candidate per distinct host, and its probe
 * URLs are the test URLs rewritten onto that host. Each outcome handled here ends in one onReady
 * call: the candidates with true, or an empty list with false. False is reported when the request
 * fails, when the payload is incomplete, or when no host yields a parsable probe URL.
 */
package com.gardenor.basiclib.network.cdn;

import android.text.TextUtils;

import network.callback.FastBaseRespCallback;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.request.HttpRequest;
import com.gardenor.basiclib.network.resp.FastBaseResp;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 负责申请 CDN host + test_url：
 * - 调 {@code midplatform_textbook/front/lesson/materials/domain_list} 拿候选 host。
 * <p>
 * 本类只负责"产出候选列表"，不触发测速。
 */
public final class CdnDomainListFetcher {

    private static final String TAG = "CdnDomainListFetcher";
    /**
     * Tags copied into every candidate; this shared set itself cannot be modified.
     */
    private static final Set<String> DEFAULT_TAGS;

    static {
        Set<String> tags = new HashSet<>();
        tags.add("cocos");
        DEFAULT_TAGS = Collections.unmodifiableSet(tags);
    }

    private CdnDomainListFetcher() {
    }

    /**
     * 拉取域名列表，回调通知生成的候选。失败 onReady(emptyList(), false)，由调用方决定 fallback。
     * <p>
     * 接口拿到的 {@code domain_list} 仅作为“可用的 CDN host 集合”，
     * 真正用来测速的 URL 由 {@code test_url_list} 中的 URL 换上各个 host 得到。
     */
    public static void fetch(final Callback callback) {
        // With no callback there is nowhere to report the result, so no request is sent.
        if (callback == null) {
            return;
        }

        Map<String, String> note = new HashMap<>();
        note.put("role", "student");

        String url = ApiConfig.baseUrl + "midplatform_textbook/front/lesson/materials/domain_list";
        HttpRequest request = HttpClientManager.newRequest(url).params(note).tag(CdnDomainListFetcher.class);

        request.enqueue(new FastBaseRespCallback<FastBaseResp<CdnDomainListBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CdnDomainListBean> resp) {
                // If either list is missing or empty, no candidate can be built, so the round is
                // reported as failed instead of returning partial data.
                if (resp == null || !resp.isSuccessful()
                        || resp.res == null
                        || resp.res.domain_list == null || resp.res.domain_list.isEmpty()
                        || resp.res.test_url_list == null || resp.res.test_url_list.isEmpty()) {
                    AppLog.warn(TAG, "domain_list / test_url_list empty or invalid, skip cdn scoring this round");
                    callback.onReady(Collections.emptyList(), false);
                    return;
                }
                List<CdnCandidate> candidates = buildCandidates(resp.res.domain_list, resp.res.test_url_list);
                // Reached when every host was blank, a duplicate, or left with no parsable probe
                // URL.
                if (candidates.isEmpty()) {
                    AppLog.warn(TAG, "domain_list / test_url_list empty or invalid, skip cdn scoring this round");
                    callback.onReady(Collections.emptyList(), false);
                    return;
                }
                AppLog.info(TAG, "domain_list from server: " + candidates.size()
                        + " candidates, testUrls=" + resp.res.test_url_list.size());
                callback.onReady(candidates, true);
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                AppLog.warn(TAG, "fetch domain_list failed, code=" + code + ", msg=" + msg + ", skip cdn scoring this round");
                callback.onReady(Collections.emptyList(), false);
            }
        });
    }

    /**
     * 每个去重后的 host 生成一个候选，探测 URL 为 test_url_list 换上该 host 的结果。
     */
    private static List<CdnCandidate> buildCandidates(List<String> domainList, List<String> testUrlList) {
        // Priority follows first appearance and grows only when a candidate is added, so kept
        // candidates get 0, 1, 2 with no gaps. For [" a", "a", "", "b"] the result is a at 0 and b
        // at 1.
        List<CdnCandidate> candidates = new ArrayList<>(domainList.size());
        Set<String> seenDomain = new HashSet<>();
        int priority = 0;
        for (String host : domainList) {
            if (TextUtils.isEmpty(host) || TextUtils.isEmpty(host.trim())) {
                continue;
            }
            String domainKey = host.trim();
            // Duplicates are detected on the trimmed host, so "a" and " a " count as one.
            if (!seenDomain.add(domainKey)) {
                continue;
            }
            List<String> probeUrls = replaceHost(testUrlList, domainKey);
            if (probeUrls.isEmpty()) {
                AppLog.warn(TAG, "skip domain (no valid probe url after host replace): " + domainKey);
                continue;
            }
            candidates.add(new CdnCandidate(
                    domainKey,
                    probeUrls,
                    priority++,
                    new HashSet<>(DEFAULT_TAGS)));
        }
        return candidates;
    }

    /**
     * 把每条 testUrl 的 host 替换成新的 host，保留 port / path / query / fragment。
     * <p>
     * 注意：只用 scheme / host / port / file / ref 重组，userInfo 不保留。
     */
    private static List<String> replaceHost(List<String> testUrlStrings, String newHost) {
        List<String> result = new ArrayList<>(testUrlStrings.size());
        for (String raw : testUrlStrings) {
            if (TextUtils.isEmpty(raw)) {
                continue;
            }
            try {
                URL parsed = new URL(raw);
                StringBuilder sb = new StringBuilder();
                sb.append(parsed.getProtocol()).append("://").append(newHost);
                // getPort() is -1 when the URL has no explicit port, so a default port is never
                // written out.
                if (parsed.getPort() != -1) {
                    sb.append(':').append(parsed.getPort());
                }
                if (parsed.getFile() != null) {
                    sb.append(parsed.getFile());
                }
                if (!TextUtils.isEmpty(parsed.getRef())) {
                    sb.append('#').append(parsed.getRef());
                }
                result.add(sb.toString());
            } catch (MalformedURLException e) {
                AppLog.warn(TAG, "skip malformed probe url: " + raw + " err=" + e.getMessage());
            }
        }
        return result;
    }

    /**
     * Receives the result of fetch(); isSuc is false exactly when the list is empty.
     */
    public interface Callback {
        void onReady(List<CdnCandidate> candidates, boolean isSuc);
    }
}
