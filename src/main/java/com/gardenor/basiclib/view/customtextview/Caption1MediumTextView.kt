/*
 * Caption text style at weight 500: 12sp on 16sp lines, or 15sp on 18sp when GlobalParams.isLocked
 * is set. BaseTextView applies it once, at construction.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Caption1 Medium TextView
 * - 字体权重：Medium (500)
 * - 字体大小：
 *   - EN：12sp
 *   - AR：12sp
 *   - 锁屏：15sp
 */
class Caption1MediumTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

	/**
	 * Before API 28, weight 500 maps to the default bold typeface. On API 28 and later, the system
	 * font is created at weight 500.
	 */
	override val textConfig: TextConfig
		get() = TextConfig(
			fontSize = if (GlobalParams.isLocked) 15f else 12f,
			lineHeight = if (GlobalParams.isLocked) 18f else 16f,
			fontWeight = 500,
			arFontPath = "fonts/ar/IBMPlexSansArabic-Medium.ttf"
		)
}
