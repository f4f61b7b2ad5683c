/*
 * Hands BaseTextView a bold (700) title style with the Arabic bold font path, sized larger while
 * GlobalParams.isLocked is set.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

class Title3BoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {
    /**
     * A getter, so isLocked is read again on each access: 24f/29f when true, 20f/25f when false.
     */
    override val textConfig: TextConfig get() {
        return TextConfig(
            fontSize = if (GlobalParams.isLocked) 24f else 20f,
            lineHeight = if (GlobalParams.isLocked) 29f else 25f,
            fontWeight = 700,
            arFontPath = "fonts/ar/IBMPlexSansArabic-Bold.ttf"
        )
    }
}
