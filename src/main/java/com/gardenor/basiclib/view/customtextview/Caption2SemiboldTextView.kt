/*
 * Supplies BaseTextView with a fixed semibold caption style: a size, a line height, weight 600 and
 * the SemiBold Arabic font asset.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Caption2Semibold
 * size 11pt line height 13pt weight 600
 */

class Caption2SemiboldTextView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseTextView(
        context, attrs, defStyleAttr) {

    /**
     * This is a getter, so GlobalParams.isLocked is checked on every access. Locked gives 13f size
     * and 16f line height; unlocked gives 11f and 13f.
     */
    override val textConfig: TextConfig get() {
        return TextConfig (if(GlobalParams.isLocked) 13f else 11f,
            if(GlobalParams.isLocked) 16f else 13f, 600,
            "fonts/ar/IBMPlexSansArabic-SemiBold.ttf")
    }
}
