/*
 * Handles the result of the audio permission request that BookDetailActivity makes before opening
 * a STUDY or READ route, and keeps that route's path. Only a full grant leads anywhere; a partial
 * grant or a denial does nothing here.
 */
package com.gardenor.daltenix.book.detail;

import com.gardenor.raccoon.common.dialog.UserPermitDialog;
import com.gardenor.raccoon.common.permission.PermissionLauncher;
import com.gardenor.raccoon.common.utils.UserRights;

import java.util.List;

class AudioPermissionCallback implements PermissionLauncher.PermissionCallback2 {
    final BookDetailActivity activity;
    final String path;

    AudioPermissionCallback(BookDetailActivity activity,
                        String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onGranted(List<String> grantedList) {
    }

    @Override
    public void onAllGranted() {
        // When user rights are present, a UserPermitDialog comes first and DialogCallback chooses
        // between opening the path and finishing. Otherwise the route opens at once.
        if (UserRights.getInstance().hasUserRights()) {
            new UserPermitDialog(activity, new DialogCallback(this)).show();
            return;
        }
        activity.gotoFinish(path);
    }

    @Override
    public void onDenied(List<String> deniedList, List<String> permanentDeniedList) {
    }
}
