/*
 * Wraps a shared OkHttpClient for form posts and file downloads, and builds request signatures in
 * two ways. signWithUrl joins sorted, non-empty parameters as key=value pairs, appends
 * GlobalParams.lastKey, takes the upper-case MD5 and stores it as "tsign". computeSign and
 * verifySign instead join each key directly with its value, add SIGN_KEY, and compare the MD5
 * without regard to case. Responses from postForm pass through parseResponse and
 * checkLoginResponse, which can post an AgreementEvent on EventBus. Each of these checks compares
 * the retryCount passed in with GlobalParams.retryCount.
 */
package httputil;

import android.net.Uri;
import android.text.TextUtils;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.common.utils.ScoreUtils;
import com.gardenor.basiclib.common.utils.SchemeUrlParser;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.network.CommonParams;
import com.gardenor.basiclib.network.HttpClientManager;
import com.gardenor.basiclib.network.NetworkLogger;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.ResourceUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基于 okhttp 封装
 */
public class HttpClientUtil {
    /**
     * Static and set on the first getClient call, so every instance and static method shares one
     * client.
     */
    private static OkHttpClient httpClient;
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    private static final String LOG_TAG = "HttpClientUtil";

    /**
     * With no URL, only the base and given parameters feed the signature.
     */
    public static String signParams(Map<String, String> params) {
        return signWithUrl(params, null);
    }

    public static String signWithUrl(Map<String, String> params, String url) {
        // The TreeMap keeps keys sorted, and that order is the order buildSign joins them in.
        TreeMap<String, String> comPrms = CommonParams.buildBaseParams(params);
        if (!TextUtils.isEmpty(url)) {
            SchemeUrlParser spu = new SchemeUrlParser(url);
            List<String[]> urlPrms = spu.getQueryParams();
            if (urlPrms != null)
                for (String[] params2 : urlPrms) {
                    // Query parameters from the URL replace base parameters that have the same
                    // key; only the first two elements of each pair are used.
                    comPrms.put(params2[0],
                            params2[1]);
                }
        }
        String signStr = buildSign(comPrms);
        // The caller's map receives "tsign" after the signature is computed, so the map must be
        // mutable.
        params.put("tsign", signStr);
        return signStr;
    }

    /**
     * 验证sign
     * 如果生成的 sign 和参数中 sign 相同,则有效
     */
    public static boolean verifySign(TreeMap<String, String> params, String sign) {
        // parseQueryParams drops the "sign" key, so a signature is never part of its own input.
        String sign2 = computeSign(params);  // 生成sign
        if (sign2 == null || sign == null) {
            return false;
        }
        // Both sides are lowercased so hex case does not matter; MessageDigest.isEqual compares
        // the whole arrays.
        byte[] expected = sign2.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8);
        byte[] actual = sign.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(expected, actual);
    }

    /**
     * Example: {a=1, b=, c=3} becomes "a=1&c=3" followed by lastKey, and the result is the MD5 hex
     * in upper case. Empty and null values are skipped, and hasAnd keeps a leading '&' out.
     */
    private static String buildSign(SortedMap<String, String> params) {
        StringBuilder queryString = new StringBuilder();
        boolean hasAnd = false;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // 忽略为空的参数
            if (entry.getKey() == null) {
                continue;
            }
            String value = entry.getValue();
            if (value == null || value.length() == 0) {
                continue;
            }

            if (hasAnd) { // 如果不是第一个参数则加上&
                queryString.append('&');
            }
            hasAnd = true;
            queryString.append(entry.getKey()).append('=').append(value);
        }
        queryString.append(GlobalParams.lastKey);
        return Md5Util.md5Hex(queryString.toString()).toUpperCase();
    }

    /**
     * Uses no separators and no filtering: {a=1, b=2} hashes "a1b2" followed by SIGN_KEY, and a
     * null value is added as the text "null".
     */
    public static String computeSign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            sb.append(key).append(value);
        }
        sb.append(SIGN_KEY);
        String data = sb.toString();
        String md5 = Md5Util.md5Hex(data);
        return md5;
    }

    /**
     * Collects every query parameter except "sign", matched in any case; Uri.getQueryParameter
     * gives the first decoded value for a repeated key.
     */
    public static TreeMap<String, String> parseQueryParams(Uri uri, String sign) {
        TreeMap<String, String> params = new TreeMap<String, String>();
        Set<String> paramSet = uri.getQueryParameterNames();
        Iterator<String> iter = paramSet.iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            if (key.equalsIgnoreCase("sign")) {
                continue;
            }
            params.put(key, uri.getQueryParameter(key));
        }
        return params;
    }

    public static OkHttpClient getClient() {
        if (httpClient == null) {
            httpClient = HttpClientManager.getShared().getOkHttpClient();
        }
        return httpClient;
    }

    private static UrlBuilder getUrlBuilder(String httpUrl) {
        return CommonParams.buildRequestHeaders(httpUrl);
    }

    /**
     * downloadBytes passes its address through this, so the UrlBuilder from
     * CommonParams.buildRequestHeaders shapes the final URL.
     */
    public static String resolveUrl(String httpUrl) {
        UrlBuilder builder = getUrlBuilder(httpUrl);
        return builder.build();
    }

    /**
     * formDataArr 设以{key:'',value:''} 形式,只支持string
     */
    public String post3(String httpUrl, Map<String, String> formDataArrs) {
        // Passing the current global retry count lets the reminder checks in parseResponse and
        // checkLoginResponse fire.
        int rc = GlobalParams.retryCount;
        return postForm(httpUrl, formDataArrs, rc);
    }

    public String postForm(String httpUrl, Map<String, String> formDataArrs, int retryCount) {
        String result = "";
        try {
            FormBody.Builder fb = new FormBody.Builder();
            Set<Map.Entry<String, String>> ens = formDataArrs.entrySet();
            for (Map.Entry<String, String> item : ens) {
                String key = item.getKey();
                String value = item.getValue();
                // Entries with an empty key or value are left out of the form.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    fb.add(item.getKey(), item.getValue());
                }
            }
            RequestBody formBody = fb.build();
            Request request = new Request.Builder().url(httpUrl).post(formBody).build();
            // execute blocks the calling thread until the response arrives; any exception from it
            // ends in the catch block and returns "".
            Response response = getClient().newCall(request).execute();
            NetworkLogger.INSTANCE.log("REQUEST_HTTP_CLIENT", request);
            if (response.isSuccessful()) {
                String entityStr = response.body().string();
                // Can replace the body with "" (code 100100 or a body that is not JSON); that
                // empty string then reaches checkLoginResponse and the logs.
                entityStr = parseResponse(entityStr, retryCount);

                checkLoginResponse(entityStr, httpUrl, retryCount);

                NetworkLogger logger = NetworkLogger.INSTANCE;
                String jsonStr = logger.formatJson(entityStr);
                logger.logWithJson("RESPONSE_HTTP_CLIENT", response, jsonStr);
                return entityStr;
            } else {
                String fail = String.format("post [%s][%s] error : %s", httpUrl, formDataArrs.toString(),
                        " is not Successful");
                NetworkLogger.INSTANCE.logWithJson("RESPONSE_ERROR_HTTP_CLIENT", response, fail);
                // A non-2xx status closes the response, reports the error to analytics and returns
                // "", the same value returned after an exception.
                response.close();
                MobclickAgent.reportError(AppDeviceInfo.getAppContext(), fail);
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            String fail = String.format("post [%s][%s] error : %s", httpUrl, formDataArrs.toString(),
                    e.toString());
            AppLog.error(LOG_TAG, fail);
            NetworkLogger.INSTANCE.logHttpClientError(fail);
            MobclickAgent.reportError(AppDeviceInfo.getAppContext(), fail);
            return result;
        }
    }

    private String parseResponse(String entityStr, int retryCount) {
        String result = "";
        try {
            JSONObject jsonObject = new JSONObject(entityStr);
            String codeStr = jsonObject.optString("code", "");
            // A missing or non-numeric code becomes 12345, which does not match 100100, so the
            // body passes through unchanged.
            final int code = ScoreUtils.parseIntOrDefault(codeStr, 12345);
            // Example: {"code":"100100","res":{"remindMsg":"x"}} posts a reminder with "x" when
            // the retry counts match, and the caller gets "".
            if (code == 100100) {
                JSONObject resultObj = jsonObject.optJSONObject("res");
                String remindMsg = "";
                if (resultObj != null) {
                    remindMsg = resultObj.optString("remindMsg", "");
                }

                // 只有与当前全局值一致的请求才发送提醒
                if (retryCount == GlobalParams.retryCount) {
                    postRemindEvent(remindMsg);
                }
                return result;
            }
        } catch (JSONException e) {
            return "";
        }
        return entityStr;
    }

    /**
     * 下载文件-二进制数据
     */
    public static ByteArrayOutputStream downloadBytes(String httpUrl) {
        String url = resolveUrl(httpUrl);
        try {
            // get
            Request request = new Request.Builder().url(url).get().build();
            // try-with-resources closes the response on every path, including the early return.
            try (Response response = getClient().newCall(request).execute()) {
                if (response.isSuccessful()) {
                    InputStream in = response.body().byteStream();
                    int limit = 0;
                    byte[] buffer = new byte[2048];
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    // Reads 2 KB chunks until read signals the end; the whole body is held in
                    // memory.
                    while ((limit = in.read(buffer)) > 0) {
                        output.write(buffer, 0, limit);
                    }
                    return output;
                } else {
                    //记录网络错误日志
                    MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "NetFail", response.code() + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            //记录网络错误日志
            MobclickAgent.onEvent(AppDeviceInfo.getAppContext(), "NetFail");
            AppLog.error(LOG_TAG, "向服务器发送post请求时的错误信息：" + e.toString());
            return null;
        }
        return null;
    }

    /**
     * 检测是否需要登录
     * 1、登录、注册接口：不处理。
     * 2、其他接口：提示重新登录。
     */
    private void checkLoginResponse(String result, String url, int retryCount) {
        // Reminders fire only for calls made with the current global retry count.
        if (retryCount != GlobalParams.retryCount) {
            return;
        }
        String loginUrl = ApiConfig.baseUrl + "/User/userLogin";
        String regUrl = ApiConfig.baseUrl + "/User/userRegister";
        // Login and registration URLs are matched by exact string, so a URL with any other form is
        // still checked.
        if (TextUtils.equals(loginUrl, url) || TextUtils.equals(regUrl, url)) {
            return;
        }
        try {
            JSONObject jo = new JSONObject(result);
            // A missing code becomes "12345", so only an explicit "0" posts a reminder; a missing
            // remindMsg falls back to the localized basiclib_login_timeout text.
            final String code = jo.optString("code", "12345");
            final String remindMsg = jo.optString("remindMsg",
                    ResourceUtil.getLocalizedString("basiclib_login_timeout"));
            if (TextUtils.equals(code, "0")) {
                postRemindEvent(remindMsg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void postRemindEvent(String remindMsg) {
        AgreementEvent event = new AgreementEvent(remindMsg);
        // Both reminder paths post this same type 3 event; only the message differs.
        event.type = 3;
        EventBus.getDefault().post(event);
    }
}
