/*
 * Hands each request to a SystemPermissionRequest created with the given callback, so results
 * reach that callback; a null activity makes request return without asking or calling back.
 */
package com.gardenor.raccoon.common.permission;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.raccoon.common.permission.request.PermissionRequestStrategy;
import com.gardenor.raccoon.common.permission.request.SystemPermissionRequest;

public class PermissionRequester {

    private PermissionRequestStrategy requester;

    public PermissionRequester(PermissionRequestStrategy.RequestCallback requestCallback) {
        requester = new SystemPermissionRequest(requestCallback);
    }

    public void request(FragmentActivity activity, String... permissions) {
        if (activity == null) {
            return;
        }
        if (requester != null) {
            requester.request(activity, permissions);
        }
    }
}
