/*
 * Wraps two grading-evaluation requests to DalteNixApi: loading the grading options for the
 * current user, and submitting a chosen grade, level and book count as a form. Both follow the
 * same path: get the service from ServiceHelper, resubscribe once on error with retry(1), apply
 * RetryTransformer, then report to the DataCallBack through a RaccoonObserver. A response counts
 * as success only when it is non-null and its code equals "10000". Any other response is passed to
 * LoginExpireManager and then reported through onError. The two methods share only TAG and can be
 * called in any order.
 */
package com.gardenor.daltenix.repo

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository
import com.gardenor.raccoon.common.businesscommon.manager.LoginExpireManager
import com.gardenor.raccoon.common.global.AppGlobals
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingOptionBean
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingResultBean
import com.gardenor.raccoon.common.network.ServiceHelper
import com.gardenor.raccoon.common.network.rxjava.RaccoonObserver
import com.gardenor.raccoon.common.network.rxjava.tranformer.RetryTransformer
import com.gardenor.raccoon.common.utils.RaccoonLog
import okhttp3.FormBody

/**
 * 评测定级：获取定级选项 + 提交定级结果
 */
class GradingEvaluationRepository : AbsRepository() {

    private val TAG = "GradingEvaluationRepository"

    /**
     * 获取定级选项
     */
    fun loadGradingOption(callBack: DataCallBack<GradingOptionBean>) {
        // The user id is read from AppGlobals each time this runs, so the request is for whoever
        // is logged in at that moment.
        ServiceHelper.getService(DalteNixApi::class.java)
            .getEvaluationQuestions(AppGlobals.getUserId())
            .retry(1)
            .compose(RetryTransformer())
            .subscribe(object : RaccoonObserver<GradingOptionBean>() {
                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.info(TAG, "调用定级评测接口失败，onFailure")
                    callBack.onError(throwable.message ?: "调用定级评测接口失败")
                }

                override fun onResult(bean: GradingOptionBean?) {
                    // A null bean makes success false, so it goes to the error branch instead of
                    // throwing.
                    val success = bean?.code == "10000"
                    if (bean != null && success) {
                        RaccoonLog.warnTagged(TAG, "调用定级接口成功成功")
                        callBack.onSuc(bean)
                    } else {
                        // When the bean is null, both code and message passed here are null.
                        LoginExpireManager.getInstance().handleResultCode(bean?.code, bean?.message)
                        RaccoonLog.info(TAG, "调用定级评测接口失败，onSuccess")
                        callBack.onError(bean?.message ?: "调用定级评测接口失败")
                    }
                }
            })
    }

    /**
     * 提交定级结果
     */
    fun submitGrading(
        grade: String,
        level: String,
        bookNum: String,
        callBack: DataCallBack<GradingResultBean>
    ) {
        // stu_id comes from the global user id, so callers supply only grade, level and bookNum,
        // all sent as string form fields.
        val stuId: String =  AppGlobals.getUserId()
        val formBody = FormBody.Builder()
            .add("stu_id", stuId)
            .add("grade", grade)
            .add("level", level)
            .add("book_num", bookNum)
            .build()

        RaccoonLog.warnTagged(TAG, "提交上报，JSON=$formBody")
        ServiceHelper.getService(DalteNixApi::class.java)
            .submitEvaluationResult(formBody)
            .retry(1)
            .compose(RetryTransformer())
            .subscribe(object : RaccoonObserver<GradingResultBean>() {
                override fun onFailure(throwable: Throwable) {
                    RaccoonLog.info(TAG, "评测定级接口失败，onFailure")
                    callBack.onError(throwable.message ?: "评测定级接口失败")
                }

                override fun onResult(bean: GradingResultBean?) {
                    // This is the same success rule as loadGradingOption, written as one
                    // condition; the fallback error text differs from that method's.
                    if (bean != null && bean.code == "10000") {
                        RaccoonLog.warnTagged(TAG, "提交定级接口成功")
                        callBack.onSuc(bean)
                    } else {
                        LoginExpireManager.getInstance().handleResultCode(bean?.code, bean?.message)
                        RaccoonLog.info(TAG, "提交定级接口失败，onSuccess")
                        callBack.onError(bean?.message ?: "评测定级接口失败")
                    }
                }
            })
    }
}
