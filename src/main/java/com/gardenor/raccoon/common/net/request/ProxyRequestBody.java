/*
 * Passes content type, length and writing through to another request body.
 */
package com.gardenor.raccoon.common.net.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 包一层的请求体，写出时交给 delegate
 */
public class ProxyRequestBody extends RequestBody {
    /**
     * Public so that code holding the wrapper can reach the inner body, such as a JsonRequestBody.
     */
    public final RequestBody delegate;

    public ProxyRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }
}
