/*
 * Opens the open-class order page. It gathers the user, goods, token and time fields, appends
 * share parameters to the order URL and calls signWithUrl with the fields and URL. It then encodes
 * the fields as a form body and hands URL and body to PageRouterUtil.openWebPage.
 */
package com.gardenor.appstub.openclass.util;

import android.app.Activity;
import android.net.Uri;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.ushare.ShareHelper;

import java.util.HashMap;
import java.util.Map;

import httputil.HttpClientUtil;

public class OrderUtil {

    /**
     * 过渡到订单页
     */
    public static void goToOrderPage(String goodsId, Activity activity) {

        // WeChat is registered with ShareHelper before the page opens.
        ShareHelper.registerWeChat(activity);
        Map<String, String> params = new HashMap<>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("goodsId", goodsId);
        params.put("isAlipay", "1");
        params.put("talk_token", TokenUtil.getToken(activity));
        // 系统当前时间(秒)
        final String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("time", currentTime);
        params.put("fromType", "andrKG");// 请求来源.

        final String originalUrl = HttpClientUtil.resolveUrl(ApiConfig.baseUrl + "/Pay/openClassOrder");
        String targetUrl = PageRouterUtil.getHybirdService().addShareParam(activity, originalUrl);

        // Called after all fields are put and before the body is built, so whatever it writes into
        // params goes into the body.
        HttpClientUtil.signWithUrl(params, targetUrl);

        StringBuilder sb = new StringBuilder();
        // HashMap order is unspecified, so field order in the body varies. Values are
        // URL-encoded.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Only the value is encoded; keys are appended as they are, for example "a b" is sent
            // as "a%20b".
            sb.append(entry.getKey()).append('=').append(Uri.encode(entry.getValue())).append('&');
        }

        String paramStr = sb.toString();
        // Drops the trailing '&'. The map always holds the fields put above, so the string is
        // never empty here.
        paramStr = paramStr.substring(0, paramStr.length() - 1);

        H5Params h5Params = new H5Params();
        h5Params.url = targetUrl;
        // getBytes uses the platform default charset, and the encoded values are plain ASCII.
        h5Params.formData = paramStr.getBytes();

        PageRouterUtil.openWebPage(activity, h5Params);
    }
}
