/*
 * Supplies BaseTextView with a fixed footnote style: a size, a line height, weight 400 and the
 * Regular Arabic font asset.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * FootnoteRegular
 * size 13pt line height 18pt weight 400
 */

class FootnoteRegularTextView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseTextView(
        context, attrs, defStyleAttr) {

    /**
     * This is a getter, so GlobalParams.isLocked is read on every access. Locked gives 16f size
     * and 20f line height; unlocked gives 13f and 18f.
     */
    override val textConfig: TextConfig get() {
        return TextConfig (if(GlobalParams.isLocked) 16f else 13f,
            if(GlobalParams.isLocked) 20f else 18f, 400,
            "fonts/ar/IBMPlexSansArabic-Regular.ttf")
    }
}
