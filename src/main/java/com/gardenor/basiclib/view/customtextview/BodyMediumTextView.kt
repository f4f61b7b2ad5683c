/*
 * Body text style at weight 500: 17sp on 22sp lines, or 21sp on 26sp when GlobalParams.isLocked is
 * set. BaseTextView applies it once, while the view is being constructed.
 */
package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.util.AttributeSet
import com.gardenor.basiclib.common.global.GlobalParams

/**
 * Body Medium TextView
 * - 字体权重：Medium (500)
 * - 字体大小：
 *   - EN：17sp
 *   - AR：17sp
 *   - 锁屏：21sp
 */
class BodyMediumTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

	/**
	 * This getter runs inside the superclass constructor, before this class is initialized, so it
	 * must not use subclass fields.
	 */
	override val textConfig: TextConfig
		get() = TextConfig(
			fontSize = if (GlobalParams.isLocked) 21f else 17f,
			lineHeight = if (GlobalParams.isLocked) 26f else 22f,
			fontWeight = 500,
			arFontPath = "fonts/ar/IBMPlexSansArabic-Medium.ttf"
		)
}
