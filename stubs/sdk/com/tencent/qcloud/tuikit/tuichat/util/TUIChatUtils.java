// Stand-in for Tencent TUIChat's TUIChatUtils: hands a chat operation's result to its callback, when there is one.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

public final class TUIChatUtils {
    private TUIChatUtils() {
    }

    public static <T> void callbackOnSuccess(IUIKitCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static <T> void callbackOnError(IUIKitCallback<T> callback, int errCode, String desc) {
        if (callback != null) {
            callback.onError("TUIChat", errCode, desc);
        }
    }

    public static <T> void callbackOnError(IUIKitCallback<T> callback, int errCode, String desc, T data) {
        if (callback != null) {
            callback.onError(errCode, desc, data);
        }
    }
}
