/*
 * Handles the result of a chat login started for one app user. On error it stops call observing.
 * On success it installs the call delegate, marks calls idle, initializes the call kit and its
 * settings, and tells deferred push startup the user is ready.
 */
package com.gardenor.international.tencentchat;

import android.content.Context;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.tencentchat.LoginSessionManager;
import com.tencent.qcloud.tuikit.tuicallkit.manager.bridge.Initializer;

class ChatLoginCallback implements LoginSessionManager.LoginCallback {

    final String appUserId;
    final Context context;

    ChatLoginCallback(final String currentUserId, final Context appContext) {
        this.appUserId = currentUserId;
        this.context = appContext;
    }

    @Override
    public void onError(String message) {
        TencentCallCoordinator.stopObserving();
    }

    @Override
    public void onSuccess() {
        // A login that finishes after sync stopped, the stored user changed or the session ended
        // is dropped here.
        if (!GlobalParams.isSyncing
                || !TextUtils.equals(appUserId, GlobalParams.lastMessage)
                || !LoginSessionManager.isSessionActive(appUserId)) {
            return;
        }
        TencentCallCoordinator.installDelegate();
        TencentCallCoordinator.notifyCallIdle();
        Initializer.initializeCallKit(context);
        TencentChatInitializer.setupCallKit(context);
        PushDeferredStartup.onPushUserReady(appUserId);
    }
}
