/*
 * Supplies BaseTextView with a fixed caption style: a size, a line height, a weight and a bundled
 * Arabic font asset path.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Caption2Regular
 * size 11pt line height 13pt weight 400
 */

class Caption2RegularTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseTextView(
        context, attrs, defStyleAttr) {


    /**
     * This is a getter, so GlobalParams.isLocked is read on every access. When it is locked, size
     * is 13f and line height 16f; otherwise they are 11f and 13f.
     */
    override val textConfig: TextConfig get() {
        return TextConfig (if(GlobalParams.isLocked) 13f else 11f,
            if(GlobalParams.isLocked) 16f else 13f, 400,
            "fonts/ar/IBMPlexSansArabic-Regular.ttf")
    }
}
