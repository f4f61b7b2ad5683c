/*
 * Builds a BaseTextView style from the view's own XML attributes instead of fixed values. The
 * textConfig getter reads textSize, lineHeight and textFontWeight through the stored attribute set
 * and default style, and turns unset entries into null. The weight comes from the explicit
 * attribute, or else from the typeface's bold flag. That weight picks an Arabic font asset unless
 * useCustomArFont is false. Every TypedArray is recycled in a finally block.
 */
package com.gardenor.basiclib.view.customtextview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.gardenor.basiclib.R
import com.gardenor.basiclib.kotlinext.pxToSp

class StyledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTextView(context, attrs, defStyleAttr) {

    /**
     * This is the fallback when textFontWeight is absent: a bold typeface counts as 700, and
     * anything else, including a null typeface, counts as 400.
     */
    private fun getCurrentTypefaceWeight(): Int {
        return if (typeface?.isBold == true) BOLD_WEIGHT else REGULAR_WEIGHT
    }

    // Maps a font weight to the nearest bundled IBM Plex Sans Arabic font file.
    private fun fontFileForWeight(weight: Int): String = when {
        weight < 250 -> "fonts/ar/IBMPlexSansArabic-ExtraLight.ttf"
        weight < 350 -> "fonts/ar/IBMPlexSansArabic-Light.ttf"
        weight < 450 -> "fonts/ar/IBMPlexSansArabic-Regular.ttf"
        weight < 550 -> "fonts/ar/IBMPlexSansArabic-Medium.ttf"
        weight < 650 -> "fonts/ar/IBMPlexSansArabic-SemiBold.ttf"
        else -> "fonts/ar/IBMPlexSansArabic-Bold.ttf"
    }

    /**
     * The attribute defaults to true, so the bundled font applies unless the layout sets
     * useCustomArFont to false.
     */
    private fun isCustomArFontEnabled(): Boolean {
        val typedArray = context.obtainStyledAttributes(
            textViewAttrs,
            R.styleable.StyledTextView,
            textViewDefStyleAttr,
            0
        )
        return try {
            typedArray.getBoolean(R.styleable.StyledTextView_useCustomArFont, true)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The value -1 marks an absent attribute and gives null. A present value is passed through
     * pxToSp.
     */
    private fun readDimensionOrNull(typedArray: TypedArray, index: Int): Float? {
        val pxValue = typedArray.getDimension(index, UNSET_FLOAT)
        return if (pxValue == UNSET_FLOAT) null else pxValue.pxToSp()
    }

    private fun readIntOrNull(typedArray: TypedArray, index: Int): Int? {
        val value = typedArray.getInt(index, UNSET_INT)
        return if (value == UNSET_INT) null else value
    }

    @get:SuppressLint("InlinedApi")
    override val textConfig: TextConfig get() {
        val typedArray = context.obtainStyledAttributes(
            textViewAttrs,
            STYLEABLE_ATTRS,
            textViewDefStyleAttr,
            0
        )
        return try {
            val textSize = readDimensionOrNull(typedArray, TEXT_SIZE_INDEX)
            val lineHeight = readDimensionOrNull(typedArray, LINE_HEIGHT_INDEX)
            val explicitWeight = readIntOrNull(typedArray, FONT_WEIGHT_INDEX)
            // An explicit weight wins. For example, 500 maps to Medium, while no weight on a bold
            // typeface gives 700 and maps to Bold.
            val weight = explicitWeight ?: getCurrentTypefaceWeight()
            // A null font path means the custom font is switched off.
            val fontPath = if (isCustomArFontEnabled()) fontFileForWeight(weight) else null
            TextConfig(
                textSize,
                lineHeight,
                weight,
                fontPath
            )
        } finally {
            typedArray.recycle()
        }
    }

    companion object {
        private const val REGULAR_WEIGHT = 400
        private const val BOLD_WEIGHT = 700
        private const val UNSET_FLOAT = -1f
        private const val UNSET_INT = -1

        @SuppressLint("InlinedApi")
        private val STYLEABLE_ATTRS = intArrayOf(
            android.R.attr.textSize,
            android.R.attr.lineHeight,
            android.R.attr.textFontWeight
        )

        /**
         * These are positions in STYLEABLE_ATTRS, so they must follow that array's order.
         */
        private const val TEXT_SIZE_INDEX = 0
        private const val LINE_HEIGHT_INDEX = 1
        private const val FONT_WEIGHT_INDEX = 2
    }
}
