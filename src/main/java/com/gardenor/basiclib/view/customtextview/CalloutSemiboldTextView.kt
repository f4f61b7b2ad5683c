/*
 * Callout text style at weight 600: 16sp on 21sp lines, or 20sp on 24sp when GlobalParams.isLocked
 * is set. BaseTextView applies it once, at construction.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Callout Semibold TextView
 * - 字体权重：Semibold (600)
 * - 字体大小：
 *   - EN：16sp
 *   - AR：16sp
 *   - 锁屏：20sp
 */
class CalloutSemiboldTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

	/**
	 * The getter builds a new TextConfig on every read. With the locked sizes, 24 minus 20 gives
	 * 4sp of extra spacing before API 28.
	 */
	override val textConfig: TextConfig
		get() = TextConfig(
			fontSize = if (GlobalParams.isLocked) 20f else 16f,
			lineHeight = if (GlobalParams.isLocked) 24f else 21f,
			fontWeight = 600,
			arFontPath = "fonts/ar/IBMPlexSansArabic-SemiBold.ttf"
		)
}
