// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the HTTP timeouts of a session, in ms.
package com.tencent.aai.task.config;

public class HttpConfig {
    private final int connectTimeout;
    private final int readTimeout;
    private final int writeTimeout;

    public HttpConfig(int connectTimeout, int readTimeout, int writeTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
    }

    public int getHttpConnectTimeout() {
        return connectTimeout;
    }

    public int getHttpReadTimeout() {
        return readTimeout;
    }

    public int getHttpWriteTimeout() {
        return writeTimeout;
    }
}
