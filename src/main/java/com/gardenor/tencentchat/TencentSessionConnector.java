/*
 * Connects an account under a named session and reports either an AuthResult or an error message
 * through a callback.
 */
package com.gardenor.tencentchat;

import android.content.Context;

public interface TencentSessionConnector {
    interface ConnectCallback {
        void onSuccess(AuthResult authResult);

        void onError(String message);
    }

    void connect(Context context, String sessionName, String account, ConnectCallback callback);
}
