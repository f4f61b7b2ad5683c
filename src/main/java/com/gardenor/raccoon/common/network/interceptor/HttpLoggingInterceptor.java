/*
 * Logs OkHttp traffic at a detail chosen by a volatile Level. intercept gathers the method, URL,
 * protocol and request headers into a RequestLoggingBean, plus a plaintext request body at BODY
 * level, and logs it. It then proceeds down the chain while timing the call and fills a
 * ResponseLoggingBean with status, URL, time, headers and a readable body. Header values named
 * through redactHeader are masked, and isEncodedBody and isPlaintext decide whether a body can be
 * shown as text.
 */
package com.gardenor.raccoon.common.network.interceptor;

import com.gardenor.raccoon.common.bean.RequestLoggingBean;
import com.gardenor.raccoon.common.bean.ResponseLoggingBean;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.platform.Platform;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * @describe : 日志拦截
 */
public final class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Output sink for log lines; DEFAULT writes each message at INFO level through OkHttp's
     * Platform logger.
     */
    public interface HttpLogger {
        void log(String message);

        HttpLogger DEFAULT = new HttpLogger() {
            @Override
            public void log(String message) {
                Platform.get().log(message, Platform.INFO, null);
            }
        };
    }

    private final HttpLogger logger;

    /**
     * Both fields are volatile and replaced whole rather than mutated, so a call in progress on
     * another thread sees a consistent value.
     */
    private volatile Set<String> redactedHeaders = Collections.emptySet();
    private volatile Level level = Level.NONE;

    /**
     * Change the level at which this interceptor logs.
     */
    public HttpLoggingInterceptor setLevel(Level level) {
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Creates a new instance using the default logger.
     */
    public HttpLoggingInterceptor() {
        this(HttpLogger.DEFAULT);
    }

    /**
     * Creates a new instance which logs to {@code logger}.
     */
    public HttpLoggingInterceptor(HttpLogger logger) {
        this.logger = logger;
    }

    /**
     * Copy-on-write: builds a new case-insensitive set from the old names plus name, then swaps
     * the reference, so "authorization" also masks "Authorization".
     */
    public void redactHeader(String name) {
        TreeSet<String> newRedactedHeaders = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        newRedactedHeaders.addAll(redactedHeaders);
        newRedactedHeaders.add(name);
        redactedHeaders = newRedactedHeaders;
    }

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Read once into a local so a concurrent setLevel cannot change the level partway through
        // one call; NONE passes the request through with no logging.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logBody = level == Level.BODY;
        // BODY implies HEADERS; BASIC records only the request line fields.
        boolean logHeaders = logBody || level == Level.HEADERS;
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        //日志
        RequestLoggingBean mRequestLoggingBean = new RequestLoggingBean();

        Connection connection = chain.connection();
        mRequestLoggingBean.state = "【--> ";
        mRequestLoggingBean.method = request.method();
        mRequestLoggingBean.uri = request.url().toString();
        // chain.connection() is null for an application interceptor, so the protocol is shown only
        // when installed as a network interceptor.
        mRequestLoggingBean.http_version = connection != null ? " " + connection.protocol() : "";

        if (logHeaders) {
            if (hasRequestBody) {
                // Request body headers are only present when installed as a network interceptor. Force
                // them to be included (when available) so there values are known.
                if (requestBody.contentType() != null) {
                    mRequestLoggingBean.requestHeaderMaps.put("Content-Type", requestBody.contentType() + "");
                }
                if (requestBody.contentLength() != -1) {
                    mRequestLoggingBean.requestHeaderMaps.put("Content-Length", requestBody.contentLength() + "");
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logRequestHeader(headers, i, mRequestLoggingBean);
                }
            }

            if (logBody && hasRequestBody) {
                // Bodies with a content encoding other than identity or gzip are not read into the
                // log.
                if (isEncodedBody(request.headers())) {
                } else {
                    Buffer buffer = new Buffer();
                    // Serializes the body into a local buffer. It is decoded with the content
                    // type's charset, UTF-8 by default, and kept only if isPlaintext accepts it.
                    requestBody.writeTo(buffer);

                    Charset charset = UTF_8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF_8);
                    }

                    if (isPlaintext(buffer)) {
                        mRequestLoggingBean.requestBody = buffer.readString(charset);
                    }
                }
            }
        }

        // The request log is written here, before the call, so it appears even when proceed
        // throws.
        logger.log("******************请求体start******************");
        logger.log(mRequestLoggingBean.toString());
        logger.log(mRequestLoggingBean.requestBody);
        logger.log("******************请求体end******************");

        //响应
        ResponseLoggingBean mResponseLoggingBean = new ResponseLoggingBean();

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (Exception e) {
            // On failure the state text is recorded and the exception is rethrown unchanged.
            mResponseLoggingBean.state = "【<-- HTTP FAILED: " + e;
            throw e;
        }
        long endNs = System.nanoTime();
        long tookMs = TimeUnit.NANOSECONDS.toMillis(endNs - startNs);

        ResponseBody responseBody = response.body();
        // Read before the body is buffered. A value of -1 means unknown and still allows the body
        // to be logged below, while 0 skips it.
        long contentLength = responseBody.contentLength();
        mResponseLoggingBean.state = "【<-- HTTP SUCCESS: ";
        mResponseLoggingBean.code = response.code() + " " + response.message();
        mResponseLoggingBean.uri = response.request().url().toString();
        mResponseLoggingBean.time = tookMs + "ms";

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logResponseHeader(headers, i, mResponseLoggingBean);
            }

            if (logBody && HttpHeaders.hasBody(response)) {
                if (isEncodedBody(response.headers())) {

                } else {
                    BufferedSource source = responseBody.source();
                    // Holds the bytes in the source's buffer without consuming them, so the caller
                    // can still read the response.
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();

                    if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                        buffer.size();
                        GzipSource gzippedResponseBody = null;
                        try {
                            // Decompresses a clone into a new buffer, leaving the source buffer
                            // gzip-compressed for the caller.
                            gzippedResponseBody = new GzipSource(buffer.clone());
                            buffer = new Buffer();
                            buffer.writeAll(gzippedResponseBody);
                        } finally {
                            if (gzippedResponseBody != null) {
                                gzippedResponseBody.close();
                            }
                        }
                    }

                    Charset charset = UTF_8;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF_8);
                    }

                    if (!isPlaintext(buffer)) {
                        // A binary body returns early, so nothing from the response bean is logged
                        // for such responses.
                        return response;
                    }

                    if (contentLength != 0) {
                        // clone() keeps this read from draining the buffer, which for an
                        // uncompressed body is the response body's own buffer.
                        mResponseLoggingBean.responseBody = buffer.clone().readString(charset);
                    }
                    // Response details reach the logger only on this path: BODY level, a body
                    // present, an accepted encoding and plaintext content.
                    logger.log("******************响应体start******************");
                    logger.log(mResponseLoggingBean.toString());
                    logger.log(mResponseLoggingBean.responseBody);
                    logger.log("******************响应体end******************");
                }
            }
        }

        return response;
    }

    /**
     * True only for a Content-Encoding other than identity or gzip, because gzip response bodies
     * are decompressed for logging; a missing header counts as not encoded.
     */
    private static boolean isEncodedBody(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
    }

    /**
     * Samples up to 64 bytes and checks at most 16 code points. An ISO control character that is
     * not whitespace marks the data as binary, so a body starting with a NUL byte returns false,
     * while JSON text with tabs and newlines returns true.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    /**
     * Masks the value with "██" when the name is in the redacted set; a repeated header name keeps
     * only its last value in the map.
     */
    private void logRequestHeader(Headers headers, int i, RequestLoggingBean mRequestLoggingBean) {
        String value = redactedHeaders.contains(headers.name(i)) ? "██" : headers.value(i);
        mRequestLoggingBean.requestHeaderMaps.put(headers.name(i), value);
    }

    private void logResponseHeader(Headers headers, int i, ResponseLoggingBean mResponseLoggingBean) {
        String value = redactedHeaders.contains(headers.name(i)) ? "██" : headers.value(i);
        mResponseLoggingBean.responseHeaderMaps.put(headers.name(i), value);
    }
}
