/*
 * Gives the UI study plan data through one LiveData per repository request. Each public method
 * starts one repository call. It writes the result into its LiveData on success and null on error,
 * so observers must treat null as a failed or empty response. The callbacks assign value directly,
 * and LiveData requires that on the main thread, so the repository must deliver them there. The
 * fields share no other state.
 */
package com.gardenor.course.planning.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.course.planning.bean.NewStudyPlanHistoryBean
import com.gardenor.course.planning.bean.StudyPlanBean
import com.gardenor.course.planning.repo.StudyPlanRepository
import app.api.RemindResult
import studyplan.StatusTip
import studyplan.StudyPlanSetup

class StudyPlanViewModel : AbsViewModel() {


    /**
     * Written by fetchPlan. Null means selectPlan failed or returned nothing.
     */
    var planLiveData = MutableLiveData<StudyPlanSetup>()
    /**
     * Set only when submitUpdate got two non-empty arguments and the request finished.
     */
    var updateLiveData = MutableLiveData<RemindResult>()
    var courseLiveData = MutableLiveData<StatusTip>()
    var historyLiveData = MutableLiveData<NewStudyPlanHistoryBean>()
    /**
     * Only a failed award request writes here, always null. A successful one leaves it unchanged.
     */
    var taskLiveData = MutableLiveData<RemindResult>()
    var detailLiveData = MutableLiveData<StudyPlanBean>()
    var infoLiveData = MutableLiveData<RemindResult>()

    /**
     * One repository instance is created per ViewModel and lives as long as the ViewModel does.
     */
    private val repo: StudyPlanRepository = StudyPlanRepository()


    fun fetchDetail() {
        repo.getPlanDetail(object : DataCallBack<StudyPlanBean> {
            override fun onSuc(result: StudyPlanBean?) {
                detailLiveData.value = result
            }

            override fun onError(error: String) {
                detailLiveData.value = null
            }
        })
    }

    /**
     * Calls checkResetPlan and delivers its StatusTip through courseLiveData.
     */
    fun fetchCourse() {
        repo.checkResetPlan(object : DataCallBack<StatusTip> {
            override fun onSuc(result: StatusTip?) {
                courseLiveData.value = result
            }

            override fun onError(error: String) {
                courseLiveData.value = null
            }
        })
    }

    fun fetchPlan() {
        repo.selectPlan(object : DataCallBack<StudyPlanSetup> {
            override fun onSuc(result: StudyPlanSetup?) {
                planLiveData.value = result
            }

            override fun onError(error: String) {
                planLiveData.value = null
            }
        })
    }

    fun submitUpdate(times: String?, lesNum: String?) {
        // A null or empty value in either argument ends the call with no request and no LiveData
        // change. For example, times "30" with lesNum "" is dropped silently.
        if (TextUtils.isEmpty(times) || TextUtils.isEmpty(lesNum)) return
        repo.submitPlan(times, lesNum, object : DataCallBack<RemindResult> {
                override fun onSuc(result: RemindResult?) {
                    updateLiveData.value = result
                }

                override fun onError(error: String) {
                    updateLiveData.value = null
                }
            })
   }

    fun fetchHistory() {
        repo.getHistoryTaskList(object : DataCallBack<NewStudyPlanHistoryBean> {
            override fun onSuc(bean: NewStudyPlanHistoryBean?) {
                historyLiveData.value = bean

            }

            override fun onError(error: String) {
                historyLiveData.value = null
            }
        })
    }

    fun submitTask(taskBean: NewStudyPlanHistoryBean.StudyPlanTaskBean) {
        // Success is ignored here, so an observer of taskLiveData sees a null on failure and no
        // event on success.
        repo.receiveAward(taskBean, object : DataCallBack<String> {
            override fun onSuc(result: String?) {
            }

            override fun onError(error: String) {
                taskLiveData.value = null

            }
        })
    }

    fun fetchInfo() {
        // Calls closePlan and reports its RemindResult through infoLiveData, or null on error.
        repo.closePlan(object : DataCallBack<RemindResult> {
            override fun onSuc(result: RemindResult?) {
                infoLiveData.value = result
            }

            override fun onError(error: String?) {
                infoLiveData.value = null
            }
        })
    }







}
