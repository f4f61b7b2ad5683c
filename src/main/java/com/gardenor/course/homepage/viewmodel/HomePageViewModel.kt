/*
 * Loads three pieces of home page data through HomePageRepository, and each load writes to its own
 * LiveData. Every result is a LoadResult whose second argument is false on success and true on
 * error. On error the payload is an empty HomePageData or an empty list, so observers always get a
 * payload and must read the flag to tell failure from success. LiveData.setValue throws when
 * called off the main thread, so these callbacks must arrive on the main thread.
 */
package com.gardenor.course.homepage.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.course.homepage.model.HomePageData
import com.gardenor.course.homepage.model.HomePageItem
import com.gardenor.course.homepage.model.LoadResult
import com.gardenor.course.homepage.repository.HomePageRepository

class HomePageViewModel : AbsViewModel() {

    /**
     * Each view model instance creates and owns its own repository.
     */
    private val repository = HomePageRepository()

    // 加载结果, LoadResult 第二个参数表示是否加载失败
    val recommendResult = MutableLiveData<LoadResult<List<HomePageItem>>>()
    val listResult = MutableLiveData<LoadResult<List<HomePageItem>>>()
    val detailResult = MutableLiveData<LoadResult<HomePageData>>()

    /**
     * Sends the getSchedule result to detailResult. There is no null check to rely on: a failed
     * load still posts a HomePageData with the flag set.
     */
    fun loadHomePageData() {
        repository.getSchedule(object : DataCallBack<HomePageData> {
            override fun onSuc(data: HomePageData) {
                detailResult.setValue(LoadResult(data, false))
            }

            override fun onError(error: String) {
                detailResult.setValue(LoadResult(HomePageData(), true))
            }
        })
    }

    fun loadRecommendItems() {
        repository.getPayCourseList(object : DataCallBack<List<HomePageItem>> {
            override fun onSuc(data: List<HomePageItem>) {
                recommendResult.setValue(LoadResult(data, false))
            }

            // The error string is dropped. An empty list with true marks failure, while a
            // successful empty list carries false.
            override fun onError(error: String) {
                recommendResult.setValue(LoadResult(emptyList(), true))
            }
        })
    }

    fun loadItems() {
        repository.getFreeCourseList(object : DataCallBack<List<HomePageItem>> {
            override fun onSuc(data: List<HomePageItem>) {
                listResult.setValue(LoadResult(data, false))
            }

            // This works the same way as the recommend error path, but for the free course list in
            // listResult.
            override fun onError(error: String) {
                listResult.setValue(LoadResult(emptyList(), true))
            }
        })
    }
}
