/*
 * Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp, not served by any registry): makes a
 * StompClient for a WebSocket URL. OKHTTP carries the frames over okhttp3's WebSocket.
 */
package ua.naiksoftware.stomp;

import okhttp3.OkHttpClient;

public class Stomp {

    public enum ConnectionProvider {
        OKHTTP
    }

    private Stomp() {
    }

    public static StompClient over(ConnectionProvider connectionProvider, String uri) {
        if (connectionProvider != ConnectionProvider.OKHTTP) {
            throw new IllegalArgumentException("unsupported connection provider " + connectionProvider);
        }
        return new StompClient(uri, new OkHttpClient());
    }
}
