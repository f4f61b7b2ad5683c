package io.trtc.tuikit.atomicxcore.impl.common

import java.util.concurrent.ConcurrentHashMap

/**
 * Usage report of the stores and components: counts each metric and component as they are used. Nothing leaves the
 * process.
 */
object DataReport {
    private val metrics = ConcurrentHashMap<AtomicMetrics, Int>()
    private val components = ConcurrentHashMap<Int, Int>()

    @JvmStatic
    fun reportAtomicMetrics(metric: AtomicMetrics) {
        metrics.merge(metric, 1, Int::plus)
    }

    @JvmStatic
    fun reportComponent(componentType: Int) {
        components.merge(componentType, 1, Int::plus)
    }

    @JvmStatic
    fun countOf(metric: AtomicMetrics): Int = metrics[metric] ?: 0
}
