package com.gardenor.chatgpt.viewmodel.servers.zego

/**
 * The ZEGO service settings of the AI room: the app id and sign the RTC engine is created with
 * (ZEGOViewModel fills them from the stored ZEGO config before the controller starts).
 */
class ZEGOServerUtil {
    companion object {
        var ZEGO_APP_ID: Long = 0
        var ZEGO_APP_SIGN: String = ""
    }
}
