/*
 * Logs every outgoing OkHttp request before sending it unchanged down the chain. It always logs
 * the method and URL. It also logs the query string for GET, or each encoded form field for POST
 * form bodies. Failures while logging are caught and printed, so they never block the call.
 */
package com.gardenor.chatgpt.viewmodel.servers;

import androidx.annotation.NonNull;

import com.gardenor.chatgpt.util.AILog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ClientInterceptor implements Interceptor {


    public static final String TAG = "ClientInterceptor";

    @NonNull
    @Override
    public okhttp3.Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        try {
            AILog.Log_i(TAG, "--------------- Request ---------------");
            AILog.Log_i(TAG, "Method=" + request.method() + ", URL=" + request.url());
            if ("GET".equals(request.method())) {
                AILog.Log_i(TAG, "Params=" + request.url().query());
            }
            if ("POST".equals(request.method())) {
                if (request.body() != null) {
                    if (request.body() instanceof FormBody) {
                        FormBody body = (FormBody) request.body();
                        for (int i = 0; i < body.size(); i++) {
                            AILog.Log_i(TAG, "FormBody Param=" + (i + 1) + ": " + body.encodedName(i) + ": " + body.encodedValue(i));
                        }
                    } else if (request.body() instanceof RequestBody) {
                        // A non-null body is always a RequestBody, so this branch catches every
                        // non-form POST body. It logs the URL query and does not read the body
                        // content.
                        AILog.Log_i(TAG, "RequestBody Param=" + request.url().query());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // proceed sits outside the try, so network IOExceptions still reach the caller instead of
        // being swallowed with logging errors.
        return chain.proceed(request);
    }
}
