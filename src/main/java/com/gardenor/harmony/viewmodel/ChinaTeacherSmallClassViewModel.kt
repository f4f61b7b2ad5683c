/*
 * Loads the small-class list through ChinaTeacherSmallClassRepository and publishes it in
 * smallClassData for observers. Each reply replaces the previous value.
 */
package com.gardenor.harmony.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.harmony.bean.ChinaTeacherSmallClassBean
import com.gardenor.harmony.repo.ChinaTeacherSmallClassRepository

class ChinaTeacherSmallClassViewModel : AbsViewModel() {
    private val repository = ChinaTeacherSmallClassRepository()
    var smallClassData = MutableLiveData<ChinaTeacherSmallClassBean>()

    fun requestSmallClass() {
        repository.loadSmallClassList(object : DataCallBack<ChinaTeacherSmallClassBean> {
            override fun onSuc(bean: ChinaTeacherSmallClassBean) {
                smallClassData.value = bean
            }

            override fun onError(error: String) {
                // A failure publishes null, so observers must treat null as a failed load.
                smallClassData.value = null
            }
        })
    }
}
