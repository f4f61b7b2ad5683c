/*
 * Holds a JSON text as a request body and encodes it to UTF-8 once, in the constructor, so getJson
 * can return the text later and every write sends the same bytes.
 */
package com.gardenor.basiclib.network.request;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * An application/json body that keeps its text, so that interceptors can read it back.
 */
public class JsonRequestBody extends RequestBody {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String json;
    private final byte[] bytes;

    public JsonRequestBody(String json) {
        // A null text becomes an empty body with length 0.
        this.json = json == null ? "" : json;
        this.bytes = this.json.getBytes(StandardCharsets.UTF_8);
    }

    public String getJson() {
        return json;
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public long contentLength() {
        // The byte count, not the string length: "é" is one char but two UTF-8 bytes, so the
        // reported length matches what writeTo writes.
        return bytes.length;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(bytes);
    }
}
