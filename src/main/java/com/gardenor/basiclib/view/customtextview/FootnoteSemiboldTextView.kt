/*
 * Supplies BaseTextView with a fixed semibold footnote style: a size, a line height, weight 600
 * and the SemiBold font asset.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * FootnoteSemibold
 * size 13pt line height 18pt weight 600
 */

class FootnoteSemiboldTextView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseTextView(
        context, attrs, defStyleAttr) {

    /**
     * This is a getter, so GlobalParams.isLocked is read on every access. Locked gives 16f size
     * and 20f line height; unlocked gives 13f and 18f.
     */
    override val textConfig: TextConfig get() {
        return TextConfig (if(GlobalParams.isLocked) 16f else 13f,
            if(GlobalParams.isLocked) 20f else 18f, 600,
            "fonts/ar/IBMPlexSansArabic-SemiBold.ttf")
    }
}
