/*
 * Draws a horizontal divider made of a filled circle centered on each side edge and a dashed line
 * between them at mid-height. Each circle's radius is half the view height, so only its inner half
 * falls inside the view. Both paints are built once during construction, and onDraw only reads
 * them.
 */
package com.gardenor.international.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.gardenor.basiclib.common.utils.ScreenUtils

/**
 * 自定义View：中间虚线分割线
 */
class DashedDividerView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var mDashPaint: Paint
    private lateinit var mCirclePaint: Paint

    init {
        // 设置为软件层
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        initPaints()
    }

    private fun initPaints() {
        // 圆点画笔
        mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.parseColor("#f0f0f0") // 底色
            style = Paint.Style.FILL
        }

        // 虚线画笔
        mDashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#e3e3e3") // 淡淡的灰色
            strokeWidth = 3f // 线宽 3px
            // Dash and gap are each 5dp converted to pixels, and phase 0 makes the pattern start
            // with a dash.
            pathEffect = DashPathEffect(
                floatArrayOf(ScreenUtils.dipToPx(5f).toFloat(), ScreenUtils.dipToPx(5f).toFloat()),
                0f
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Integer division rounds down, so a height of 41 gives centerY 20.0. The line runs from
        // centerY+15 to width-centerY-15, so at width 300 and height 40 it spans 35 to 265,
        // leaving 15px after each circle edge.
        val centerY = (height / 2).toFloat()
        // 左边镂空半圆
        canvas.drawCircle(0f, centerY, centerY, mCirclePaint)
        // 右边镂空半圆
        canvas.drawCircle(width.toFloat(), centerY, centerY, mCirclePaint)
        // 中间虚线
        canvas.drawLine(centerY + 15, centerY, width - centerY - 15, centerY, mDashPaint)
    }
}
