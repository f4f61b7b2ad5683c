// Stand-in for the Tencent Cloud real-time speech recognition SDK (com.tencent.aai): the HTTP timeouts of recognition requests, in ms.
package com.tencent.aai.config;

public final class ClientConfiguration {
    private static int connectTimeout = 5000;
    private static int readTimeout = 5000;
    private static int writeTimeout = 5000;

    private ClientConfiguration() {
    }

    public static int getAudioRecognizeConnectTimeout() {
        return connectTimeout;
    }

    public static int getAudioRecognizeReadTimeout() {
        return readTimeout;
    }

    public static int getAudioRecognizeWriteTimeout() {
        return writeTimeout;
    }
}
