/*
 * OkHttp interceptor that adds platform, version and deviceType headers, with values taken from
 * AppGlobals, to each request. A header the request already carries is kept. A null value is
 * skipped rather than sent.
 */
package interceptors;

import com.gardenor.raccoon.common.global.AppGlobals;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给 HttpClient 的请求加上应用的公共请求头（平台、版本、设备类型）
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        setIfAbsent(request, builder, "platform", AppGlobals.getPlatformKey());
        setIfAbsent(request, builder, "version", AppGlobals.getVersionName());
        setIfAbsent(request, builder, "deviceType", AppGlobals.getDeviceType());
        return chain.proceed(builder.build());
    }

    private static void setIfAbsent(Request request, Request.Builder builder, String name, String value) {
        if (request.header(name) == null && value != null) {
            builder.header(name, value);
        }
    }
}
