/*
 * Routes a tapped course to the right screen and decides, from server time, whether an AI lesson
 * can start now. A process-wide singleton holds the bound Activity, the selected CourseDetail, the
 * last server time with the local moment it arrived, and a UnityController for AI lessons. Callers
 * bind an Activity first, because dispatchCourse, initUnity and the open methods do nothing
 * without it. dispatchCourse then sends AI types to startAiClassOrPrompt and other types to detail
 * pages, and the time checks compare parsed start and end strings against the stored server time.
 */
package com.gardenor.harmony.util

import ai.selnetix.kid.activity.UnityController
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.PageRouterUtil
import com.gardenor.appstub.openclass.bean.Course1v1DetailBean
import com.gardenor.basiclib.baseui.dialog.TalkJuniorDialog
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.bean.ClassInfoItem
import com.gardenor.basiclib.common.global.DebugConfig
import com.gardenor.basiclib.common.utils.ClickThrottle
import com.gardenor.basiclib.common.utils.DateTimeUtils2
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.network.utils.JsonHelper
import com.gardenor.basiclib.util.PlayUtil
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.harmony.bean.CourseDetail

@NBSInstrumented
class JumpClassRoomController {
    var unityController: UnityController? = null

    private var activity: Activity? = null

    private var courseDetail: CourseDetail? = null

    /**
     * Server clock value from the latest timetable response; localReceiveTime is the device time
     * when it was stored, which lets isOneHourBeforeClass estimate the current server time.
     */
    private var serviceTime: Long = 0

    private var localReceiveTime: Long = 0

    /**
     * Toast text for checkCourseEnded; when empty, it is filled with a localized default on first
     * use.
     */
    private var disableTips: String = ""

    companion object {
        private val ONE_HOUR_MILLIS = (60 * 1000 * 60).toLong()

        /**
         * 上课提示框限制(上课前5分钟)
         */
        private val CLASS_WINDOW_MILLIS = (60 * 1000 * 5).toLong()

        /**
         * STATUS_DEFAULT and STATUS_NORMAL share 0, and STATUS_ACTIVE and STATUS_AI_CLASS share 1,
         * so the public and private names compare equal.
         */
        val STATUS_DEFAULT = 0
        private val STATUS_NORMAL = 0
        val STATUS_ACTIVE = 1
        private val STATUS_AI_CLASS = 1


        private var instance: JumpClassRoomController? = null

        /**
         * Lazily creates the single controller, locking on the class so concurrent first calls
         * build only one instance; after the first call the result is never null.
         */
        fun getInstance(): JumpClassRoomController? {
            if (instance == null) {
                synchronized(JumpClassRoomController::class.java) {
                    if (instance == null) {
                        instance = JumpClassRoomController()
                    }
                }
            }
            return instance
        }
    }


    fun bindActivity(act: Activity): JumpClassRoomController? {
        this.activity = act
        return this
    }


    fun setServiceTime(serviceTime: Long) {
        this.serviceTime = serviceTime
        this.localReceiveTime = System.currentTimeMillis()
    }

    fun getServiceTime(): Long {
        return serviceTime
    }


    fun enterClassRoom(detail: CourseDetail?) {
        dispatchCourse(detail, 0)
    }

    fun setDisableTips(aiReadingDisableTips: String) {
        disableTips = aiReadingDisableTips
    }

    fun setDisableTips2(aiReadingDisableTips: String) {
        disableTips = aiReadingDisableTips
    }

    /**
     * Does nothing without both a detail and a bound Activity. Types 10001 to 10003 go through the
     * AI start check, 1 opens the small-class detail, 23 and 30 open the big-course detail, and
     * any other type is ignored.
     */
    fun dispatchCourse(detail: CourseDetail?, type: Int) {
        if (detail != null && activity != null) {
            when (detail.courseType) {
                10001, 10002, 10003 -> {

                    startAiClassOrPrompt(detail)
                }

                1 -> openSmallCourseDetail(detail)
                23, 30 -> openBigCourseDetail3(detail)
            }
        }
    }

    /**
     * Creates the UnityController once and re-initialises it on each call. The class info comes
     * from aiBean, but the start time comes from the stored courseDetail, which gives a start
     * timestamp of 0 when none is stored.
     */
    fun initUnity(aiBean: CourseDetail): JumpClassRoomController {
        if (activity == null) return this
        LevelLogger.logFileOnly("initUnity", "init unity control")
        if (unityController == null) unityController = UnityController()
        unityController?.init(
            activity, buildClassInfoItem(aiBean), buildCourse1v1Detail(courseDetail)
        )
        return this
    }

    fun setCourseDetail(detail: CourseDetail?, num: Int): JumpClassRoomController? {
        courseDetail = detail
        return this
    }

    fun getCourseDetail(): CourseDetail? {
        return courseDetail
    }

    fun clearCourseDetail() {
        courseDetail = null
    }


    /**
     * 开启大课详情
     */
    private fun openBigCourseDetail3(detail: CourseDetail?) {
        if (detail == null || activity == null) return
        // ClickThrottle drops rapid repeat taps; courseType is passed in two argument positions.
        if (!ClickThrottle.isFastClick()) PageRouterUtil.getCourseService().openBigCourseDetail(
            activity!!, detail.appointId, detail.courseType, 0, detail.courseType
        )
    }

    /**
     * 跳转课程详情
     */
    private fun openSmallCourseDetail(detail: CourseDetail?) {
        if (detail == null || activity == null) return
        if (!ClickThrottle.isFastClick()) {
            // appointStatus 为 0 时先跳转预约页面
            if (detail.appointStatus == 0) ARouter.getInstance().build("/bespoke/Plan")
                .withString("ct_small_class_book_id", detail.bookId.toString()).navigation(activity)
            PageRouterUtil.openCourseDetail(
                activity!!,
                detail.appointId, detail.courseType, 0, false
            )
        }
    }

    /**
     * Carries the stored server time and the course start in milliseconds; a null detail leaves
     * startTimestamp at 0.
     */
    private fun buildCourse1v1Detail(detail: CourseDetail?): Course1v1DetailBean {
        val bean = Course1v1DetailBean()
        bean.serviceTime = serviceTime
        if (detail == null) bean.startTimestamp = 0
        else bean.startTimestamp = DateTimeUtils2.parseMillis(
            detail.startTime, "yyyy-MM-dd HH:mm:ss"
        )
        return bean
    }


    private fun buildClassInfoItem(detail: CourseDetail): ClassInfoItem {
        val item = ClassInfoItem()
        item.appointId = detail.appointId
        // The room id reuses the appointment id, and classAllInfo carries the whole detail as
        // JSON.
        item.roomId = detail.appointId
        // 课程开始时间
        item.courseTimeStart = detail.startTime
        // 结束时间
        item.endTime = detail.endTime
        item.autoOpenCamera = true
        val debugOpen = DebugConfig.isDebugOpen
        item.classAllInfo = JsonHelper.toJsonString(detail)
        item.courseType = detail.courseType
        item.appointCourseType = detail.appointCourseType
        item.zenbeZaId = detail.zenbeZaId
        item.sort = detail.sort
        item.courseCode = detail.courseCode
        return item
    }

    /**
     * Returns STATUS_AI_CLASS from five minutes before start until the end, comparing against the
     * stored serviceTime without adding elapsed local time. For example, with start 10:00 and end
     * 10:30, serviceTime 9:57 gives a diffTime of 3 minutes, which is under the window, so the
     * result is STATUS_AI_CLASS; serviceTime 9:50 gives 10 minutes, so STATUS_NORMAL. After the
     * start, diffTime is negative and only timeEnd decides.
     */
    private fun getClassStatus(): Int {
        if (courseDetail == null) return STATUS_NORMAL
        var status = STATUS_NORMAL
        val timeStart = DateTimeUtils2.parseMillis(courseDetail?.startTime, "yyyy-MM-dd HH:mm:ss")
        val timeEnd = DateTimeUtils2.parseMillis(courseDetail?.endTime, "yyyy-MM-dd HH:mm:ss")
        val diffTime = timeStart - serviceTime
        Log.d("i", "diffTime=$diffTime")
        if (diffTime < CLASS_WINDOW_MILLIS && timeEnd > serviceTime) status = STATUS_AI_CLASS
        return status
    }

    /**
     * AI 上课或者不足提示
     *
     */
    private fun startAiClassOrPrompt(detail: CourseDetail?) {
        if (activity == null || detail == null) return
        // Inside the window a confirm dialog is shown; outside it, the lesson is started through
        // the UnityController.
        when (getClassStatus()) {
            STATUS_AI_CLASS -> {
                val dialog = TalkJuniorDialog(activity!!)
                dialog.withMessage(
                    ResourceUtil.getLocalizedString("harmony_ai_canot_class_tips")
                ).setNegativeButton(
                    ResourceUtil.getLocalizedString("course_detail_ai_no")
                ) { v: View? ->
                    PlayUtil.stopPlayback(true)
                    dialog.dismiss()
                }.setPositiveButton(
                    ResourceUtil.getLocalizedString("course_detail_start_study")
                ) { v: View? ->
                    PlayUtil.stopPlayback(true)
                    // Starting re-dispatches the stored courseDetail rather than the detail
                    // argument.
                    enterClassRoom(courseDetail)
                    dialog.dismiss()
                }.show()
            }

            STATUS_NORMAL -> {

                PromptManager.showProgressDialog(activity, true)
                // The progress dialog is closed by the startAIClass callback, or before the toast.
                if (!TextUtils.isEmpty(detail.scheduleId) && unityController != null) {
                    unityController?.startAIClass(
                        detail.scheduleId, detail.zenbeZaId, detail.done
                    ) {
                        PromptManager.closeProgressDialog()
                    }
                    return
                }
                PromptManager.closeProgressDialog()
                PromptManager.showToast(ResourceUtil.getLocalizedString("net_error_again"))
            }
        }
    }


    /**
     * When a broadcast with action unity.enter.class arrives, the stored courseDetail is
     * dispatched again as if it had been tapped.
     */
    var unityEnterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("unity.enter.class" == intent.action) {
                enterClassRoom(courseDetail)
            }
        }
    }


    fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String?>, grantResults: IntArray
    ) {
        if (unityController != null) unityController?.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
    }

    /**
     * Applies only to course type 10002 and uses the device clock: while the end time is still
     * ahead, it shows disableTips and returns true; every other case returns false with no toast.
     */
    fun checkCourseEnded(detail: CourseDetail?): Boolean {
        if (detail == null) return false
        val curTime = System.currentTimeMillis()
        if (detail.courseType == 10002) {
            if (DateTimeUtils2.parseMillis(
                    detail.endTime, "yyyy-MM-dd HH:mm:ss"
                ) > curTime
            ) {
                // 课程尚未结束
                if (TextUtils.isEmpty(disableTips)) {
                    disableTips = ResourceUtil.getLocalizedString("harmony_end_learn")
                }
                PromptManager.showToast(disableTips)
                return true
            }
        }
        return false
    }

    /**
     * Estimates the current server time as serviceTime plus the local time elapsed since
     * setServiceTime; if neither value was ever set, both are 0 and the estimate equals the device
     * clock. For example, serviceTime 9:00 with 10 minutes elapsed and start 10:05 gives a
     * diffTime of 55 minutes, so true; start 10:15 gives 65 minutes, so false. A course that has
     * already started also returns true, because diffTime is negative.
     */
    fun isOneHourBeforeClass(detail: CourseDetail?): Boolean {
        if (detail == null) return false
        var isOneHour = false
        // 本地时间差
        val localTimeDiff = System.currentTimeMillis() - localReceiveTime
        val startTime = DateTimeUtils2.parseMillis(detail.startTime, "yyyy-MM-dd HH:mm:ss")
        val diffTime = startTime - (serviceTime + localTimeDiff)
        Log.d(
            "isOneHourBeforeClass",
            "startTime=$startTime, mServiceTime=$serviceTime, diffTime=$diffTime, localTimeDiff=$localTimeDiff"
        )
        if (diffTime < ONE_HOUR_MILLIS) isOneHour = true
        return isOneHour
    }

    /**
     * Same effect as clearCourseDetail.
     */
    fun resetCourseDetail() {
        courseDetail = null
    }
}
