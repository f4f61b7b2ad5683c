/*
 * Loads and publishes the data for the paid-course schedule page. refreshData runs its repository
 * calls one after another inside viewModelScope, writing each result, or null on failure, into its
 * own LiveData, which the getters expose read-only. A picture-book recommendation is fetched only
 * when the course-detail service reports support for it, and its two page URLs are then saved
 * through SpUtil. fetchExamUrl toggles the loading flag around one request and emits either a
 * Navigate or a ShowToast event, while loadElfInfo fills elfInfo through a callback.
 */
package com.gardenor.course.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.gardenor.appstub.coursedetail.ICourseDetailService
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.common.utils.SpUtil
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.basiclib.util.ResourceUtil
import com.gardenor.basiclib.util.SingleLiveEvent
import com.gardenor.course.bean.ElfInfoBean
import com.gardenor.course.bean.ExpClassBanner
import com.gardenor.course.bean.PayCourseClassRes
import com.gardenor.course.bean.PayCourseModulesRes
import com.gardenor.course.bean.PayCoursePlanBook
import com.gardenor.course.bean.RecPicBookRes
import com.gardenor.course.schedule.repo.DailyVoiceRepo
import com.gardenor.course.schedule.repo.PayCourseRepo
import com.gardenor.course.testcourse.repo.TestCourseRepository
import kotlinx.coroutines.launch

/**
 * 正式课viewmodel
 */
class PayCourseViewModelKt: AbsViewModel() {

    private val repo = PayCourseRepo()
    private val testCourseRepo = TestCourseRepository()

    // 体验课banner
    private val expClassBanner = MutableLiveData<ExpClassBanner>()

    // 正式课
    private val payCourseClass = MutableLiveData<PayCourseClassRes>()

    // 专属课程
    private val modules = MutableLiveData<PayCourseModulesRes>()

    // 学习计划表
    private val planBook = MutableLiveData<PayCoursePlanBook>()

    // 正式课 - 个性绘本推荐
    private val recPicBook = MutableLiveData<RecPicBookRes>()

    private val scheduleRepo = DailyVoiceRepo()

    /**
     * Resolved through ARouter when the view model is built; the cast requires the route to yield
     * an ICourseDetailService, otherwise construction throws.
     */
    var courseDetailService: ICourseDetailService = ARouter.getInstance().build("/coursedetail/CourseDetailService").navigation() as ICourseDetailService

    private val navigationEvents = SingleLiveEvent<UiEvent>()

    private val navigation: LiveData<UiEvent> = navigationEvents

    /**
     * Starts as false and is changed only by fetchExamUrl; refreshData never touches it.
     */
    private val loading = MutableLiveData<Boolean>(false)

    private val loadingState: LiveData<Boolean> = loading

    var elfInfo = MutableLiveData<ElfInfoBean>()

    // 获取考试 url
    fun fetchExamUrl(id: String) {
        viewModelScope.launch {
            // Loading is set before the request, and the finally block clears it on success and on
            // failure alike.
            loading.postValue(true)
            try {
                val response = scheduleRepo.getExamUrl(id)
                // The repository's returned string is passed on unchanged as the navigation URL.
                navigationEvents.postValue(UiEvent.Navigate(response))
            } catch (e: Exception) {
                // Any exception from the request ends here; it is logged and turned into a toast
                // event instead of a navigation.
                AppLog.e("PayCourseViewModelKt -> 请求 fetchExamUrl 失败，" + e.message)
                val toastMsg = ResourceUtil.getRString("net_error_again")
                navigationEvents.postValue(UiEvent.ShowToast(toastMsg)) // toast
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * 页面事件
     */
    sealed class UiEvent {
        data class Navigate(val url: String) : UiEvent() // 页面跳转
        data class ShowToast(val message: String) : UiEvent() // Toast 提示
    }

    /**
     * 体验课banner
     */
    fun getExpClassBanner() : LiveData<ExpClassBanner> = expClassBanner

    /**
     * 正式课
     */
    fun getPayCourseClass() : LiveData<PayCourseClassRes> = payCourseClass

    /**
     * 页面跳转
     */
    fun getNavigation() : LiveData<UiEvent> = navigation

    /**
     * 专属课程
     */
    fun getModules() : LiveData<PayCourseModulesRes> = modules

    fun loadElfInfo () {
        // Only a non-null bean updates elfInfo. The error branch is empty, so a failed request
        // leaves the previous value in place.
        testCourseRepo.getElfInfo(object : DataCallBack<ElfInfoBean?> {
            override fun onSuc(bean: ElfInfoBean?) {
                bean?.let {
                    elfInfo.value = it
                }
            }

            override fun onError(e: String) {

            }
        })
    }

    /**
     * 学习计划表
     */
    fun getPlanBook() : LiveData<PayCoursePlanBook> = planBook

    /**
     * 正式课 - 个性绘本推荐
     */
    fun getRecPicBook() : LiveData<RecPicBookRes> = recPicBook

    /**
     * 加载状态
     */
    fun getLoading() : LiveData<Boolean> = loadingState

    /**
     * 刷新数据
     */
    fun refreshData(onEnd: ((Boolean) -> Unit)?) = viewModelScope.launch {
        // 请求体验课接口
        val banner = repo.getBannerData()
        // A null response and an unsuccessful one are treated alike: the LiveData is set to null,
        // so observers must accept null. Each request starts only after the previous one has
        // returned.
        if (banner?.isSuccess() == true) {
            expClassBanner.value = banner.data
        } else {
            expClassBanner.value = null
        }

        // 请求学习计划表接口
        val plan = repo.getPlanBookData()
        if (plan?.isSuccess() == true) {
            planBook.value = plan.data
        } else {
            planBook.value = null
        }

        // 请求正式课接口
        val course = repo.getCourseData()
        if (course?.isSuccess() == true) {
            payCourseClass.value = course.data
        } else {
            payCourseClass.value = null
        }

        // 请求专属课接口
        val recommend = repo.getRecommendData()
        if (recommend?.isSuccess() == true) {
            modules.value = recommend.data
        } else {
            modules.value = null
        }

        // When this check is false, recPicBook is not written and keeps whatever value it had
        // before.
        if (courseDetailService.isSupportHll()) {
            val recPicBookResp: FastBaseResp<RecPicBookRes>? = repo.getRecPicBookData()
            // This response type reports its result through isSuccessful and res, not through
            // isSuccess() and data as the other responses do.
            if (recPicBookResp?.isSuccessful == true) {
                recPicBook.value = recPicBookResp.res
            } else {
                recPicBook.value = null
            }
            if (recPicBookResp?.isSuccessful == true) {
                val res = recPicBookResp.res
                // Both keys are written only after a successful response; a missing staticUrl
                // stores null values.
                SpUtil.putString("receive_h5_page",  res?.staticUrl?.receiveH5Page)
                SpUtil.putString("show_enter_h5_page",  res?.staticUrl?.showEnterH5Page)
            }
        }

        // Only the recommend request decides the flag passed to onEnd. For example, a failed
        // banner request with a successful recommend request still passes true.
        onEnd?.invoke(recommend?.isSuccess() == true)
    }

}
