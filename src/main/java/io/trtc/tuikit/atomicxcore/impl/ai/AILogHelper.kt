package io.trtc.tuikit.atomicxcore.impl.ai

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger

internal object AILogHelper {
    /**
     * The level is forwarded unchanged. Callers here pass 0, or 2 for failures.
     */
    fun log(logger: TuikitLogger, message: String, level: Int) {
        logger.logWithLevel(level, message)
    }

    /** The form the live stores call: the label names the field the text goes in, which is the message. */
    fun log(logger: TuikitLogger, message: String, label: String, level: Int, text: String) {
        logger.logWithLevel(level, message)
    }
}
