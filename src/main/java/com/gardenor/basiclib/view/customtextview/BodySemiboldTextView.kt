/*
 * Body text style at weight 600: 17sp on 22sp lines, or 21sp on 26sp when GlobalParams.isLocked is
 * set. BaseTextView applies it once, at construction.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Body Semibold TextView
 * - 字体权重：Semibold (600)
 * - 字体大小：
 *   - EN：17sp
 *   - AR：17sp
 *   - 锁屏：21sp
 */
class BodySemiboldTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

	/**
	 * Before API 28, weight 600 uses the default bold typeface, because every weight of 500 or
	 * more maps to bold there.
	 */
	override val textConfig: TextConfig
		get() = TextConfig(
			fontSize = if (GlobalParams.isLocked) 21f else 17f,
			lineHeight = if (GlobalParams.isLocked) 26f else 22f,
			fontWeight = 600,
			arFontPath = "fonts/ar/IBMPlexSansArabic-SemiBold.ttf"
		)
}
