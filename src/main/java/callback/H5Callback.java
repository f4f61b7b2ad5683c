package callback;

import webbridge.JsMessageChannel;

/**
 * What a page's JS interface (H5JsBridge) reports to its document: console lines and messages
 * from the page.
 */
public interface H5Callback extends JsMessageChannel {
    void logMessage(String msg);

    void onH5Message(String fromH5, String jsonData);
}
