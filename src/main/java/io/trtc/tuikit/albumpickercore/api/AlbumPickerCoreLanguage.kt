/*
 * Holds the album picker's chosen language in one shared instance and looks up strings in that
 * language. When a language is set, getString copies the context's configuration, sets the
 * language's locale on the copy, and reads the string from a context built from it. With SYSTEM,
 * the context's own resources answer directly. Changing current affects only strings looked up
 * afterwards.
 */
package io.trtc.tuikit.albumpickercore.api

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class AlbumPickerCoreLanguage private constructor() {

    enum class Language {
        SYSTEM,
        EN,
        ZH_HANS,
        ZH_HANT,
        AR;

        fun toLocale(): Locale? = when (this) {
            SYSTEM -> null
            EN -> Locale("en")
            ZH_HANS -> Locale("zh", "CN")
            ZH_HANT -> Locale("zh", "TW")
            AR -> Locale("ar")
        }
    }

    var current: Language = Language.SYSTEM

    companion object {
        val shared = AlbumPickerCoreLanguage()

        fun getString(context: Context, resId: Int): String {
            val locale = shared.current.toLocale() ?: return context.getString(resId)
            // The copy leaves the context's own configuration unchanged.
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config).getString(resId)
        }

        fun getString(context: Context, resId: Int, vararg formatArgs: Any): String {
            val locale = shared.current.toLocale() ?: return context.getString(resId, *formatArgs)
            val config = Configuration(context.resources.configuration)
            config.setLocale(locale)
            return context.createConfigurationContext(config).getString(resId, *formatArgs)
        }
    }
}
