/*
 * Handles the trial-lesson flow: it loads the selectable options and submits the user's choices
 * through one ExperienceRepository. Each call reports back through its own LiveData. A failure
 * posts null, so observers treat null as "no data or submission failed". No loading state is
 * tracked.
 */
package com.gardenor.bespoke.viewmodel

import androidx.lifecycle.MutableLiveData

import app.api.RemindResult

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.bespoke.bean.ExperienceCourseOptionBean
import com.gardenor.bespoke.bean.ExperienceOptionItemBean
import com.gardenor.bespoke.repo.ExperienceRepository

/**
 * 体验课 ViewModel
 */
class ExperienceViewModel : AbsViewModel() {
    var experienceCourseOptions: MutableLiveData<ExperienceCourseOptionBean?> = MutableLiveData()
    /**
     * Holds the reply to the last submitExperienceOptions call, or null when that call failed.
     */
    var experienceResult: MutableLiveData<RemindResult?> = MutableLiveData()
    private val repo: ExperienceRepository = ExperienceRepository()

    /**
     * Any of the three choices may be null, and they are passed to the repository unchanged, in
     * the order goal, frequency, duration.
     */
    fun submitExperienceOptions(
        goal: ExperienceOptionItemBean?,
        frequency: ExperienceOptionItemBean?,
        duratioin: ExperienceOptionItemBean?
    ) {
        repo.updateExperienceInfo(
            goal,
            frequency,
            duratioin,
            object : DataCallBack<RemindResult?> {
                override fun onSuc(bean: RemindResult?) {
                    experienceResult.value = bean;
                }

                override fun onError(s: String) {
                    // Null here is the only failure signal; the error text is dropped.
                    experienceResult.value = null;
                }
            })
    }

    /**
     * 加载体验课选项
     */
    fun loadExperienceCourseOptions() {
        repo.getExperienceOptions(object : DataCallBack<ExperienceCourseOptionBean?> {
            override fun onSuc(bean: ExperienceCourseOptionBean?) {
                // The bean is published as delivered, so a null success value and a failure look
                // the same to observers.
                experienceCourseOptions.value = bean
            }

            override fun onError(s: String) {
                experienceCourseOptions.value = null
            }
        })
    }
}
