package io.trtc.tuikit.atomicxcore.impl.call

import io.trtc.tuikit.atomicxcore.api.view.LoggerFactory

/** The log of the call store and its engine callbacks. */
internal object CallLogger {
    private val logger = LoggerFactory.createLogger("CallStoreImpl", "file", "AtomicXCore-Call", "CallStoreImpl")

    fun log(level: Int, message: String) = logger.logWithLevel(level, message)

    fun info(message: String) = logger.logWithLevel(0, message)

    fun error(message: String) = logger.logWithLevel(2, message)
}
