/*
 * Delivers a typed result to onSuccess; the overload onFailed(data, errorCode) is an empty
 * default.
 */
package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.CallErrorCode;

public abstract class IRCCallResultDataCallback<T> implements IRCCallFailedCallback {
    public abstract void onSuccess(T t);
    public void onFailed(T data, final CallErrorCode errorCode) {}
}
