/*
 * Answers the web page's recording-permission checks over the JS bridge. The
 * checkRecordingPermissions and startRecord handlers run the same check. If the app already holds
 * the audio permission, it replies at once with the granted JSON. Otherwise it shows an
 * explanation dialog, and PermissionDialogCallback and then PermissionResultCallback reply later
 * through the same JS callback. Replies are {code, message} JSON, with code 0 for granted and 1
 * for denied. In the other direction, onBridgeMessage forwards a native message to a page handler
 * and posts a JsBridgeMessage on EventBus when the page answers with code 1.
 */
package com.gardenor.hybird.bridge;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.common.utils.log.AppLog;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.hybird.BridgeWebViewHandler;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import bridge.message.JsBridgeMessage;

/**
 * 检测录音权限
 */
public class AudioPermissionBridge implements BridgeWebViewHandler {

    public static final String TAG = "u";

    @Override
    public void onBridgeMessage(BridgeWebView webView, String handlerName, String data) {
        // The page's reply is parsed as JSON, and optInt yields 0 when code is missing. So only an
        // explicit code 1, such as {"code":1}, posts event 10003 carrying the raw reply, and an
        // unparsable reply is only printed.
        webView.callHandler(handlerName, data, data_ -> {
            try {
                JSONObject json = new JSONObject(data_);
                int code = json.optInt("code");
                if (code == 1) { // 拒绝
                    JsBridgeMessage jsBridgeMessage = new JsBridgeMessage(10003, data_);
                    EventBus.getDefault()
                            .post(jsBridgeMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onBridgeReady(BridgeWebView webView) {
        // Only the checkRecordingPermissions handler that attachBridge registered is removed here;
        // startRecord stays registered.
        if (webView == null) {
            return;
        }
        // 发送检测录音权限
        webView.unregisterHandler("checkRecordingPermissions");
    }

    @Override
    public void attachBridge(final Context context, final BridgeWebView bridgeWebView) {
        // 检测录音权限
        bridgeWebView.registerHandler("checkRecordingPermissions", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                requestRecordPermission(jsCallback, context);
            }
        });

        // 开始录音
        bridgeWebView.registerHandler("startRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                requestRecordPermission(jsCallback, context);
            }
        });
    }

    /**
     * The request data is ignored by both handlers. The granted check uses the app context, but
     * the dialog path casts context to FragmentActivity, so it must be one. When permission is
     * missing, nothing is sent here; the reply follows the user's choice in the dialog.
     */
    private void requestRecordPermission(CallBackFunction jsCallback, Context context) {
        if (PermissionUtils.hasAudioPermission(AppDeviceInfo.getAppContext())) { // 允许
            jsCallback.onCallBack(buildResponse(0, "RECORD_AUDIO_PERMISSION_GRANTED"));
            return;
        }

        // 弹出申请权限窗口
        PermissionUtil.showPermissionDialogWithTitle(new WeakReference<>((FragmentActivity) context),
                ResourceUtil.getLocalizedString("tab_account_setting_system_permission_apply"),
                ResourceUtil.getLocalizedString("audio_permission_explain_msg"),
                false, new PermissionDialogCallback(this, context, jsCallback) // 申请权限弹窗显示用户操作后回调
        );
    }

    // 构建JSON (0 允许，1 拒绝)
    String buildResponse(int code, String message) {
        // Shared with the two callback classes so every reply has one shape: buildResponse(1,
        // "RECORD_AUDIO_PERMISSION_DENIED") gives
        // {"code":1,"message":"RECORD_AUDIO_PERMISSION_DENIED"}.
        String json = buildJson(code, message, null);
        AppLog.info(TAG, "json=" + json);
        return json;
    }

    private String buildJson(int code, String message, Object data) {
        try {
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("message", message);
            if (data != null) {
                object.put("data", data);
            }
            AppLog.info(TAG, "json=" + object.toString());
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a put throws, so the page then receives an object with no code.
        return "{}";
    }
}
