/*
 * Pure countdown arithmetic used by countdown sources: remaining seconds, delay to the next
 * whole-second tick and an hours, minutes, seconds split.
 */
package com.gardenor.basiclib.view.imagecard

/**
 * 倒计时的计算与格式化。
 */
object CountdownFormatter {

    private const val SECOND_MILLIS = 1000L

    /**
     * 剩余秒数：结束时间减去当前的服务端时间（接收时的服务端时间 + 接收后经过的时间），不小于 0。
     *
     * @param endTimeSec            结束时间，秒
     * @param serviceTimeSec        接收时的服务端时间，秒
     * @param receivedElapsedMillis 接收时的 elapsedRealtime
     * @param nowMillis             当前的 elapsedRealtime
     */
    @JvmStatic
    fun remainingSeconds(endTimeSec: Long, serviceTimeSec: Long, receivedElapsedMillis: Long, nowMillis: Long): Long {
        if (endTimeSec <= 0L) return 0L
        // Whole seconds only, and a clock earlier than the receipt counts as zero: end 1000,
        // service 940 and 2500 ms passed give 1000 − 940 − 2 = 58.
        val elapsedSec = (nowMillis - receivedElapsedMillis).coerceAtLeast(0L) / SECOND_MILLIS
        return (endTimeSec - serviceTimeSec - elapsedSec).coerceAtLeast(0L)
    }

    /**
     * 距下一次跳秒的毫秒数，与接收时刻对齐，范围 1..1000。
     */
    @JvmStatic
    fun nextTickDelayMillis(receivedElapsedMillis: Long, nowMillis: Long): Long {
        // Ticks stay on the receipt's second boundaries: 2500 ms passed leaves 500 ms, exactly
        // 3000 ms gives a full 1000.
        val passed = (nowMillis - receivedElapsedMillis).coerceAtLeast(0L) % SECOND_MILLIS
        return SECOND_MILLIS - passed
    }

    /**
     * 秒数拆成 [时, 分, 秒]，各至少两位。
     */
    @JvmStatic
    fun toTimeParts(totalSeconds: Long): List<String> {
        val seconds = totalSeconds.coerceAtLeast(0L)
        // Hours are not wrapped at 24, e.g. 90061 seconds give 25, 01, 01.
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val secs = seconds % 60
        return listOf(twoDigits(hours), twoDigits(minutes), twoDigits(secs))
    }

    private fun twoDigits(value: Long): String = if (value < 10) "0$value" else value.toString()
}
