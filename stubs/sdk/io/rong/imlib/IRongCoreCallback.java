/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib): the callbacks of core requests.
 */
package io.rong.imlib;

public class IRongCoreCallback {

    public abstract static class ConnectCallback {

        public abstract void onSuccess(String userId);

        public abstract void onError(IRongCoreEnum.ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(IRongCoreEnum.DatabaseOpenStatus status);
    }
}
