/*
 * Keeps the ranked list of preferred CDN hosts both in memory and in shared preferences, stored
 * there as one comma-joined string and loaded lazily on first read. save() writes both copies from
 * probe scores, and clear() empties both. bestDomain() and isCdnHost() read through
 * sortedDomains().
 */
package com.gardenor.basiclib.network.cdn;

import android.text.TextUtils;

import com.gardenor.basiclib.common.utils.SpUtil;
import com.gardenor.basiclib.common.utils.log.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 持久化 CDN 优选域名序列，按 {@link CdnScore#score} 从大到小存储到 SP（逗号分隔）。
 * <p>
 * {@link #sortedDomains()} 返回的列表中排在最前的 CDN host 就是更优的下载目标。
 */
public final class CdnPreferredStore {

    private static final String TAG = "CdnPreferredStore";
    private static final String SP_NAME = "cdn_preferred";
    private static final String KEY_SORTED_DOMAINS = "sorted_domains";
    private static final String SEP = ",";

    /**
     * Null means not yet loaded from SP; once set it is always an unmodifiable list. Volatile lets
     * the unlocked read in sortedDomains() see writes from save() or clear().
     */
    private static volatile List<String> cache;

    private CdnPreferredStore() {
    }

    /**
     * 返回当前最优 CDN host（等价于 {@code sortedDomains().get(0)}）；无可用数据时返回 null。
     */
    public static String bestDomain() {
        List<String> list = sortedDomains();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 清空缓存与 SP 中的排序结果。
     */
    public static void clear() {
        // An empty list rather than null, so later reads do not reload from SP.
        cache = Collections.emptyList();
        SpUtil.putString(SP_NAME, KEY_SORTED_DOMAINS, "");
    }

    /**
     * 判断 host 是否属于当前已持久化优选过的 CDN 域名集合。
     */
    public static boolean isCdnHost(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return sortedDomains().contains(host);
    }

    /**
     * 依据打分结果持久化“优选分序列”：仅保留可用（{@link CdnScore#available}）
     * 且 {@link CdnScore#score} 大于 0 的条目，按 {@link CdnScore#score} 从大到小排序后存储。
     *
     * @param results 本轮调度结果；传空 / 都未达标时会清空持久化
     */
    public static void save(List<CdnScore> results) {
        if (results == null || results.isEmpty()) {
            clear();
            return;
        }

        // Sorting happens on a copy, so the caller's list keeps its order.
        List<CdnScore> sorted = new ArrayList<>(results);
        Collections.sort(sorted, new Comparator<CdnScore>() {
            @Override
            public int compare(CdnScore a, CdnScore b) {
                return Float.compare(b.score, a.score);
            }
        });

        List<String> list = new ArrayList<>(sorted.size());
        for (CdnScore r : sorted) {
            // Filtering after the sort keeps descending order. With a=3 available, b=0 and c=5
            // unavailable, only a is stored.
            if (r == null || !r.available || r.score <= 0f) {
                continue;
            }
            if (TextUtils.isEmpty(r.domain)) {
                continue;
            }
            list.add(r.domain);
        }
        // When every entry is filtered out, this stores an empty list and an empty string, the
        // same state clear() leaves.
        cache = Collections.unmodifiableList(list);
        SpUtil.putString(SP_NAME, KEY_SORTED_DOMAINS, TextUtils.join(SEP, list));
        AppLog.info(TAG, "saved cdn preferred domains: " + list);
    }

    /**
     * 返回按分数从高到低排列的 CDN host 列表；无数据时返回空 List（非 null）。
     */
    public static List<String> sortedDomains() {
        List<String> cur = cache;
        if (cur != null) {
            return cur;
        }
        // Double-checked: the lock is taken only while the cache is still null, and the second
        // check stops two threads from both parsing SP.
        synchronized (CdnPreferredStore.class) {
            if (cache != null) {
                return cache;
            }
            String text = SpUtil.getString(SP_NAME, KEY_SORTED_DOMAINS);
            if (TextUtils.isEmpty(text)) {
                cache = Collections.emptyList();
            } else {
                // Empty pieces are dropped, so "a,,b" loads as [a, b].
                String[] parts = text.split(SEP);
                List<String> list = new ArrayList<>(parts.length);
                for (String p : parts) {
                    if (!TextUtils.isEmpty(p)) {
                        list.add(p);
                    }
                }
                cache = Collections.unmodifiableList(list);
            }
            return cache;
        }
    }
}
