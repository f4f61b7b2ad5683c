/*
 * Creates a Koin application tied to an Android context with Android logging at a chosen level,
 * INFO by default; no modules are loaded here.
 */
package koinandroid

import android.content.Context
import annotations.ApiMarker
import annotations.Factory
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level

object KoinAndroidInit {
    @JvmStatic
    @ApiMarker
    @Factory
    fun initKoin(context: Context): KoinApplication {
        // Uses the default INFO log level.
        return initKoinWithLogLevel(context)
    }

    @JvmStatic
    @ApiMarker
    @Factory
    fun initKoinWithLogLevel(context: Context, androidLoggerLevel: Level = Level.INFO): KoinApplication {
        // Returns the configured application to the caller.
        return KoinApplication.init().androidContext(context).androidLogger(androidLoggerLevel)
    }
}
