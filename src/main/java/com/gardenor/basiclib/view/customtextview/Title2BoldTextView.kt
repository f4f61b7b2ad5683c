/*
 * Supplies BaseTextView with a fixed second-level bold title style: a size, a line height, weight
 * 700 and the Bold font asset.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Title2Bold
 * size 22pt line height 28pt weight 700
 */

class Title2BoldTextView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseTextView(
        context, attrs, defStyleAttr) {

    /**
     * This is a getter, so GlobalParams.isLocked is read on every access. Locked gives 28f size
     * and 34f line height; unlocked gives 22f and 28f.
     */
    override val textConfig: TextConfig get() {
        return TextConfig (if(GlobalParams.isLocked) 28f else 22f,
            if(GlobalParams.isLocked) 34f else 28f, 700,
            "fonts/ar/IBMPlexSansArabic-Bold.ttf")
    }
}
