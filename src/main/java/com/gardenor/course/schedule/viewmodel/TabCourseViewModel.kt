/*
 * Backs the course tab: each load method launches a coroutine in viewModelScope, awaits a
 * repository call and stores the result in a private MutableLiveData that is exposed read-only.
 * The loads are independent and need no particular order. agreeAgreement only sends the user's
 * choice and publishes nothing. loadUserSample also drops replies whose user id no longer matches
 * GlobalParams.lastMessage.
 */
package com.gardenor.course.schedule.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.api.ApiResponse

import com.gardenor.appstub.account.bean.UserAgreementConfigBean
import com.gardenor.appstub.course.bean.TMKWeChatBean
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsViewModel
import com.gardenor.basiclib.bean.UserSampleRep
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.network.resp.FastBaseResp
import com.gardenor.course.bean.AdInfoBean
import com.gardenor.course.bean.AppInfoBean
import com.gardenor.course.bean.CanaryReleaseResp
import com.gardenor.course.schedule.repo.TabCourseRepo

import kotlinx.coroutines.launch

class TabCourseViewModel : AbsViewModel() {
    private val repo = TabCourseRepo()

    private val userSampleData = MutableLiveData<UserSampleRep>()  //用户信息数据

    private val appInfoData = MutableLiveData<AppInfoBean>() //app升级信息

    private val canaryReleaseData = MutableLiveData<FastBaseResp<CanaryReleaseResp>>() //灰度发布

    private val tmkWeChatData = MutableLiveData<FastBaseResp<TMKWeChatBean>>() //tmk在线用户微信号

    private val adData = MutableLiveData<ApiResponse<AdInfoBean>>()//首页广告信息

    private var userAgreementConfigData = MutableLiveData<FastBaseResp<UserAgreementConfigBean>>()

    /**
     * The returned Job is the caller's only signal that the request finished.
     */
    fun agreeAgreement(agree: Boolean) = viewModelScope.launch {
        repo.agreeAgreement(agree)
    }

    fun getAdData(): LiveData<ApiResponse<AdInfoBean>> = adData

    fun getAppInfo(): LiveData<AppInfoBean> = appInfoData

    fun getCanaryRelease(): LiveData<FastBaseResp<CanaryReleaseResp>> = canaryReleaseData

    fun getTmkWeChat(): LiveData<FastBaseResp<TMKWeChatBean>> = tmkWeChatData

    /**
     * Despite the getter-style name, this starts a request; the result appears through
     * getUserAgreementConfigData.
     */
    fun getUserAgreementConfig() = viewModelScope.launch {
        userAgreementConfigData.value = repo.getUserAgreementConfig()
    }

    fun getUserAgreementConfigData(): LiveData<FastBaseResp<UserAgreementConfigBean>> = userAgreementConfigData

    fun getUserSampleData(): LiveData<UserSampleRep> = userSampleData

    fun loadAdData() = viewModelScope.launch {
        adData.value = repo.getAdInfoData()
    }

    fun loadAppInfo() = viewModelScope.launch {
        appInfoData.value = repo.getAppUpdate()
    }

    fun loadCanaryRelease() = viewModelScope.launch {
        canaryReleaseData.value = repo.getCanaryRelease()
    }

    fun loadTMKWeChatData() = viewModelScope.launch {
        tmkWeChatData.value = repo.getTMKWeChatData()
    }

    fun loadUserSample(userId: String) = viewModelScope.launch {
        // The request finishes before the check below, so the id is compared with
        // GlobalParams.lastMessage only after the reply has arrived.
        val rep = repo.getUserSimpleInfo(userId)
        // A stale reply is discarded and null posted. For example, if loadUserSample("a") runs and
        // lastMessage becomes "b" before it returns, observers get null.
        if (userId != GlobalParams.lastMessage) {
            userSampleData.value = null
            return@launch
        }
        // A null reply, or one where isSucess() is false, posts null. Only a successful reply
        // updates GlobalParams.flagYes from isEmploy before it is published.
        if (rep != null && rep.isSucess()) {
            GlobalParams.flagYes = rep.isEmploy
            userSampleData.value = rep
        } else {
            userSampleData.value = null
        }
    }
}
