package com.gardenor.appstub.login;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.gardenor.basiclib.bean.AdsInfo;

/**
 * ARouter provider of the sign-in module, fetched through "/login/LoginService".
 */
public interface ILoginService extends IProvider {
    /**
     * 保存开屏广告
     */
    void splashAdsSave(AdsInfo splash, String gifUrl);

    /**
     * 清除开屏广告
     */
    void splashAdsClear(String sha);
}
