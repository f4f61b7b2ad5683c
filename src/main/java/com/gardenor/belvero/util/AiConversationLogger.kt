/*
 * Writes each AI conversation log line to two loggers, LevelLogger and AppLogger, under one tag
 * with the sub-tag in brackets before the message.
 */
package com.gardenor.belvero.util

import com.gardenor.basiclib.common.utils.AppLogger
import com.gardenor.basiclib.common.utils.LevelLogger

object AiConversationLogger {

    const val logTag = "AIConversation"

    /**
     * Exposes the object as a plain static field for Java callers.
     */
    @JvmField
    val instance: AiConversationLogger = this
    /**
     * Info, warn and error differ only in the LevelLogger level and the "[i]", "[w]" or "[e]"
     * prefix on the AppLogger tag.
     */
    fun logInfo(subTag: String, message: String) {
        LevelLogger.logInfo(logTag, "【$subTag】 $message")
        AppLogger.logTagged("[i] $logTag", "【$subTag】 $message")
    }

    fun logWarn(subTag: String, message: String) {
        LevelLogger.logWarn(logTag, "【$subTag】 $message")
        AppLogger.logTagged("[w] $logTag", "【$subTag】 $message")
    }

    fun logError(subTag: String, error: String) {
        LevelLogger.logError(logTag, "【$subTag】 $error")
        AppLogger.logTagged("[e] $logTag", "【$subTag】 $error")
    }

}
