/*
 * Hands BaseTextView a semibold (600) title style with the Arabic SemiBold font path, sized larger
 * while GlobalParams.isLocked is set.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

class Title3SemiboldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {
    /**
     * Same sizes as the other Title3 views; a getter, so isLocked gives 24f/29f when true, 20f/25f
     * otherwise.
     */
    override val textConfig: TextConfig get() {
        return TextConfig(
            fontSize = if (GlobalParams.isLocked) 24f else 20f,
            lineHeight = if (GlobalParams.isLocked) 29f else 25f,
            fontWeight = 600,
            arFontPath = "fonts/ar/IBMPlexSansArabic-SemiBold.ttf"
        )
    }
}
