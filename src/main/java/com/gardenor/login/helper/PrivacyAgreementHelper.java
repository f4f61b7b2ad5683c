package com.gardenor.login.helper;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.appstub.login.LoginIndex;

/**
 * First-install privacy agreement: opens the agreement page for a result on the calling page, which
 * goes on when the user agrees (RESULT_OK) and closes otherwise.
 */
public class PrivacyAgreementHelper {

    private static final int REQUEST_PRIVACY_AGREEMENT = 1001;

    public void show(Context context) {
        if (context instanceof Activity) {
            ARouter.getInstance().build(LoginIndex.AGREEMENT_UPDATE)
                    .navigation((Activity) context, REQUEST_PRIVACY_AGREEMENT);
        }
    }
}
