/*
 * Implements the account service exposed at the ARouter path /account/AccountService and answers
 * two lookups. The first is English names fetched through AccountDao for the current
 * GlobalParams.lastMessage. The second is a user agreement config parsed from a stored JSON
 * string. init does nothing, so neither lookup depends on it being called first.
 */
package com.gardenor.account;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.gardenor.appstub.account.IAccountService;
import com.gardenor.appstub.account.bean.EngLishNameBean;
import com.gardenor.appstub.account.bean.UserAgreementConfigBean;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.common.utils.SpUtil;

import account.dao.AccountDao;

import org.json.JSONException;

/**
 * 账号模块服务
 */
@Route(path = "/account/AccountService")
public class AccountService implements IAccountService {
    @Override
    public void init(Context context) {

    }

    @Override
    public EngLishNameBean getEnglishNames(int size) {
        EngLishNameBean englishNameBean = null;
        // A JSONException is printed and swallowed, so callers get null instead of an exception.
        try {
            englishNameBean = AccountDao.getEnglishNames(AppDeviceInfo.getAppContext(),
                    size, GlobalParams.lastMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return englishNameBean;
    }

    private static final String TAG = "AccountService";

    @Override
    public UserAgreementConfigBean getUserAgreementConfigBean() {
        // Reads the raw JSON saved under userAgreementConfig. An empty or missing value returns
        // null without parsing, and any parse failure is logged and also yields null.
        String conditionConfig = SpUtil.getString("userAgreementConfig");
        if (!TextUtils.isEmpty(conditionConfig)) {
            try {
                return JSON.parseObject(conditionConfig, UserAgreementConfigBean.class);
            } catch (Exception e) {
                LevelLogger.logThrowable(TAG, e);
            }
        }
        return null;
    }

}
