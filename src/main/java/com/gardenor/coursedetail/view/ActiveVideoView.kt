/*
 * Shows one recording's activate button, a five-minute restore countdown, or a timeout notice,
 * depending on the record's status and a stored activation time. Tapping the button sends a
 * restore request for the first video URL. On success the current time is saved under an MD5 key
 * of that URL and setRecordData runs again, which now finds the fresh time and starts the
 * countdown. The timer and any in-flight request tagged with this class are cancelled when the
 * view leaves the window, and the finished listener is told when the countdown ends.
 */
package com.gardenor.coursedetail.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.gardenor.appstub.openclass.bean.RecordItem
import com.gardenor.basiclib.baseui.util.PromptManager
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.common.utils.Md5Util
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.network.HttpClientManager
import com.gardenor.basiclib.network.request.HttpRequest
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.coursedetail.databinding.ActiveVideoBinding
import network.callback.StringCallback

/**
 * 激活视频的view
 */
@NBSInstrumented
class ActiveVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Last record passed to setRecordData; the restore request reads its URL from here and
     * re-renders it.
     */
    private var recordItem: RecordItem? = null
    private var countDownTimer: CountDownTimer? = null
    private val binding by lazy {
        ActiveVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var finishedListener: OnFinishedListener? = null

    companion object {
        /**
         * Five minutes in milliseconds: the length of the restore countdown and the basis for its
         * progress percentage.
         */
        const val COUNTDOWN_MILLIS: Long = 5 * 60 * 1000
        const val ACTIVE_TIME_KEY = "active_time"
    }

    interface OnFinishedListener {
        fun onFinished()
    }

    private fun requestRestoreVideo() {
        // Only the first entry of multiVideoUrl is sent and used for the stored key.
        val videoUrl = recordItem?.multiVideoUrl?.get(0)
        val request = HttpClientManager.newRequest(ApiConfig.BASE_URL + "/User/restoreVideo")
            .params("lookBackUrl", videoUrl)
            .tag(ActiveVideoView::class.java) as HttpRequest
        request.execute(object : StringCallback() {
            override fun onSuccessBiz(result: String) {
                // Same key as read in setRecordData, so the re-render that follows sees this
                // timestamp and starts the countdown.
                SpUtil.putLong(ACTIVE_TIME_KEY, Md5Util.printMd5(videoUrl), System.currentTimeMillis())
                setRecordData(recordItem)
            }

            override fun onErrorBiz(code: Int, msg: String) {
                PromptManager.showToast(
                    ResourceUtil.getLocalizedString("tab_collection_downloadError")
                )
            }
        })
    }

    override fun onClick(v: View) {
        NBSActionInstrumentation.onClickEventEnter(v)
        if (v === binding.btnActive) {
            requestRestoreVideo()
        }
        NBSActionInstrumentation.onClickEventExit()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
        HttpClientManager.getShared().cancelByTag(ActiveVideoView::class.java)
    }

    fun setCallback(finishedListener: OnFinishedListener?) {
        this.finishedListener = finishedListener
    }

    fun setRecordData(recordItem: RecordItem?) {
        // Cancelling first keeps repeated calls, including the one after a successful restore,
        // from running two timers at once.
        countDownTimer?.cancel()
        this.recordItem = recordItem
        if (recordItem == null) {
            return
        }
        // Statuses below 2, and any above 3, leave the views as they were.
        if (recordItem.status < 2) {
            return
        }
        if (recordItem.status == 2) {
            val videoUrl = recordItem.multiVideoUrl[0]
            var time = SpUtil.getLong(ACTIVE_TIME_KEY, Md5Util.printMd5(videoUrl))
            ResourceUtil.setText(binding.btnActive, "course_detail_video_down")
            // A stored nonzero time at least 24 hours old is removed and treated as 0, so the
            // activate button shows again.
            if (time == null || time != 0L) {
                val curTime = System.currentTimeMillis()
                if (curTime - time >= 24 * 60 * 60 * 1000) { //24小时后再次显示激活
                    SpUtil.remove(ACTIVE_TIME_KEY, Md5Util.printMd5(videoUrl))
                    time = 0L
                }
            }
            // 0 means never activated or expired: only the button is shown, and only this path
            // gives it the click listener.
            if (time != null && time == 0L) {
                binding.btnActive.visibility = View.VISIBLE
                binding.pb.visibility = View.INVISIBLE
                binding.tvDownloadTips.visibility = View.INVISIBLE
                binding.tvLasttime.visibility = View.INVISIBLE
                binding.btnActive.setOnClickListener(this)
                return
            } else if (System.currentTimeMillis() < time + COUNTDOWN_MILLIS) {
                // Example: an activation 2 minutes ago leaves 300000 - 120000 = 180000 ms to count
                // down.
                val countdownMillis = time + COUNTDOWN_MILLIS - System.currentTimeMillis()
                binding.btnActive.visibility = View.INVISIBLE
                binding.pb.visibility = View.VISIBLE
                binding.tvDownloadTips.visibility = View.VISIBLE
                binding.tvLasttime.visibility = View.VISIBLE
                countDownTimer =
                    object : CountDownTimer(countdownMillis, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            // Progress is the elapsed share of the full five minutes, not of the
                            // remaining span, floored at 5; with 180000 ms left it is (300000 -
                            // 180000) / 300000 * 100 = 40.
                            binding.pb.progress =
                                ((COUNTDOWN_MILLIS - millisUntilFinished) * 1.0f / COUNTDOWN_MILLIS * 100).toInt()
                                    .coerceAtLeast(5)
                            ResourceUtil.setFormattedText(
                                binding.tvLasttime,
                                "course_detail_video_down_time",
                                millisUntilFinished / 1000
                            )
                            ResourceUtil.setText(
                                binding.tvDownloadTips,
                                "course_detail_video_downing_tips"
                            )
                        }

                        // When the countdown ends every control is hidden and the listener, if
                        // set, is notified.
                        override fun onFinish() {
                            binding.btnActive.visibility = View.INVISIBLE
                            binding.pb.visibility = View.INVISIBLE
                            binding.tvDownloadTips.visibility = View.INVISIBLE
                            binding.tvLasttime.visibility = View.INVISIBLE
                            finishedListener?.onFinished()
                        }
                    }.also { it.start() }
            } else {
                // Activated more than five minutes but less than 24 hours ago: nothing is shown.
                binding.btnActive.visibility = View.INVISIBLE
                binding.pb.visibility = View.INVISIBLE
                binding.tvDownloadTips.visibility = View.INVISIBLE
                binding.tvLasttime.visibility = View.INVISIBLE
            }
            // Status 2 never shows the timeout notice.
            binding.tvOvertimeTips.visibility = View.INVISIBLE
        } else if (recordItem.status == 3) {
            binding.btnActive.visibility = View.INVISIBLE
            binding.pb.visibility = View.INVISIBLE
            binding.tvDownloadTips.visibility = View.INVISIBLE
            binding.tvLasttime.visibility = View.INVISIBLE
            binding.tvOvertimeTips.visibility = View.VISIBLE
            ResourceUtil.setText(binding.tvOvertimeTips, "course_detail_video_timeout_tips")
        }
    }
}
