package com.gardenor.raccoon.common.businesscommon.manager;

import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import org.greenrobot.eventbus.EventBus;

import httputil.AgreementEvent;

/**
 * Business codes of the picture-book answers that end the session, with the same codes and events
 * as RaccoonCallback: 920122 / 100100 expired or not logged in (type 3), 5030001 signed in
 * elsewhere (type 4). Other codes pass.
 */
public class LoginExpireManager {

    private static final LoginExpireManager INSTANCE = new LoginExpireManager();

    public static LoginExpireManager getInstance() {
        return INSTANCE;
    }

    public void handleResultCode(String code, String message) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        if ("920122".equals(code) || "100100".equals(code)) {
            post(3, "登录状态已过期，请重新登录");
        } else if ("5030001".equals(code)) {
            post(4, TextUtils.isEmpty(message) ? "检测到您的帐号在其他终端登录，为了账号安全，本次登录已失效！" : message);
        }
    }

    private void post(int type, String message) {
        if (!GlobalParams.isSyncing) {
            return;
        }
        RaccoonLog.warnTagged("loginExpired", "登录已过期:" + type);
        AgreementEvent event = new AgreementEvent(message);
        event.type = type;
        EventBus.getDefault().post(event);
    }
}
