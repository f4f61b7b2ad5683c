/*
 * Opens a course's controller URL in an H5Document and, on load failures, moves the course to the
 * next entry of its mH5Cdn list and reopens. loadCourse must run first: it stores the course,
 * resets retryIndex and sets this loader as the document's callback, so every document message
 * passes through handleMessage. Code 3002 walks the list once and then forwards; code 3004 wraps
 * around. Other messages go to mCallback unchanged.
 */
package com.gardenor.baseclass.ui.h5

import android.os.Handler
import android.os.Message
import com.gardenor.baseclass.bean.CourseBean
import com.gardenor.basiclib.common.utils.AppLogger
import com.gardenor.basiclib.common.utils.LevelLogger
import com.gardenor.basiclib.common.utils.log.AppLog
import h5.H5Document

/**
 * 替换url策略
 * 多CDN替换 1.替换controller,2.替换h5source
 */
class H5ControllerLoader(
    private val mH5Doc: H5Document,
    private val mCallback: Handler.Callback
) : Handler.Callback {

    // cdn重试次数
    private var retryIndex = 0

    // 超时时间
    private var timeout = 0

    /**
     * Held by reference, so the controller and h5Source rewrites in handleMessage also change the
     * caller's CourseBean.
     */
    private var course: CourseBean? = null

    fun reset() {

    }

    fun loadCourse(c: CourseBean?) {
        val course = c
        this.course = course
        // Starting at 0 means the first failure loads mH5Cdn[1]; entry 0 is only reached through
        // the 3004 wrap-around.
        retryIndex = 0
        timeout = course?.timeout ?: 0

        mH5Doc.callback = this
        mH5Doc.openUrl(course?.controller)
        AppLog.info("替换后controller >>>> " + course?.controller)
        AppLog.info("替换后h5Source >>>> " + course?.h5Source)
    }

    override fun handleMessage(msg: Message): Boolean {
        // H5Doc_Error需要重试
        AppLogger.logTagged("H5ControllerLoader", "  [H5ControllerLoader] handleMessage")
        when (msg.what) {
            // H5Doc_Error
            3002 -> {
                /* 替换域名或备用域名 */
                AppLogger.logTagged("H5ControllerLoader", "  [H5ControllerLoader] handleMessage H5Doc_Error")
                val current = course ?: return true
                current.run {
                    val all = mH5Cdn
                    // With three entries, failures move to 1, then 2, then 3 is out of range and
                    // the message goes to mCallback.
                    retryIndex++

                    if (all != null && retryIndex < all.size) {
                        val h5Controller = all[retryIndex]

                        AppLogger.logTagged("H5ControllerLoader", "  [H5ControllerLoader] $controller 加载失败 ,尝试加载 $retryIndex 个 ${h5Controller.controller}")

                        controller = h5Controller.controller
                        h5Source = h5Controller.courseH5Source
                        mH5Doc.openUrl(h5Controller.controller)
                    } else {
                        mCallback.handleMessage(msg)
                    }
                }
            }
            3004 -> {
                val current = course ?: return true
                current.run {
                    val all = mH5Cdn
                    retryIndex++
                    // 超出备用地址数量后从头开始
                    if (retryIndex >= all.size) {
                        retryIndex = 0
                    }

                    if (retryIndex < all.size) {
                        val h5Controller = all[retryIndex]

                        LevelLogger.logFileOnly(
                            "H5ControllerLoader",
                            "$controller 加载失败 ,尝试加载 $retryIndex 个 ${h5Controller.controller}"
                        )

                        controller = h5Controller.controller
                        h5Source = h5Controller.courseH5Source

                        mH5Doc.openUrl(h5Controller.controller)
                    } else {
                        mCallback.handleMessage(msg)
                    }
                }
            }
            else -> mCallback.handleMessage(msg)
        }
        // Always claims the message, even when no course is loaded and nothing is forwarded.
        return true
    }
}
