/*
 * Supplies BaseTextView with a fixed bold title style: a size, a line height, weight 700 and the
 * Bold Arabic font asset.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Title1Bold
 * size 28pt line height 34pt weight 700
 */

class Title1BoldTextView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseTextView(
        context, attrs, defStyleAttr) {

    /**
     * This is a getter, so GlobalParams.isLocked is read on every access. Locked gives 34f size
     * and 41f line height; unlocked gives 28f and 34f.
     */
    override val textConfig: TextConfig get() {
        return TextConfig (if(GlobalParams.isLocked) 34f else 28f,
            if(GlobalParams.isLocked) 41f else 34f, 700,
            "fonts/ar/IBMPlexSansArabic-Bold.ttf")
    }
}
