/*
 * Keeps one elapsed-time ticker per class key, each tied to a LifecycleOwner, and pushes a running
 * duration to its TickListeners once a second. A ticker runs only while its owner is at least
 * STARTED, at least one listener is registered and setBaseTime has supplied a non-zero base.
 * onStart and onStop resume and pause it, and onDestroy clears the listeners and drops the
 * instance from the map.
 */
package com.gardenor.basiclib.util

import android.os.CountDownTimer
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArraySet

object CountDownManager {

    private val instances = mutableMapOf<Class<*>, Instance>()

    fun getInstance(clazz: Class<*>, lifecycleOwner: LifecycleOwner): Instance {
        // If an instance already exists for the class, it is returned as is, and the
        // lifecycleOwner passed in this call is ignored.
        return instances.getOrPut(clazz) {
            Instance(lifecycleOwner, clazz)
        }
    }

    fun findInstance(clazz: Class<*>): Instance? {
        return instances[clazz]
    }


    fun removeInstance(clazz: Class<*>) {
        instances.remove(clazz)
    }

    class Instance(lifecycleOwner: LifecycleOwner, private val clazz : Class<*>) :
        DefaultLifecycleObserver {

        private val lifecycleOwner: LifecycleOwner
        private var timer: CountDownTimer? = null
        private var baseTime: Long = 0
        private var startTime: Long = 0
        private val listeners = CopyOnWriteArraySet<TickListener>()

        init {
            this.lifecycleOwner = lifecycleOwner
            lifecycleOwner.lifecycle.addObserver(this)
        }

        fun addListener(listener: TickListener) {
            listeners.add(listener)
            // Only the first listener starts the timer; later listeners join the one already
            // running.
            if (listeners.size == 1) {
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    startTimer()
                }
            }
        }

        fun removeListener(listener: TickListener) {
            listeners.remove(listener)
            if (listeners.isEmpty()) {
                stopTimer()
            }
        }

        fun setBaseTime(baseTime: Long) {
            this.baseTime = baseTime
            // Elapsed time is measured from this call on the monotonic clock, so a timer restarted
            // after onStop resumes the same count instead of resetting it.
            this.startTime = SystemClock.elapsedRealtime()
            if (!listeners.isEmpty()) {
                if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    startTimer()
                }
            }
        }

        override fun onStart(owner: LifecycleOwner) {
            if (!listeners.isEmpty()) {
                startTimer()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            stopTimer()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            stopTimer()
            listeners.clear()
            lifecycleOwner.lifecycle.removeObserver(this)
            removeInstance(clazz)
        }

        private fun startTimer() {
            stopTimer()
            // A base of zero keeps the ticker idle, so nothing ticks until setBaseTime is called
            // with a non-zero value.
            if (listeners.isEmpty() || baseTime == 0.toLong() || startTime == 0.toLong()) {
                return
            }
            // Long.MAX_VALUE makes the countdown effectively endless, so only the one-second
            // interval matters.
            timer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val runningDuration = (SystemClock.elapsedRealtime() - startTime) / 1000
                    // The result is baseTime plus whole seconds since setBaseTime; for example, a
                    // base of 120 with 5.4 s elapsed gives 125.
                    val duration = baseTime + runningDuration
                    for (listener in listeners) {
                        listener.onTick2(duration)
                    }
                }

                override fun onFinish() {
                }
            }
            timer!!.start()
        }

        private fun stopTimer() {
            timer?.cancel()
            timer = null
        }
    }

    interface TickListener {
        fun onTick2(duration: Long)
    }
}
