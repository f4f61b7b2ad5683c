/*
 * Rewrites each outgoing OkHttp request to carry the common parameters from RequestParamUtils and
 * a tsign signature. intercept first adds the device query parameters to the URL, then picks a
 * path by body type. With no body, the signed parameters go onto the URL. A FormBody, even one
 * wrapped in ProxyRequestBody, is rebuilt with them. A JsonRequestBody keeps its JSON while the
 * signed parameters go onto the URL. tsign is always added after buildCommonParams has merged in,
 * so the signature sees the final map.
 */
package com.gardenor.raccoon.common.network.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.raccoon.common.net.request.JsonRequestBody;
import com.gardenor.raccoon.common.net.request.ProxyRequestBody;
import com.gardenor.raccoon.common.network.RequestParamUtils;
import com.gardenor.raccoon.common.utils.Md5Util;
import com.gardenor.raccoon.common.utils.UrlBuilder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CommonHeaderInterceptor implements Interceptor {

    String tag = "CommonHeaderInterceptor";
    public static HashMap<String, String> extraHeaders;

    /**
     * appends the params whose key is not yet a query parameter of the url
     */
    private UrlBuilder appendMissingParams(Map<String, String> params, UrlBuilder origin) {
        for (String key : params.keySet()) {
            String value = params.get(key);
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            String metaUrl = origin.toString();
            HttpUrl parsedUrl = HttpUrl.parse(metaUrl);
            if (parsedUrl == null || !parsedUrl.queryParameterNames().contains(key)) {
                origin.addParam(key, value);
            }
        }
        return origin;
    }

    /**
     * construct {@link FormBody}
     */
    private FormBody.Builder toFormBody(Map<String, String> map) {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (String key : map.keySet()) {
            String value = map.get(key);
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            bodyBuilder.add(key, value);
        }
        return bodyBuilder;
    }

    /**
     * Merges in the device values from addDeviceHeaders and joins the non-empty pairs as key=value
     * with '&' in the map's key order. It then appends GlobalParams.signKey, then the body if any,
     * and returns the uppercase MD5 hex. For example, {a=1, b=} starts "a=1&app_branch=…" and
     * leaves b out.
     */
    private String buildSignature(TreeMap<String, String> tpsArgs, String body) {
        TreeMap<String, String> treeMap = RequestParamUtils.addDeviceHeaders(tpsArgs);

        StringBuilder builder = new StringBuilder();
        boolean firstArg = true;
        for (String key : treeMap.keySet()) {
            String value = treeMap.get(key);
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            if (!firstArg) {
                builder.append('&');
            }
            firstArg = false;
            builder.append(key);
            builder.append('=');
            builder.append(value);
        }
        builder.append(GlobalParams.signKey);
        if (!TextUtils.isEmpty(body)) {
            builder.append(body);
        }
        return Md5Util.md5Hex(builder.toString()).toUpperCase();
    }

    /**
     * 从 request queryParam 中取得params
     */
    private Map<String, String> queryParamsOf(Request request) {
        HttpUrl httpUrl = request.url().newBuilder().build();
        TreeMap<String, String> urlParams = new TreeMap<>();
        Set<String> set = httpUrl.queryParameterNames();
        urlParams.clear();
        for (String key : set) {
            String value = httpUrl.queryParameter(key);
            urlParams.put(key, value);
        }
        return urlParams;
    }

    /**
     * Reads fields by index. Entries with an empty name are skipped, empty values are kept, and a
     * repeated name keeps its last value.
     */
    private Map<String, String> formBodyParams(FormBody formBody) {
        TreeMap<String, String> formBodyParams = new TreeMap<>();
        formBodyParams.clear();
        for (int keyIndex = 0; keyIndex < formBody.size(); keyIndex++) {
            String key = formBody.name(keyIndex);
            String value = formBody.value(keyIndex);
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            formBodyParams.put(key, value);
        }
        return formBodyParams;
    }

    /**
     * add common header for web service
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        // construct default header in the beginning
        Request rawRequest = chain.request();
        // Every request, whatever its body, gets the nine device query parameters first; the
        // branches below only add to this URL.
        String url = RequestParamUtils.withCommonHeaders(rawRequest.url().toString()).toString();
        RequestBody rawBody = rawRequest.body();
        Request.Builder combineRequest = rawRequest.newBuilder().url(url);
        // append params and signature
        if (rawBody == null) {
            // The query now includes those device parameters, so they enter the map that receives
            // the common parameters and tsign.
            Request intermediate = combineRequest.build();
            TreeMap<String, String> intermediaParams = new TreeMap<>();
            intermediaParams.clear();
            intermediaParams.putAll(queryParamsOf(intermediate));
            intermediaParams.putAll(RequestParamUtils.buildCommonParams(intermediaParams));
            intermediaParams.put("tsign", buildSignature(intermediaParams, null));
            // Keys already in the url's query are not appended again.
            url = appendMissingParams(intermediaParams, new UrlBuilder(url)).toString();
            combineRequest.url(url);
        } else {
            RequestBody body = rawBody;
            String bodyString = null;
            // 内、外部实现了两套 Body
            if (body instanceof ProxyRequestBody) {
                ProxyRequestBody internalBody = (ProxyRequestBody) body;
                // Unwraps to the inner body so the type checks below see the FormBody or
                // JsonRequestBody inside.
                body = internalBody.delegate;
            }
            if (body instanceof FormBody) { // 对于 FormBody 直接添加参数
                FormBody formBody = (FormBody) body;
                TreeMap<String, String> formBodyParams = new TreeMap<>();
                formBodyParams.clear();
                formBodyParams.putAll(formBodyParams(formBody));
                formBodyParams.putAll(RequestParamUtils.buildCommonParams(formBodyParams));
                formBodyParams.put("tsign", buildSignature(formBodyParams, null));
                FormBody.Builder bodyBuilder = toFormBody(formBodyParams);
                // post() installs the rebuilt plain FormBody and sets the method to POST. This
                // replaces the original body and any ProxyRequestBody wrapper.
                combineRequest.post(bodyBuilder.build());
            } else if (body instanceof JsonRequestBody) { // 通过类型区分获取Body
                JsonRequestBody jsonRequestBody = (JsonRequestBody) body;
                TreeMap<String, String> jsonBodyParams = new TreeMap<>();
                bodyString = jsonRequestBody.getJson();
                JSONObject jsonObject = null;
                try {
                    // On a parse failure the error is printed and jsonObject stays null, so appkey
                    // and timestamp come from buildCommonParams instead.
                    jsonObject = JSON.parseObject(bodyString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (jsonObject != null) {
                    // appkey and timestamp found in the JSON are copied first, so
                    // buildCommonParams keeps them and the signed values equal those in the body.
                    if (jsonObject.containsKey("appkey")) {
                        jsonBodyParams.put("appkey", jsonObject.getString("appkey"));
                    }
                    if (jsonObject.containsKey("timestamp")) {
                        jsonBodyParams.put("timestamp", jsonObject.getString("timestamp"));
                    }
                }
                // json 请求也加上公共参数
                jsonBodyParams.putAll(RequestParamUtils.buildCommonParams(jsonBodyParams));
                // 签名
                jsonBodyParams.put("tsign", buildSignature(jsonBodyParams, bodyString));
                // 添加参数和tsign
                url = appendMissingParams(jsonBodyParams, new UrlBuilder(url)).build();
                // The JSON body is sent unchanged; its content is covered because buildSignature
                // appended the raw JSON string after the sign key.
                combineRequest.url(url);
            }
        }
        // Bodies that are neither form nor JSON pass through with only the device query parameters
        // and no tsign.
        Request combineRequest2 = combineRequest.build();
        return chain.proceed(combineRequest2);
    }

}
