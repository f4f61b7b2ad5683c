/*
 * Stand-in for AndroidVideoCache (com.danikula.videocache, not served by any registry). The real
 * library runs a local HTTP proxy that stores what the player streams. This stand-in builds no
 * cache and runs no proxy: every video is played straight from its source, so getProxyUrl hands
 * the original URL back. The cache size given to the builder is kept but nothing is stored.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        this.maxCacheSize = builder.maxCacheSize;
    }

    /**
     * The URL the player should open for this video: with no cache built, the video's own URL.
     *
     * @param allowCachedFileUri whether a fully cached file may be returned as a file URI; there
     *                           are no cached files here
     */
    public String getProxyUrl(String url, boolean allowCachedFileUri) {
        return url;
    }

    public static final class Builder {
        private long maxCacheSize = 512L * 1024 * 1024;

        /** The cache would live in this context's cache folder; none is made here. */
        public Builder(Context context) {
        }

        /** Most bytes the cache may hold. */
        public Builder maxCacheSize(long maxSize) {
            if (maxSize <= 0) {
                throw new IllegalArgumentException("max cache size must be positive: " + maxSize);
            }
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
