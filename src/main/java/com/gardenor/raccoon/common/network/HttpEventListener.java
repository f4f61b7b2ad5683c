/*
 * Traces each OkHttp call's lifecycle through one listener made per call by FACTORY. Every traced
 * callback appends an EventBean holding milliseconds since the listener was created, a node name,
 * an address string and an optional message. When the call reaches callEnd or callFailed, the
 * whole list is logged as JSON together with the request URL. In parallel, phase callbacks store
 * wall-clock stamps in timestamps under the string keys.
 */
package com.gardenor.raccoon.common.network;

import android.os.SystemClock;
import android.util.Log;

import com.gardenor.raccoon.common.utils.JsonUtils;
import com.gardenor.raccoon.common.utils.RaccoonLog;
import com.gardenor.raccoon.common.utils.UuidUtil;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Response;

/**
 * 全链路网络监听工具类
 */
public class HttpEventListener extends EventListener {

    /**
     * One stamp per key, so a later event overwrites an earlier one; connectFailed and connectEnd
     * both write connectEndKey.
     */
    private HashMap<String, Long> timestamps = new HashMap<>();
    /**
     * Each call gets a fresh listener, so events, traceId and timestamps are never shared between
     * calls.
     */
    public static final Factory FACTORY = new Factory() {
        @Override
        public EventListener create(Call call) {
            return HttpEventListener.create(call);
        }
    };

    String dnsStartKey = "dns_start";
    String dnsEndKey = "dns_end";
    String connectStartKey = "connection_start";
    String connectEndKey = "connection_end";
    String tlsStartKey = "tls_start";
    String tlsEndKey = "tls_end";
    String fullLinkStartKey = "full_link_start";
    String fullLinkEndKey = "full_link_end";

    private String url;
    private long startTime;
    /**
     * A new UUID for each listener, set once in the constructor.
     */
    private String traceId;
    private ArrayList<EventBean> events;

    private HttpEventListener(String url, long startTime) {
        this.traceId = UuidUtil.generateUuid();
        this.url = url;
        this.startTime = startTime;
        events = new ArrayList<>();
    }

    private static EventListener create(Call call) {
        // elapsedRealtime is monotonic, so the durations below are unaffected by wall-clock
        // changes.
        EventListener eventListener = new HttpEventListener(call.request().url().toString(), SystemClock.elapsedRealtime());
        return eventListener;
    }

    private void recordEvent(String nodeName, String ip, String exception) {
        try {
            long currentTime = SystemClock.elapsedRealtime();
            // Example: a listener created at 1000 ms that sees callEnd at 1350 ms records "350".
            long duration = currentTime - startTime;

            EventBean eventBean = new EventBean();
            eventBean.netRequestTime = duration + "";
            eventBean.nodeName = nodeName;
            eventBean.ip = ip;
            eventBean.msg = exception;
            events.add(eventBean);

            // Only the two terminal events flush the log, and each flush emits every event
            // collected so far.
            if (nodeName.equalsIgnoreCase("callEnd") || nodeName.equalsIgnoreCase("callFailed")) {
                RaccoonLog.infoTagged("网络监听", "{\"requestUrl\":\"" + url + "\",\"data\":" + JsonUtils.getInstance().toJsonSafe(events) + "}");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class EventBean implements Serializable {
        public String netRequestTime;
        public String nodeName;
        public String ip;
        public String msg;
    }

    /**
     * Replaces '-' with '_' in header names and values; "Content-Type: text/html" becomes
     * "Content_Type: text/html ". The result is stored as the event's msg.
     */
    public String headersToString(Response response) {
        StringBuilder responseStr = new StringBuilder();
        try {
            Headers headers = response.headers();
            for (int i = 0, size = headers.size(); i < size; i++) {
                responseStr.append(headers.name(i).replace("-", "_"));
                responseStr.append(": ");
                responseStr.append(headers.value(i).replace("-", "_"));
                responseStr.append(" ");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseStr.toString();
    }

    @Override
    public void callEnd(Call call) {
        recordEvent("callEnd", "", "");
        super.callEnd(call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        recordEvent("callFailed", "", Log.getStackTraceString(ioe));
        super.callFailed(call, ioe);
    }

    @Override
    public void callStart(Call call) {
        recordEvent("callStart", "", "");
        super.callStart(call);

        timestamps.put(fullLinkStartKey, System.currentTimeMillis());
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        recordEvent("connectEnd", inetSocketAddress.toString(), "");
        super.connectEnd(call, inetSocketAddress, proxy, protocol);

        timestamps.put(connectEndKey, System.currentTimeMillis());
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
                              IOException ioe) {
        recordEvent("connectFailed", inetSocketAddress.toString(), Log.getStackTraceString(ioe));
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        timestamps.put(connectEndKey, System.currentTimeMillis());
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        recordEvent("connectStart", inetSocketAddress.toString(), "");
        super.connectStart(call, inetSocketAddress, proxy);
        timestamps.put(connectStartKey, System.currentTimeMillis());
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        // The route string is recorded in the ip field.
        recordEvent("connectionAcquired", connection.route().toString(), "");
        super.connectionAcquired(call, connection);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        recordEvent("connectionReleased", connection.route().toString(), "");
        super.connectionReleased(call, connection);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        // The resolved address list is serialized to JSON and stored in the ip field.
        recordEvent("dnsEnd", JsonUtils.getInstance().getGson().toJson(inetAddressList), "");
        super.dnsEnd(call, domainName, inetAddressList);
        timestamps.put(dnsEndKey, System.currentTimeMillis());
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        recordEvent("dnsStart", "", "");
        super.dnsStart(call, domainName);

        timestamps.put(dnsStartKey, System.currentTimeMillis());
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        // Records no event and no timestamp.
        super.responseBodyEnd(call, byteCount);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        // fullLinkEndKey is stamped when the body starts, not when it ends.
        timestamps.put(fullLinkEndKey, System.currentTimeMillis());
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        recordEvent("responseHeadersEnd", "", headersToString(response));
        super.responseHeadersEnd(call, response);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        // TLS callbacks only stamp timestamps and add no EventBean.
        super.secureConnectEnd(call, handshake);

        timestamps.put(tlsEndKey, System.currentTimeMillis());
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);

        timestamps.put(tlsStartKey, System.currentTimeMillis());
    }
}
