/*
 * Callout text style at weight 700: 16sp on 21sp lines, or 20sp on 24sp when GlobalParams.isLocked
 * is set. BaseTextView applies it once, at construction.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Callout Bold TextView
 * - 字体权重：Bold (700)
 * - 字体大小：
 *   - EN：16sp
 *   - AR：16sp
 *   - 锁屏：20sp
 */
class CalloutBoldTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

	/**
	 * isLocked is read only when the view is built, so changing it later does not restyle views
	 * that already exist.
	 */
	override val textConfig: TextConfig
		get() = TextConfig(
			fontSize = if (GlobalParams.isLocked) 20f else 16f,
			lineHeight = if (GlobalParams.isLocked) 24f else 21f,
			fontWeight = 700,
			arFontPath = "fonts/ar/IBMPlexSansArabic-Bold.ttf"
		)
}
