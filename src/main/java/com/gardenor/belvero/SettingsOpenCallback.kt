/*
 * Dialog listener whose first button opens this app's system settings page through the application
 * context, while its second button does nothing.
 */
package com.gardenor.belvero

import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.FileUriUtils
import com.gardenor.basiclib.util.PermissionUtil

class SettingsOpenCallback : PermissionUtil.PermissionDialogListener {
    override fun btn1Onclick() {
        FileUriUtils.openAppSettings(AppDeviceInfo.getAppContext())
    }

    override fun btn2Onclick() {
    }
}
