/*
 * Keeps a four-color cycle of blue, violet, cyan and green, steps through it, and paints a card's
 * three background views with the drawables of a chosen color. applyCardBackground is the only
 * writer of the shared currentColor, which getCurrentColorValue reads back, and before any call
 * that color is blue.
 */
package com.gardenor.ecstudy.util

import android.view.View
import com.gardenor.ecstudy.R

/**
 * 颜色循环工具
 * 处理蓝->紫->青->绿颜色循环，以及卡片背景资源切换
 */
object ColorCycleUtil {

    const val TAG = "ColorCycle"

    /**
     * 颜色枚举
     */
    enum class EcColor(val value: Int) {
        BLUE(0),
        VIOLET(1),
        CYAN(2),
        GREEN(3);

        companion object {
            private val map = entries.associateBy { it.value }
            /**
             * Unknown values such as -1 or 9 fall back to BLUE instead of failing.
             */
            fun fromValue(v: Int) = map[v] ?: BLUE
        }
    }

    /**
     * 循环索引常量
     * 0=蓝色, 1=紫色, 2=青色, 3=绿色
     */
    const val INDEX_BLUE = 0
    const val INDEX_VIOLET = 1
    const val INDEX_CYAN = 2
    const val INDEX_GREEN = 3

    /** 颜色循环顺序 */
    private val CYCLE_INDICES = listOf(0, 1, 2, 3)

    /** 颜色对应的 drawable 资源 triple：(leftTop, leftBottom, right) */
    private val COLOR_TRIPLES = mapOf(
        EcColor.BLUE to Triple(R.drawable.ec_card_left_bg_blue, R.drawable.ec_card_left_bottom_bg_blue, R.drawable.ec_card_right_bg_blue),
        EcColor.VIOLET to Triple(R.drawable.ec_card_left_bg_violet, R.drawable.ec_card_left_bottom_bg_violet, R.drawable.ec_card_right_bg_violet),
        EcColor.CYAN to Triple(R.drawable.ec_card_left_bg_cyan, R.drawable.ec_card_left_bottom_bg_cyan, R.drawable.ec_card_right_bg_cyan),
        EcColor.GREEN to Triple(R.drawable.ec_card_left_bg_green, R.drawable.ec_card_left_bottom_bg_green, R.drawable.ec_card_right_bg_green),
    )

    /** 当前颜色 */
    private var currentColor: EcColor = EcColor.BLUE

    /**
     * 获取当前颜色值
     */
    fun getCurrentColorValue(): Int = currentColor.value

    /**
     * 获取循环索引
     * @param i 从 0 开始的计数
     * @return 循环索引 (0/1/2/3)
     */
    fun getCycleIndex(i: Int): Int = CYCLE_INDICES[i % CYCLE_INDICES.size]

    /**
     * 获取下一个颜色值
     * @param currentColorValue 当前颜色值
     * @return 下一个颜色值
     */
    fun getNextColorValue(currentColorValue: Int): Int {
        // The step uses enum order, not the stored value: 3 (GREEN) has ordinal 3 and (3 + 1) % 4
        // = 0, so the result is BLUE's value 0, while an unknown input counts as BLUE and yields
        // 1.
        val currentIndex = EcColor.fromValue(currentColorValue).ordinal
        val nextIndex = (currentIndex + 1) % EcColor.values().size
        return EcColor.values()[nextIndex].value
    }

    /**
     * 根据颜色值更新卡片的三个背景资源并同步 currentColor
     * @param colorValue 颜色值
     * @param leftTopView      左上角视图
     * @param leftBottomView   左下角视图
     * @param rightView        右侧视图
     */
    fun applyCardBackground(
        colorValue: Int,
        leftTopView: View,
        leftBottomView: View,
        rightView: View,
    ) {
        val color = EcColor.fromValue(colorValue)
        // The triple is read as (leftTop, leftBottom, right) by the three setBackgroundResource
        // calls below.
        val triple = COLOR_TRIPLES[color] ?: COLOR_TRIPLES[EcColor.BLUE]!!

        // currentColor is updated before the views change, so it follows the last requested color,
        // and an unknown value is stored as BLUE.
        currentColor = color

        leftTopView.setBackgroundResource(triple.first)
        leftBottomView.setBackgroundResource(triple.second)
        rightView.setBackgroundResource(triple.third)
    }
}
