/*
 * Asks the server whether the voice entry should be visible. It posts an empty parameter map and
 * parses the JSON reply itself into a FastBaseResp holding a Boolean. Success with a server
 * success code calls onResult, and every other result calls onFailure. The returned handle cancels
 * the request through the tag it was posted with.
 */
package com.gardenor.tencentchat.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.basiclib.network.utils.ServerApiUtils;

import java.util.HashMap;

import network.callback.BizCallback;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

final class VoiceEntryApi {

    interface VoiceEntryCallback {
        void onResult(boolean visible);

        void onFailure();
    }

    private static final String VOICE_ENTRY_VISIBLE_PATH = "/Im/getVoiceEntryVisible";

    interface Cancelable {
        void cancel();
    }

    Cancelable fetchVoiceEntryVisible(@NonNull VoiceEntryCallback callback) {
        // The tag identifies the request so it can be cancelled later.
        Object tag = new Object();
        ServerApiUtils.INSTANCE.postWithTag(VOICE_ENTRY_VISIBLE_PATH, new HashMap<>(), new BizCallback<FastBaseResp<Boolean>>() {
            @Override
            public FastBaseResp<Boolean> convertSuccess(@NonNull Response response) throws Exception {
                // try-with-resources closes the body after parsing, whatever the outcome.
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body produces no parsed response.
                    if (!response.isSuccessful() || body == null) {
                        return null;
                    }
                    return parseResponse(new Gson().fromJson(body.charStream(), JsonObject.class));
                }
            }

            @Override
            public void onSuccessBiz(@NonNull FastBaseResp<Boolean> response) {
                // A reply that parsed but carries a non-success code counts as a failure.
                if (!response.isSuccessful()) {
                    callback.onFailure();
                    return;
                }
                // A null result is treated as not visible.
                callback.onResult(Boolean.TRUE.equals(response.res));
            }

            @Override
            public void onErrorBiz(int errCode, String errMsg) {
                callback.onFailure();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The response body, if any, is closed once the default error handling returns.
                try (ResponseBody ignored = response == null ? null : response.body()) {
                    super.onError(call, response, e);
                }
            }
        }, tag);
        return () -> cancelRequest(tag);
    }

    @Nullable
    static FastBaseResp parseResponse(@Nullable JsonObject json) {
        return parseVoiceEntry(json);
    }

    private static FastBaseResp<Boolean> parseVoiceEntry(@Nullable JsonObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        JsonElement codeElement = jsonObject.get("code");
        JsonElement resElement = jsonObject.get("res");
        // code must be a JSON number and res a JSON boolean; anything else, including a missing
        // field, gives null.
        if (codeElement == null
            || !codeElement.isJsonPrimitive()
            || !codeElement.getAsJsonPrimitive().isNumber()
            || resElement == null
            || !resElement.isJsonPrimitive()
            || !resElement.getAsJsonPrimitive().isBoolean()) {
            return null;
        }
        int code;
        try {
            // parseInt reads the number's text, so "code": 200 gives 200, while 2.5 or 1e3 throw
            // and give null.
            code = Integer.parseInt(codeElement.getAsString());
        } catch (NumberFormatException ignored) {
            return null;
        }
        FastBaseResp<Boolean> response = new FastBaseResp<>();
        response.code = code;
        response.res = resElement.getAsBoolean();
        return response;
    }

    private static void cancelRequest(Object tag) {
        ServerApiUtils.INSTANCE.cancelByTag(tag);
    }
}
