/*
 * Top-level toast helpers that pass a message to PromptManager, one with the app context and an
 * explicit duration, one with PromptManager's own defaults; Java calls them on ToastKt.
 */
@file:JvmName("ToastKt")

package com.gardenor.basiclib.kotlinext

import android.widget.Toast
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.AppDeviceInfo

fun showShortToast(msg: String) {
    // Passes the app context and Toast.LENGTH_LONG to PromptManager.
    PromptManager.showToast(AppDeviceInfo.getAppContext(), msg, Toast.LENGTH_LONG)
}

fun showDefaultToast(msg: String) {
    PromptManager.showToast(msg)
}
