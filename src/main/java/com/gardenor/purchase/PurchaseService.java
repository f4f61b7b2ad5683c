/*
 * Registers with ARouter under /purchase/PurchaseService as the purchase service and opens the
 * order page as an H5 page. goToOrderPageTese registers WeChat sharing, builds the request
 * parameters and hands the resolved URL to H5PageLauncher.
 */
package com.gardenor.purchase;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.purchase.IPurchaseService;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.ushare.ShareHelper;

import java.util.HashMap;

import h5.launch.H5PageLauncher;
import httputil.HttpClientUtil;

@Route(path = "/purchase/PurchaseService")
public class PurchaseService implements IPurchaseService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void goToOrderPageTese(String goodsId, String share, Activity context) {
        ShareHelper.registerWeChat(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("isAlipay", "1");
        params.put("goodsId", goodsId);
        // Seconds, not milliseconds: integer division turns 12345678 ms into 12345.
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String url = HttpClientUtil.resolveUrl(ApiConfig.baseUrl + "/Pay/multiClassOrder");
        H5PageLauncher.openH5Page(context, url, share, params);
    }
}
