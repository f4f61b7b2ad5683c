/*
 * Limits a task dialog to once per calendar day for each GlobalParams.lastMessage value. It stores
 * today's ISO date under a key built from that value, and compares it with LocalDate.now on the
 * next check.
 */
package taskdialog

import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.SpUtil
import java.time.LocalDate

/**
 * 弹窗频率控制
 * 按 GlobalParams.lastMessage 分别存储上次弹出的日期，每天只弹一次
 */
object TaskDialogFrequency {

    private const val prefName = "elf_task_dialog_frequency"
    private const val lastShowDatePrefix = "task_dialog_last_show_date_"

    private fun getLastShowDate(): String? {
        val key = "$lastShowDatePrefix${GlobalParams.lastMessage}"
        return SpUtil.getString(prefName, key)
    }

    fun shouldShowTaskDialog(): Boolean {
        val today = LocalDate.now().toString()
        val last = getLastShowDate()
        return today != last
    }

    /**
     * Callers must invoke this after showing the dialog; shouldShowTaskDialog itself records
     * nothing.
     */
    fun markShownToday() {
        val today = LocalDate.now().toString()
        val key = "$lastShowDatePrefix${GlobalParams.lastMessage}"
        SpUtil.putString(prefName, key, today)
    }
}
