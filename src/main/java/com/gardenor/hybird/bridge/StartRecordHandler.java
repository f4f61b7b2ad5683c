/*
 * Handles the H5 startRecord call. When microphone permission is already held, it parses the
 * request, stores origin and upload settings on the bridge, answers the page and starts recording
 * at once. Without permission it shows an explanation dialog, and RecordPermissionListener and
 * RecordPermissionCallback carry the same flow on later. In every path that records, the page's
 * callback is answered before recording begins.
 */
package com.gardenor.hybird.bridge;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.PermissionUtils;
import com.gardenor.basiclib.util.PermissionUtil;
import com.gardenor.basiclib.util.ResUtils;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

class StartRecordHandler implements BridgeHandler {
    final UnitReViewBridge bridge;

    StartRecordHandler(UnitReViewBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void handler(String data, CallBackFunction callback) {
        bridge.logDebug(UnitReViewBridge.TAG, "[UnitReViewBridge - startRecord] H5调用 startRecord 协议 , " +
                "data = " + data);
        if (PermissionUtils.hasAudioPermission(AppDeviceInfo.getAppContext())) {
            try {
                // Data that isn't JSON lands in the catch, still gets CODE_SUCCESS, and recording
                // still starts with the raw data.
                JSONObject jsonObject = new JSONObject(data);
                // With an origin, recordSupportUpload and origin feed the later stopRecord and
                // upload path, and the reply code is 10000 instead of CODE_SUCCESS (0).
                if (bridge.hasOrigin(jsonObject)) {
                    bridge.recordSupportUpload = jsonObject.optBoolean("isRecordSupportUpload");
                    bridge.origin = jsonObject.optString("origin");
                    callback.onCallBack(bridge.buildResult(10000, "RECORD_AUDIO_PERMISSION_GRANTED"));
                } else {
                    callback.onCallBack(bridge.buildResult(UnitReViewBridge.CODE_SUCCESS, "RECORD_AUDIO_PERMISSION_GRANTED"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.onCallBack(bridge.buildResult(UnitReViewBridge.CODE_SUCCESS, "RECORD_AUDIO_PERMISSION_GRANTED"));
            }
            bridge.startRecording(data);
        } else {
            // The bridge context is cast to FragmentActivity here, so it must be one. The listener
            // carries this handler, the data and the callback so the page can be answered after
            // the user chooses.
            PermissionUtil.showPermissionDialogWithTitle(new WeakReference<>((FragmentActivity) bridge.context), ResUtils.getLocalizedString("tab_account_setting_system_permission_apply"), ResUtils.getLocalizedString("audio_permission_explain_msg"), false, new RecordPermissionListener(this, data, callback)
            );
        }
    }
}
