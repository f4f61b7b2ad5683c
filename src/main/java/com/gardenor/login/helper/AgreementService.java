/*
 * Exposes the agreement helpers as the ARouter service at /login/AgreementService, each interface
 * method delegating directly to the matching AgreementHelper method; init does nothing, and
 * getIdByName returns a 1-based title position or -1.
 */
package com.gardenor.login.helper;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.agreement.IAgreementService;

import java.util.Map;

@Route(path = "/login/AgreementService")
public class AgreementService implements IAgreementService {

    @Override
    public void init(Context context) {

    }

    @Override
    public SpannableStringBuilder getAboutTip() {
        return AgreementHelper.buildAboutTip();
    }

    @Override
    public Map<String, String> getAgreements() {
        return AgreementHelper.buildAgreementMap();
    }

    @Override
    public int getIdByName(String name) {
        return AgreementHelper.indexOfTitle(name);
    }

    @Override
    public SpannableStringBuilder getLoginTip(int type) {
        return AgreementHelper.buildLoginTip(type);
    }
}
