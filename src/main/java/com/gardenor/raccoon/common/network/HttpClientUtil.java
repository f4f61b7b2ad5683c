/*
 * Sends OkHttp requests and computes MD5 request signatures. Signing merges common base parameters
 * with a URL's query parameters in sorted key order, hashes them with GlobalParams.lastKey, and
 * writes the result back into the caller's headers as "tsign". post2 sends a form POST, then
 * passes the body through handleResponse and checkLoginExpired; either step may post an
 * AgreementEvent of type 3 on the default EventBus. Both request methods share one lazily fetched
 * OkHttpClient and report failures to MobclickAgent instead of throwing.
 */
package com.gardenor.raccoon.common.network;

import android.net.Uri;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.network.CommonParams;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.NetworkLogger;
import com.gardenor.basiclib.util.ResUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import httputil.AgreementEvent;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkHttp请求辅助
 */
public class HttpClientUtil {
    private static final String TAG = "HttpClientUtil";
    /**
     * Cached shared client, filled on the first getClient call and reused by post2 and
     * downloadBytes.
     */
    private static OkHttpClient client;

    public static OkHttpClient getClient() {
        if (client == null) {
            client = HttpClientManager.getShared().getOkHttpClient();
        }
        return client;
    }

    private static UrlBuilder toUrlBuilder(String url) {
        return CommonParams.buildRequestHeaders(url);
    }

    public static String resolveUrl(String url) {
        return toUrlBuilder(url).build();
    }

    /* 签名秘钥 */
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";


    public static String sign(Map<String, String> headers) {
        return signWithParams(headers, null);
    }

    /**
     * Adds and overwrites entries in headers, so the caller must pass a mutable map; a null or
     * empty fullUrl signs the base parameters only.
     */
    public static String signWithParams(Map<String, String> headers, String fullUrl) {
        TreeMap<String, String> tmp = CommonParams.buildBaseParams(headers);
        if (!TextUtils.isEmpty(fullUrl)) {
            SchemeUrlParser parser = new SchemeUrlParser(fullUrl);
            List<String[]> urlParams = parser.getQueryParams();
            if (null != urlParams) {
                // A query key that also appears among the base parameters replaces the base value,
                // because the TreeMap holds one value per key.
                for (String[] param : urlParams) {
                    tmp.put(param[0], param[1]);
                }
            }
        }
        String sign = buildSignString(tmp);
        headers.put("tsign", sign);
        return sign;
    }

    /**
     * The comparison ignores case, so an upper- or lower-case hex signature both match.
     */
    public static boolean verifySign(TreeMap<String, String> pairs, String sign) {
        String resSign = makeSignature(pairs);
        return resSign.equalsIgnoreCase(sign);
    }

    /**
     * Joins keys and values with no separators in ascending key order, then appends SIGN_KEY; for
     * {a=1, b=2} the hashed text is "a1b2" followed by SIGN_KEY.
     */
    public static String makeSignature(TreeMap<String, String> pairs) {
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> set = pairs.entrySet();
        for (Map.Entry<String, String> entry : set) {
            sb.append(entry.getKey());
            sb.append(entry.getValue());
        }
        sb.append(SIGN_KEY);
        String signature = Md5Util.md5Hex(sb.toString());
        return signature;
    }

    /**
     * Builds the map from the URI's query parameters alone, leaving out any key equal to "sign" in
     * any letter case, so the result can go straight to verifySign.
     */
    public static TreeMap<String, String> parseQuery(Uri uri, String body) {
        TreeMap<String, String> result = new TreeMap<>();
        for (String key : uri.getQueryParameterNames()) {
            if (key.equalsIgnoreCase("sign")) {
                continue;
            }
            result.put(key, uri.getQueryParameter(key));
        }

        return result;
    }

    /**
     * Skips null keys and null or empty values, joins the rest as key=value with '&', appends
     * GlobalParams.lastKey and upper-cases the MD5 hex. Example: {a=1, b=, c=3} hashes "a=1&c=3"
     * plus lastKey.
     */
    private static String buildSignString(SortedMap<String, String> paramMap) {
        StringBuilder buffer = new StringBuilder("");
        Set<Map.Entry<String, String>> entriset = paramMap.entrySet();
        int index = 0;
        for (Map.Entry<String, String> entry : entriset) {
            String key = entry.getKey();
            if (key == null) {
                continue;
            }
            String value = entry.getValue();
            if (value == null || value.length() == 0) {
                continue;
            }
            // The index counts only appended pairs, so a skipped first entry never leaves a
            // leading '&'.
            if (index != 0) {
                buffer.append('&');
            }
            index++;
            buffer.append(key).append('=').append(value);
        }
        buffer
                .append(GlobalParams.lastKey);
        String ret = Md5Util.md5Hex(buffer.toString());
        return ret.toUpperCase();
    }

    /**
     * Login and register responses are exempt. For other URLs, code "0" posts the remindMsg or a
     * localized fallback. A missing code falls back to "12345", which does not match. An empty
     * resJson throws JSONException, which is only printed.
     */
    private void checkLoginExpired(String resJson, String url) {
        String regUrl = ApiConfig.apiHost + "/User/userRegister";
        String loginUrl = ApiConfig.apiHost + "/User/userLogin";
        if (TextUtils.equals(loginUrl, url) || TextUtils.equals(regUrl, url)) {
            return;
        }
        try {
            JSONObject obj = new JSONObject(resJson);
            String code = obj.optString("code", "12345");
            String remindMessage = obj.optString("remindMsg", ResUtils.getLocalizedString("basiclib_login_timeout"));
            if (TextUtils.equals(code, "0")) {
                postRemindMessage(remindMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void postRemindMessage(String remindMessage) {
        AgreementEvent event = new AgreementEvent(remindMessage);
        event.type = 3;
        EventBus.getDefault().post(event);
    }

    /**
     * A code of 100100 posts res.remindMsg and returns "", as does unparsable JSON. Any other
     * code, or a non-numeric one (default 12345), returns the raw body unchanged.
     */
    private String handleResponse(String raw) {
        String result = "";
        try {
            JSONObject obj = new JSONObject(raw);
            int code = ScoreUtils.parseIntOrDefault(obj.optString("code", ""), 12345);
            if (code == 100100) {
                JSONObject resObj = obj.optJSONObject("res");
                String msg = resObj != null ? resObj.optString("remindMsg", "") : "";
                postRemindMessage(msg);
            } else {
                result = raw;
            }
        } catch (JSONException e) {
            // 解析失败时返回空字符串
        }

        return result;
    }

    /**
     * Empty keys or values are left out of the form. Every failure returns "", either a non-2xx
     * status or an exception, so callers cannot tell an error from a swallowed 100100 response.
     */
    public String post2(String url, Map<String, String> pairs) {
        try {
            FormBody.Builder builder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : pairs.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    builder.add(key, value);
                }
            }

            Request request = new Request.Builder().url(url).post(builder.build()).build();
            // execute blocks the calling thread until the response headers arrive.
            Response response = getClient().newCall(request).execute();

            NetworkLogger logger = NetworkLogger.INSTANCE;
            logger.log("REQUEST_HTTP_CLIENT", request);

            if (!response.isSuccessful()) {
                String msg = String.format("post [%s][%s] error : %s", url, pairs.toString(), " is not Successful");
                logger.logWithJson("RESPONSE_ERROR_HTTP_CLIENT", response, msg);
                // 如果网络异常进行埋点记录
                MobclickAgent.reportError(AppDeviceInfo.getAppContext(), msg);
                response.close();
                return "";
            }
            // handleResponse must run first, because checkLoginExpired parses its output rather
            // than the raw body.
            String responseJson = handleResponse(response.body().string());
            checkLoginExpired(responseJson, url);
            logger.logWithJson("RESPONSE_HTTP_CLIENT", response, logger.formatJson(responseJson));
            return responseJson;
        } catch (Exception e) {
            e.printStackTrace();
            String msg = String.format("post [%s][%s] error : %s", url, pairs.toString(), e.toString());
            AppLog.error(TAG, msg);
            NetworkLogger.INSTANCE.logHttpClientError(msg);
            // 如果网络异常进行埋点记录
            MobclickAgent.reportError(AppDeviceInfo.getAppContext(), msg);
        }
        return "";
    }

    /**
     * Returns null on a non-2xx status or any exception. A non-2xx status logs a NetFail event
     * with the status code; an exception logs NetFail without one.
     */
    public static ByteArrayOutputStream downloadBytes(String url) {
        // Common request parameters are added before the request is built.
        url = resolveUrl(url);
        try {
            Request request = new Request.Builder().url(url).get().build();

            Response response = getClient().newCall(request).execute();
            if (response.isSuccessful()) {
                InputStream _is = response.body().byteStream();
                byte[] buf = new byte[2048];
                int read = 0;

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Copies in 2048-byte chunks until read returns -1 at end of stream.
                while ((read = _is.read(buf)) > 0) {
                    os.write(buf, 0, read);
                }
                response.close();
                return os;
            } else {
                MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "NetFail", response.code() + "");
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "NetFail");
            AppLog.error(TAG, "向服务器发送post请求时的错误信息：" + e.toString());
        }
        return null;
    }

}
