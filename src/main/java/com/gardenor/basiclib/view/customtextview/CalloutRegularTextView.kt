/*
 * Callout text style at weight 400: 16sp on 21sp lines, or 20sp on 24sp when GlobalParams.isLocked
 * is set. BaseTextView applies it once, at construction.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Callout Regular TextView
 * - 字体权重：Regular (400)
 * - 字体大小：
 *   - EN：16sp
 *   - AR：16sp
 *   - 锁屏：20sp
 */
class CalloutRegularTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

	/**
	 * The other Regular styles use the same Arabic asset path, so they share one cached typeface
	 * under the key "ar_" plus that path.
	 */
	override val textConfig: TextConfig
		get() = TextConfig(
			fontSize = if (GlobalParams.isLocked) 20f else 16f,
			lineHeight = if (GlobalParams.isLocked) 24f else 21f,
			fontWeight = 400,
			arFontPath = "fonts/ar/IBMPlexSansArabic-Regular.ttf"
		)
}
