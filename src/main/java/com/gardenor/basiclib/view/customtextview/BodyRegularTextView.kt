/*
 * Body text style at weight 400: 17sp on 22sp lines, or 21sp on 26sp when GlobalParams.isLocked is
 * set. BaseTextView applies it once, at construction.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Body Regular TextView
 * - 字体权重：Regular (400)
 * - 字体大小：
 *   - EN：17sp
 *   - AR：17sp
 *   - 锁屏：21sp
 */
class BodyRegularTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

	/**
	 * Below API 28 the line height becomes extra spacing: 22sp minus the 17sp text size gives 5sp
	 * of extra line spacing.
	 */
	override val textConfig: TextConfig
		get() = TextConfig(
			fontSize = if (GlobalParams.isLocked) 21f else 17f,
			lineHeight = if (GlobalParams.isLocked) 26f else 22f,
			fontWeight = 400,
			arFontPath = "fonts/ar/IBMPlexSansArabic-Regular.ttf"
		)
}
