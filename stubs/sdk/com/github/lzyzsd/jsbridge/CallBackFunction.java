// Stand-in for com.github.lzyzsd:jsbridge (CallBackFunction), which no registry here serves:
// receives the answer of a bridge call (page -> native or native -> page).
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
