/*
 * Handles the two buttons of the recording-permission explanation dialog. The first button asks
 * the system for RECORD_AUDIO and hands the outcome to PermissionResultCallback; the second
 * replies to the page at once with the denied JSON.
 */
package com.gardenor.hybird.bridge;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gardenor.basiclib.util.PermissionUtil;

import permission.PermissionRequester;

class PermissionDialogCallback implements PermissionUtil.PermissionDialogListener {

    /**
     * Package-visible so PermissionResultCallback can reply through the same bridge and JS
     * callback.
     */
    final AudioPermissionBridge bridge;
    final Context context;
    final CallBackFunction callback;

    PermissionDialogCallback(AudioPermissionBridge bridge, Context context, CallBackFunction callback) {
        this.bridge = bridge;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void btn1Onclick() { // 申请权限
        // context must be a FragmentActivity, or this cast fails.
        PermissionRequester.request((FragmentActivity) context,
                new PermissionResultCallback(this),
                Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void btn2Onclick() { // 不允许
        callback.onCallBack(bridge.buildResponse(1, "RECORD_AUDIO_PERMISSION_DENIED"));
    }
}
