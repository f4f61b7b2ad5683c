package com.gardenor.bespoke.calendar.group

import com.gardenor.basiclib.bean.ScheduleCourListBean.ScheduleCourBean

/**
 * Actions on a finished lesson in the history list.
 */
interface OnClassHistoryListener {
    /** Evaluate the lesson's teacher; isExperiment for a trial lesson. */
    fun onEvaluate(scheduleCourBean: ScheduleCourBean, isExperiment: Boolean)

    fun openClassDetail(scheduleCourBean: ScheduleCourBean)
}
