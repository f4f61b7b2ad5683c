package io.trtc.tuikit.atomicxcore.api.view

object LoggerFactory {

    fun createLogger(tag: String, label: String, module: String,
        file: String,): io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger {
        // Each call builds a new logger from module and file.
        val logger = io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger(module, file)
        return logger
    }

    /** The logger of one stage (a view or store) of a module. */
    fun getStageLogger(module: String, file: String): io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger =
        io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger(module, file)
}
