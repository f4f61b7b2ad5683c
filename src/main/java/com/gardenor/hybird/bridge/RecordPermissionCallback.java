/*
 * Handles the system's answer to the microphone permission request that the explanation dialog
 * starts, and repeats the already-granted branch of StartRecordHandler. On grant it answers the
 * page and then starts recording; on denial it reports failure, logs it and shows the permission
 * hint.
 */
package com.gardenor.hybird.bridge;

import permission.PermissionResultCallback;

import org.json.JSONObject;

class RecordPermissionCallback implements PermissionResultCallback {
    final RecordPermissionListener listener;

    RecordPermissionCallback(RecordPermissionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(String[] sPermission, boolean[] stateList) {
        UnitReViewBridge bridge = listener.handler.bridge;
        // Only the first result is read, because the request asks for the single permission
        // RECORD_AUDIO.
        if (stateList[0]) {
            try {
                JSONObject jsonObject = new JSONObject(listener.data);
                // A non-empty origin stores the upload flag and origin for the later stopRecord
                // path and replies 10000; no origin, or data that isn't JSON, replies
                // CODE_SUCCESS.
                if (bridge.hasOrigin(jsonObject)) {
                    bridge.recordSupportUpload = jsonObject.optBoolean("isRecordSupportUpload");
                    bridge.origin = jsonObject.optString("origin");
                    listener.callback.onCallBack(bridge.buildResult(10000, "RECORD_AUDIO_PERMISSION_GRANTED"));
                } else {
                    listener.callback.onCallBack(bridge.buildResult(UnitReViewBridge.CODE_SUCCESS, "RECORD_AUDIO_PERMISSION_GRANTED"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.callback.onCallBack(bridge.buildResult(UnitReViewBridge.CODE_SUCCESS, "RECORD_AUDIO_PERMISSION_GRANTED"));
            }
            // Recording starts in every granted path, after the page has been answered, including
            // after a parse failure.
            bridge.startRecording(listener.data);
        } else {
            listener.callback.onCallBack(bridge.buildResult(UnitReViewBridge.CODE_FAILURE, "RECORD_AUDIO_PERMISSION_DENIED"));
            bridge.logDebug(UnitReViewBridge.TAG, "RECORD_AUDIO_PERMISSION_DENIED");
            bridge.showAudioPermissionHint();
        }

    }
}
