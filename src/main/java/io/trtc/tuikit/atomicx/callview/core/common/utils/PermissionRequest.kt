/*
 * Requests the Android camera permission and reports the outcome to an optional callback. If the
 * permission is already held, it reports granted at once. Otherwise it builds a requester whose
 * title, description and settings tip come from localized strings. The hint text comes from a core
 * factory object when that returns a non-empty string.
 */
package io.trtc.tuikit.atomicx.callview.core.common.utils

import android.content.Context
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.i18n.TUIKitI18n
import io.trtc.tuikit.atomicx.R
import io.trtc.tuikit.atomicx.common.permission.PermissionCallback
import io.trtc.tuikit.atomicx.common.permission.PermissionRequester

object PermissionRequest {
    private fun getCameraPermissionHint(context: Context): String {
        var message = TUICore.createObject("PrivacyPermissionsFactory", "CameraPermissions", null) as String?
        if (message.isNullOrEmpty()) {
            message = TUIKitI18n.get(context, R.string.callview_permission_camera_reason)
        }
        return message
    }

    fun requestCameraPermission(context: Context, callback: PermissionCallback?) {
        if (PermissionRequester.newInstance("android.permission.CAMERA").has()) {
            callback?.onGranted()
            return
        }

        val permissionCallback: PermissionCallback = object : PermissionCallback() {
            override fun onDenied() {
                // The base onDenied runs before the caller's callback is told; onGranted forwards
                // without calling the base.
                super.onDenied()
                callback?.onDenied()
            }

            override fun onGranted() {
                callback?.onGranted()
            }
        }
        val permissionType = TUIKitI18n.get(context, R.string.callview_permission_camera)
        val cameraPermissionHint = getCameraPermissionHint(context)
        val appName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()
        // The settings tip joins the tips string and the hint with a space, then trims it so no
        // stray space is left at either end.
        PermissionRequester.newInstance("android.permission.CAMERA").title(
            TUIKitI18n.get(
                context, R.string.callview_permission_title, appName, permissionType
            )
        ).description(cameraPermissionHint).settingsTip(
            (TUIKitI18n.get(
                context, R.string.callview_permission_tips, permissionType
            ) + " " + cameraPermissionHint).trim()
        ).callback(permissionCallback).request()
    }
}
