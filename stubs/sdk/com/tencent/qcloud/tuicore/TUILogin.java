// Stand-in for Tencent TUICore's TUILogin: signs the user in to the IM SDK stand-in (V2TIMManager) and keeps the app id.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public final class TUILogin {
    private static Context appContext;
    private static int sdkAppId;
    private static String loginUser;

    private TUILogin() {
    }

    /**
     * appId is only stored for getSdkAppId once login succeeds; the real TUILogin initializes the
     * IM SDK with it before logging in, while this stub passes it to no SDK call.
     */
    public static void login(Context context, int appId, String userId, String userSig, TUICallback callback) {
        if (context != null) {
            appContext = context.getApplicationContext();
        }
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                sdkAppId = appId;
                loginUser = userId;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loginUser = null;
                sdkAppId = 0;
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    public static boolean isUserLogined() {
        return loginUser != null && loginUser.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public static String getLoginUser() {
        return isUserLogined() ? loginUser : null;
    }

    public static int getSdkAppId() {
        return sdkAppId;
    }

    public static Context getAppContext() {
        return appContext;
    }
}
