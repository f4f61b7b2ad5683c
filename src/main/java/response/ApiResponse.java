package response;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * The constructor is private, so every instance comes from success() and wraps a response that was
 * successful when built.
 */
public final class ApiResponse<T> {
    /**
     * Create a synthetic successful response with {@code body} as the deserialized body.
     */
    public static <T> ApiResponse<T> success(T body, Response rawResponse) {
        // Only rawResponse is checked; body may be null.
        if (rawResponse == null) {
            throw new NullPointerException("rawResponse == null");
        } else if (!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        } else {
            return new ApiResponse<>(rawResponse, body);
        }
    }

    private final Response rawResponse;

    private final T body;


    private ApiResponse(Response rawResponse, T body) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    /**
     * The deserialized response body of a {@linkplain #isSuccessful() successful} response.
     */
    public T getBody() {
        return body;
    }

    /**
     * HTTP status code.
     */
    public int getCode() {
        return rawResponse.code();
    }

    /**
     * HTTP headers.
     */
    public Headers getHeaders() {
        return rawResponse.headers();
    }

    /**
     * Returns true if the code is in [200..300), which means the request was successfully received,
     * understood, and accepted.
     */
    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    /**
     * HTTP status message.
     */
    public String getMessage() {
        return rawResponse.message();
    }

    /**
     * The raw response from the HTTP client.
     */
    public Response getRawResponse() {
        return rawResponse;
    }


}
