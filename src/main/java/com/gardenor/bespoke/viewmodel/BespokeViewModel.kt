/*
 * Loads the data for the booking page through a single TeacherRepository and publishes each result
 * into its own LiveData for the page to observe. Only loadTabInfo and loadFilterList move the
 * shared loadState through LOADING and then SUCCESS or ERROR. loadActivityTypes can only set
 * SUCCESS. The other loaders leave loadState alone, so they update part of the page without a full
 * loading or error state. On failure most streams are set to null, while loadBanBanWeChat keeps
 * its last value.
 */
package com.gardenor.bespoke.viewmodel

import androidx.lifecycle.MutableLiveData

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.baseui.mvvm.state.PageState
import com.gardenor.bespoke.bean.ActivityTypeListBean
import com.gardenor.bespoke.bean.BespokeBanBanWeChatBean
import com.gardenor.bespoke.bean.BespokeFilterListBean
import com.gardenor.bespoke.bean.BespokeTabInfoBean
import com.gardenor.bespoke.bean.BookClassInfoBean
import com.gardenor.bespoke.bean.ColTeaInfoBean
import com.gardenor.bespoke.bean.QueryTeacherParams
import com.gardenor.bespoke.repo.TeacherRepository

class BespokeViewModel : AbsViewModel() {
    /**
     * One repository instance serves every loader in this ViewModel.
     */
    private val repo = TeacherRepository()
    /**
     * Observers can receive null here after a failed load, even though the type argument is
     * non-null.
     */
    var tabInfo: MutableLiveData<BespokeTabInfoBean> = MutableLiveData()
    var bookClassInfo: MutableLiveData<BookClassInfoBean?> = MutableLiveData()

    var banBanWeChat: MutableLiveData<BespokeBanBanWeChatBean?> = MutableLiveData()
    var filterList: MutableLiveData<BespokeFilterListBean?> = MutableLiveData()
    /**
     * 活动标签
     */
    var activityTypeList: MutableLiveData<ActivityTypeListBean?> = MutableLiveData()

    /**
     * 老师查询
     */
    var colTeaInfo: MutableLiveData<ColTeaInfoBean?> = MutableLiveData()

    /**
     * 加载预约页签信息
     */
    fun loadTabInfo() {
        // LOADING is set before the request so the page shows its loading state until one of the
        // callbacks replaces it.
        loadState.value = PageState.LOADING_STATE
        repo.showTeacherList(object : DataCallBack<BespokeTabInfoBean> {
            override fun onSuc(bean: BespokeTabInfoBean) {
                loadState.value = PageState.SUCCESS_STATE
                tabInfo.value = bean;
            }

            override fun onError(s: String) {
                loadState.value = PageState.ERROR_STATE
                // Null tells observers the tabs failed to load, on top of the ERROR page state.
                tabInfo.value = null;
            }
        });
    }

    /**
     * 根据筛选查询老师
     */
    fun queryTeacher(qtParams: QueryTeacherParams) {
        // loadState is not changed here, so a filtered search updates the teacher list without
        // switching the whole page to loading or error.
        repo.searchTeacher(qtParams, object : DataCallBack<BookClassInfoBean> {
            override fun onSuc(bean: BookClassInfoBean) {
                bookClassInfo.value = bean;
            }

            override fun onError(s: String) {
                bookClassInfo.value = null;
            }
        });
    }

    /**
     * 加载活动标签
     */
    fun loadActivityTypes() {
        // No LOADING state is set here; success sets loadState to SUCCESS only when no loading
        // state started by another request is still pending.
        repo.getActivityTypes(object : DataCallBack<ActivityTypeListBean> {
            override fun onSuc(bean: ActivityTypeListBean?) {
                if (loadState.value != PageState.LOADING_STATE) {
                    loadState.value = PageState.SUCCESS_STATE
                }
                // A success callback can still deliver a null bean, and it is published as it is.
                activityTypeList.value = bean;
            }

            override fun onError(s: String?) {
                // A failure only clears the list and leaves loadState as other requests set it.
                activityTypeList.value = null;
            }
        });
    }

    /**
     * 加载筛选列表
     */
    fun loadFilterList(materialType: Int) {
        loadState.value = PageState.LOADING_STATE
        repo.getGoodClasses(object : DataCallBack<BespokeFilterListBean?> {
            override fun onSuc(bean: BespokeFilterListBean?) {
                loadState.value = PageState.SUCCESS_STATE
                // Parsing runs before the value is published, so observers only ever see data
                // prepared for this materialType; a null bean skips parsing and is published as
                // null.
                bean?.parseMaterialInfo(materialType)
                filterList.value = bean;
            }

            override fun onError(s: String?) {
                loadState.value = PageState.ERROR_STATE
                filterList.value = null
            }
        })
    }

    /**
     * 按名称查询老师
     */
    fun loadColTeacher(teaName: String, teaIndex: Int, teaType: String) {
        // teaIndex and teaType are passed through to the repository unchanged.
        repo.searchTeacherByName(teaName, teaIndex, teaType, object : DataCallBack<ColTeaInfoBean> {
            override fun onSuc(bean: ColTeaInfoBean?) {
                colTeaInfo.value = bean;
            }

            override fun onError(s: String?) {
                colTeaInfo.value = null;
            }
        })
    }

    /**
     * 加载拌拌小助手微信信息
     */
    fun loadBanBanWeChat() {
        repo.getClassConfig(object : DataCallBack<BespokeBanBanWeChatBean?> {
            override fun onSuc(bean: BespokeBanBanWeChatBean?) {
                banBanWeChat.value = bean
            }

            // Errors are ignored, so banBanWeChat keeps whatever value it last received.
            override fun onError(s: String?) {
            }
        });
    }
}
