/*
 * Static helpers for embedded web pages: they build a page URL with client capability and language
 * parameters, check a cookie string for both wap login cookies, create a WebViewFragment from
 * H5Params, and read a hideBar flag from a URL. buildUrlWithParams reuses one static UrlBuilder,
 * so concurrent calls would share and overwrite its state.
 */
package com.gardenor.hybird.util;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.gardenor.basiclib.baseui.ui.BaseFragment;
import com.gardenor.basiclib.bean.H5Params;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.ushare.AppInstallChecker;
import com.gardenor.basiclib.ushare.ShareHelper;
import com.gardenor.basiclib.util.language.LocalManageUtil;
import com.gardenor.hybird.WebViewFragment;
import httputil.HttpClientUtil;

public class WebUrlUtils {

    /**
     * Created on the first buildUrlWithParams call and reset to the new url on every later call.
     */
    private static UrlBuilder sParams;

    public static String buildUrl(Context ctx, String url) {
        return buildUrlWithParams(ctx, url, false);
    }

    /**
     * 构造URL
     *
     * @param inAlipayWebPay 是否打开支付宝小H5页面
     */
    public static String buildUrlWithParams(Context ctx, String url, boolean inAlipayWebPay) {
        ShareHelper.registerWeChat(ctx);

        if (sParams == null) {
            sParams = new UrlBuilder(url);
        } else {
            sParams.reset(url);
        }

        String isWechat = "0";
        String isQQ = "0";
        if (ShareHelper.isWeChatInstalled()) {
            isWechat = "1";
        }
        if (AppInstallChecker.isQQInstalled(ctx)) {
            isQQ = "1";
        }

        // The url is first passed through HttpClientUtil.resolveUrl and the builder is reset to
        // that result, so the parameters below are added to the resolved url.
        sParams.reset(HttpClientUtil.resolveUrl(sParams.build()));
        // For example, with inAlipayWebPay true, WeChat installed and QQ not, this adds
        // is_alipay=1, isWechat=1, isQQ=0 and the current langcode.
        if (inAlipayWebPay) {
            sParams.addParam("is_alipay", "1");
        }
        sParams.addParam("isWechat", isWechat);
        sParams.addParam("isQQ", isQQ);
        // 添加app系统默认语言环境
        sParams.addParam("langcode", LocalManageUtil.getCurrentLanguageApi());

        return sParams.build();
    }

    public static boolean hasWapCookies(String cookie) {
        if (TextUtils.isEmpty(cookie)) {
            return false;
        }
        String wap_usg = "wap_usg";
        String wap_ust = "wap_ust";
        // Splits into cookie pairs on ';' and then each pair on '='; only the text between the
        // first and second '=' counts as the value.
        String[] array = cookie.split("\\;");
        boolean isWapCookie = false;
        boolean hasWapUsg = false;
        boolean hasWapUst = false;
        for (String string : array) {
            if (TextUtils.isEmpty(string)) {
                continue;
            }
            String[] cook_arr = string.split("\\=");
            if (cook_arr.length > 1) {
                String key = cook_arr[0].trim();
                String value = cook_arr[1].trim();
                // Both cookies need a non-empty value: "wap_usg=a; wap_ust=b" gives true, while
                // "wap_usg=; wap_ust=b" gives false because "wap_usg=" splits into one part and is
                // skipped.
                if (wap_usg.equals(key) && !TextUtils.isEmpty(value)) {
                    hasWapUsg = true;
                } else if (wap_ust.equals(key) && !TextUtils.isEmpty(value)) {
                    hasWapUst = true;
                }
                if (hasWapUsg && hasWapUst) {
                    isWapCookie = true;
                    break;
                }
            }
        }

        return isWapCookie;
    }

    public static BaseFragment newWebViewFragment(H5Params params) {
        Bundle bundle = new Bundle();
        // The params travel in the fragment's arguments under key_params.
        bundle.putSerializable("key_params", params);
        BaseFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * explain: 判断该URL是否需要隐藏导航栏
     */
    public static boolean isHideBar(String url) {
        if (TextUtils.isEmpty(url)) return false;
        Uri uri = Uri.parse(url);

        // 如果是自登陆接口，则先获取link里的值
        if (url.contains("/User/userAutoLogin")) {
            String link_val = uri.getQueryParameter("link");
            if (TextUtils.isEmpty(link_val))
                return false;
            uri = Uri.parse(link_val);
        }

        String hide = "";

        try {
            // Uri.getQueryParameter throws for opaque URIs such as "mailto:x"; that exception is
            // caught and leaves hide empty, which yields false.
            hide = uri.getQueryParameter("hideBar");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Only the exact value "1" hides the bar; hideBar=true or hideBar=0 gives false.
        if (TextUtils.equals(hide, "1")) return true;

        return false;
    }

}
