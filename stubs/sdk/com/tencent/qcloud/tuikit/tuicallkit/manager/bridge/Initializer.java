// Stand-in for Tencent TUICallKit's bridge Initializer: readies the call engine for the IM user through CallEngineSession, drops that readiness on logout, reports it.
package com.tencent.qcloud.tuikit.tuicallkit.manager.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.qcloud.tuicore.TUILogin;

public final class Initializer {
    private static final int ERR_SESSION_INVALID = -1;

    private static Context appContext;

    private static final CallEngineSession SESSION = new CallEngineSession(new CallEngineSession.Adapter() {
        @Override
        public boolean isCurrent(CallEngineSession.Session session) {
            return TUILogin.isUserLogined()
                    && TextUtils.equals(session.userId, TUILogin.getLoginUser())
                    && session.sdkAppId == TUILogin.getSdkAppId();
        }

        @Override
        public void prepare(CallEngineSession.Session session, CallEngineSession.Callback callback) {
            // The engine stand-in serves the user logged in to IM; creating it is the whole set-up.
            TUICallEngine.createInstance(appContext);
            callback.onSuccess();
        }
    }, ERR_SESSION_INVALID);

    private Initializer() {
    }

    public static synchronized void initializeCallKit(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
        if (!TUILogin.isUserLogined()) {
            return;
        }
        SESSION.ensureReady(currentSession(), new CallEngineSession.Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    public static synchronized void invalidateCallSession() {
        SESSION.invalidate();
    }

    public static synchronized boolean isCallKitReady() {
        return TUILogin.isUserLogined() && SESSION.isReady(currentSession());
    }

    private static CallEngineSession.Session currentSession() {
        return new CallEngineSession.Session(TUILogin.getSdkAppId(), TUILogin.getLoginUser(), null);
    }
}
