/*
 * Shows a dialog whose texts all come from a params object, with countdown digits pushed in from
 * outside through updateCountdown. onCreate sets the content and makes the window background
 * transparent. It stops outside taps from closing the dialog, fills in the texts and wires the two
 * buttons. Each button tells the optional listener first and then dismisses the dialog. The
 * binding is inflated when the dialog is constructed.
 */
package com.gardenor.ecstudy.view.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.gardenor.ecstudy.databinding.EcDialogStudyTaskBinding
import java.util.Locale

/**
 * The unit task dialog: title, countdown to the task's end, rewards and the challenge button.
 * Close and challenge both dismiss the dialog after telling the listener.
 */
class ElfStudyTaskDialog(
    activity: Activity,
    private val params: ElfStudyTaskDialogParams,
    private val listener: ElfStudyTaskDialogListener?
) : Dialog(activity) {

    /**
     * These are ready-to-show strings; the dialog displays them as given and formats none of them.
     */
    data class ElfStudyTaskDialogParams(
        val title: String,
        val countdownHint: String,
        val rewardTitle: String,
        val exp: String,
        val bean: String,
        val goButtonText: String
    )

    interface ElfStudyTaskDialogListener {
        fun onClose()
        fun onChallenge()
    }

    private val binding = EcDialogStudyTaskBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only outside taps are ignored; the back key can still cancel the dialog.
        setCanceledOnTouchOutside(false)
        binding.tvTitle.text = params.title
        binding.tvCountdownLabel.text = params.countdownHint
        binding.tvRewardTitle.text = params.rewardTitle
        binding.tvExpReward.text = params.exp
        binding.tvBeanReward.text = params.bean
        binding.tvChallenge.text = params.goButtonText
        binding.ivClose.setOnClickListener {
            listener?.onClose()
            dismiss()
        }
        binding.tvChallenge.setOnClickListener {
            listener?.onChallenge()
            dismiss()
        }
    }

    /**
     * The day column shows only while at least one whole day is left.
     */
    fun updateCountdown(days: Long, hours: Int, minutes: Int, seconds: Int) {
        // Example: 0 days, 5 h, 3 min, 9 s shows 05:03:09 with the three day views hidden. With 2
        // days, the day views show and the day text reads 2.
        val dayVisibility = if (days > 0) View.VISIBLE else View.GONE
        binding.tvCountdownDay.visibility = dayVisibility
        binding.tvCountdownDaySplit.visibility = dayVisibility
        binding.tvCountdownLabelDay.visibility = dayVisibility
        binding.tvCountdownDay.text = days.toString()
        // Locale.US keeps the digits ASCII on any device locale. %02d pads to two digits but
        // prints larger values in full.
        binding.tvCountdownHour.text = String.format(Locale.US, "%02d", hours)
        binding.tvCountdownMinute.text = String.format(Locale.US, "%02d", minutes)
        binding.tvCountdownSecond.text = String.format(Locale.US, "%02d", seconds)
    }
}
