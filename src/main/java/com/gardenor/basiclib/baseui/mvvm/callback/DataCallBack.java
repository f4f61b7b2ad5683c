package com.gardenor.basiclib.baseui.mvvm.callback;

/**
 * Result callback of the repositories: one of onSuc or onError per request.
 */
public interface DataCallBack<T> {

    void onSuc(T t);

    void onError(String msg);

    /**
     * Failure with the server's code; by default only the message is passed on.
     */
    default void onErrorWithCode(int code, String msg) {
        onError(msg);
    }
}
