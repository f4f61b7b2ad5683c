/*
 * Jetpack App Startup entry that hands the context to the WebRTC ContextUtils once at startup; it
 * returns a placeholder object and has no dependencies.
 */
package com.gardenor.belvero

import android.content.Context
import androidx.startup.Initializer
import com.gardenor.blitz.webrtc.ContextUtils

class BelveRoInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        ContextUtils.initialize(context)
        return Any()
    }

    // 如果有依赖项，可以指定依赖关系
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
