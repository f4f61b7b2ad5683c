/*
 * Exposes two JavaScript-callable methods that forward page messages and console text to an
 * H5BridgeListener, and detach drops the listener so later calls from the page are silently
 * ignored.
 */
package syvotix.h5;

import android.webkit.JavascriptInterface;

import jsbridge.H5BridgeListener;

/**
 * 答题器 bridge
 */
public class JsBridge {

    private H5BridgeListener listener;

    public JsBridge(H5BridgeListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void AcJs_get(String action, String data) {
        // Read once into a local so a concurrent detach cannot null it between the check and the
        // call.
        H5BridgeListener listener = this.listener;
        if (listener != null) {
            listener.onH5Message(action, data);
        }
    }

    @JavascriptInterface
    public void print(String data) {
        H5BridgeListener listener = this.listener;
        if (listener != null) {
            listener.onConsoleMessage(data);
        }
    }

    /**
     * 清空 listener 避免内存泄露
     */
    public void detach() {
        listener = null;
    }
}
