// Stand-in for com.github.lzyzsd:jsbridge (BridgeHandler), which no registry here serves:
// a native handler that a page calls by name through BridgeWebView.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
