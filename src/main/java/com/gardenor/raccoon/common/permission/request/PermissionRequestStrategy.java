/*
 * Contract for one way of asking for runtime permissions, with a callback that reports the refused
 * permissions and then that the request is over.
 */
package com.gardenor.raccoon.common.permission.request;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * 申请权限的方式
 */
public interface PermissionRequestStrategy {

    void request(FragmentActivity activity, String... permissions);

    interface RequestCallback {
        /** rejectedPermissions：被拒绝的；noReminderPerms：被拒绝且不再询问的 */
        void onResult(List<String> rejectedPermissions, List<String> noReminderPerms);

        void onFinish();
    }
}
