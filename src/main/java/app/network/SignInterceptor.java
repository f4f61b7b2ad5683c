/*
 * Rewrites each outgoing request so that it carries common parameters and an MD5 signature named
 * tsign. intercept first normalizes the URL. For form bodies, it merges the form fields with the
 * common parameters, signs them and rebuilds the body as a POST. For JSON bodies, only appkey and
 * timestamp are lifted from the JSON, the raw JSON text is included in the signature, and the
 * signed parameters go into the URL. Requests without a body sign their query parameters and
 * rewrite the URL. Every map is a TreeMap, so the signature string is built in key order.
 */
package app.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.Md5Util;
import com.gardenor.basiclib.common.utils.TokenUtil;
import com.gardenor.basiclib.common.utils.UrlBuilder;
import com.gardenor.basiclib.network.CommonParams;
import com.gardenor.basiclib.network.request.JsonRequestBody;
import com.gardenor.basiclib.network.request.WrappedRequestBody;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Description: 签名拦截器
 */
public class SignInterceptor implements Interceptor {

    private Map<String, String> parseQueryParams(Request request) {
        // Builds a new HttpUrl from the request URL so that its query can be read.
        HttpUrl httpUrl = request.url()
                .newBuilder()
                .build();
        TreeMap<String, String> queryParamMap = new TreeMap<>();
        // Takes only the first value for each name, so repeated query names collapse to one entry.
        Set<String> queryNames = httpUrl.queryParameterNames();
        queryParamMap.clear();
        for (String queryName : queryNames) {
            String value = httpUrl.queryParameter(queryName);
            queryParamMap.put(queryName, value);
        }
        return queryParamMap;
    }

    private Map<String, String> parseFormParams(FormBody formBody) {
        Map<String, String> bodyParamMap = new TreeMap<>();
        bodyParamMap.clear();
        for (int i = 0, size = formBody.size(); i < size; i++) {
            final String k = formBody.name(i);
            final String v = formBody.value(i);
            // Drops fields with empty names, but keeps fields whose values are empty.
            if (!TextUtils.isEmpty(k)) {
                bodyParamMap.put(k, v);
            }
        }

        return bodyParamMap;
    }

    private String normalizeUrl(String urlStr) {
        // CommonParams decides the normalized form; every branch of intercept builds on this URL.
        UrlBuilder b = CommonParams.buildRequestHeaders(urlStr);
        return b.build();
    }

    /**
     * Adds each entry with a non-empty key and value, unless the key text already appears anywhere
     * in the builder's string.
     */
    public UrlBuilder appendParams(Map<String, String> params, final UrlBuilder b) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            String v = e.getValue();
            if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)
                    ) {
                // 如果参数出现在URL 中，则跳过~~~
                if (b.toString().contains(k)) {
                    continue;
                }
                b.addParam(k, v);
            }
        }
        return b;
    }

    public FormBody.Builder buildFormBody(Map<String, String> params) {
        // 重新构建签名之后的Body参数
        FormBody.Builder formBuilder = new FormBody.Builder();

        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            String v = e.getValue();
            // Empty keys or values are left out of the rebuilt body, so the body may hold fewer
            // fields than the map.
            if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                formBuilder.add(k, v);
            }
        }

        return formBuilder;
    }

    /**
     * 处理签名逻辑：
     * 1. 参数排序、拼接
     * 2. 拼接 key
     * 3. 排序后参数拼 JSON 到末尾
     * 4. md5 加密
     * 5. 转为大写
     */
    public String signParams(TreeMap<String, String> params, String json) {
        // The map returned by buildBaseParams is what gets signed. Since it is a TreeMap, pairs
        // are joined in key order.
        params = CommonParams.buildBaseParams(params);

        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (Map.Entry<String, String> e : params.entrySet()) {
            String k = e.getKey();
            String v = e.getValue();
            if (!TextUtils.isEmpty(k) && !TextUtils.isEmpty(v)) {
                // i counts only appended pairs, so no leading '&' appears even when the first
                // entries are skipped. For example, {appkey=a, timestamp=1} gives
                // "appkey=a&timestamp=1", followed by the key and then the JSON.
                if (i != 0) {
                    sb.append('&');
                }

                ++i;
                sb.append(k).append('=').append(v);
            }
        }

        // append key
        sb.append(GlobalParams.signKey);

        // append json
        if (!TextUtils.isEmpty(json)) {
            sb.append(json);
        }
        // The uppercase hex digest becomes the tsign value.
        String sign = Md5Util.md5Hex(sb.toString()).toUpperCase();

        return sign;
    }

    /**
     * Returns only the extra parameters. Most are added when the caller's map lacks them, and the
     * caller merges the result with putAll.
     */
    public Map<String, String> addCommonParams(Map<String, String> paramMap) {
        Map<String, String> commonParamMap = new TreeMap<>();

        commonParamMap.clear();
        // The same value fills both userId and stu_id.
        String sid = GlobalParams.lastMessage;

        if (!TextUtils.isEmpty(sid)
                && !paramMap.containsKey("userId")) {
            commonParamMap.put("userId", sid);
        }
        if (!TextUtils.isEmpty(sid) && !paramMap.containsKey("stu_id")) {
            commonParamMap.put("stu_id", sid);
        }

        String talkToken = TokenUtil.getToken(AppDeviceInfo.getAppContext());
        if(!TextUtils.isEmpty(talkToken) && !paramMap.containsKey("talk_token")){
            commonParamMap.put("talk_token",talkToken);
        }


        if (!paramMap.containsKey("appkey")) {
            commonParamMap.put("appkey", GlobalParams.appKey);
        }
        if (!paramMap.containsKey("timestamp")) {
            // Timestamp in whole seconds since the epoch.
            commonParamMap.put("timestamp", System.currentTimeMillis() / 1000 + "");
        }
        // Added whenever set, even if paramMap already has client_id; the caller's putAll then
        // overwrites it.
        if(!TextUtils.isEmpty(GlobalParams.clientId)){
            commonParamMap.put("client_id", GlobalParams.clientId);
        }

        double physics_size = AppDeviceInfo.density;

        // The density is sent only when positive.
        if(physics_size > 0){
            commonParamMap.put("physics_size",String.valueOf(physics_size));
        }

        return CommonParams.buildDeviceParams(commonParamMap);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        final String url = normalizeUrl(request.url().toString());
        RequestBody body = request.body();
        Request.Builder builder = request.newBuilder().url(url);

        if (body != null) {
            // Unwraps the delegate, so the type checks below see the real body.
            if (body instanceof WrappedRequestBody) {
                body = ((WrappedRequestBody) body).delegate;
            }
            if (body instanceof FormBody) {
                // parse Form params
                FormBody formBody = (FormBody) body;
                TreeMap<String, String> formBodyMap = new TreeMap<>();
                formBodyMap.clear();
                formBodyMap.putAll(parseFormParams(formBody));

                // add common Params
                formBodyMap.putAll(addCommonParams(formBodyMap));

                // sign Params & put tsign in Params
                formBodyMap.put("tsign", signParams(formBodyMap, null));

                // build sign FormParams
                FormBody.Builder formBuilder = buildFormBody(formBodyMap);
                // Replaces the body and forces the method to POST.
                builder.post(formBuilder.build());
            } else if (body instanceof JsonRequestBody) {
                // parse JSON params
                String json = ((JsonRequestBody) body).getJson();
                JSONObject jsonObject = JSON.parseObject(json);
                TreeMap<String, String> params = new TreeMap<>();
                // When the JSON already has appkey or timestamp, those values are kept and signed
                // instead of the generated ones.
                if (jsonObject.containsKey("appkey")) {
                    params.put("appkey", jsonObject.getString("appkey"));
                }
                if (jsonObject.containsKey("timestamp")) {
                    params.put("timestamp", jsonObject.getString("timestamp"));
                }
                // add common Params
                params.putAll(addCommonParams(params));

                // sign Params & put tsign in Params
                params.put("tsign", signParams(params, json));

                // build sign Param
                UrlBuilder ub = appendParams(params, new UrlBuilder(url));
                // The JSON body stays as it is; only the URL gains the signed parameters. Bodies
                // that are neither form nor JSON keep just the normalized URL.
                builder.url(ub.build());
            }
        } else {
            // The request is built with the normalized URL so the query is read from that form.
            Request req = builder.build();
            TreeMap<String, String> params = new TreeMap<>();
            params.clear();
            // add Query Params
            params.putAll(parseQueryParams(req));

            // add common Params
            params.putAll(addCommonParams(params));

            // sign Params & put tsign in Params
            params.put("tsign", signParams(params, null));

            // build sign Params
            UrlBuilder ub = appendParams(params, new UrlBuilder(url));
            builder.url(ub.toString());
        }

        return chain.proceed(builder.build());
    }
}
