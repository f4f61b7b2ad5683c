/*
 * Sends the user-center requests: password reset and setting, verification code checks and sends,
 * and the user profile. Most methods post a parameter map through AbsRepository and relay a typed
 * FastBaseResp to a DataCallBack; the password methods return only the response code and message,
 * wrapped in a new RemindResult. getUserInfo instead receives the raw JSON string and parses it
 * itself, accepting two success codes. Where a user id is needed it is GlobalParams.lastMessage,
 * except in setNewPassword, which takes it as an argument.
 */
package com.gardenor.login.repo;

import android.text.TextUtils;

import com.gardenor.appstub.login.bean.UserBean;
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.TokenUtils;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.util.AppsFlyerTracker;
import com.gardenor.login.bean.CheckMobileNumBean;
import com.gardenor.login.resp.SendCodeResp;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.api.RemindResult;
import network.callback.FastBaseRespCallback;
import network.callback.StringCallback;

public class UserCenterRepo extends AbsRepository {

    /**
     * 根据验证码重置密码
     * @param checkCode
     * @param password
     * @param fetchBiz
     */
    public void resetPassword( final String checkCode, final String password, final DataCallBack<RemindResult> fetchBiz) {

        // Identifies the user by GlobalParams.lastMessage; the password goes into the request as
        // passed in.
        String url = ApiConfig.baseUrl + "/UserCenter/newEditPassword";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("checkCode", checkCode);
        params.put("password", password);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<RemindResult>>() {

            @Override
            public void onSuccessBiz(FastBaseResp<RemindResult> rst) {
                // On success the callback gets a fresh RemindResult holding only the outer code
                // and remindMsg, not rst.res.
                if (rst.isSuccessful()) {
                    RemindResult result = new RemindResult();
                    result.code = rst.code;
                    result.remindMsg = rst.remindMsg;
                    if (null != fetchBiz) {
                        fetchBiz.onSuc(result);
                    }

                } else if (null != fetchBiz) {
                    // Business failure here reads only the outer remindMsg, mapped to an empty
                    // string when null.
                    fetchBiz.onError(null == rst.remindMsg ? "" : rst.remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String remindMsg) {
                fetchBiz.onError(null == remindMsg ? "" : remindMsg);
            }
        });
    }

    /**
     * @param mobile           手机号
     * @param code             验证码
     * @param countryCode      国家代码
     * @param fetchBiz         回调
     */
    public void checkVerificationCode( final String mobile, final String code, final String countryCode, final DataCallBack<CheckMobileNumBean> fetchBiz) {

        // No user id is sent; the check relies on mobile, code, country code and the talk_token.
        String url = ApiConfig.baseUrl + "/UserCenter/checkVerificationCode";
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", TokenUtils.getToken(AppDeviceInfo.getAppContext()));
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("countryCode", countryCode);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<CheckMobileNumBean>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<CheckMobileNumBean> rst) {
                if (rst.isSuccessful()) {
                    if (null != fetchBiz) {
                        fetchBiz.onSuc(rst.res);
                    }
                } else if (null != fetchBiz) {
                    // Prefers res.remindMsg when a result body exists, else the outer reminder.
                    fetchBiz.onError(null != rst.res ? rst.res.remindMsg : rst.remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String remindMsg) {
                fetchBiz.onError(null == remindMsg ? "" : remindMsg);
            }
        });
    }

    /**
     * @param pwdCode
     * @param fetchBiz
     */
    public void checkUserByCode(final String pwdCode, final DataCallBack<CheckMobileNumBean> fetchBiz) {

        // Checks a code against the current user id rather than a mobile number.
        String url = ApiConfig.baseUrl + "/UserCenter/checkCodeByUid";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("checkCode", pwdCode);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<CheckMobileNumBean>>() {

            @Override
            public void onSuccessBiz(FastBaseResp<CheckMobileNumBean> rst) {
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

    /**
     * @param type              获取短信验证码类型
     * @param mobile            手机号
     * @param countryCode       国家代码
     * @param countryId         国家/地区ID
     * @param fetchBiz          回调
     */
    public void sendVerificationCode(final String type, final String mobile, final String countryCode, final String countryId, final DataCallBack<SendCodeResp> fetchBiz) {

        // Same parameters as the login code request apart from useEmail, posted to the user-center
        // endpoint.
        String url = ApiConfig.baseUrl + "/UserCenter/sendVerificationCode";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("mobile", mobile);
        params.put("countryCode", countryCode);
        params.put("countryId", countryId);
        params.put("talk_token", TokenUtils.getToken(AppDeviceInfo.getAppContext()));
        params.put("type", type);
        // Tracking ids are added only when non-empty, so absent values send no key.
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

    /**
     * userId comes from the caller instead of GlobalParams, alongside the talk_token, mobile, code
     * and country code.
     */
    public void setNewPassword(final String userId, final String pwd, final String mobile, final String code, final String countryCode, final DataCallBack<RemindResult> replyInfoBiz) {

        String url = ApiConfig.baseUrl + "/UserCenter/setNewPassword";
        Map<String, String> params = new HashMap<String, String>();
        params.put("talk_token", TokenUtils.getToken(AppDeviceInfo.getAppContext()));
        params.put("userId", userId);
        params.put("password", pwd);
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("countryCode", countryCode);
        postRequest(url, params, new FastBaseRespCallback<FastBaseResp<RemindResult>>() {
            @Override
            public void onSuccessBiz(FastBaseResp<RemindResult> rst) {
                if (rst.isSuccessful()) {
                    // As in resetPassword, success yields only the outer code and message.
                    RemindResult result = new RemindResult();
                    result.code = rst.code;
                    result.remindMsg = rst.remindMsg;
                    if (null != replyInfoBiz) {
                        replyInfoBiz.onSuc(result);
                    }
                } else if (null != replyInfoBiz) {
                    replyInfoBiz.onError(null == rst.remindMsg ? "" : rst.remindMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String remindMsg) {
                replyInfoBiz.onError(null == remindMsg ? "" : remindMsg);
            }
        });
    }

    public void getUserInfo(final DataCallBack<UserBean> replyUserInfoBiz) {
        String url = ApiConfig.baseUrl + "/UserCenter/getUserInfo";

        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("talk_token", TokenUtils.getToken(AppDeviceInfo.getAppContext()));
        // StringCallback delivers the raw body, so success and error are decided from the JSON
        // here.
        postRequest(url, params, new StringCallback() {

            @Override
            public void onSuccessBiz(String jsonStr) {
                try {
                    JSONObject json = new JSONObject(jsonStr);
                    // Codes 10000 and 1 both count as success; optInt gives 0 when code is
                    // missing, which falls to the error branch. For example, code 1 with a res
                    // object parses that object into a UserBean.
                    if (json.optInt("code") == 10000 || json.optInt("code") == 1) {
                        // getJSONObject throws when res is missing or not an object; the catch
                        // below turns that into onError.
                        replyUserInfoBiz.onSuc(UserBean.parse(json.getJSONObject("res")));
                    } else {
                        // Reminder text falls back from remindMsg to message to an empty string,
                        // so a body with only message X reports X.
                        String errorMsg = json.optString("remindMsg", json.optString("message", ""));
                        replyUserInfoBiz.onError(errorMsg);
                    }

                } catch (Exception e) {
                    // Malformed JSON or a parse failure reports the exception message, or an empty
                    // string when it has none.
                    String errorMsg = e.getMessage();
                    replyUserInfoBiz.onError(null == errorMsg ? "" : errorMsg);
                }
            }

            @Override
            public void onErrorBiz(int code, String remindMsg) {
                // Network-level failures skip parsing and pass the reminder, with null mapped to
                // empty.
                replyUserInfoBiz.onError(null == remindMsg ? "" : remindMsg);
            }
        });
    }

    /**
     * Sends only the current user id and the code type; no phone number or token is included.
     */
    public void sendCode(final String type,final DataCallBack<SendCodeResp> fetchBiz) {

        String url = ApiConfig.baseUrl + "/UserCenter/sendCode";
        Map<String, String> params = new HashMap<String, String>();
        params.put("userId", GlobalParams.lastMessage);
        params.put("type",type);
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
