/*
 * Carries a message from the web page to native listeners over EventBus: an integer code naming
 * the action, an optional payload, and an optional page callback that a subscriber can answer
 * through invokeCallback.
 */
package com.gardenor.raccoon.common.webview.bridge;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class BridgeEvent {
    public static final int ACTIVITY_FINISHED = 10003;
    public static final int PAGE_JUMP = 10005;
    public static final int GET_BACK = 10006;
    public static final int UPDATE_APP = 10008;
    public static final int RETURN_ALERT = 10010;
    public static final int OPEN_PAGE_BY_URL = 10014;
    /**
     * Null when built with the one- or two-argument constructor, and invokeCallback then does
     * nothing.
     */
    private CallBackFunction callback;
    public int code;
    public Object data;

    public BridgeEvent(int code) {
        this.code = code;
    }

    public BridgeEvent(int code, Object data){
        this.code = code;
        this.data = data;
    }

    public BridgeEvent(int code, Object data, CallBackFunction callback) {
        this.code = code;
        this.data = data;
        this.callback = callback;
    }

    public void invokeCallback(String result){
        if(callback != null){
            callback.onCallBack(result);
        }
    }

    public CallBackFunction getCallback() {
        return callback;
    }
}
