@file:JvmName("UnitConversionExt")

package com.gardenor.basiclib.kotlinext

/**
 * Kotlin forms of the unit conversions in [UnitConversionKt], as the callers write them
 * (`4.dpToPx()`, `dpToPx(4)`, `px.pxToSp()`).
 */
fun Int.dpToPx(): Int = UnitConversionKt.getDpToPx(this)

fun Float.dpToPx(): Int = UnitConversionKt.getDpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(dp: Int): Int = UnitConversionKt.getDpToPx(dp)

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Int = UnitConversionKt.getDpToPx(dp)

fun Float.pxToSp(): Float = UnitConversionKt.getPxToSp(this)

fun Int.pxToSp(): Float = UnitConversionKt.getPxToSp(this)
