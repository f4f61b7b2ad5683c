/*
 * Caption text style at weight 600: 12sp on 16sp lines, or 15sp on 18sp when GlobalParams.isLocked
 * is set. BaseTextView applies it once, at construction.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Caption1 Semibold TextView
 * - 字体权重：Semibold (600)
 * - 字体大小：
 *   - EN：12sp
 *   - AR：12sp
 *   - 锁屏：15sp
 */
class Caption1SemiboldTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

	/**
	 * This is read from the superclass constructor before this class's own initializers run, so it
	 * depends only on constants and GlobalParams.
	 */
	override val textConfig: TextConfig
		get() = TextConfig(
			fontSize = if (GlobalParams.isLocked) 15f else 12f,
			lineHeight = if (GlobalParams.isLocked) 18f else 16f,
			fontWeight = 600,
			arFontPath = "fonts/ar/IBMPlexSansArabic-SemiBold.ttf"
		)
}
