/*
 * Supplies BaseTextView with a fixed large regular title style: a size, a line height, weight 400
 * and the Regular font asset.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * LargeTitleRegular
 * size 34pt line height 41pt weight 400
 */

class LargeTitleRegularTextView @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
    BaseTextView(
        context, attrs, defStyleAttr) {

    /**
     * This is a getter, so GlobalParams.isLocked is read on every access. Locked gives 42f size
     * and 50f line height; unlocked gives 34f and 41f.
     */
    override val textConfig: TextConfig get() {
        return TextConfig (if(GlobalParams.isLocked) 42f else 34f,
            if(GlobalParams.isLocked) 50f else 41f, 400,
            "fonts/ar/IBMPlexSansArabic-Regular.ttf")
    }
}
