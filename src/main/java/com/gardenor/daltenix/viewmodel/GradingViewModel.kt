/*
 * Exposes grading options and the outcome of a grading submission to the view through two LiveData
 * fields backed by GradingEvaluationRepository. fetchGradingOptions fills gradingOptionResult and
 * submitGrading fills gradingResult. On failure the matching field becomes null and the error text
 * is only logged. The two requests share no state, so they can be called in any order.
 */
package com.gardenor.daltenix.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.daltenix.repo.GradingEvaluationRepository
import com.gardenor.raccoon.common.base.activity.AbsViewModel
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingOptionBean
import com.gardenor.raccoon.common.gradingevaluation.bean.GradingResultBean

/**
 * @Description : 定级数据
 */
class GradingViewModel() : AbsViewModel() {

    private val repository = GradingEvaluationRepository()

    /**
     * Null after a failed options request. No separate loading or error flag exists, so observers
     * treat null as the failure.
     */
    @JvmField
    var gradingOptionResult: MutableLiveData<GradingOptionBean> = MutableLiveData()

    @JvmField
    var gradingResult: MutableLiveData<GradingResultBean> = MutableLiveData()

    /**
     * 加载定级选择项数据
     */
    fun fetchGradingOptions() {
        repository.loadGradingOption(object : DataCallBack<GradingOptionBean>{
            override fun onSuc(option: GradingOptionBean) {
                AppLog.debug("调用定级接口成功成功>>>>>")
                gradingOptionResult.value = option
            }

            override fun onError(e: String) {
                AppLog.debug("调用定级接口成功失败>>>>>$e")
                gradingOptionResult.value = null
            }
        })

    }


    /**
     * 提交定级
     * @param grade
     * @param level
     * @param bookNum
     */
    fun submitGrading(grade: String, level: String, bookNum: String) {
        // grade, level and bookNum are passed as strings exactly as given. The repository receives
        // no parsing or checking of them here.
        repository.submitGrading(
            grade,
            level,
            bookNum,
            object : DataCallBack<GradingResultBean>{
                override fun onSuc(data: GradingResultBean) {
                    AppLog.debug("提交定级接口成功>>>>>")
                    gradingResult.value = data
                }

                override fun onError(e: String) {
                    AppLog.debug("提交定级接口失败>>>>>$e")
                    // Only this field is cleared on failure. gradingOptionResult keeps the options
                    // already loaded.
                    gradingResult.value = null
                }
            })
    }


}
