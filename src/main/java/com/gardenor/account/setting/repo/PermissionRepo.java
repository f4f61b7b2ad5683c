/*
 * Loads permission configuration from the /Tool/visitConfig endpoint. The same request is made in
 * two variants that differ only in the type value sent and the response class parsed. Both hand
 * the whole FastBaseResp wrapper to a SimpleDataCallBack, so callers check success themselves.
 * Both replace an empty error message with a localized retry text.
 */
package com.gardenor.account.setting.repo;

import android.text.TextUtils;

import com.gardenor.account.bean.PermissionDetailResp;
import com.gardenor.account.bean.PermissionsResp;
import com.gardenor.basiclib.baseui.mvvm.callback.SimpleDataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.ResourceUtil;

import java.util.HashMap;

import network.callback.FastBaseRespCallback;

public class PermissionRepo extends AbsRepository {

    /**
     * The module argument is sent unchanged as the type parameter. A null callback does not stop
     * the request; the result is simply dropped.
     */
    public void getPermissionDetailInfo(int module, SimpleDataCallBack<PermissionDetailResp> callback) {
        String url = ApiConfig.baseUrl + "/Tool/visitConfig";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(module));
        postRequest(url,params,new FastBaseRespCallback<FastBaseResp<PermissionDetailResp>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<PermissionDetailResp> response) {
                if (callback != null) {
                    // Passes the full response wrapper, not response.res, so the caller sees the
                    // status fields too.
                    callback.onSuc(response);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    // Example: msg "" or null gives the localized net_error_again text; a
                    // non-empty msg is passed unchanged.
                    callback.onError(TextUtils.isEmpty(msg) ? ResourceUtil.getLocalizedString("net_error_again") : msg);
                }
            }
        });
    }

    // 获取权限配置信息
    public void getPermissions(SimpleDataCallBack<PermissionsResp> callback) {
        String url = ApiConfig.baseUrl + "/Tool/visitConfig";
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends a fixed type constant instead of a caller-supplied module, and parses the reply as
        // PermissionsResp.
        params.put("type", String.valueOf(0x2710));
        postRequest(url,params,new FastBaseRespCallback<FastBaseResp<PermissionsResp>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<PermissionsResp> response) {
                if (callback != null) {
                    callback.onSuc(response);
                }
            }

            @Override
            public void onErrorBiz(int code, String msg) {
                if (callback != null) {
                    callback.onError(TextUtils.isEmpty(msg) ? ResourceUtil.getLocalizedString("net_error_again") : msg);
                }
            }
        });
    }

}
