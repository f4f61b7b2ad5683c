/*
 * Sends the login-module requests: registration by mobile and code, username login, the country
 * code list and the login verification code. Each method builds a string parameter map, hands it
 * to AbsRepository's postRequest or getRequest, and relays the FastBaseResp outcome to the
 * DataCallBack. Business failures mostly report the reminder inside res when res is present,
 * otherwise the outer one; transport errors pass the reminder or an empty string.
 */
package com.gardenor.login.repo;

import android.text.TextUtils;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.FileUtils3;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.AppsFlyerTracker;
import com.gardenor.login.bean.CountryCodeBean;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.resp.SendCodeResp;

import java.util.HashMap;
import java.util.Map;

import network.callback.FastBaseRespCallback;

public class LoginRepo extends AbsRepository {

    /**
     * @param mobile      手机号
     * @param checkCode   验证码
     * @param countryName 国家名
     * @param countryCode 国家码
     * @param fetchBiz    回调
     */
    public void register(final String mobile, final String checkCode, final String countryName, final String countryCode, final String countryId, final DataCallBack<LoginBean> fetchBiz) {

        // The user id sent with registration is read from GlobalParams.lastMessage at call time.
        String url = ApiConfig.baseUrl + "/Login/register";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", GlobalParams.lastMessage);
        // The country name goes under the code key; the country code is sent separately as
        // countryCode.
        params.put("code", countryName);
        params.put("mobile", mobile);
        params.put("checkCode", checkCode);
        params.put("countryCode", countryCode);
        params.put("countryId", countryId);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<LoginBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<LoginBean> rst) {
                if (rst.isSuccessful()) {
                    if (null != fetchBiz) {
                        fetchBiz.onSuc(rst.res);
                    }
                } else if (null != fetchBiz) {
                    // Prefers res.remindMsg when the body carries a result, else the outer
                    // remindMsg; either may be null.
                    fetchBiz.onError(null != rst.res ? rst.res.remindMsg : rst.remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String remindMsg) {
                // Transport errors map a null reminder to an empty string.
                fetchBiz.onError(null == remindMsg ? "" : remindMsg);
            }
        });
    }

    public void loginByUsername(final String username, final String password, final String countryCode, final String countryId, final DataCallBack<LoginBean> fetchBiz) {

        String url = ApiConfig.baseUrl + "/Login/usernameLogin";
        // A client id read from a private app file is sent under the token key.
        String clientId = FileUtils3.readPrivateFile(
                AppDeviceInfo.getAppContext(),
                "GeTuiCliendId.txt");
        Map<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        // Only the MD5 hex digest of the password is put into the request.
        params.put("password", Md5Util.md5Hex(password));
        params.put("countryCode", countryCode);
        params.put("countryId", countryId);
        params.put("token", clientId);
        params.put("from", "andrKG");
        // The app's version name is sent with each login.
        params.put("version", AppDeviceInfo.getVersionName(AppDeviceInfo.getAppContext()));
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<LoginBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<LoginBean> rst) {
                if (rst.isSuccessful()) {
                    if (null != fetchBiz) {
                        fetchBiz.onSuc(rst.res);
                    }
                } else if (null != fetchBiz) {
                    fetchBiz.onError(null != rst.res ? rst.res.remindMsg : rst.remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String remindMsg) {
                fetchBiz.onError(null == remindMsg ? "" : remindMsg);
            }
        });
    }

    public void fetchCountryCodes(final DataCallBack<CountryCodeBean> callback){
        // GET with no parameters; success also requires a non-null res, so an empty result reaches
        // onError.
        getRequest(ApiConfig.baseUrl + "/Conf/countryCodes", null, new FastBaseRespCallback<FastBaseResp<CountryCodeBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CountryCodeBean> rst) {
                if (rst.isSuccessful() && null != rst.res){
                    callback.onSuc(rst.res);
                } else {
                    // Here rst.remindMsg is passed as is and can be null, unlike the other
                    // methods.
                    callback.onError(rst.remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String remindMsg) {
                callback.onError(remindMsg);
            }
        });
    }

    /**
     * @param useEmail
     * @param type
     * @param mobile            手机号
     * @param countryCode       国家代码
     * @param countryId         国家/地区ID
     * @param fetchBiz          回调
     */
    public void sendLoginCode( final String useEmail,final String type, final String mobile, final String countryCode, final String countryId,final DataCallBack<SendCodeResp> fetchBiz) {

        // talk_token comes from TokenUtils; useEmail and type are sent as the strings received.
        String url = ApiConfig.baseUrl + "/Login/sendCode";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("mobile", mobile);
        params.put("countryCode", countryCode);
        params.put("countryId", countryId);
        params.put("talk_token", TokenUtils.getToken(AppDeviceInfo.getAppContext()));
        params.put("type", type);
        params.put("useEmail",useEmail);
        // advertising_id and appsflyer_id are added only when non-empty, so the server gets no key
        // rather than an empty value.
        if (!TextUtils.isEmpty(AppDeviceInfo.gaid)) {
            params.put("advertising_id", AppDeviceInfo.gaid);
        }
        String uid = AppsFlyerTracker.getInstance().getAppsFlyerUid(AppDeviceInfo.getAppContext());
        if (!TextUtils.isEmpty(uid)) {
            params.put("appsflyer_id", uid);
        }
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<SendCodeResp>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<SendCodeResp> rst) {
                if (rst.isSuccessful()) {
                    if (null != fetchBiz) {
                        fetchBiz.onSuc(rst.res);
                    }
                } else if (null != fetchBiz) {
                    fetchBiz.onError(null != rst.res ? rst.res.remindMsg : rst.remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String remindMsg) {
                fetchBiz.onError(null == remindMsg ? "" : remindMsg);
            }
        });
    }
}
