/*
 * Permission screen that can show over the lock screen and turn the display on, applying these
 * window settings before the base onCreate runs.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view

import android.os.Build
import android.os.Bundle
import com.tencent.qcloud.tuikit.tuicallkit.common.utils.DeviceUtils
import io.trtc.tuikit.atomicx.common.permission.PermissionActivity

class CallPermissionActivity : PermissionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        DeviceUtils.setScreenLockParams(window)
        // Both setters need API 27 (O_MR1), so older devices get only setScreenLockParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        super.onCreate(savedInstanceState)
    }
}
