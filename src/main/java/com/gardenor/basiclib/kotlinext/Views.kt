/*
 * Runs a click action only after a required number of clicks on the same view, each within a time
 * window of the one before it. Click state for every view sits in one shared map, keyed by
 * getViewKey(view). Each value holds the required count, the clicks counted so far and the last
 * click time. A single-click action fires at once unless the last run was inside the window. A
 * multi-click action counts up, starts again after a slow click, and clears its entry once it
 * fires.
 */
package com.gardenor.basiclib.kotlinext

import android.view.View

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
object Views {

    /**
     * Shared by all views, as Triple(required clicks, clicks counted, last click time in ms);
     * single-click entries are never removed.
     */
    private val clickMap by lazy {
        HashMap<Int, Triple<Int, Int, Long>>()
    }


    /**
     * 节流点击事件
     * @param view 需要设置点击事件的view
     * @param doActionAfterTimes 需要点击多少次之后才触发
     * @param millisecondInterval 每次点击时间间隔如果大于这个值，会重新计数
     * @param action 需要执行的动作
     */
    fun setThrottledClickListener(
        view: View,
        doActionAfterTimes: Int = 1,
        millisecondInterval: Int = 300,
        action: () -> Unit
    ) {
        view.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(view);
            val key = getViewKey(view)
            val value = clickMap[key]
            //需要的点击次数
            var times = doActionAfterTimes
            // Zero or negative counts become 1, so such listeners behave as plain single clicks.
            if (times < 1) {
                times = 1
            }
            val curTime = System.currentTimeMillis()
            //任何情况下点击间隔大于阈值，则要重新计数
            when (times) {
                1 -> {
                    // With interval 300 and a run at 1000, a click at 1200 is ignored and does not
                    // move the stamp, so a click at 1300 runs.
                    if (value == null || curTime - value.third >= millisecondInterval) {
                        action()
                        clickMap[key] = Triple(1, 1, curTime)
                    }
                }
                else -> {
                    if (value == null) {
                        clickMap[key] = Triple(times, 1, curTime)
                    } else {
                        // With times 3 and interval 300, clicks at 0, 200 and 400 count 1, 2 and 3
                        // and fire; a click at 700 after one at 0 resets to 1.
                        if (curTime - value.third >= millisecondInterval) {
                            //超过间隔时间，重新计数
                            clickMap[key] = Triple(times, 1, curTime)
                        } else {
                            //累计点击次数有效
                            var newValue = value.copy(second = value.second + 1, third = curTime)
                            clickMap[key] = newValue

                            //如果点击之间没有超过间隔时间时，达到需要的点击次数，则执行动作
                            if (newValue.second == newValue.first) {
                                action()
                                // Removing the entry makes the next click start a fresh count from
                                // 1.
                                clickMap.remove(key)
                            }
                        }
                    }
                }
            }
            NBSActionInstrumentation.onClickEventExit();

        }
    }
}
