/*
 * Holds one process-wide HttpProxyCacheServer and turns media URLs into proxy URLs through it.
 * Until init or setProxy supplies a server, every URL is returned unchanged, so callers work the
 * same with or without caching.
 */
package com.gardenor.basiclib.util;

import android.content.Context;

import com.danikula.videocache.HttpProxyCacheServer;

public class VideoCacheManager {
    private static VideoCacheManager INSTANCE;
    private HttpProxyCacheServer proxy;

    public static VideoCacheManager getInstance() {
        // Double-checked creation under the class lock; a new instance starts with no proxy.
        if (INSTANCE == null) {
            synchronized (VideoCacheManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VideoCacheManager();
                }
            }
        }
        return INSTANCE;
    }

    public HttpProxyCacheServer getProxy() {
        return proxy;
    }

    public void setProxy(HttpProxyCacheServer proxy) {
        this.proxy = proxy;
    }

    /**
     *
     * @param url 需要代理的url
     * @return 返回代理的地址
     */
    public String getProxyUrl(String url) {
        return this.getProxyUrlWithCacheOption(url, false);
    }

    public synchronized String getProxyUrlWithCacheOption(String url, boolean allowedInCache) {
        // The field is read once into a local, so the null check and the call use the same server.
        // allowedInCache goes straight to the library's getProxyUrl; getProxyUrl always passes
        // false.
        HttpProxyCacheServer proxy = this.proxy;
        if (proxy == null) {
            return url;
        }

        return proxy.getProxyUrl(url, allowedInCache);
    }

    /**
     *
     * @param cacheSize 缓存大小 ，单位（M）
     */
    public synchronized void init(Context context, int cacheSize) {
        // cacheSize is in megabytes, so 512 gives 536870912 bytes. The byte count is computed as
        // long.
        proxy = new HttpProxyCacheServer.Builder(context.getApplicationContext())
                .maxCacheSize(cacheSize * 1024L * 1024L)
                .build();
    }
}
