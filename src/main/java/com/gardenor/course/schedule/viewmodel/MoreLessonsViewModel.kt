/*
 * Loads one page of lessons through the repository and publishes the parsed result to observers
 * through LiveData. Each successful reply is parsed into one shared CourseListBean together with
 * its page number, and that same instance is posted each time. A failure posts null, and only a
 * failure on page 1 sets the page's error state.
 */
package com.gardenor.course.schedule.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.baseui.mvvm.state.PageState
import com.gardenor.course.bean.CourseListBean
import com.gardenor.course.schedule.repo.MyLessonsRepository

import org.json.JSONObject

class MoreLessonsViewModel : AbsViewModel() {
    private var courseListData = MutableLiveData<CourseListBean>()

    private val repo = MyLessonsRepository()

    /**
     * One instance is reused for every page, so each post hands observers the same object after
     * parse has applied the new page.
     */
    private val courseListBean = CourseListBean()


    fun loadCourseList(page: Int) {
        repo.loadMoreLessons(page, object : DataCallBack<String> {
            override fun onSuc(s: String) {
                val jsonObject = JSONObject(s)
                courseListBean.parse(jsonObject, page)
                courseListData.value = courseListBean
            }

            override fun onError(s: String) {
                // Null tells observers the load failed; a failing later page only posts null and
                // leaves loadState unchanged.
                courseListData.value = null
                if (page == 1) {
                    loadState.value = PageState.ERROR_STATE
                }
            }
        })
    }

    fun getCourseListData() = courseListData

    /**
     * Swapping the LiveData changes what getCourseListData returns, and observers still on the
     * previous object get no further updates.
     */
    fun setCourseListData(e: MutableLiveData<CourseListBean>) {
        courseListData = e
    }
}
