/*
 * Resumes a suspended coroutine with the teacher recommendation, also storing it on the fragment
 * and marking it loaded; on error it stores and returns null instead.
 */
package com.gardenor.bespoke.calendar

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.course.homepage.model.TeacherRecommendItem
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class TeacherRecommendCallback(
    private val cont: CancellableContinuation<TeacherRecommendItem?>,
    private val fragment: CalendarFragment,
) : DataCallBack<TeacherRecommendItem> {

    override fun onSuc(item: TeacherRecommendItem?) {
        if (!cont.isActive) return
        // An item that fails isValid is treated like no item, so both the fragment and the caller
        // get null.
        val validItem = item?.takeIf { it.isValid() }
        fragment.scheduleTeacherRecommendItem = validItem
        fragment.scheduleTeacherRecommendLoaded = true
        cont.resume(validItem)
    }

    override fun onError(message: String?) {
        if (!cont.isActive) return
        fragment.scheduleTeacherRecommendItem = null
        fragment.scheduleTeacherRecommendLoaded = true
        cont.resume(null)
    }
}
