/*
 * Runs one permission request and then drops its references. request asks PermissionUtil which
 * permissions need a rationale, may set some aside through PermissionTimeHelper, then shows a
 * rationale dialog or asks the system directly. The system's answer comes back through callback
 * into handleResult, which either tells the listener at once or shows the go-to-settings dialog,
 * depending on rationaleFirst and rationaleOnDenied. Once clearReferences has run, activity and
 * requester are null, and requestPermissions then does nothing.
 */
package com.gardenor.raccoon.common.permission;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.raccoon.common.dialog.BaseDialog;
import com.gardenor.raccoon.common.permission.request.PermissionRequestStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import permissionutil.PermissionUtil;

public class PermissionFlow {

    private FragmentActivity activity;
    private PermissionLauncher.PermissionCallback2 listener;
    private PermissionRequester requester;
    private boolean rationaleFirst; // 被拒绝后是否总是提示去系统设置授权
    private boolean rationaleOnDenied; // 是否仅在有禁止提醒的权限时提示去系统设置授权
    private boolean checkTimeLimit; // 是否对部分权限限制一天内只请求一次
    private List<String> grantedPermissions; // 因时间限制而未再请求的权限

    /**
     * onFinish only clears references, while onResult passes the rejected and no-reminder lists to
     * handleResult.
     */
    private PermissionRequestStrategy.RequestCallback callback = new PermissionRequestStrategy.RequestCallback() {
        @Override
        public void onFinish() {
            clearReferences();
        }

        @Override
        public void onResult(List<String> rejectedPermissions, List<String> noReminderPerms) {
            handleResult(rejectedPermissions, noReminderPerms);
        }
    };

    public PermissionFlow(FragmentActivity activity, PermissionLauncher.PermissionCallback2 listener,
                          boolean rationaleFirst, boolean rationaleOnDenied, boolean checkTimeLimit) {
        this.activity = activity;
        this.listener = listener;
        this.rationaleFirst = rationaleFirst;
        this.rationaleOnDenied = rationaleOnDenied;
        this.checkTimeLimit = checkTimeLimit;
        this.grantedPermissions = new ArrayList<>();
        // The requester is built with callback, which the field initializer has already set by
        // this point.
        this.requester = new PermissionRequester(callback);
    }

    /**
     * Only activity, requester and callback are cleared, so a late result can still reach the
     * listener but can no longer show a dialog or request again.
     */
    private void clearReferences() {
        activity = null;
        requester = null;
        callback = null;
    }

    private void handleResult(List<String> deniedPermissions, List<String> noReminderPerms) {
        if (deniedPermissions == null) {
            deniedPermissions = new ArrayList<>();
        }
        // Permissions set aside by the time limit are reported as denied along with the ones the
        // system rejected; for example, a rejected CAMERA plus a filtered READ_PHONE_STATE gives
        // [CAMERA, READ_PHONE_STATE].
        if (grantedPermissions != null && grantedPermissions.size() > 0) {
            deniedPermissions.addAll(grantedPermissions);
        }
        // onAllGranted fires only when both lists are empty after that merge.
        if (deniedPermissions.size() == 0 && (noReminderPerms == null || noReminderPerms.size() == 0)) {
            if (listener != null) {
                listener.onAllGranted();
            }
            clearReferences();
            return;
        }

        // rationaleFirst wins when both flags are set; with neither flag, the listener is told at
        // once and no dialog appears.
        if (rationaleFirst || rationaleOnDenied) {
            if (rationaleFirst) {
                showRationale(deniedPermissions, noReminderPerms);
            } else if (rationaleOnDenied) {
                showRationaleIfNeeded(deniedPermissions, noReminderPerms);
            }
        } else {
            notifyAndFinish(deniedPermissions, noReminderPerms);
        }

    }

    private void showRationale(List<String> deniedPermissions, List<String> noReminderPerms) {
        showRationaleDialog(deniedPermissions, noReminderPerms);
    }

    /**
     * With no no-reminder permissions, the denied ones go to onGranted, matching
     * PermissionCallback2's rule for a finished request without such permissions.
     */
    private void showRationaleIfNeeded(List<String> deniedPermissions, List<String> noReminderPerms) {
        //noReminderPerms大于0 说明需要展示弹窗
        if (noReminderPerms != null && noReminderPerms.size() > 0) {
            showRationaleDialog(deniedPermissions, noReminderPerms);
        } else {
            if (listener != null) {
                listener.onGranted(deniedPermissions);
            }
            clearReferences();
        }
    }

    private void notifyAndFinish(List<String> deniedPermissions, List<String> noReminderPerms) {
        if (listener != null) {
            if (noReminderPerms != null && noReminderPerms.size() > 0) {
                listener.onDenied(deniedPermissions, noReminderPerms);
            } else {
                listener.onGranted(deniedPermissions);
            }
        }
        clearReferences();
    }

    /**
     * Routes like notifyAndFinish but leaves the clearing to the dialog callbacks that call it.
     */
    private void notifyResult(List<String> deniedPermissions, List<String> noReminderPerms) {
        if (listener == null) {
            return;
        }
        if (noReminderPerms != null && noReminderPerms.size() > 0) {
            listener.onDenied(deniedPermissions, noReminderPerms);
        } else {
            listener.onGranted(deniedPermissions);
        }
    }

    /**
     * If activity is already null, the dialog is skipped and the listener hears nothing.
     */
    private void showRationaleDialog(List<String> deniedPermissions, List<String> noReminderPerms) {
        if (activity != null) {
            PermissionDialogHelper.showDeniedDialog(activity, deniedPermissions, noReminderPerms, new BaseDialog.LeftRightListener() {
                @Override
                public void onRight() {
                    // 去设置页面授权
                    PermissionDialogHelper.openAppSettings(activity);
                    // Both buttons report the same result; the right one opens the app's settings
                    // page first.
                    notifyResult(deniedPermissions, noReminderPerms);
                    clearReferences();
                }

                @Override
                public void onLeft() {
                    notifyResult(deniedPermissions, noReminderPerms);
                    clearReferences();
                }
            });

        }
    }

    /**
     * Allow asks the system for every remaining permission, not only the rationale ones, and does
     * so only when a listener is set; Refuse reports just the rationale permissions through
     * onGranted and makes no system request.
     */
    private void showRationaleAndRequest(String[] permissions, String[] rationalePermissions) {
        //理由说明
        PermissionRationale rationale = new PermissionRationale();
        rationale.showRationale(activity, rationalePermissions, new PermissionRationale.RationaleCallback() {
            @Override
            public void onRefuse() {
                if (listener != null) {
                    listener.onGranted(Arrays.asList(rationalePermissions));
                }
            }

            @Override
            public void onAllow() {
                if (listener != null) {
                    requestPermissions(permissions);
                }
            }
        });
    }

    private void requestPermissions(String... permissions) {
        // 发起权限请求
        if (activity != null && requester != null) {
            requester.request(activity, permissions);
        }
    }

    public void request(String... permissions) {
        List<String> requestPermissions = new ArrayList<>();
        Collections.addAll(requestPermissions, permissions);

        // 获取需要弹窗展示原因的权限
        List<String> rationalePermissions = PermissionUtil.getRationalePermissions(activity, requestPermissions);

        // Only permissions that PermissionUtil flags for a rationale pass through the time filter.
        // For example, request(CAMERA, READ_PHONE_STATE), where both need a rationale and
        // READ_PHONE_STATE was recorded within the day, leaves both lists as [CAMERA] and
        // grantedPermissions as [READ_PHONE_STATE].
        if (checkTimeLimit && rationalePermissions != null && rationalePermissions.size() > 0) {
            List<String> filteredPermissions = PermissionTimeHelper.filterByTime(rationalePermissions);
            if (filteredPermissions != null && filteredPermissions.size() > 0) {
                grantedPermissions = filteredPermissions;
                rationalePermissions.removeAll(filteredPermissions);
                requestPermissions.removeAll(filteredPermissions);
            }
        }

        // When the time limit removed everything, no request is made and only onGranted with the
        // set-aside list is sent, without clearing references.
        if (rationalePermissions != null && rationalePermissions.size() > 0) {
            showRationaleAndRequest(
                    requestPermissions.toArray(new String[requestPermissions.size()]),
                    rationalePermissions.toArray(new String[rationalePermissions.size()])
            );
        } else if (requestPermissions.size() > 0) {
            requestPermissions(requestPermissions.toArray(new String[requestPermissions.size()]));
        } else {
            if (grantedPermissions != null && grantedPermissions.size() > 0) {
                if (listener != null) {
                    listener.onGranted(grantedPermissions);
                }
            }
        }
    }
}
