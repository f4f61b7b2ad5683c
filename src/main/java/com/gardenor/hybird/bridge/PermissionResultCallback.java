/*
 * Turns the system result for the single requested RECORD_AUDIO permission into the page's reply,
 * using the dialog callback's bridge and JS callback.
 */
package com.gardenor.hybird.bridge;

class PermissionResultCallback implements permission.PermissionResultCallback {

    final PermissionDialogCallback dialogCallback;

    PermissionResultCallback(PermissionDialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onResult(String[] strings, boolean[] booleans) {
        // Only the first entry is read, matching the one permission requested; granted sends code
        // 0 and anything else sends code 1.
        if (booleans[0]) { // 允许
            dialogCallback.callback.onCallBack(dialogCallback.bridge.buildResponse(0, "RECORD_AUDIO_PERMISSION_GRANTED"));
        } else { // 拒绝
            dialogCallback.callback.onCallBack(dialogCallback.bridge.buildResponse(1, "RECORD_AUDIO_PERMISSION_DENIED"));
        }
    }
}
