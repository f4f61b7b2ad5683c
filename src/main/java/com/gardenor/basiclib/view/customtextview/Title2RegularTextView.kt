/*
 * Hands BaseTextView a regular-weight (400) title style with the Arabic regular font path, sized
 * larger while GlobalParams.isLocked is set.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

class Title2RegularTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {
    /**
     * A getter, so isLocked is read again on each access: 28f/34f when true, 22f/28f when false.
     */
    override val textConfig: TextConfig get() {
        return TextConfig(
            fontSize = if (GlobalParams.isLocked) 28f else 22f,
            lineHeight = if (GlobalParams.isLocked) 34f else 28f,
            fontWeight = 400,
            arFontPath = "fonts/ar/IBMPlexSansArabic-Regular.ttf"
        )
    }
}
