package io.trtc.tuikit.atomicxcore.impl.gift

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger

/** Writes a prefix and the value it names as one log line. */
internal object LogHelper {
    fun log(prefix: String, value: Any?, logger: TuikitLogger, label: String, level: Int) {
        logger.logWithLevel(level, prefix + value)
    }
}
