/*
 * Requests the quick reply list for a user from the server and hands the response body back as
 * UTF-8 JSON bytes, or reports failure. Each call tags its request with a fresh object, and the
 * returned Cancellable cancels by that tag.
 */
package com.gardenor.tencentchat.quickreply;

import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.network.utils.ServerApiUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import network.callback.FastBaseRespCallback;

/** Fetches the quick reply list from the server. */
public final class QuickReplyFetcher {
    public interface Cancellable { void cancel(); }
    public interface ResultCallback { void onResult(byte[] content); void onFailure(); }

    private static final String QUICK_REPLY_LIST_PATH = "/Im/getQuickReplyList";

    private static void cancelRequest(Object tag) { ServerApiUtils.instance.cancelByTag(tag); }

    public Cancellable fetchQuickReplies(String userId, ResultCallback callback) {
        // A new tag per call, so cancelling one fetch doesn't touch other requests.
        Object tag = new Object();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("user_id", userId);
        ServerApiUtils.instance.getJsonWithTag(QUICK_REPLY_LIST_PATH, parameters,
                new FastBaseRespCallback<FastBaseResp<JSONObject>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<JSONObject> resp) {
                        // A null or unsuccessful response is reported the same way as a transport
                        // error.
                        if (resp == null || !resp.isSuccessful()) { callback.onFailure(); return; }
                        // Serializes the res payload back to JSON text and encodes it as UTF-8,
                        // the byte form QuickReplyParser.parse takes.
                        callback.onResult(resp.res.toJSONString().getBytes(StandardCharsets.UTF_8));
                    }
                    @Override
                    public void onErrorBiz(int code, String msg) { callback.onFailure(); }
                }, tag);
        // Calling cancel goes to ServerApiUtils.cancelByTag with this request's tag.
        return () -> cancelRequest(tag);
    }
}
