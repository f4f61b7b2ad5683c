/*
 * Countdown that ticks every second for the skip hint, using a shared ObjectRef counter that stops
 * at zero.
 */
package com.gardenor.competition.ui

import android.os.CountDownTimer
import com.gardenor.basiclib.util.ResUtils
import kotlin.jvm.internal.Ref

class TipsCountdownTimer(private val ref: Ref.ObjectRef<Int>, private val act: CompetitionDetailAct, totalTime: Long) : CountDownTimer(totalTime, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // The counter drops once per tick and is clamped, so a value of 1 becomes 0 and then stays
        // at 0.
        ref.element = ref.element!! - 1
        if (ref.element!! <= 0) {
            ref.element = 0
        }
        // The formatted hint text is written first and then read back, so updateTipsTimeUI gets
        // both the rendered text and the bare number.
        ResUtils.setFormattedText(act.mViewBinding.tvSkipTips, "competition_detail_start_time_tips", "${ref.element}")
        act.updateTipsTimeUI(act.mViewBinding.tvSkipTips.text.toString(), "${ref.element}")
    }

    override fun onFinish() {}
}
