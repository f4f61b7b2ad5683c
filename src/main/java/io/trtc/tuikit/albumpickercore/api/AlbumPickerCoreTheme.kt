/*
 * Process-wide theme values for the album picker: colours, corner radii, font sizes and an
 * optional confirm icon. The single instance is created from the application context. At creation
 * it reads the dark colour set from resources and starts with those colours plus the size
 * constants. initialize replaces every themable value at once. A null argument falls back to the
 * resource primary colour, the stored dark colours or the size constants, never to the value set
 * before. The four dark colours are read only once and remain the fallback for every later
 * initialize call.
 */
package io.trtc.tuikit.albumpickercore.api

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import io.trtc.tuikit.albumpickercore.R

class AlbumPickerCoreTheme private constructor(context: Context) {

    companion object {
        /**
         * volatile, together with the synchronized double check in getInstance, makes every thread
         * see one fully built instance.
         */
        @Volatile
        private var instance: AlbumPickerCoreTheme? = null

        private const val DEFAULT_SMALL_RADIUS_DP = 4
        private const val DEFAULT_NORMAL_RADIUS_DP = 8
        private const val DEFAULT_BIG_RADIUS_DP = 12
        private const val DEFAULT_BIG_FONT_SIZE_SP = 16f
        private const val DEFAULT_NORMAL_FONT_SIZE_SP = 14f
        private const val DEFAULT_SMALL_FONT_SIZE_SP = 10f

        fun getInstance(context: Context): AlbumPickerCoreTheme {
            return instance ?: synchronized(this) {
                // Built from the application context, so the singleton holds no Activity. The
                // context passed in later calls is ignored.
                instance ?: AlbumPickerCoreTheme(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Declared without an initializer. Kotlin accepts this because the init block below assigns it
     * during construction.
     */
    @ColorInt
    var currentPrimaryColor: Int

    @ColorInt
    var backgroundColor: Int

    @ColorInt
    var backgroundColorSecondary: Int

    @ColorInt
    var textColor: Int

    @ColorInt
    var textColorSecondary: Int

    var smallRadius: Int = DEFAULT_SMALL_RADIUS_DP

    var normalRadius: Int = DEFAULT_NORMAL_RADIUS_DP

    var bigRadius: Int = DEFAULT_BIG_RADIUS_DP

    var bigFontSize: Float = DEFAULT_BIG_FONT_SIZE_SP

    var normalFontSize: Float = DEFAULT_NORMAL_FONT_SIZE_SP

    var smallFontSize: Float = DEFAULT_SMALL_FONT_SIZE_SP

    /**
     * Read-only and filled in init, so initialize cannot change the dark fallback colours.
     */
    @ColorInt
    val darkBackground: Int

    @ColorInt
    val darkBackgroundSecondary: Int

    @ColorInt
    val darkTextColor: Int

    @ColorInt
    val darkTextColorSecondary: Int

    /**
     * Custom drawable for the confirm button icon.
     */
    var confirmButtonIcon: Drawable? = null

    /**
     * Initialize theme-related values; null arguments fall back to the defaults.
     */
    fun initialize(
        context: Context,
        primaryColor: Int?,
        backgroundColor: Int?,
        backgroundColorSecondary: Int?,
        textColor: Int?,
        textColorSecondary: Int?,
        smallRadius: Int?,
        normalRadius: Int?,
        bigRadius: Int?,
        bigFontSize: Float?,
        normalFontSize: Float?,
        smallFontSize: Float?,
        confirmButtonIcon: Drawable?
    ) {
        // Every value is overwritten on each call. For example, calling initialize with a custom
        // primary colour and then again with null restores the resource colour.
        this.currentPrimaryColor = primaryColor
            ?: ContextCompat.getColor(context, R.color.album_picker_primary_color)
        this.backgroundColor = backgroundColor ?: darkBackground
        this.backgroundColorSecondary = backgroundColorSecondary ?: darkBackgroundSecondary
        this.textColor = textColor ?: darkTextColor
        this.textColorSecondary = textColorSecondary ?: darkTextColorSecondary
        this.smallRadius = smallRadius ?: DEFAULT_SMALL_RADIUS_DP
        this.normalRadius = normalRadius ?: DEFAULT_NORMAL_RADIUS_DP
        this.bigRadius = bigRadius ?: DEFAULT_BIG_RADIUS_DP
        this.bigFontSize = bigFontSize ?: DEFAULT_BIG_FONT_SIZE_SP
        this.normalFontSize = normalFontSize ?: DEFAULT_NORMAL_FONT_SIZE_SP
        this.smallFontSize = smallFontSize ?: DEFAULT_SMALL_FONT_SIZE_SP
        // Assigned as given, so a null argument clears an icon that was set earlier.
        this.confirmButtonIcon = confirmButtonIcon
    }

    /**
     * This block comes after all property declarations and runs after their initializers. It
     * assigns the colours that have no initializer before construction finishes.
     */
    init {
        // Here context is the application context passed in by getInstance.
        currentPrimaryColor = ContextCompat.getColor(context, R.color.album_picker_primary_color)
        this.darkBackground = ContextCompat.getColor(context, R.color.album_picker_dark_background)
        this.darkBackgroundSecondary =
            ContextCompat.getColor(context, R.color.album_picker_dark_background_secondary)
        this.darkTextColor = ContextCompat.getColor(context, R.color.album_picker_dark_text_color)
        this.darkTextColorSecondary =
            ContextCompat.getColor(context, R.color.album_picker_dark_text_color_secondary)

        // Default theme: dark
        backgroundColor = darkBackground
        // The starting colours are the dark set, the same values initialize falls back to for
        // null.
        backgroundColorSecondary = darkBackgroundSecondary
        textColor = darkTextColor
        textColorSecondary = darkTextColorSecondary
    }
}
