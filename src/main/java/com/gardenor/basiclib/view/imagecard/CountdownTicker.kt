/*
 * Runs a countdown that redraws once per tick. start renders right away, and run then reposts
 * itself through the injected post callback, using the source's next delay, until the remaining
 * seconds reach zero or stop or dispose is called. render calls onSecondsChanged only when the
 * second value differs from the last one reported. After dispose, start and refresh do nothing.
 */
package com.gardenor.basiclib.view.imagecard

internal class CountdownTicker(
    private val item: CountdownSource,
    private val nowMillis: () -> Long,
    private val post: (Runnable, Long) -> Unit,
    private val cancel: (Runnable) -> Unit,
    private val onSecondsChanged: (Long) -> Unit
) : Runnable {
    private var active = false
    private var disposed = false
    /**
     * Null means nothing has been reported yet, so the first render always calls onSecondsChanged,
     * even when the value is 0.
     */
    private var lastSeconds: Long? = null

    fun start() {
        if (disposed) {
            return
        }
        active = true
        run()
    }

    fun stop() {
        active = false
        cancel(this)
    }

    fun dispose() {
        stop()
        disposed = true
    }

    /**
     * Renders the current value without scheduling a tick; the callback fires only if the seconds
     * changed.
     */
    fun refresh() {
        if (!disposed) {
            render(nowMillis())
        }
    }

    override fun run() {
        // Removing any pending post of this runnable first keeps a single tick queued when start
        // is called while a tick is still waiting.
        cancel(this)
        if (!active || disposed) {
            return
        }

        val now = nowMillis()
        val remainingSeconds = render(now)
        // Rechecks the flags because onSecondsChanged may have called stop or dispose; at 0
        // seconds the ticker goes inactive and does not repost.
        if (remainingSeconds > 0 && active && !disposed) {
            post(this, item.nextTickDelayMillis(now))
        } else {
            active = false
        }
    }

    private fun render(now: Long): Long {
        val remainingSeconds = item.remainingSeconds(now)
        if (lastSeconds == null || remainingSeconds != lastSeconds) {
            lastSeconds = remainingSeconds
            onSecondsChanged(remainingSeconds)
        }
        return remainingSeconds
    }
}
