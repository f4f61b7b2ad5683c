/*
 * Makes the base request a GET whose params become query parameters; PostRequest reuses buildUrl.
 */
package com.gardenor.raccoon.common.net.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET 请求：参数拼在地址后
 */
public class GetRequest extends NetRequest {

    public GetRequest(String url) {
        super(url);
    }

    protected HttpUrl buildUrl() {
        // Params are appended after any query already in url, in insertion order: a url ending in
        // /list with page=2 gives /list?page=2. HttpUrl.get throws IllegalArgumentException for a
        // malformed url.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    @Override
    protected Request buildRequest() {
        return new Request.Builder().url(buildUrl()).headers(headers.build()).tag(tag).get().build();
    }
}
