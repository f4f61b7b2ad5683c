package com.gardenor.basiclib.network.request;

/**
 * The GET request that HttpClientManager.newRequest / get hand out.
 */
public class HttpRequest extends GetRequest<HttpRequest> {

    public HttpRequest(String url) {
        super(url);
    }
}
