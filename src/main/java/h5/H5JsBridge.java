/*
 * Exposes `print` and `AcJs_get` to page JavaScript and forwards each call to an `H5Callback`
 * until `detach` clears that callback.
 */
package h5;

import android.webkit.JavascriptInterface;

import com.gardenor.basiclib.common.utils.AppLogger;

import callback.H5Callback;

/** H5 js交互的connector */
public class H5JsBridge {

    private H5Callback listener;

    public H5JsBridge(H5Callback listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void print(String name) {
        // Copies the field to a local variable so that a concurrent `detach` cannot null it
        // between the check and the call; interface methods run on a WebView thread.
        H5Callback listener = this.listener;
        if (listener != null) {
            listener.logMessage(name);
        }
    }

    @JavascriptInterface
    public void AcJs_get(String fromH5, String jsonData) {
        H5Callback listener = this.listener;
        if (listener != null) {
            AppLogger.logH5Doc("---->[AcH5Obj]bridge类，来自h5消息的起点，AcJs_get 获取AC端js主动发起的消息，fromH5:" + fromH5);
            listener.onH5Message(fromH5, jsonData);
        }
    }

    public void detach() {
        this.listener = null;
    }
}
