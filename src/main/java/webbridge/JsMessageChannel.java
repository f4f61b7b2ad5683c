package webbridge;

/**
 * The web page side of a course bridge (H5CourseBridge.jsCallback): posts a named message with its
 * JSON text into the page's JavaScript.
 */
public interface JsMessageChannel {
    void postMessage(String method, String data);
}
