/*
 * Holds the account screen's observable state and forwards work to AccountRepository and
 * CommonRepository. Ad and email-binding results come back through DataCallBack and are pushed
 * into MutableLiveData for the UI. The certificate and recommend-stats refreshes publish nothing
 * here, and their outcome lands only in AppReviewManager flags. Both first check eligibility and
 * switch their prompt off before sending, so the prompt returns only if the response turns it on
 * again.
 */
package com.gardenor.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.gardenor.basiclib.ads.AdConfigResponse
import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack
import com.gardenor.basiclib.bean.email.BindEmailBean
import com.gardenor.basiclib.common.global.GlobalParams
import com.gardenor.basiclib.common.utils.log.AppLog
import com.gardenor.basiclib.dao.CommonRepository
import com.gardenor.basiclib.util.AppReviewManager

class AccountViewModel : ViewModel() {
    private val repository = AccountRepository()
    private val emailDao = CommonRepository()
    var emailBindResult = MutableLiveData<BindEmailBean>()

    var positionAds = MutableLiveData<AdConfigResponse>()

    fun refreshRecommendStats() {
        if (AppReviewManager.isDefaultEligible()) {
            AppReviewManager.disableTuanduiPrompt()
            repository.loadRecommendStats()
        }
    }

    /**
     * Success and failure both post a BindEmailBean, so observers tell them apart by isSuccess and
     * can show message in either case.
     */
    fun bindEmail(emailStr: String) {
        emailDao.updateEmail(emailStr, object : DataCallBack<String> {
            override fun onSuc(message: String) {
                AppLog.info("个人中心 - 绑定邮箱成功 :::::")
                val res = BindEmailBean()
                res.isSuccess = true
                res.message = message
                emailBindResult.value = res
            }

            override fun onError(message: String) {
                AppLog.info("个人中心 - 绑定邮箱失败 >>>>> $message")
                val res = BindEmailBean()
                res.isSuccess = false
                res.message = message
                emailBindResult.value = res
            }
        })
    }

    fun refreshCertificateList() {
        if (AppReviewManager.isDefaultEligible()) {
            AppReviewManager.disableCertificatesPrompt()
            repository.loadCertificateList()
        }
    }

    fun loadPositionAds() {
        repository.loadPositionAds(object : DataCallBack<AdConfigResponse> {
            override fun onSuc(config: AdConfigResponse) {
                positionAds.value = config
                // A successful ad load also sets GlobalParams.isBoundDevice to true.
                GlobalParams.isBoundDevice = true
            }

            override fun onError(s: String) {
                // Failure posts null, so observers of positionAds must accept a null value.
                positionAds.value = null
            }
        })
    }
}
