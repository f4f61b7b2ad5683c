/*
 * Routed login service that passes splash-ad save and clear requests to SplashAdCache. Both
 * methods use the application context from AppDeviceInfo, not a caller's context, and init does
 * nothing.
 */
package com.gardenor.login.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.login.ILoginService;
import com.gardenor.basiclib.bean.AdsInfo;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import app.login.SplashAdCache;

@Route(path = "/login/LoginService")
public class LoginService implements ILoginService {

    /**
     * Left empty: neither splash method keeps or needs the context passed here.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void splashAdsSave(AdsInfo splash, String gifUrl) {
        SplashAdCache.saveSplashAd(splash, gifUrl, AppDeviceInfo.getAppContext());
    }

    @Override
    public void splashAdsClear(String sha) {
        SplashAdCache.clearSplashAd(sha, AppDeviceInfo.getAppContext());
    }

}
