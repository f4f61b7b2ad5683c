/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the call signal channel: the listener for signals the server
 * pushes (a map from signal name to its JSON text) and the callback of a signal sent.
 */
package io.rong.imlib;

import java.util.Map;

public interface GroupCallListener {

    interface GroupCallSignalListener {
        void onCallSignalReceived(Map<String, String> callSignalInfo);
    }

    interface GroupCallSignalCallBack {
        void onSuccess(String targetId, String extra);

        void onError(IRongCoreEnum.CoreErrorCode errorCode);
    }
}
