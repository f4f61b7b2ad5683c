package io.trtc.tuikit.atomicxcore.api.barrage

import io.trtc.tuikit.atomicxcore.impl.common.TuikitLogger

object ClassNameAppender {

    // Appends the class name and the suffix to the builder and returns the builder's full text.
    fun appendClassName(clazz: Class<*>, builder: StringBuilder, suffix: String, logger: TuikitLogger, s: String): String {
        // Appends to the caller's builder, so text already in it stays and is returned.
        builder.append(clazz.name)
        builder.append(suffix)
        return builder.toString()
    }
}
