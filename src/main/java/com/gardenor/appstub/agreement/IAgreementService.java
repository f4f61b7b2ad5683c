/*
 * Declares the agreement and privacy service that other modules look up through ARouter as an
 * IProvider, supplying styled tip text, the agreement list used for logging, and name-to-ID
 * lookup.
 */
package com.gardenor.appstub.agreement;

import android.text.SpannableStringBuilder;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface IAgreementService extends IProvider {
    /**
     * 获取关于协议、隐私信息
     */
    SpannableStringBuilder getAboutTip();

    /**
     * 获得用户登陆隐私协议内容
     */
    SpannableStringBuilder getLoginTip(int index);

    /**
     * 获取用户协议列表: 用于记录日志
     *
     * @return 用户协议
     */
    Map<String, String> getAgreements();

    /**
     * 根据协议的名称获取对应的 ID
     */
    int getIdByName(String name);
}
