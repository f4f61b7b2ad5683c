/*
 * Bridges a ParsedCallback to a suspended coroutine: a business success resumes it with the
 * response data, while a business error stops the fragment's refresh spinner, shows the message
 * and resumes with null.
 */
package com.gardenor.bespoke.calendar

import android.widget.Toast
import com.gardenor.course.bean.CourseCalendarListBean
import app.api.ApiResponse
import kotlinx.coroutines.CancellableContinuation
import network.callback.ParsedCallback
import kotlin.coroutines.resume

class CourseCalendarCallback(
    private val cont: CancellableContinuation<CourseCalendarListBean?>,
    private val fragment: CalendarFragment,
) : ParsedCallback<ApiResponse<CourseCalendarListBean>>() {

    override fun onSuccessBiz(response: ApiResponse<CourseCalendarListBean>) {
        // Ignores callbacks once the coroutine is cancelled or already resumed, so the fragment is
        // left untouched.
        if (!cont.isActive) return
        fragment.firstLoad = true
        cont.resume(response.data)
    }

    override fun onErrorBiz(code: Int, msg: String) {
        if (!cont.isActive) return
        fragment.firstLoad = true
        fragment.swipeRefreshLayout?.isRefreshing = false
        fragment.context?.let { Toast.makeText(it, msg, Toast.LENGTH_SHORT).show() }
        cont.resume(null)
    }
}
