package com.gardenor.raccoon.common.net.request;

/**
 * HttpClient.get 给出的 GET 请求
 */
public class GetRequest2 extends GetRequest {

    public GetRequest2(String url) {
        super(url);
    }
}
