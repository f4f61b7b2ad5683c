/*
 * Delivers an encoded event as an HTTP GET to an endpoint through one OkHttp client with fixed
 * timeouts. The client neither retries nor follows redirects, so each send is a single attempt.
 * The outcome becomes a Result: the HTTP code plus Retry-After, 0 for an I/O failure, or -1 for a
 * rejected URL, with the exception's simple name.
 */
package com.gardenor.basiclib.logsdk.userevent.delivery;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@NBSInstrumented
public final class DeliveryTransport {
    /**
     * Both endpoints already end in "?", so callers pass the query without a leading separator.
     */
    public static final String ENDPOINT = "https://events.example/a/t.gif?";
    public static final String MERCURY_ENDPOINT = "https://events-intl.example/a/t.gif?";
    private final OkHttpClient client;
    public DeliveryTransport() {
        this(new OkHttpClient.Builder());
    }
    public DeliveryTransport(OkHttpClient.Builder builder) {
        // The setters change the supplied builder itself. Each phase is capped at 8 seconds and
        // the whole call at 30; a 3xx comes back as its own code.
        OkHttpClient.Builder timeouts = builder
                .connectTimeout(8, TimeUnit.SECONDS)
                .readTimeout(8, TimeUnit.SECONDS)
                .writeTimeout(8, TimeUnit.SECONDS)
                .callTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .followRedirects(false)
                .followSslRedirects(false);
        this.client = timeouts == null ? timeouts.build() : NBSOkHttp3Instrumentation.builderInit(timeouts);
    }
    public Result send(String endpoint, String encodedQuery) {
        try {
            // Request.Builder.url throws IllegalArgumentException on a malformed URL, which is
            // caught below as -1.
            Request r = new Request.Builder().url(endpoint + encodedQuery).get().build();
            // try-with-resources closes the response, releasing the connection; the body is never
            // read.
            try (Response response = client.newCall(r).execute()) {
                // header returns null when Retry-After is absent.
                return new Result(response.code(), response.header("Retry-After"));
            }
        } catch (IOException e) {
            return new Result(0, null, e.getClass().getSimpleName());
        } catch (IllegalArgumentException e) {
            return new Result(-1, null, e.getClass().getSimpleName());
        }
    }
    public static final class Result {
        public final int code;
        public final String retryAfter;
        public final String exceptionType;
        public Result(int code, String retryAfter) {
            // Responses that arrived use an empty exception type.
            this(code, retryAfter, "");
        }
        private Result(int code, String retryAfter, String exceptionType) {
            this.code = code;
            this.retryAfter = retryAfter;
            this.exceptionType = exceptionType;
        }
    }
}
