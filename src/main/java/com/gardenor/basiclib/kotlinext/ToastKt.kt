@file:JvmName("ToastKt")

package com.gardenor.basiclib.kotlinext

import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.AppDeviceInfo

fun showShortToast(msg: String) {
    // Passes the app context and a fixed 1 to PromptManager.
    PromptManager.showToast(AppDeviceInfo.getAppContext(), msg, 1)
}

fun showDefaultToast(msg: String) {
    PromptManager.showToast(msg)
}
