/*
 * Installs throttled click listeners: setThrottledClickListener sends every click of a view to
 * onThrottledClick, which keeps one entry per viewKey() in the shared counters map and decides
 * from it whether to run the action. Each entry records how many clicks are needed, how many have
 * been counted and when the last counted click happened.
 */
package com.gardenor.basiclib.kotlinext

import android.view.View
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

/*
 View的点击事件限流器
 使用lambda的方式
 clickMaxTimes为1时：点击立刻触发，距上次触发不足throttleIntervalTime的点击被忽略
 clickMaxTimes大于1时：相邻点击间隔都小于throttleIntervalTime且点击次数达到clickMaxTimes才触发，触发后计数值被重置
 */
@NBSInstrumented
object ClickThrottle {

  /**
   * Triple holds (needed clicks, clicks counted, time of last counted click in ms); it is read and
   * written only by onThrottledClick.
   */
  private val counters: HashMap<Int, Triple<Int, Int, Long>> by lazy { HashMap<Int, Triple<Int, Int, Long>>() }

  fun setThrottledClickListener(view: View, clickMaxTimes: Int = 1,
                                throttleIntervalTime: Int = 300, action: () -> Unit) {
    view.setOnClickListener { onThrottledClick(view, clickMaxTimes, throttleIntervalTime, action, it) }
  }

  private fun onThrottledClick(view: View, clickMaxTimes: Int, throttleIntervalTime: Int,
                               action: () -> Unit, it:View) {
      NBSActionInstrumentation.onClickEventEnter(view)
      val key = view.viewKey()
      val counter = counters[key]
      // Values below 1, such as 0 or -3, behave as 1.
      val times = if (clickMaxTimes < 1) 1 else clickMaxTimes
      val now = System.currentTimeMillis()
      when (times) {
          1 -> {
              // The stored time moves only when the action runs, so with 300 ms, clicks at 0, 200
              // and 350 ms fire at 0 and 350, and the one at 200 is dropped.
              if (counter == null || (now - counter.third) >= throttleIntervalTime) {
                  action.invoke()
                  counters[key] = Triple(1, 1, now)
              }
          }
          else -> {
              if (counter == null) {
                  counters[key] = Triple(times, 1, now)
              } else {
                  // A gap of at least the interval restarts the count, with this click as the
                  // first.
                  if ((now - counter.third) >= throttleIntervalTime) {
                      counters[key] = Triple(times, 1, now)
                  } else {
                      val newCounter = counter.copy(second = counter.second + 1, third = now)
                      counters[key] = newCounter
                      // With 3 clicks and 300 ms, clicks at 0, 200 and 450 ms count 1, 2 and 3 and
                      // fire at 450; removing the entry makes the next click start a new count.
                      if (newCounter.second == newCounter.first) {
                          action.invoke()
                          counters.remove(key)
                      }
                  }
              }
          }
      }
    NBSActionInstrumentation.onClickEventExit()
  }

}
