/*
 * Wraps a message type code and payload for the bridge, optionally holding the CallBackFunction
 * used to answer the JavaScript side. Handlers reply through sendResponse, which forwards a string
 * to that callback.
 */
package bridge.message;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class JsBridgeMessage {
    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_10003 = 10003;
    public static final int CODE_10005 = 10005;
    public static final int CODE_10006 = 10006;
    public static final int CODE_10008 = 10008;
    public static final int CODE_10010 = 10010;
    public static final int CODE_10011 = 10011;
    public static final int CODE_10012 = 10012;
    public static final int CODE_10013 = 10013;
    public static final int CODE_10014 = 10014;
    public static final int CODE_10015 = 10015;
    public static final int CODE_10016 = 10016;
    public static final int CODE_10017 = 10017;
    public static final int CODE_10021 = 10021;
    public static final int CODE_10023 = 10023;
    public static final int CODE_10020 = 10020;
    public static final int CODE_10024 = 10024;

    public int type;
    public Object data;
    /**
     * Set only by the three-argument constructor and never reassigned, so whether a message can
     * reply is fixed at creation.
     */
    private CallBackFunction callback;

    public JsBridgeMessage(int type) {
        this.type = type;
    }

    public JsBridgeMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public JsBridgeMessage(int type, Object data, CallBackFunction callback) {
        this.type = type;
        this.data = data;
        this.callback = callback;
    }

    /**
     * 回调js
     */
    public void sendResponse(String data) {
        // Messages built through the first two constructors have no callback, so their response is
        // dropped without error.
        if (callback != null) {
            callback.onCallBack(data);
        }
    }

    public CallBackFunction getCallback() {
        return callback;
    }
}
