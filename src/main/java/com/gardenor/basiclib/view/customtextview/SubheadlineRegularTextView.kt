/*
 * Supplies BaseTextView with a fixed subheadline style: a size, a line height, weight 400 and the
 * Regular Arabic font asset.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * SubheadlineRegular
 * size 15pt line height 20pt weight 400
 */

class SubheadlineRegularTextView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseTextView(
        context, attrs, defStyleAttr) {

    /**
     * This is a getter, so GlobalParams.isLocked is read on every access. Locked gives 18f size
     * and 23f line height; unlocked gives 15f and 20f.
     */
    override val textConfig: TextConfig get() {
        return TextConfig (if(GlobalParams.isLocked) 18f else 15f,
            if(GlobalParams.isLocked) 23f else 20f, 400,
            "fonts/ar/IBMPlexSansArabic-Regular.ttf")
    }
}
