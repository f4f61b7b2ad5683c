/*
 * Builds a POST from the base request. With upJson, the params go into the query string through
 * buildUrl and the body is that JSON. Otherwise the params become a form body and the url is used
 * as given.
 */
package com.gardenor.raccoon.common.net.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST 请求：参数放在表单里；upJson 时发 JSON（JsonRequestBody）
 */
public class PostRequest extends GetRequest {
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    protected RequestBody buildBody() {
        // Any non-null value, even an empty string, selects the JSON body.
        if (json != null) {
            return new JsonRequestBody(json);
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }

    @Override
    protected Request buildRequest() {
        HttpUrl httpUrl = json != null ? buildUrl() : HttpUrl.get(url);
        // The body is wrapped in ProxyRequestBody in both cases.
        return new Request.Builder().url(httpUrl).headers(headers.build()).tag(tag)
                .post(new ProxyRequestBody(buildBody())).build();
    }
}
