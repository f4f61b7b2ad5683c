/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the IM client's entry point.
 */
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.InitOption;

public abstract class RongCoreClient {

    public static RongCoreClient getInstance() {
        return RongCoreClientImpl.INSTANCE;
    }

    public static void init(Context context, String appKey, InitOption option) {
        RongCoreClientImpl.INSTANCE.initClient(context, appKey, option);
    }

    public static void addConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongCoreClientImpl.INSTANCE.addStatusListener(listener);
    }

    public static void removeConnectionStatusListener(IRongCoreListener.ConnectionStatusListener listener) {
        RongCoreClientImpl.INSTANCE.removeStatusListener(listener);
    }

    public static void connect(String token, IRongCoreCallback.ConnectCallback callback) {
        RongCoreClientImpl.INSTANCE.connectClient(token, callback);
    }

    /**
     * The time limit (seconds) is how long to keep trying; the in-process service answers at once.
     */
    public static void connect(String token, int timeLimit, IRongCoreCallback.ConnectCallback callback) {
        RongCoreClientImpl.INSTANCE.connectClient(token, callback);
    }

    public abstract String getCurrentUserId();

    public abstract IRongCoreListener.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus();

    public abstract void logout();
}
