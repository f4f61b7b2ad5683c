/*
 * Pre-recording countdown that ticks every second and shares its counter with the caller through
 * an IntRef.
 */
package com.gardenor.competition.ui

import android.os.CountDownTimer
import kotlin.jvm.internal.Ref

class StartCountdownTimer(private val ref: Ref.IntRef, private val act: CompetitionDetailAct, totalTime: Long) : CountDownTimer(totalTime, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // The count drops before it is shown, so a start value of 3 displays 2 and then 1, and at
        // 0 startRecord is called.
        ref.element--
        if (ref.element > 0) {
            act.mViewBinding.tvCountdown.text = ref.element.toString()
        }
        if (ref.element <= 0) {
            act.startRecord()
        }
    }

    override fun onFinish() {}
}
