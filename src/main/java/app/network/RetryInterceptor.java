package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Description:	重试Interceptor
 */
public class RetryInterceptor implements Interceptor {

    private int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        int retryCount = 0;

        try {
            // A non-2xx response is closed and retried until the retry budget runs out. An exception
            // during a retry returns the last response, already closed.
            while (!response.isSuccessful()) {
                if (retryCount < maxRetries) {
                    ++retryCount;
                    //重新建立连接
                    response.close();
                    response = chain.proceed(request);
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }
}
