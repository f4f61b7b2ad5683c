/*
 * Handles the two buttons of the UserPermitDialog shown by AudioPermissionCallback: the right one
 * opens the saved route through gotoFinish, and the left one finishes the activity.
 */
package com.gardenor.daltenix.book.detail;

import com.gardenor.raccoon.common.dialog.BaseDialog;

class DialogCallback implements BaseDialog.LeftRightListener {
    final AudioPermissionCallback permissionCallback;

    DialogCallback(AudioPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onRight() {
        permissionCallback.activity.gotoFinish(permissionCallback.path);
    }

    @Override
    public void onLeft() {
        permissionCallback.activity.finish();
    }
}
