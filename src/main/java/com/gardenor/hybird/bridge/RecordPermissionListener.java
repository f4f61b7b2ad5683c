/*
 * Listens to the two buttons of the permission explanation dialog shown by StartRecordHandler. It
 * keeps the page's request data and callback so the outcome can be reported once the user chooses.
 */
package com.gardenor.hybird.bridge;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.util.PermissionUtil;

import permission.PermissionRequester;

class RecordPermissionListener implements PermissionUtil.PermissionDialogListener {
    final StartRecordHandler handler;
    final String data;
    final CallBackFunction callback;

    RecordPermissionListener(StartRecordHandler handler, String data, CallBackFunction callback) {
        this.handler = handler;
        this.data = data;
        this.callback = callback;
    }

    public void btn1Onclick() {
        // The confirm button asks the system for RECORD_AUDIO. The cast requires the bridge
        // context to be a FragmentActivity.
        PermissionRequester.request((FragmentActivity) handler.bridge.context, new RecordPermissionCallback(this), Manifest.permission.RECORD_AUDIO);
    }

    public void btn2Onclick() {
        // The other button sends the same denial reply, log and hint as a system denial in
        // RecordPermissionCallback.
        callback.onCallBack(handler.bridge.buildResult(UnitReViewBridge.CODE_FAILURE, "RECORD_AUDIO_PERMISSION_DENIED"));
        handler.bridge.logDebug(UnitReViewBridge.TAG, "RECORD_AUDIO_PERMISSION_DENIED");
        handler.bridge.showAudioPermissionHint();
    }
}
