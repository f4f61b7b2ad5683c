/*
 * Turns a callback-based GET for a topic's exam URL into a suspending call. The success or error
 * callback resumes the waiting coroutine once, with either the URL string or an exception carrying
 * the code and message.
 */
package com.gardenor.course.schedule.repo

import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.basiclib.common.utils.ApiConfig
import com.gardenor.basiclib.network.callback.GsonCallback
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.course.bean.ChildishTalkExamUrlBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class DailyVoiceRepo : AbsRepository() {

    /**
     * Suspends until one of the callbacks below resumes it. Callers must catch the Exception
     * raised for a business or network failure.
     */
    suspend fun getExamUrl(topicId: String) = suspendCancellableCoroutine<String> {
        val params = mapOf("topicId" to topicId)
        val url = ApiConfig.BASE_URL + "/DailyVoice/getExamUrl"
        getRequest(url, params, object : GsonCallback<FastBaseResp<ChildishTalkExamUrlBean>>() {
            override fun onSuccessBiz(t: FastBaseResp<ChildishTalkExamUrlBean>) {
                // A response can arrive and still be unsuccessful; that case becomes an exception
                // rather than a missing URL.
                if (t.isSuccessful) {
                    it.resume(t.res.exam.examUrl)
                } else {
                    it.resumeWithException(Exception("code=${t.code}, msg=${t.message}"))
                }
            }

            override fun onErrorBiz(code: Int, msg: String) {
                it.resumeWithException(Exception("code=${code}, msg=${msg}"))
            }
        })
    }

}
