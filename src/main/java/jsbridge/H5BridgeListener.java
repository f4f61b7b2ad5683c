package jsbridge;

import webbridge.JsMessageChannel;

/**
 * What the answer machine page's JS interface (syvotix JsBridge) reports: messages from the page
 * and its console lines.
 */
public interface H5BridgeListener extends JsMessageChannel {
    void onH5Message(String tag, String json);

    void onConsoleMessage(String message);
}
