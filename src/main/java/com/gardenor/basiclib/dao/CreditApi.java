/*
 * Reports a share to the credit endpoint by posting the saved token and the given user id through
 * a client shared by the whole class; nothing is done with a response here.
 */
package com.gardenor.basiclib.dao;

import android.content.Context;

import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.TokenUtil;

import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户积分接口
 *
 */
public class CreditApi {
    /**
     * Taken from SharedHolder once, when the class is first loaded.
     */
    static HttpClientUtil client = SharedHolder.sharedInstance;

    /**
     * 增加分享的积分
     *
     * @param context
     * @param userId  用户id
     */
    public static void addShareCredit(String userId, Context context) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", TokenUtil.getToken(context));
        params.put("userId", userId);
        client.post3(ApiConfig.apiUrl + "/Credit/addShare", params);
    }

}
