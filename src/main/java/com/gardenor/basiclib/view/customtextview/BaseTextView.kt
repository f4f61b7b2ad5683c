package com.gardenor.basiclib.view.customtextview

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.AppDeviceInfo
import com.gardenor.basiclib.common.utils.log.AppLog

/**
 * 基础 TextView
 * - 统一处理字体、行高、对齐
 * - 字体缓存，避免重复加载
 */
abstract class BaseTextView : AppCompatTextView {

	/**
	 * 获取文本配置（必须实现）
	 * 
	 * 子类需要提供：
	 * - [TextConfig.fontSize] 字体大小（sp），null表示不设置
	 * - [TextConfig.lineHeight] 行高（sp），null表示不设置
	 * - [TextConfig.fontWeight] 字体粗细（如 400、500）
	 * - [TextConfig.arFontPath] Assets 中的 AR 字体路径（可选），null表示不设置
	 * 
	 * 示例：
	 * ```
	 * override fun getTextConfig() = TextConfig(
	 *     fontSize = 12f,
	 *     lineHeight = 16f,
	 *     fontWeight = 500,
	 *     arFontPath = "fonts/ar/IBMPlexSansArabic-Medium.ttf"
	 * )
	 * ```
	 */
	protected abstract val textConfig: TextConfig

	/**
	 * textConfig is read during this constructor, before a subclass's own initializers run, so
	 * subclasses must supply it through a getter, not a stored value.
	 */
	@JvmOverloads
	constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): super(context, attrs, defStyleAttr) {
		textViewAttrs = attrs
		textViewDefStyleAttr = defStyleAttr
		// Alignment runs first and uses whatever gravity the super constructor left on the view.
		applyTextAlignment()
		applyTextConfig()
	}

	/**
	 * 获取TextView的AttributeSet（供子类访问）
	 */
	protected val textViewAttrs: AttributeSet?
	
	/**
	 * 获取TextView的defStyleAttr（供子类访问）
	 */
	protected val textViewDefStyleAttr: Int

	/**
	 * 文本配置数据类
	 * 
	 * @param fontSize 字体大小（sp），null表示不设置
	 * @param lineHeight 行高（sp），null表示不设置
	 * @param fontWeight 字体粗细（如 400、500）
	 * @param arFontPath Assets 中的 AR 字体路径，null表示不设置
	 */
	data class TextConfig(
		val fontSize: Float? = null,
		val lineHeight: Float? = null,
		val fontWeight: Int,
		val arFontPath: String? = null
	)

	/**
	 * 统一字体：内置字体 或 AR 内置字体（来自 assets）
	 */
	private fun applyTextConfig() {
		/**
		 * Any failure is only logged. Settings applied before it stay, and later ones are skipped.
		 */
		try {
			val config = textConfig

			// 字体大小（根据配置决定是否应用）
			config.fontSize?.let {
				// Size must be set before line height, because below API 28 the extra spacing is
				// computed from textSize.
				setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
			}
			// 字体粗细 + AR 字体 统一处理（带缓存）
			typeface = resolveTypeface(config.fontWeight, config.arFontPath)

			// 行高（根据配置决定是否应用）
			// lineHeight 单位为 sp，与 fontSize 保持一致
			config.lineHeight?.let {
				setLineHeightCompat(it)
			}
		} catch (e: Exception) {
			AppLog.error("字体应用异常 >>>> " + e.message)
		}


	}

	/**
	 * 从 assets 加载字体，失败时回退到系统字体
	 * 
	 */
	private fun loadAssetTypeface(path: String, fontWeight: Int): Typeface {
		// A failed load falls back to the system typeface. That fallback is cached under the AR
		// key, so the asset is not retried until the cache is cleared.
		return try {
			Typeface.createFromAsset(AppDeviceInfo.getAppContext().assets, path)
		} catch (e: Exception) {
			e.printStackTrace()
			createSystemTypeface(fontWeight)
		}
	}

	/**
	 * 创建系统默认字体
	 * 
	 */
	private fun createSystemTypeface(fontWeight: Int): Typeface {
		// Below API 28 there are only two outcomes: 500 and up is bold, so 500, 600 and 700 look
		// the same.
		return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// API 28+：按字重创建字体
			Typeface.create(null as Typeface?, fontWeight, false)
		} else {
			// 低版本：500 及以上使用粗体
			when (fontWeight) {
				in 500..Int.MAX_VALUE -> Typeface.DEFAULT_BOLD
				else -> Typeface.DEFAULT
			}
		}
	}

	/**
	 * 统一解析字体：
	 * - 阿语环境且有 AR 字体路径 → 使用 assets 字体
	 * - 其他情况 → 使用系统字体
	 * 
	 * 使用缓存键避免重复创建
	 *
	 */
	private fun resolveTypeface(fontWeight: Int, arFontPath: String?): Typeface {
		// 构建缓存键：区分 AR 字体和系统字体
		val cacheKey = if (GlobalParams.isArabic() && arFontPath != null) {
			"ar_$arFontPath"
		} else {
			"system_$fontWeight"
		}
		
		// 优先从缓存获取
		typefaceCache[cacheKey]?.let {
			// The cache is shared by all instances. AR keys hold only the path, so the same path
			// with different weights returns one typeface.
			return it
		}
		
		// 缓存未命中，创建新字体
		val typeface = if (GlobalParams.isArabic() && arFontPath != null) {
			loadAssetTypeface(arFontPath, fontWeight)
		} else {
			createSystemTypeface(fontWeight)
		}
		
		// 放入缓存
		typefaceCache[cacheKey] = typeface
		
		return typeface
	}

	/**
	 * 统一处理对齐方式
	 */
	private fun applyTextAlignment() {
		// The relative mask keeps the START/END bits, so plain LEFT, RIGHT or CENTER fall through
		// to TEXT_ALIGNMENT_GRAVITY.
		val gravityHorizontal = gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK
		textAlignment = when (gravityHorizontal) {
			Gravity.START -> TEXT_ALIGNMENT_VIEW_START
			Gravity.END -> TEXT_ALIGNMENT_VIEW_END
			else -> TEXT_ALIGNMENT_GRAVITY
		}
	}

	/**
	 * Overridden so alignment follows every later gravity change, not only the one seen at
	 * construction.
	 */
	override fun setGravity(gravity: Int) {
		super.setGravity(gravity)
		applyTextAlignment()
	}


	private fun setLineHeightCompat(lineHeightSp: Float) {
		// 1. 将 sp 转 px
		val lineHeightPx = TypedValue.applyDimension(
			TypedValue.COMPLEX_UNIT_SP,
			lineHeightSp,
			resources.displayMetrics
		)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			// Example: 22sp at a scale of 3 gives 66px, and toInt drops any fraction.
			lineHeight = lineHeightPx.toInt()
		} else {
			// lineSpacingExtra = 行高 - 字体高度
			val extra = (lineHeightPx - textSize).coerceAtLeast(0f)

			// Example: a 66px line with a 51px (17sp) text size adds 15px. A line height below the
			// text size adds nothing.
			setLineSpacing(extra, 1.0f)
		}
	}

	/**
	 * 静态伴生对象：管理字体缓存
	 */
	companion object {
		/**
		 * 字体缓存
		 * 
		 * - 缓存键格式：
		 *   - AR 字体：`ar_$arFontPath`（如 `ar_fonts/ar/IBMPlexSansArabic-Regular.ttf`）
		 *   - 系统字体：`system_$fontWeight`（如 `system_700`）
		 */
		private val typefaceCache = mutableMapOf<String, Typeface>()
		
		/**
		 * 清除字体缓存
		 */
		@JvmStatic
		fun clearTypefaceCache() {
			// Views already showing a cached typeface keep it. Only later lookups create new ones.
			typefaceCache.clear()
		}
	}
}
