/*
 * Reports one dropped red packet of the given type by posting the saved token,
 * GlobalParams.lastMessage as userId, and the type. Nothing is done with a response here.
 */
package com.gardenor.basiclib.dao;

import android.content.Context;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SharedHolder;
import com.gardenor.basiclib.common.utils.TokenUtil;

import httputil.HttpClientUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 红包掉落接口
 */
public class HongbaoApi {

    /**
     * 上报掉落一个红包
     *
     * @param type 掉落类型
     */
    public static void dropHongbao(Context context, String type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", TokenUtil.getToken(context));
        params.put("userId", GlobalParams.lastMessage);
        params.put("type", type);
        // Read from SharedHolder on each call, unlike CreditApi, which holds its client in a
        // static field.
        HttpClientUtil client = SharedHolder.sharedInstance;
        client.post3(ApiConfig.apiUrl + "/Hongbao/drop", params);
    }
}
