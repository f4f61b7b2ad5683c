package com.gardenor.basiclib.view.imagecard

/**
 * 倒计时的数据来源，时间都以 SystemClock.elapsedRealtime() 为准。
 */
interface CountdownSource {

    /** 剩余秒数，结束后为 0 */
    fun remainingSeconds(nowMillis: Long): Long

    /** 距下一次跳秒的毫秒数 */
    fun nextTickDelayMillis(nowMillis: Long): Long
}
