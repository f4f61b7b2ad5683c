/*
 * Measures how long a page stays visible while leaving out paused spans, logs each step to file,
 * and sends the total as a page-view event. A caller runs start, then pause and resume around
 * interruptions, then stopTracking to get the milliseconds, and passes that number to
 * reportStayTime. startTime marks the beginning of the current running span and accumulatedTime
 * sums the finished spans, and start resets both.
 */
package com.gardenor.ecstudy.util

import android.content.Context
import android.util.Pair
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.TimeFormatUtils
import com.gardenor.basiclib.logsdk.userevent.DataCollect

/**
 * 页面停留时长上报工具类
 * 通用的页面停留时长追踪与上报组件
 *
 * @param tag 日志标签，用于 LevelLogger 输出
 */
class PageStayTimeTracker(private val tag: String? = "PageStayTimeTracker") {

    private var startTime: Long = 0
    private var accumulatedTime: Long = 0
    private var isPaused = false
    private var isActive = false

    /**
     * 格式化毫秒时长为可读字符串
     */
    private fun formatDuration(millis: Long): String {
        // Integer division drops partial seconds: 3,725,400 ms gives 3725 s, 62 min and 1 h,
        // printed as 1小时2分5秒.
        val seconds = millis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return when {
            hours > 0 -> "%d小时%d分%d秒".format(hours, minutes % 60, seconds % 60)
            minutes > 0 -> "%d分%d秒".format(minutes, seconds % 60)
            else -> "%d秒".format(seconds)
        }
    }

    /**
     * 格式化毫秒值为可读字符串
     */
    fun formatTime(millis: Long): String {
        val seconds = millis / 1000
        val minutes = seconds / 60
        val hours = minutes / 60
        return when {
            hours > 0 -> "%d小时%d分%d秒".format(hours, minutes % 60, seconds % 60)
            minutes > 0 -> "%d分%d秒".format(minutes, seconds % 60)
            else -> "%d秒".format(seconds)
        }
    }

    /**
     * 开始计时
     */
    fun start() {
        isActive = true
        // Calling start again discards any earlier total and pause state.
        accumulatedTime = 0
        startTime = System.currentTimeMillis()
        isPaused = false
        LevelLogger.logFileOnly(tag, "开始记录时间: ${TimeFormatUtils.formatWithPattern(startTime, "yyyy-MM-dd HH:mm:ss")}")
    }

    /**
     * 停止计时，返回本次累计停留时长（毫秒）
     */
    fun stopTracking(): Long {
        // An inactive tracker returns 0 without logging, so a second stop in a row yields 0.
        if (!isActive) return 0L

        val endTime = System.currentTimeMillis()
        // While paused, the open span was already added by pause, so only a running span is added
        // here; for start at 0 s, pause at 10 s, resume at 30 s and stop at 45 s, the total is
        // 10,000 + 15,000 = 25,000 ms.
        if (!isPaused) {
            accumulatedTime += (endTime - startTime)
        }

        LevelLogger.logFileOnly(tag, "结束记录时间，总停留时长: ${formatDuration(accumulatedTime)}")
        isActive = false
        return accumulatedTime
    }

    /**
     * 暂停计时
     */
    fun pause() {
        // Repeated pause calls add nothing after the first.
        if (!isPaused) {
            val currentTime = System.currentTimeMillis()
            accumulatedTime += (currentTime - startTime)
            isPaused = true
            LevelLogger.logFileOnly(tag, "暂停记录时间，当前累计停留: ${formatDuration(accumulatedTime)}")
        }
    }

    /**
     * 恢复计时
     */
    fun resume() {
        if (isPaused) {
            // Only the new span's start is reset, and accumulatedTime keeps the earlier spans.
            startTime = System.currentTimeMillis()
            isPaused = false
            LevelLogger.logFileOnly(tag, "恢复记录时间: ${TimeFormatUtils.formatWithPattern(startTime, "yyyy-MM-dd HH:mm:ss")}")
        }
    }

    /**
     * 上报停留时长
     *
     * @param context 上下文
     * @param courseId 课程ID
     * @param unitId 单元ID
     * @param levelId 关卡ID
     * @param stayTime 停留时长（毫秒）
     */
    fun reportStayTime(
        context: Context?,
        courseId: String?,
        unitId: String?,
        levelId: String?,
        stayTime: Long?
    ) {
        try {
            // A null stayTime is reported as 0 and also skips the info log below.
            val duration = stayTime ?: 0L
            val params = hashMapOf<String, Any>().apply {
                put("stay_duration", duration)
                put("level_id", levelId ?: "")
                put("unit_id", unitId ?: "")
            }

            DataCollect.onPvEvent(
                context,
                "PG_ELF_ISLAND",
                Pair.create("lesson_id", courseId),
                Pair.create("unit_id", unitId),
                Pair.create("level_id", levelId),
                Pair.create("exc_time", duration.toString())
            )

            stayTime?.let {
                LevelLogger.logInfo(tag, "上报页面停留时长: ${formatDuration(it)}, params: $params")
            }
        } catch (e: Exception) {
            LevelLogger.logError(tag, "上报页面停留时长异常: ${e.message}")
        }
    }
}
