// Stand-in for Tencent TUICallKit's PermissionRequest: asks for the microphone, and for a video call the camera too, through the given permission page.
package com.tencent.qcloud.tuikit.tuicallkit.common.utils

import android.Manifest
import android.app.Activity
import io.trtc.tuikit.atomicx.common.permission.PermissionCallback
import io.trtc.tuikit.atomicx.common.permission.PermissionRequester
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType

object PermissionRequest {
    fun requestPermissions(
        activity: Activity,
        callMediaType: CallMediaType?,
        callback: PermissionCallback,
        permissionActivityClass: Class<out Activity>,
    ) {
        val permissions = if (callMediaType == CallMediaType.Video) {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        }
        PermissionRequester.newInstance(*permissions)
            .callback(callback)
            .permissionActivityClass(permissionActivityClass)
            .request()
    }
}
