package webbridge;

/**
 * The page side of a JS bridge: a message (type and JSON text) sent into the loaded page.
 */
public interface JsMessageChannel {
    void sendToH5(String type, String msg);
}
