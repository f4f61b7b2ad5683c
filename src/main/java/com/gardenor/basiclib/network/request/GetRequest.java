/*
 * Builds a body-less GET: the URL is parsed, each value in params.urlParamsMap is appended as a
 * query pair, and the tag and headers from appendHeaders are added; the requestBody argument is
 * ignored.
 */
package com.gardenor.basiclib.network.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * GET: the parameters go into the query string.
 */
public class GetRequest<R extends GetRequest> extends BaseRequest<R> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    public RequestBody generateRequestBody() {
        return null;
    }

    @Override
    public Request generateRequest(RequestBody requestBody) {
        // HttpUrl.get throws IllegalArgumentException on a URL it cannot parse; query pairs
        // already in url stay ahead of the added ones.
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
            // Each value becomes its own pair, so a key mapped to [1, 2] gives key=1&key=2.
            for (String value : e.getValue()) {
                urlBuilder.addQueryParameter(e.getKey(), value);
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get().tag(tag);
        return appendHeaders(builder).build();
    }
}
