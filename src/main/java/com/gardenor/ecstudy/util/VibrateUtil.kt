/*
 * Holds the system vibrator obtained in init and plays a short 50 ms buzz at default amplitude.
 */
package com.gardenor.ecstudy.util

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 震动工具类
 */
object VibrateUtil {
    const val TAG = "VibrateUtil"

    private var vibrator: Vibrator? = null

    /**
     * 初始化震动服务
     */
    fun init(context: Context) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    /**
     * 触发震动效果
     */
    fun vibrate() {
        // Does nothing until init has run, or when the device has no vibrator.
        vibrator?.takeIf { it.hasVibrator() }?.let { vib ->
            val effect = VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE)
            vib.vibrate(effect)
        }
    }
}
