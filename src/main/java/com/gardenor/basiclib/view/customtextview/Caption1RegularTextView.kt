/*
 * Caption text style at weight 400: 12sp on 16sp lines, or 15sp on 18sp when GlobalParams.isLocked
 * is set. BaseTextView applies it once, at construction.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Caption1 Regular TextView
 * - 字体权重：Regular (400)
 * - 字体大小：
 *   - EN：12sp
 *   - AR：12sp
 *   - 锁屏：15sp
 */
class Caption1RegularTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

	/**
	 * The Arabic asset font is used only when GlobalParams.isArabic() is true. Otherwise the
	 * weight 400 system typeface is cached under the key system_400.
	 */
	override val textConfig: TextConfig
		get() = TextConfig(
			fontSize = if (GlobalParams.isLocked) 15f else 12f,
			lineHeight = if (GlobalParams.isLocked) 18f else 16f,
			fontWeight = 400,
			arFontPath = "fonts/ar/IBMPlexSansArabic-Regular.ttf"
		)
}
